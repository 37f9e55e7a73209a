/*
 * Lists the details of one voucher. onCreate takes the voucher id from the "voucher_id" string
 * extra, binds the toolbar and list, and asks VoucherDetailApi for the details, passing this
 * activity for all three constructor arguments. The result comes back through
 * onVoucherDetailSuccess, which appends the returned entries to voucherDetailList and builds a
 * VoucherDetailAdapters over it for the vertical RecyclerView. Without an id the activity closes
 * at once.
 */
package com.melvator.hondadealer.activities.trackOrder;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.list_adapter.VoucherDetailAdapters;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.VoucherDetailCallback;
import com.melvator.hondadealer.api.common.commonController.VoucherDetailApi;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.VoucherDetailResponse;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class VoucherDetailActivity extends AppCompatActivity implements View.OnClickListener, RefreshTokenCallback, VoucherDetailCallback {

    private TextView txt_toolbar_title;
    private ImageView img_toolbar_back;

    private VoucherDetailAdapters voucherDetailAdapters;
    /**
     * Backing list for the adapter. It is created empty in onCreate and filled only by a detail
     * response that carries data.
     */
    private List<VoucherDetailResponse.DataBean> voucherDetailList;
    private RecyclerView rvVoucherDetailList;
    /**
     * Id from the "voucher_id" extra; if it is null or empty, getVoucherDetailApi finishes the
     * activity instead of calling the API.
     */
    private String voucherId;

    private void getIds() {
        txt_toolbar_title = findViewById(R.id.txt_toolbar_title);
        img_toolbar_back = findViewById(R.id.img_toolbar_icon);
        img_toolbar_back.setVisibility(View.VISIBLE);
        img_toolbar_back.setImageDrawable(getResources().getDrawable(R.drawable.backbtn));
        txt_toolbar_title.setText("Track Your Order");
        rvVoucherDetailList=findViewById(R.id.rvVoucherDetailList);

    }

    private void seListeners(){
        img_toolbar_back.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_detail);
        voucherDetailList = new ArrayList<>();
        if (getIntent()!=null){
            if (getIntent().getStringExtra("voucher_id")!=null){
                voucherId = getIntent().getStringExtra("voucher_id");
            }
        }
        getIds();
        seListeners();
        // Called after getIds, so the list view is already bound when results are shown.
        getVoucherDetailApi();
    }

    private void getVoucherDetailApi() {
        if (!TextUtils.isEmpty(voucherId)){
            new VoucherDetailApi(this,this,this).getVoucherDetail(voucherId);
        }
        else {
            this.finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_icon:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 body) {

    }

    @Override
    public void onRefreshTokenFailed(String message) {

    }

    @Override
    public void onVoucherDetailSuccess(VoucherDetailResponse body) {
        // An empty data list leaves the screen blank. A non-empty one is appended to the entries
        // already held, so a second response adds to the first rather than replacing it.
        if (body!=null && body.getData().size()>0) {
            voucherDetailList.addAll(body.getData());
            setDealerAdapter(voucherDetailList);
        }
    }

    private void setDealerAdapter(List<VoucherDetailResponse.DataBean> dealerData){
        try {
            // dealerData is the same list that onVoucherDetailSuccess passes in, so the field
            // keeps pointing at it. A new adapter is built on every call.
            this.voucherDetailList = dealerData;
            voucherDetailAdapters = new VoucherDetailAdapters(this.voucherDetailList,this);
            setRecyclerView();
        }catch (Exception e){
            Utility.catchException(e,this);
        }
    }

    private void setRecyclerView() {
        try {
            // Sets up a vertical, non-reversed list and attaches the adapter after the layout
            // manager. Exceptions here or in setDealerAdapter are passed to Utility.catchException
            // rather than propagated.
            rvVoucherDetailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvVoucherDetailList.setItemAnimator(new DefaultItemAnimator());
            rvVoucherDetailList.setAdapter(voucherDetailAdapters);
            voucherDetailAdapters.notifyDataSetChanged();
        }
        catch (Exception e ){
            Utility.catchException(e,this);
        }
    }
}
