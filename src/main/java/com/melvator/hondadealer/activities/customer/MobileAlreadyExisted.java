/*
 * Shows the details of a customer whose mobile number is already registered. onCreate logs the
 * screen view and binds the views. It then parses the optional "Mobile" string extra as a UserBean
 * JSON and passes it to setUserData, which fills the fields with the phone partly masked. Parse or
 * display errors go to Utility.catchException. Both buttons simply leave the screen.
 */
package com.melvator.hondadealer.activities.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.commonResponse.CustomerOTPVerificationResponse;
import com.melvator.hondadealer.utils.Utility;

public class MobileAlreadyExisted extends AppCompatActivity implements View.OnClickListener {
    private Button actionAddMobile;
    private ImageView imgToolbarBack;
    private TextView txtToolbarTitle;
    private TextInputEditText edName, edDob, edExpiryDate, edMobile;

    /**
     * Raw JSON of the "Mobile" extra, kept only until it is parsed into user.
     */
    private String bundledData;

    /*Gson Response*/
    private CustomerOTPVerificationResponse.DataBean.UserBean user;

    /**
     * Runs even when no extra arrived; user is then null and the fields stay empty. The expiry
     * field is always cleared. The date of birth is shown as received, unlike the phone.
     */
    private void setUserData() {
        try {
            if (user != null) {
                edName.setText(user.getName());
                edExpiryDate.setText("");
                edDob.setText(user.getDob());
                String customerPhoneNum =user.getPhone();
                // Masks the first six-digit run, so "9876543210" shows as "XXXXXX-3210". A null
                // phone throws into the catch below.
                String customerPhoneNumEncoded = customerPhoneNum.replaceFirst("[0-9]{6}", "XXXXXX-");
                edMobile.setText(customerPhoneNumEncoded);
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    private void viewBindings() {
        actionAddMobile = (Button) findViewById(R.id.action_add_number);

        imgToolbarBack = (ImageView) findViewById(R.id.img_toolbar_icon);
        txtToolbarTitle = (TextView) findViewById(R.id.txt_toolbar_title);

        edName = (TextInputEditText) findViewById(R.id.et_name);
        edDob = (TextInputEditText) findViewById(R.id.et_dob);
        edExpiryDate = (TextInputEditText) findViewById(R.id.et_expiry_date);
        edMobile = (TextInputEditText) findViewById(R.id.et_mobile);

        txtToolbarTitle.setText("Customer Enrollment");

        imgToolbarBack.setOnClickListener(this);
        actionAddMobile.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_toolbar_icon:
                onBackPressed();
                break;

            case R.id.action_add_number:
                // finish closes this screen without setting a result, so the calling screen shows
                // again.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        Utility.logCustomView(MobileAlreadyExisted.this, "Mobile Number Already Registered");
        setContentView(R.layout.activity_mobile_already_existed);

        try {
            viewBindings();
            Intent intent = getIntent();
            if (intent.hasExtra("Mobile")) {

                bundledData = intent.getStringExtra("Mobile");
                user = new Gson().fromJson(bundledData, CustomerOTPVerificationResponse.DataBean.UserBean.class);
            }
            setUserData();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }
}
