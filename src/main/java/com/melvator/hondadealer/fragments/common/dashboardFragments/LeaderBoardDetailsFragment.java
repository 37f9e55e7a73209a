/*
 * Displays one leaderboard row: five parameters, the rank, the total score and a code that depends
 * on whether the row is a dealer or an advisor. newInstance stores the row as JSON and onCreate
 * parses it back. onCreateView inflates the layout and looks up its views, and onActivityCreated
 * sets the toolbar title and fills those views through bindData. The category string decides which
 * code is shown and whether the fifth parameter is visible.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.LeaderBoardResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Shows one leaderboard entry for the given category. dataBean and category come from the
 * arguments that newInstance sets and must be non-null before bindData runs.
 */
public class LeaderBoardDetailsFragment extends Fragment {

    /**
     * Assigned in onActivityCreated and used by bindData to build SharedPrefManager, so bindData
     * must not run earlier.
     */
    private Activity activity;
    LinearLayout layoutParameter5;
    /**
     * Filled by intializeView. codeTitle's label changes only for non-dealer categories.
     */
    TextView parameter1Text, parameter2Text, parameter3Text, parameter4Text, parameter5Text, rankText,totalScoreText,mainDealerCodeText,networkCodeText,codeTitle,networkCodeTitle;
    LeaderBoardResponse.DataBean dataBean;
    String category;
    private ActivityMessanger messanger;
    /**
     * Storing the row as a Gson string lets it travel in a Bundle as plain text.
     */
    public static LeaderBoardDetailsFragment newInstance(LeaderBoardResponse.DataBean dataBean, String category) {
        LeaderBoardDetailsFragment fragment = new LeaderBoardDetailsFragment();
        Bundle args = new Bundle();
        args.putString("dataBean", new Gson().toJson(dataBean));
        args.putString("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read back from the arguments, which a recreated fragment keeps.
        dataBean = new Gson().fromJson(getArguments().getString("dataBean"), LeaderBoardResponse.DataBean.class);
        category = getArguments().getString("category");
    }
    /**
     * Must run after intializeView, because it writes into the looked-up views. The total score
     * uses the device locale's grouping, so 12345 shows as "12,345" in an English locale. Category
     * "Dealer", in any case, puts the dealer code in both code fields and shows parameter 5. Any
     * other category relabels the title to "Advisor Id", shows the advisor id in both fields and
     * hides parameter 5.
     */
    public void bindData(LeaderBoardResponse.DataBean bean){
        try {
            parameter1Text.setText(bean.getParameter1());
            parameter2Text.setText(bean.getParameter2());
            parameter3Text.setText(bean.getParameter3());
            parameter4Text.setText(bean.getParameter4());
            parameter5Text.setText(bean.getParameter5());
            rankText.setText(String.valueOf(bean.getRank()));
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
            totalScoreText.setText(nf.format(bean.getTotalScore()));
            SharedPrefManager sf = new SharedPrefManager(activity);
            String userType = sf.getUserType();
            if (category.equalsIgnoreCase("Dealer")) {
                mainDealerCodeText.setText(bean.getDealer().getDealerCode());
                networkCodeText.setText(bean.getDealer().getDealerCode());
                layoutParameter5.setVisibility(View.VISIBLE);
            } else {
                codeTitle.setText("Advisor Id");
                mainDealerCodeText.setText(bean.getAdvisor().getAdvisorId());
                networkCodeText.setText(bean.getAdvisor().getAdvisorId());
                layoutParameter5.setVisibility(View.GONE);
            }
        }catch (Exception ex){
            Utility.catchException(ex,getActivity());
        }
    }
    /**
     * findViewById returns null for an id missing from myinfo_fragment, and the later setText on
     * it then lands in bindData's catch.
     */
    public void intializeView(View view){
        codeTitle = view.findViewById(R.id.txtCodeTitle);
        networkCodeTitle = view.findViewById(R.id.txtNetworkCodeTitle);
        parameter1Text = view.findViewById(R.id.txtParameter1);
        parameter2Text = view.findViewById(R.id.txtParameter2);
        parameter3Text = view.findViewById(R.id.txtParameter3);
        parameter4Text = view.findViewById(R.id.txtParameter4);
        parameter5Text = view.findViewById(R.id.txtParameter5);
        rankText = view.findViewById(R.id.txtRank);
        totalScoreText = view.findViewById(R.id.txtTotalScore);
        mainDealerCodeText = view.findViewById(R.id.txtMainDelaerCode);
        networkCodeText = view.findViewById(R.id.txtNetworkCode);
        layoutParameter5 = view.findViewById(R.id.llParameter5);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Only the first call assigns activity and messanger; later calls keep the stored
            // ones.
            if (activity == null) {
                activity = getActivity();
                messanger = (ActivityMessanger) activity;
            }
            messanger.setToolbarTitle("My Performance",false);
            bindData(dataBean);
        }catch (Exception ex){
            Utility.catchException(ex,getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.myinfo_fragment, container, false);
        try {
            intializeView(view);
        }catch (Exception ex){
            Utility.catchException(ex,getActivity());
        }
        return view;

    }
}
