/*
 * Shows the signed-in advisor's leaderboard card above a two-tab pager of quarterly and monthly
 * advisor rankings. onCreateView fills the name, id, points and photo from SharedPrefManager.
 * onActivityCreated then takes the host activity as ActivityMessanger, starts the quarterly
 * advisor request through LeaderBoardApi, sets the toolbar title and builds the pager. The reply
 * arrives in onDealerLeaderBoardSuccess, where the row whose advisor id matches the stored user
 * info sets the rank and makes the card open LeaderBoardDetailsFragment. After a token refresh,
 * the new tokens are saved and the same request is sent again.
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

public class LeaderBoardAdvisorSideFragement extends Fragment implements LeaderBoardCallback, RefreshTokenCallback {
    /**
     * activity and messanger stay null until onActivityCreated, so every method that uses them
     * must run after it.
     */
    private Activity activity;
    private ActivityMessanger messanger;
    MyPointsPagerAdapter pagerAdapter;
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
    @BindView(R.id.llDealer)
    LinearLayout llDealer;
    @BindView(R.id.tvTopTen)
    TextView tvTopTen;
    private String token;

    /**
     * Both pages get the "advisor" role. The order of the addFragment calls sets the tab order, so
     * Quarterly is page 0 and Monthly is page 1.
     */
    private void setUpAdapter() {
        try {
            pagerAdapter = new MyPointsPagerAdapter(getChildFragmentManager(), activity);
            pagerAdapter.addFragment(LeaderBoardTabFragment.newInstance("quarter", messanger, "advisor"), "Quarterly");
            pagerAdapter.addFragment(LeaderBoardTabFragment.newInstance("month", messanger, "advisor"), "Monthly");
        }catch (Exception ex){
            Utility.catchException(ex,getActivity());
        }
    }

    /**
     * Must follow setUpAdapter, because pagerAdapter is null until then. setupWithViewPager
     * creates one tab per page, titled with the names given to addFragment, and an offscreen limit
     * of 5 keeps both pages loaded.
     */
    private void setViewPagerAdapter() {
        try {
            viewPager.setOffscreenPageLimit(5);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }catch (Exception ex){
            Utility.catchException(ex,getActivity());
        }
    }

    /**
     * Sends nothing when GlobalValues.netState is false, so tvRank keeps its layout text. The
     * fragment is passed as both callbacks, so the reply comes back to onDealerLeaderBoardSuccess
     * or onRefreshTokenSuccess.
     */
    public void getLeaderBoardData(){
        try {
            if (GlobalValues.netState == true) {
                LeaderBoardApi leaderBoardApi = new LeaderBoardApi(activity, this, this);
                leaderBoardApi.getDealerLeaderBoard("quarter", "advisor");
            }
        }catch (Exception ex){
            Utility.catchException(ex,getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            activity = getActivity();
            // If the host does not implement ActivityMessanger, this cast throws and the catch
            // skips the title and pager setup.
            messanger = (ActivityMessanger) activity;
            getLeaderBoardData();
            messanger.setToolbarTitle(" Advisor Leaderboard", false);
            setUpAdapter();
            setViewPagerAdapter();
        }catch (Exception ex){
            Utility.catchException(ex,getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dealer_leader_board, container, false);
        try {
            // Binding must come before any setText, because the annotated fields are null until
            // ButterKnife fills them.
            ButterKnife.bind(this, view);
            tvTopTen.setText("Top 10 Advisor");

            SharedPrefManager sf = new SharedPrefManager(getActivity());
            tvDealerName.setText(sf.getStringvalue(getActivity(), "advisorName"));
            tvDealerCode.setText(sf.getStringvalue(getActivity(), "advisor_id"));
            // A null wallet shows "Points Earned - 0". A stored "250" shows "Points Earned - 250".
            if (sf.getStringvalue(getActivity(), "wallet")!=null)
                tvStateCity.setText("Points Earned - "+ sf.getStringvalue(getActivity(), "wallet"));
            else
                tvStateCity.setText("Points Earned - "+"0");

            // The photo loads only for a non-empty path, which is appended to HOST_URL and cropped
            // to a circle. Otherwise the userprofile drawable is shown.
            if (sf.getStringvalue(getActivity(), "image_path")!=null && !sf.getStringvalue(getActivity(), "image_path").isEmpty())
                Picasso.with(getContext()).load(RestEngineGenerator.HOST_URL + sf.getStringvalue(getActivity(), "image_path")).transform(new CircleTransform()).into(ivDealerProfile);
            else
                ivDealerProfile.setImageResource(R.drawable.userprofile);
        }catch (Exception ex){
            Utility.catchException(ex,getActivity());
        }
        return view;
    }

    @Override
    public void onDealerLeaderBoardSuccess(LeaderBoardResponse response) {
        try {
            if (response != null && response != null && response.getData() != null && response.getData().size()>0) {
                SharedPrefManager sf = new SharedPrefManager(activity);
                String userInfo = sf.getUserInfo();
                String userType = sf.getUserType();
                final UserInfoResponse userInfoResponse = new Gson().fromJson(userInfo, UserInfoResponse.class);

                if (userInfoResponse!=null)
                {
                    String id = userInfoResponse.getData().getAdvisor().getId();
                    // An empty stored id skips the search, so no rank is shown.
                    if (!id.equalsIgnoreCase("")) {
                        for (int i = 0; i < response.getData().size(); i++) {
                            // Each match overwrites the rank and the listener, so with duplicate
                            // ids the last matching row wins.
                            if (response.getData().get(i).getAdvisor().getId().equalsIgnoreCase(id)) {
                                final LeaderBoardResponse.DataBean dataBean = response.getData().get(i);
                                tvRank.setText("Rank:- " + dataBean.getRank());
                                // dataBean is final so the listener can capture it. A click opens
                                // that row's details with the "Advisor" category.
                                llDealer.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Fragment fragment = LeaderBoardDetailsFragment.newInstance(dataBean, "Advisor");
                                        messanger.addFragment(fragment);
                                    }
                                });
                            }
                        }
                    }
                }

            }
        }catch (Exception ex){
            Utility.catchException(ex,getActivity());
        }
    }

    @Override
    public void onRefreshTokenFailed(String message) {
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 tokenResponse) {
        if (tokenResponse != null) {
            try {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                sharedPrefManager.setAuthRefreshToken(tokenResponse.getRefresh_token());
                sharedPrefManager.setAuthToken("Bearer " + tokenResponse.getToken());
                getLeaderBoardData();
            }catch (Exception ex){
                Utility.catchException(ex,getActivity());
            }
        }    }
}
