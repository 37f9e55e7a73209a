/*
 * Shows a thank-you message carrying the transaction ID from the launching Intent. When the user
 * goes back, it sends them to the dashboard that matches the stored user type. The toolbar back
 * icon routes through onBackPressed, so both ways of leaving share the same navigation.
 */
package com.melvator.hondadealer.activities.dealerDash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

public class OrderConfirmationActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView txt_toolbar_title;
    private ImageView img_toolbar_back;
    private TextView tvMsg;


    /* Init All Ids Of Views */
    private void getIds() {
        tvMsg = (TextView) findViewById(R.id.txt_msg);
        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        img_toolbar_back = (ImageView) findViewById(R.id.img_toolbar_icon);
        txt_toolbar_title.setText("Order Confirmation");
        img_toolbar_back.setImageResource(R.drawable.backbtn);
        img_toolbar_back.setOnClickListener(this);
    }

    /* Set Current Layout */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmation);
        try {
            getIds();
            // The message is set only when a transaction_id extra is present; otherwise the
            // layout's own text stays.
            if(getIntent() != null && getIntent().getStringExtra("transaction_id") != null){
                tvMsg.setText("Thank you for your order.\nYour order has been placed with order ID " + getIntent().getStringExtra("transaction_id"));
            }
        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }
    }

    /* SET CLICK LISTENER */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_toolbar_icon:
                onBackPressed();
                break;
            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and finishes this screen, and the dashboard launch below
        // follows it.
        super.onBackPressed();
        Intent intent = null;
        try {
            SharedPrefManager prefManager = new SharedPrefManager(this);
            // The user type is compared ignoring case, so "dealer" and "DEALER" both match; any
            // other value starts nothing, and the user simply returns to the previous screen.
            if(prefManager.getUserType().equalsIgnoreCase("Dealer")){
                intent = new Intent(OrderConfirmationActivity.this, DashBoardDealerActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a dashboard is already in the task, the
                // activities above it are cleared rather than a new dashboard being stacked on
                // top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else if(prefManager.getUserType().equalsIgnoreCase("Advisor")){
                intent = new Intent(this, DashboardAdvisorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }
    }
}
