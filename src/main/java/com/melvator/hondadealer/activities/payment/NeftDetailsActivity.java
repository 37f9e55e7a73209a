/*
 * Shows the bank details a dealer should use for NEFT payments. onCreate binds the views with
 * ButterKnife, sets the toolbar, then calls getNeftDetail. That method reads the stored user-info
 * JSON and parses it with Gson to get the user id, then asks NEFTDetailApi for details; this
 * activity, passed to the API, receives the answer in onNEFTDetailsSuccess. That callback fills
 * the form from the first entry or shows the error panel. A refreshed token is stored and the
 * request repeated. When GlobalValues.netState is false, the error panel and a snackbar appear
 * instead.
 */
package com.melvator.hondadealer.activities.payment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.NEFTDetailsCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.NEFTDetailApi;
import com.melvator.hondadealer.api.common.commonResponse.NEFTDetailsResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

/**
 * Implements both callback interfaces so that it can be handed to NEFTDetailApi and receive its
 * results.
 */
public class NeftDetailsActivity extends AppCompatActivity implements NEFTDetailsCallback, RefreshTokenCallback {

    @BindView(R.id.txt_neft_underline)
    TextView txtNeftUnderline;
    @BindView(R.id.etBeneficiaryName)
    EditText etBeneficiaryName;
    @BindView(R.id.etBenefiaciaryAcNumber)
    EditText etBenefiaciaryAcNumber;
    @BindView(R.id.etIFSC)
    EditText etIFSC;
    @BindView(R.id.etBankName)
    EditText etBankName;
    @BindView(R.id.lin_details)
    LinearLayout linDetails;
    @BindView(R.id.rl_bank_details)
    RelativeLayout rlBankDetails;
    @BindView(R.id.txt_detail)
    TextView txt_detail;
    @BindView(R.id.rl_bank_detail_error)
    RelativeLayout rlBankDetailError;
    @BindView(R.id.img_bank_details_error)
    ImageView imgBankDetailsError;

    /**
     * Parsed in getNeftDetail from the JSON that SharedPrefManager returns; userId and userName
     * are read from its data.
     */
    UserInfoResponse userInfoResponse;


    @BindView(R.id.img_toolbar_icon)
    ImageView imgToolbarIcon;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.tvBankAccountHeader)
    TextView tvBankAccountHeader;

    private String userId, userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_neft_details);
        try
        {
            // The annotated fields stay null until this bind, so setToolbar and getNeftDetail must
            // run after it.
            ButterKnife.bind(this);
            setToolbar();
            getNeftDetail();
        }
        catch (Exception e)
        {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    private void setToolbar() {
        imgToolbarIcon.setImageResource(R.drawable.backbtn);
        txtToolbarTitle.setText("NEFT DETAILS");
    }


    private void getNeftDetail() {
        try {
            // The network check uses only the global netState flag; no request is attempted when
            // it is false.
            if (GlobalValues.netState) {
                // Load the stored user and request the NEFT details for it
                SharedPrefManager mPrefManager = new SharedPrefManager(this);
                String user_info = mPrefManager.getUserInfo();

                Gson gson = new Gson();
                // If no user info is stored, Gson returns null for a null string, and the getData
                // call then throws into the catch below.
                userInfoResponse = gson.fromJson(user_info, UserInfoResponse.class);
                userId = userInfoResponse.getData().getId();
                userName = userInfoResponse.getData().getName();
                new NEFTDetailApi(this).getNEFTDetails(userId);

            } else {
                // Offline, the header, detail text and bank block are hidden and only the error
                // panel is shown.
                tvBankAccountHeader.setVisibility(View.GONE);
                txt_detail.setVisibility(View.GONE);
                rlBankDetails.setVisibility(View.GONE);
                rlBankDetailError.setVisibility(View.VISIBLE);
                Snackbar.make(rlBankDetailError, "No Internet", Snackbar.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onNEFTDetailsSuccess(NEFTDetailsResponse mResponse) {
        if (mResponse != null) {
            try {
                // A response whose data list is null throws into the catch; an empty list gets the
                // same error layout as offline, but without a snackbar.
                if (mResponse.getData().size() != 0) {
                    tvBankAccountHeader.setVisibility(View.VISIBLE);
                    txt_detail.setVisibility(View.VISIBLE);
                    // The beneficiary name is fixed text; the account number, IFSC and bank name
                    // come from the first entry of the list only.
                    etBeneficiaryName.setText("EXAMPLE BENEFICIARY CO.");
                    etBenefiaciaryAcNumber.setText(mResponse.getData().get(0).getAccountNumber());
                    etIFSC.setText(mResponse.getData().get(0).getIfscCode());
                    etBankName.setText(mResponse.getData().get(0).getName());
                } else {
                    tvBankAccountHeader.setVisibility(View.GONE);
                    txt_detail.setVisibility(View.GONE);
                    rlBankDetails.setVisibility(View.GONE);
                    rlBankDetailError.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                Utility.catchException(e, this);
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 mResponse) {
        if (mResponse != null) {
            try {
                SharedPrefManager mPrefManager = new SharedPrefManager(this);
                // Both tokens are saved, with the access token stored with a "Bearer " prefix.
                mPrefManager.setAuthRefreshToken(mResponse.getRefresh_token());
                mPrefManager.setAuthToken("Bearer " + mResponse.getToken());
                // Each successful refresh triggers one more fetch, which then reads the new token
                // from the shared preferences.
                getNeftDetail(); // Calling this method again
            } catch (Exception e) {
                Utility.catchException(e, this);
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRefreshTokenFailed(String message) {

    }

    /**
     * Reached through the binding's debouncing click listener; only the toolbar icon id is
     * handled, and it acts as back.
     */
    @OnClick(R.id.img_toolbar_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_icon:
                onBackPressed();
                break;
        }
    }
}
