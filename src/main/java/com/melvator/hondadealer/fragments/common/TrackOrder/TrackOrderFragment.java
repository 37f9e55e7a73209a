/*
 * Fetches order-tracking entries and shows them in a vertical RecyclerView, or shows a no-record
 * message instead. onCreateView binds the list and the message view and creates an empty
 * trackOrderList. onActivityCreated then sets the toolbar and calls TrackOrderApi with this
 * fragment as the listener. onTrackOrderSuccess appends the returned entries and builds the
 * adapter over that same list. Because the callback touches views and the list, it depends on
 * onCreateView having run first.
 */
package com.melvator.hondadealer.fragments.common.TrackOrder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.list_adapter.TrackOrderAdapters;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.TrackOrderCallback;
import com.melvator.hondadealer.api.common.commonController.TrackOrderApi;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.TrackOrderResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class TrackOrderFragment extends Fragment implements TrackOrderCallback,RefreshTokenCallback{

    private TextView tvNoRecord;
    private Activity activity;
    private ActivityMessanger messanger;
    private RecyclerView rec_my_order;
    private View view;
    private TrackOrderAdapters trackOrderAdapters;
    /**
     * Recreated empty in onCreateView; onTrackOrderSuccess appends to it, and this same list
     * object becomes the adapter's data.
     */
    private List<TrackOrderResponse.DataBean> trackOrderList;


    private void getOrderListApi(){
        try {
            new TrackOrderApi(activity,this,this).getTrackOrder();
        }catch (Exception e){
            Utility.catchException(e,getActivity());
        }
    }

    /**
     * Builds a new adapter over the given list on each call and reattaches it through
     * setRecyclerView.
     */
    private void setDealerAdapter(List<TrackOrderResponse.DataBean> positionArrayList) {
        try {
            trackOrderList = positionArrayList;
            trackOrderAdapters = new TrackOrderAdapters(trackOrderList,activity);
            setRecyclerView();
        }catch (Exception e){
            Utility.catchException(e,getActivity());
        }
    }

    private void setRecyclerView(){
        try {
            // Layout manager, animator and adapter are all set again on every call, so repeated
            // results replace the previous adapter.
            rec_my_order.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rec_my_order.setItemAnimator(new DefaultItemAnimator());
            rec_my_order.setAdapter(trackOrderAdapters);
            trackOrderAdapters.notifyDataSetChanged();
        }catch (Exception e){
            Utility.catchException(e,getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {

            // The reference is set only once; later calls reuse the stored activity and messanger.
            if(activity==null){
                activity = getActivity();
                messanger = (ActivityMessanger) activity;
            }
            messanger.setToolbarTitle("Track Your Order", false);
            // Requested here because the views already exist by this point (onCreateView runs
            // earlier), so the result callback can update them.
            getOrderListApi();
        }catch (Exception e){
            Utility.catchException(e,getActivity());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_track_order,container,false);
        rec_my_order = (RecyclerView) view.findViewById(R.id.rec_my_orders);
        trackOrderList = new ArrayList<>();
        tvNoRecord = (TextView) view.findViewById(R.id.tvNoRecord);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRefreshTokenFailed(String msg) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse) {

    }

    @Override
    public void onTrackOrderSuccess(TrackOrderResponse trackOrderResponse) {

        // Example: a response with 3 entries hides tvNoRecord and shows 3 rows; an empty data list
        // or a null response shows only the no-record text.
        if (trackOrderResponse != null && trackOrderResponse.getData().size() > 0) {
            tvNoRecord.setVisibility(View.GONE);
            rec_my_order.setVisibility(View.VISIBLE);
            // Appends rather than replaces, so the list holds earlier entries too if this callback
            // runs again before onCreateView resets it.
            trackOrderList.addAll(trackOrderResponse.getData());
            setDealerAdapter(trackOrderList);
        } else {
            rec_my_order.setVisibility(View.GONE);
            tvNoRecord.setVisibility(View.VISIBLE);
        }
    }

}
