/*
 * Shows a vertical leaderboard for one tab, fetched through LeaderBoardApi with the type and user
 * type given at creation. The fragment serves as both the leaderboard callback and the
 * refresh-token callback. A successful response builds a DealerLeaderBoardAdapter whose taps push
 * a LeaderBoardDetailsFragment through the ActivityMessanger. A refreshed token is saved and the
 * fetch runs again. The last non-empty list is kept, so a later onActivityCreated can rebuild the
 * adapter without a request. onResume also fetches, so when the network flag is set the first
 * showing sends a request from both places.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.list_adapter.DealerLeaderBoardAdapter;
import com.melvator.hondadealer.adapters.list_adapter.MyPointsPagerFrgAdapter;
import com.melvator.hondadealer.api.common.callbacks.LeaderBoardCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.LeaderBoardApi;
import com.melvator.hondadealer.api.common.commonResponse.LeaderBoardResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.util.List;

public class LeaderBoardTabFragment extends Fragment implements LeaderBoardCallback, RefreshTokenCallback {
    /**
     * Assigned only in onActivityCreated. While it is null, the next onActivityCreated fetches
     * data; once it is set, later calls reuse leaderBoardData instead.
     */
    private Activity activity;

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Holds the last non-empty list from onDealerLeaderBoardSuccess. An empty or null response
     * does not clear it.
     */
    private List<LeaderBoardResponse.DataBean> leaderBoardData;
    private DealerLeaderBoardAdapter listAdapter;

    /**
     * The empty default is always replaced in onCreate from the arguments.
     */
    String type = "";
    private TextView txtNoData;
    /**
     * Set only on the instance built by newInstance, because it is not stored in the arguments
     * bundle. An instance made through the default constructor starts with null, and
     * onActivityCreated then looks it up.
     */
    private ActivityMessanger messanger;
    String userType;
    private MyPointsPagerFrgAdapter mAdapter;

    /**
     * type and userType go into the arguments so onCreate can read them back. messanger is
     * assigned to the field directly.
     */
    public static LeaderBoardTabFragment newInstance(String type, ActivityMessanger messanger, String userType) {
        LeaderBoardTabFragment fragmentB = new LeaderBoardTabFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("userType", userType);
        fragmentB.setArguments(args);
        fragmentB.messanger = messanger;
        return fragmentB;
    }

    /**
     * Called from onCreateView. It finds the list and the empty-state text, and gives the list a
     * vertical, non-reversed linear layout. setHasFixedSize tells RecyclerView that item changes
     * do not resize the list itself.
     */
    private void setUpRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rvDealerLeaderboard);
        txtNoData = view.findViewById(R.id.txtNoData);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Sends the request only while GlobalValues.netState is true; otherwise nothing happens and
     * the current list stays on screen. The fragment is passed twice, so replies arrive in
     * onDealerLeaderBoardSuccess or onRefreshTokenSuccess.
     */
    public void getLeaderBoardData() {
        try {
            if (GlobalValues.netState)
                new LeaderBoardApi(activity, this, this).getDealerLeaderBoard(type, userType);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Look-up order is the parent fragment first, then the hosting activity. If neither
            // implements ActivityMessanger, the field stays null.
            if (messanger == null) {
                if (getParentFragment() instanceof ActivityMessanger) {
                    messanger = (ActivityMessanger) getParentFragment();
                } else if (getActivity() instanceof ActivityMessanger) {
                    messanger = (ActivityMessanger) getActivity();
                }
            }
            // On the first call the activity is kept and data is fetched. On later calls, with
            // activity kept from before, the stored list is shown again without a request, and
            // only if it holds rows.
            if (activity == null) {
                activity = getActivity();
                getLeaderBoardData();
            } else {
                if (leaderBoardData != null && leaderBoardData.size() > 0) {
                    listAdapter = new DealerLeaderBoardAdapter(leaderBoardData, activity,userType, new DealerLeaderBoardAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(LeaderBoardResponse.DataBean item) {
                            // Taps on a rebuilt list open details only when userType matches
                            // "Advisor", ignoring case.
                            if (userType.equalsIgnoreCase("Advisor")) {
                                LeaderBoardDetailsFragment leaderBoardDetailsFragment = LeaderBoardDetailsFragment.newInstance(item, userType);
                                messanger.addFragment(leaderBoardDetailsFragment);
                            }
                        }
                    });

                    recyclerView.setAdapter(listAdapter);
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys fall back to "quarter" when absent. getArguments() must be non-null, which
        // newInstance guarantees.
        type = getArguments().getString("type", "quarter");
        userType = getArguments().getString("userType", "quarter");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dealer_leaderboard, container, false);
        setUpRecyclerView(view);
        return view;
    }

    @Override
    public void onDealerLeaderBoardSuccess(LeaderBoardResponse response) {
        try {


            // A null response, null data or an empty list all detach the adapter, hide the list
            // and show the no-data text.
            if (response == null || response.getData() == null || response.getData().size() <= 0) {
                recyclerView.setAdapter(null);
                recyclerView.setVisibility(View.GONE);
                txtNoData.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                txtNoData.setVisibility(View.GONE);
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                String userinfodata = sharedPrefManager.getUserInfo();
                Gson gson = new Gson();
                UserInfoResponse user = gson.fromJson(userinfodata, UserInfoResponse.class);
                // Stored so that onActivityCreated can rebuild the adapter later without fetching.
                leaderBoardData = response.getData();
                listAdapter = new DealerLeaderBoardAdapter(leaderBoardData, activity,userType, new DealerLeaderBoardAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(LeaderBoardResponse.DataBean item) {
                        // Details opened from a fresh response get this tab's user type.
                        LeaderBoardDetailsFragment leaderBoardDetailsFragment = LeaderBoardDetailsFragment.newInstance(item, userType);
                        // messanger may still be null if neither the parent nor the activity
                        // implemented ActivityMessanger; the tap is then ignored.
                        if (messanger != null) {
                            messanger.addFragment(leaderBoardDetailsFragment);
                        }
                    }
                });

                recyclerView.setAdapter(listAdapter);

            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onRefreshTokenFailed(String errMsg) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        // Stores the refresh token and the access token with a "Bearer " prefix, then repeats the
        // fetch. A null response does nothing, so no retry happens.
        if (response != null) {
            SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
            sharedPrefManager.setAuthRefreshToken(response.getRefresh_token());
            sharedPrefManager.setAuthToken("Bearer " + response.getToken());
            getLeaderBoardData();
        }
    }

    @Override
    public void onResume() {
        // Refetches every time the fragment resumes, subject to the same network check.
        super.onResume();
        getLeaderBoardData();
    }
}
