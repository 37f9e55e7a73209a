/*
 * Confirms a saved profile and offers to add wallet credit. The optional wallet intent extra is
 * formatted into the thank-you message, and the add-credit button fetches the user's info with the
 * stored auth token. When that request succeeds, ApprovalAwaitedFragment.openWallet opens the
 * wallet with the fresh response. A failure is ignored and the user stays on this screen.
 */
package com.melvator.hondadealer.activities.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.api.common.callbacks.UserInfoCallback;
import com.melvator.hondadealer.api.common.commonController.UserInfoApi;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.fragments.dealer.registration.ApprovalAwaitedFragment;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

public class ProfileSavedSuccessfully extends BaseActivity implements View.OnClickListener, UserInfoCallback {

    private TextView txtToolbar;
    private Button btn_continue;
    private Button btn_add_credit;
    private TextView txtProfileMsg;
    private String walletMinimumBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_profile_saved_successfully);
        try {

            Intent intent = getIntent();

            if(intent.getStringExtra("wallet")!=null){
                walletMinimumBalance = intent.getStringExtra("wallet");
            }

            setToolbarCustom();
            txtProfileMsg = findViewById(R.id.txt_profile_msg);
            // getString fills the resource's format argument with the wallet minimum balance read
            // from the intent above.
            txtProfileMsg.setText(getString(R.string.thank_you_for_submitting_your_profile, walletMinimumBalance));
            btn_add_credit = findViewById(R.id.btn_add_credit);
            btn_add_credit.setOnClickListener(this);
        }catch(Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    private void setToolbarCustom(){
        txtToolbar = findViewById(R.id.txt_toolbar_title);
        txtToolbar.setText("Profile Saved Succesfully");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_add_credit:
                // As "pay now" on the approval screen: the wallet screen reads the stored user info.
                new UserInfoApi(this, this, null).getUserInfo(new SharedPrefManager(this).getAuthToken());
                break;

        }
    }

    /**
     * This runs only after the add-credit request succeeds. Errors from openWallet are reported
     * through Utility.catchException rather than thrown.
     */
    @Override
    public void onUserInfoSuccess(UserInfoResponse userInfoResponse) {
        try {
            ApprovalAwaitedFragment.openWallet(this, userInfoResponse);
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    @Override
    public void onUserInfoFailed(String message) {
    }
}
