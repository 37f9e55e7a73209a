/*
 * Shows the reimbursement vouchers handed in through newInstance and the total reported by the
 * list adapter. It sends one bill-invoice request that covers every listed voucher. onCreateView
 * inflates the layout and wires the views, and onActivityCreated binds the adapter and sets the
 * toolbar title. The button click collects the voucher ids and calls VoucherBillInvoiceApi, with
 * this fragment as both the result callback and the token-refresh callback. A successful invoice
 * closes the host activity and opens ThankYouActivity with the server message. A refreshed token
 * is saved and the click handler runs again to resend the request.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.ThankYouActivity;
import com.melvator.hondadealer.adapters.list_adapter.BillingPageAdapter;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.VoucherBillinvoiceCallback;
import com.melvator.hondadealer.api.common.commonController.VoucherBillInvoiceApi;
import com.melvator.hondadealer.api.common.commonRequest.VoucherBillRequest;
import com.melvator.hondadealer.api.common.commonResponse.BillInvoiceResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.VoucherBillResponse;
import com.melvator.hondadealer.api.common.commonResponse.VoucherReimbursementResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.models.interfaces.OnGrandTotalReimbrushmentCallBack;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;

public class BillingPageFragment extends Fragment implements VoucherBillinvoiceCallback, RefreshTokenCallback, OnGrandTotalReimbrushmentCallBack, View.OnClickListener {
    /**
     * Host activity, captured once in onCreateView. It is the context for the API, adapter and
     * preferences, and it is finished after an invoice succeeds.
     */
    private Activity activity;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * Set only by newInstance and never written to a Bundle, so an instance the system recreates
     * starts with this null. It then binds no list and sends no request.
     */
    VoucherReimbursementResponse reimbursementResponse;
    TextView grandTotalText;
    Button generateInvoiceButton;
    /**
     * Host activity cast in onCreateView; onActivityCreated uses it for the toolbar title, so the
     * host must implement ActivityMessanger.
     */
    private ActivityMessanger messanger;

    /**
     * This fragment is passed twice, so both the invoice result and any token refresh come back to
     * the callbacks below.
     */
    private void callBillGenerateAPI(VoucherBillRequest voucherBillRequest) {
        try {
            new VoucherBillInvoiceApi(activity, this,this).voucherBillUpload(voucherBillRequest);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

    }

    /**
     * The response is kept in a field rather than in arguments, so it lives only as long as this
     * instance.
     */
    public static BillingPageFragment newInstance(VoucherReimbursementResponse response) {
        BillingPageFragment fragment = new BillingPageFragment();
        fragment.reimbursementResponse = response;
        return fragment;
    }

    private void setUpRecyclerView(View view) {
        try {
            recyclerView = (RecyclerView) view.findViewById(R.id.rvBilling);
            grandTotalText = view.findViewById(R.id.txtGrandTotalAmount);
            generateInvoiceButton = view.<Button>findViewById(R.id.btnGenerateInvoice);
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Fixed size is allowed because row changes do not resize the RecyclerView itself.
            recyclerView.setHasFixedSize(true);
            generateInvoiceButton.setOnClickListener(this);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * An adapter is bound only when at least one voucher exists. With a null or empty list the
     * RecyclerView stays without an adapter and the total text is never filled in. The adapter
     * receives this fragment as its grand-total callback.
     */
    public void bindBillingData() {
        try {
            if (reimbursementResponse != null && reimbursementResponse.getData() != null && reimbursementResponse.getData().size() > 0) {
                BillingPageAdapter billingPageAdapter = new BillingPageAdapter(reimbursementResponse.getData(), activity, this);
                recyclerView.setAdapter(billingPageAdapter);
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // This needs recyclerView, which onCreateView sets before onActivityCreated runs.
            bindBillingData();
            messanger.setToolbarTitle("Billing Page",false);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onBillingInvoiceCallback(BillInvoiceResponse billInvoiceResponse)
    {
        if (billInvoiceResponse != null) {
            try {
                // The host is finished before the thank-you screen starts, so pressing back there
                // does not return to this billing page.
                activity.finish();
                Intent intent=new Intent(activity, ThankYouActivity.class);
                // CLEAR_TOP removes any activities above an existing ThankYouActivity in the task
                // instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("message",billInvoiceResponse.getMessage());
                startActivity(intent);
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    @Override
    public void onBillinvoiceCallback(VoucherBillResponse voucherBillResponse) {

    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.btnGenerateInvoice) {
                if (reimbursementResponse != null && reimbursementResponse.getData() != null && reimbursementResponse.getData().size() > 0) {
                    // The ids are gathered in list order; for example, three vouchers give a
                    // three-element id array in the request.
                    ArrayList<String> voucherIDLIst = new ArrayList<>();

                    for (int j = 0; j < reimbursementResponse.getData().size(); j++) {
                        voucherIDLIst.add(reimbursementResponse.getData().get(j).getId());
                    }

                    VoucherBillRequest voucherBillRequest = new VoucherBillRequest();

                    if (voucherIDLIst.size() > 0) {
                        voucherBillRequest.setVoucherId(voucherIDLIst.toArray(new String[voucherIDLIst.size()]));
                        callBillGenerateAPI(voucherBillRequest);
                    }
                }
            }
        } catch (Exception e){
            Utility.catchException(e,getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_billing_page, container, false);
        try {
            // activity and messanger are set only on the first view creation; later view rebuilds
            // reuse them.
            if (null == activity){
                activity = this.getActivity();
                messanger = (ActivityMessanger) activity;
            }
            setUpRecyclerView(view);
        } catch (Exception e){
            Utility.catchException(e,getActivity());
        }
        return view;
    }

    @Override
    public void onGrandTotalReimbrushmentInterface(int grandTotalAmount) {
        try {
            grandTotalText.setText("Total Amount:-  " +String.valueOf(grandTotalAmount));
        } catch (Exception e){
            Utility.catchException(e,getActivity());
        }
    }

    @Override
    public void onInvoiceFailed(String message) {

    }

    @Override
    public void onRefreshTokenFailed(String failedMessage) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse) {
        // A null response leaves the stored tokens unchanged and sends no retry.
        if (null != refreshTokenResponse) {
            try {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                sharedPrefManager.setAuthRefreshToken(refreshTokenResponse.getRefresh_token());
                // The access token is stored with the "Bearer " prefix already attached, ready to
                // use as an authorization value.
                sharedPrefManager.setAuthToken("Bearer " + refreshTokenResponse.getToken());

                // Retry the invoice generation with the refreshed token
                onClick(generateInvoiceButton);
            } catch (Exception e) {
                Utility.catchException(e, activity);
            }
        }
    }
}
