/*
 * Shows one voucher bill's order id, total, reimbursement date and status, and lets the user
 * download its invoice. newInstance stores the bill directly in a field, and onCreate retains the
 * instance so the bill survives configuration changes. onActivityCreated binds the texts after
 * onCreateView has found the views. Tapping the download text calls DownloadInvoiceApi with this
 * fragment as both the result callback and the token-refresh callback. A downloaded body is
 * written to "invoice.pdf" in the app's private files directory, and a refreshed token pair is
 * saved to shared preferences.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.DownloadInvoiceCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.DownloadInvoiceApi;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.VoucherBillResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.AppConstants;
import com.melvator.hondadealer.utils.DateConverter;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

public class InvoiceDetailsFragment extends Fragment implements View.OnClickListener, DownloadInvoiceCallback, RefreshTokenCallback {

    private Activity activity;
    TextView orderIdView, totalAmountView, statusView, reimbursedAtView, downloadInvoiceView;
    private ActivityMessanger messanger;
    /**
     * Set only through newInstance. If it is null, bindInvoiceData throws and the exception goes
     * to Utility.catchException.
     */
    VoucherBillResponse.DataBean invoice;
    private Button moveToDashboard;
    String pdfFileName = "test.pdf";

    /**
     * The bill is kept in a field, not in fragment arguments, so it lasts only as long as this
     * instance does.
     */
    public static InvoiceDetailsFragment newInstance(VoucherBillResponse.DataBean invoice) {
        InvoiceDetailsFragment invoiceDetailsFragment = new InvoiceDetailsFragment();
        invoiceDetailsFragment.invoice = invoice;
        return invoiceDetailsFragment;
    }

    /**
     * Needs the views from onCreateView, which is why it is called from onActivityCreated.
     */
    public void bindInvoiceData() {
        try {
            orderIdView.setText("Order Id : " + invoice.getId());
            totalAmountView.setText("Total Amount : " + invoice.getTotal_incl_tax());
            // The "Reimbursed At" line is filled only when reimbursed_at is non-empty; otherwise it
            // keeps the layout's text.
            if (invoice.getReimbursed_at() != null && !invoice.getReimbursed_at().equalsIgnoreCase("")) {
                reimbursedAtView.setText("Reimbursed At : " + DateConverter.getInstance().ChangeFormat(AppConstants.DATE_FORMAT_NOTIFICATION, AppConstants.MONTH_DATE_PATTERN, invoice.getReimbursed_at()));
            }
            // Uses the same non-empty test as above: a null or "" reimbursed_at shows "Pending",
            // and any other value shows "Complete".
            if (invoice.getReimbursed_at() != null && !invoice.getReimbursed_at().equalsIgnoreCase("")) {
                statusView.setText("Status : Complete");
            } else
                statusView.setText("Status : Pending");
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Both fields are reassigned whenever the host activity has changed.
            if (activity != getActivity()) {
                activity = getActivity();
                messanger = (ActivityMessanger) activity;
            }
            messanger.setToolbarTitle("Invoice Details", false);
            bindInvoiceData();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_download_invoice:
                try {
                    // The bill id is parsed as an int. A non-numeric id throws
                    // NumberFormatException, which is caught below, and no request is sent.
                    new DownloadInvoiceApi(activity, this, this).getInvoiceDownload(Integer.parseInt(invoice.getId()));
                } catch (Exception e) {
                    Utility.catchException(e, getActivity());
                }
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the invoice field across rotation. A recreated fragment
        // would otherwise have no bill to show.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invoice_details_fragment, container, false);
        try {
            moveToDashboard = (Button) view.findViewById(R.id.btn_move_to_dashboard);
            orderIdView = (TextView) view.findViewById(R.id.txt_order_id);
            totalAmountView = (TextView) view.findViewById(R.id.txt_total_amount);
            statusView = (TextView) view.findViewById(R.id.txt_status);
            reimbursedAtView = (TextView) view.findViewById(R.id.txt_reimbursedat);
            downloadInvoiceView = (TextView) view.findViewById(R.id.txt_download_invoice);
            // This layout is shared with other screens. Here the dashboard button is always
            // hidden.
            moveToDashboard.setVisibility(View.GONE);

            downloadInvoiceView.setOnClickListener(this);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDownloadCallback(ResponseBody response) {
        String downloadMessage = response.source() + "invoice.pdf";
        Toast.makeText(activity, downloadMessage, Toast.LENGTH_SHORT).show();
        FileOutputStream out = null;
        try {
            // Every download writes to the same file name, replacing any earlier invoice.
            out = new FileOutputStream(new File(activity.getFilesDir(), "invoice.pdf"));
            // bytes() reads the whole response body into memory before it is written.
            out.write(response.bytes());
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        } finally {
            // Closes the stream when the write failed after the file was opened.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onInvoiceFailed(String error) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        // A null response leaves the stored tokens unchanged.
        if (response != null) {
            SharedPrefManager pref = new SharedPrefManager(activity);
            pref.setAuthRefreshToken(response.getRefresh_token());
            // The access token is stored with a "Bearer " prefix so it can be used directly as an
            // Authorization value. The refresh token is stored as received.
            pref.setAuthToken("Bearer " + response.getToken());
        }
    }

    @Override
    public void onRefreshTokenFailed(String error) {

    }
}
