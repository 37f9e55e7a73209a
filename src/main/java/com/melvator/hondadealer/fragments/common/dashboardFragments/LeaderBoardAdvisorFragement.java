/*
 * Advisor leaderboard screen. It shows a header card for the signed-in user's dealer above two
 * LeaderBoardTabFragment tabs, Quarterly and Monthly, both created with the "advisor" type.
 * onCreateView binds the views with ButterKnife. onActivityCreated resolves the host as an
 * ActivityMessanger, starts the header request, sets the title and builds the pager. The header
 * request asks LeaderBoardApi for the quarterly dealer board. On success, the user-info JSON
 * stored in preferences fills the name, code and photo, and the matching board entry fills rank
 * and points. After a successful token refresh, the new tokens are saved and the request is
 * repeated.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.view_adapter.MyPointsPagerAdapter;
import com.melvator.hondadealer.api.common.callbacks.LeaderBoardCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.LeaderBoardApi;
import com.melvator.hondadealer.api.common.commonResponse.LeaderBoardResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.CircleTransform;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.squareup.picasso.Picasso;

public class LeaderBoardAdvisorFragement extends Fragment implements LeaderBoardCallback, RefreshTokenCallback {

    private ActivityMessanger messanger;
    private Activity activity;
    MyPointsPagerAdapter pagerAdapter;
    private String token;
    @BindView(R.id.tab_my_points)
    TabLayout tabLayout;
    @BindView(R.id.vp_my_points)
    ViewPager viewPager;
    @BindView(R.id.ivDealerProfile)
    ImageView ivDealerProfile;
    @BindView(R.id.tvDealerName)
    TextView tvDealerName;
    @BindView(R.id.tvDealerCode)
    TextView tvDealerCode;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvStateCity)
    TextView tvStateCity;
    @BindView(R.id.tvTopTen)
    TextView tvTopTen;
    @BindView(R.id.llDealer)
    LinearLayout llDealer;

    private void setUpAdapter() {
        try {
            // The child fragment manager makes the tab pages nested fragments owned by this
            // fragment.
            pagerAdapter = new MyPointsPagerAdapter(getChildFragmentManager(), activity);
            // The order of addFragment calls sets the tab order: Quarterly first, Monthly second.
            pagerAdapter.addFragment(LeaderBoardTabFragment.newInstance("quarter", messanger,"advisor"), "Quarterly");
            pagerAdapter.addFragment(LeaderBoardTabFragment.newInstance("month", messanger,"advisor"), "Monthly");

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void setViewPagerAdapter() {
        try {
            // A limit of 5 is above the two pages, so both tab fragments stay alive while the user
            // switches tabs.
            viewPager.setOffscreenPageLimit(5);
            viewPager.setAdapter(pagerAdapter);
            // Tab titles come from the names passed to addFragment.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    public void getLeaderBoardData() {

        try {
            // When offline, no request is made and the header keeps the layout's text.
            if (GlobalValues.netState) {
                new LeaderBoardApi(activity, this, this).getDealerLeaderBoard("quarter","dealer");
            }

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            activity = getActivity();
            messanger = (ActivityMessanger) activity;
            // The request starts before the pager is built. Its callback only touches header views
            // that ButterKnife already bound in onCreateView.
            getLeaderBoardData();
            new SharedPrefManager(activity);
            messanger.setToolbarTitle("Advisor Leaderboard", false);

            setUpAdapter();
            setViewPagerAdapter();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dealer_leader_board, container, false);
        ButterKnife.bind(this, rootView);
        // Replaces the layout's heading text for the advisor variant of the shared layout.
        tvTopTen.setText("Top 10 Advisor");
        return rootView;
    }

    @Override
    public void onDealerLeaderBoardSuccess(final LeaderBoardResponse allLeaderBoardResponse) {
        if (allLeaderBoardResponse != null) {
            try {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                String userInfoStr = sharedPrefManager.getUserInfo();
                sharedPrefManager.getUserType();
                // Gson returns null for a null string, so missing stored user info throws on the
                // next line, and the exception goes to the catch below.
                final UserInfoResponse userInfoResponse = new Gson().fromJson(userInfoStr, UserInfoResponse.class);
                tvDealerName.setText(userInfoResponse.getData().getHondaDealerDump().getDealerName());
                tvDealerCode.setText(userInfoResponse.getData().getDealer().getDealerCode());
                // The photo path is appended to HOST_URL. The default profile image shows while
                // loading and on failure, and the picture is cropped by CircleTransform.
                Picasso.with(getContext()).load(RestEngineGenerator.HOST_URL + userInfoResponse.getData().getPhotoPath()).placeholder(R.drawable.userprofile)
                        .error(R.drawable.userprofile).transform(new CircleTransform()).into(ivDealerProfile);
                // A null or empty board shows "NA" for both rank and points.
                if (allLeaderBoardResponse != null && allLeaderBoardResponse.getData() != null && allLeaderBoardResponse.getData().size() > 0) {
                    if (userInfoResponse != null) {
                        String dealerId = userInfoResponse.getData().getDealer().getId();
                        // An empty dealer id skips the search, so rank and points keep whatever
                        // text they already had.
                        if (!dealerId.equalsIgnoreCase("")) {
                            // The loop does not stop at a match, so if several entries share the
                            // dealer id, the last one sets the texts and the click listener. With
                            // no match, nothing is set.
                            for (int i = 0; i < allLeaderBoardResponse.getData().size(); i++) {
                                if (allLeaderBoardResponse.getData().get(i).getDealer().getId().equalsIgnoreCase(dealerId)) {
                                    final LeaderBoardResponse.DataBean dealerEntry = allLeaderBoardResponse.getData().get(i);

                                    tvRank.setText("Rank:- " + dealerEntry.getRank());
                                    // A score of zero or below is shown as "0". For example, -5
                                    // gives "Points Earned - 0".
                                    if (dealerEntry.getTotalScore() > 0) {
                                        tvStateCity.setText("Points Earned - " + dealerEntry.getTotalScore());
                                    } else {
                                        tvStateCity.setText("Points Earned - " + "0");
                                    }
                                    // The listener captures the final dealerEntry, and a tap
                                    // pushes its details screen through the messanger.
                                    llDealer.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LeaderBoardDetailsFragment leaderBoardDetailsFragment = LeaderBoardDetailsFragment.newInstance(dealerEntry, "Dealer");
                                            messanger.addFragment(leaderBoardDetailsFragment);
                                        }
                                    });
                                }
                            }
                        }
                    }
                } else {
                    tvRank.setText("Rank:- NA");
                    tvStateCity.setText("Points Earned - NA");
                }
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        if (response != null) {
            try {
                SharedPrefManager pref = new SharedPrefManager(activity);
                pref.setAuthRefreshToken(response.getRefresh_token());
                pref.setAuthToken("Bearer " + response.getToken());
                // The board is requested again with the newly saved token.
                getLeaderBoardData();
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    @Override
    public void onRefreshTokenFailed(String error) {

    }
}
