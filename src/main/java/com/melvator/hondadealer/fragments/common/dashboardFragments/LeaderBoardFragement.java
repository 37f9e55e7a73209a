/*
 * Shows the signed-in dealer's leaderboard card above a two-tab pager of quarterly and monthly
 * dealer rankings. onActivityCreated takes the host activity as ActivityMessanger and starts the
 * quarterly dealer request, or shows a "No Internet" snackbar when offline. It then titles the
 * toolbar by user type and builds the pager. The card stays empty until onDealerLeaderBoardSuccess
 * fills it: name, code and photo come from the stored user info, and rank and points come from the
 * row whose dealer id matches. After a token refresh, the new tokens are saved and the request is
 * repeated.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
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

public class LeaderBoardFragement extends Fragment implements LeaderBoardCallback, RefreshTokenCallback {

    private Activity activity;
    private ActivityMessanger messanger;
    MyPointsPagerAdapter pagerAdapter;
    private String token;
    private SharedPrefManager sharedPrefManager;
    @BindView(R.id.tab_my_points)
    TabLayout tabLayout;
    @BindView(R.id.vp_my_points)
    ViewPager viewPager;
    @BindView(R.id.ivDealerProfile)
    ImageView ivDealerProfile;
    @BindView(R.id.llDealer)
    LinearLayout llDealer;
    @BindView(R.id.tvDealerName)
    TextView tvDealerName;
    @BindView(R.id.tvDealerCode)
    TextView tvDealerCode;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvStateCity)
    TextView tvStateCity;

    /**
     * Both pages get the "dealer" role. The order of the addFragment calls makes Quarterly the
     * first tab and Monthly the second.
     */
    private void setUpAdapter() {
        try {
            pagerAdapter = new MyPointsPagerAdapter(getChildFragmentManager(), activity);
            pagerAdapter.addFragment(LeaderBoardTabFragment.newInstance("quarter", messanger, "dealer"), "Quarterly");
            pagerAdapter.addFragment(LeaderBoardTabFragment.newInstance("month", messanger, "dealer"), "Monthly");
        } catch (Exception ex) {
            Utility.catchException(ex,getActivity());
        }
    }

    /**
     * Must follow setUpAdapter, because pagerAdapter is null until then. setupWithViewPager titles
     * one tab per page, and an offscreen limit of 5 keeps both pages loaded.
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
     * The snackbar anchors on viewPager, which onCreateView has already bound by the time
     * onActivityCreated calls this.
     */
    public void getLeaderBoardData(){
        try {
            if (GlobalValues.netState == true) {
                LeaderBoardApi leaderBoardApi = new LeaderBoardApi(activity, this, this);
                leaderBoardApi.getDealerLeaderBoard("quarter", "dealer");
            } else {
                Snackbar.make(viewPager, "No Internet", Snackbar.LENGTH_SHORT).show();
            }
        }catch (Exception ex){
            Utility.catchException(ex,getActivity());
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The request is started before the pager is built. A user type other than Dealer or
            // Advisor, in any case, leaves the toolbar title unchanged.
            activity=getActivity();
            messanger = (ActivityMessanger) activity;
            getLeaderBoardData();
            SharedPrefManager sf = new SharedPrefManager(activity);
            if (sf.getUserType().equalsIgnoreCase("Dealer"))
                messanger.setToolbarTitle(" Dealer Leaderboard", false);
            else if (sf.getUserType().equalsIgnoreCase("Advisor"))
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
        // Only binds the views here; the header text is set later from the leaderboard response.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDealerLeaderBoardSuccess(LeaderBoardResponse response) {
        // A null response leaves the header empty. Any exception, such as missing sections in the
        // stored user info, goes to Utility.catchException and stops the remaining header updates.
        if (response != null) {
            try {
                SharedPrefManager sf = new SharedPrefManager(activity);
                String userInfo = sf.getUserInfo();
                String userType = sf.getUserType();
                final UserInfoResponse userInfoResponse = new Gson().fromJson(userInfo, UserInfoResponse.class);
                // The name comes from the HondaDealerDump section of the stored user info, and the
                // code comes from its Dealer section.
                tvDealerName.setText(userInfoResponse.getData().getHondaDealerDump().getDealerName());
                tvDealerCode.setText(userInfoResponse.getData().getDealer().getDealerCode());

                // The userprofile drawable shows while the photo loads and stays if loading fails.
                // The loaded photo is cropped to a circle.
                Picasso.with(getContext()).load(RestEngineGenerator.HOST_URL + userInfoResponse.getData().getPhotoPath())
                        .error(R.drawable.userprofile) //this is optional the image to display while an error occurs
                        .placeholder(R.drawable.userprofile) //this is also optional
                        .transform(new CircleTransform()).into(ivDealerProfile);


                // A missing or empty list shows "NA" for both rank and points.
                if (response != null && response.getData() != null && response.getData().size() > 0) {

                    if (userInfoResponse!=null)
                    {
                        String id = userInfoResponse.getData().getDealer().getId();
                        // An empty stored dealer id skips the search, leaving rank and points as
                        // they were.
                        if (!id.equalsIgnoreCase("")) {
                            for (int i = 0; i < response.getData().size(); i++) {
                                // Each match overwrites the header and listener, so with duplicate
                                // ids the last matching row wins, and no match leaves them
                                // unchanged.
                                if (response.getData().get(i).getDealer().getId().equalsIgnoreCase(id)) {
                                    final LeaderBoardResponse.DataBean dataBean = response.getData().get(i);
                                    tvRank.setText("Rank:- " + dataBean.getRank());

                                    // A score of zero or below shows as 0. A positive score is
                                    // appended with Java's default string conversion, without the
                                    // locale grouping used on the details screen.
                                    if (dataBean.getTotalScore() > 0)
                                        tvStateCity.setText("Points Earned - " +dataBean.getTotalScore());
                                    else
                                        tvStateCity.setText("Points Earned - " + "0");

                                    // The "Dealer" category makes LeaderBoardDetailsFragment show
                                    // the dealer code and parameter 5.
                                    llDealer.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Fragment fragment = LeaderBoardDetailsFragment.newInstance(dataBean, "Dealer");
                                            messanger.addFragment(fragment);
                                        }
                                    });
                                }
                            }
                        }
                    }

                } else {
                    tvRank.setText("Rank:- " + "NA");
                    tvStateCity.setText("Points Earned - " + "NA");
                }
            }catch (Exception ex){
                Utility.catchException(ex,getActivity());
            }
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
        }
    }
}
