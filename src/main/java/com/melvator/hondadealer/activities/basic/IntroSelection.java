package com.melvator.hondadealer.activities.basic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.utils.AppConstants;
import com.melvator.hondadealer.utils.Utility;

/**
 * Launcher screen, and the screen that logout and an expired session return to. The user picks
 * the role to log in with; LoginSignUp then opens the dealer or the advisor login for the
 * "userType" extra, which must be exactly "Dealer" or "Advisor".
 */
public class IntroSelection extends BaseActivity implements View.OnClickListener {

    private Button btnDealer, btnAdvisor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_intro_selection);
        btnDealer = (Button) findViewById(R.id.btn_intro_dealer);
        btnAdvisor = (Button) findViewById(R.id.btn_intro_advisor);
        btnDealer.setOnClickListener(this);
        btnAdvisor.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_intro_dealer:
                    Utility.logCustomView(this, AppConstants.DEALER_LOGIN_BUTTON_PRESSED);
                    startActivity(new Intent(this, LoginSignUp.class).putExtra("userType", "Dealer"));
                    break;
                case R.id.btn_intro_advisor:
                    Utility.logCustomView(this, AppConstants.ADVISOR_LOGIN_BUTTON_PRESSED);
                    startActivity(new Intent(this, LoginSignUp.class).putExtra("userType", "Advisor"));
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }
}
