/*
 * Confirms a finished customer registration. onCreate reads the acknowledgement id from the intent
 * before it inflates the layout, viewBindings then shows that id and wires the toolbar icon and
 * the button, and every way out goes through moveToDashboard.
 */
package com.melvator.hondadealer.activities.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

/**
 * End of a customer registration. Shows the acknowledgement id from the "CustomerRegistered" extra.
 * Callers start it with NEW_TASK|CLEAR_TASK, so it is the only screen left: the button, the toolbar
 * icon and back all open the dashboard of the stored user type.
 */
public class SuccessfullRegistration extends BaseActivity implements View.OnClickListener {
    private ImageView imgToolbarBack;
    private TextView txtToolbarTitle;
    private TextView txtAcknowledgementId;
    private Button btnDashboard;
    /**
     * Stays null when the extra is missing; the id text view then keeps its layout text.
     */
    private String acknowledgementId;

    private void viewBindings() {
        txtToolbarTitle = (TextView) findViewById(R.id.txt_toolbar_title);
        imgToolbarBack = (ImageView) findViewById(R.id.img_toolbar_icon);
        txtAcknowledgementId = (TextView) findViewById(R.id.txt_acknowledgement_id);
        btnDashboard = (Button) findViewById(R.id.btn_move_to_dashboard);

        imgToolbarBack.setImageResource(R.drawable.backbtn);
        txtToolbarTitle.setText("Customer Registered");
        if (acknowledgementId != null) {
            // Shown as, for example, "Acknowledgement Id:- 1234".
            txtAcknowledgementId.setText("Acknowledgement Id:- " + acknowledgementId);
        }

        imgToolbarBack.setOnClickListener(this);
        btnDashboard.setOnClickListener(this);
    }

    /**
     * Opens the dashboard for the stored user type and closes this screen. Any other user type
     * only closes it.
     */
    private void moveToDashboard() {
        SharedPrefManager prefs = new SharedPrefManager(this);
        Intent intent = null;
        // equalsIgnoreCase also matches "dealer" or "ADVISOR", unlike the exact equals used by the
        // thank-you screens.
        if (prefs.getUserType().equalsIgnoreCase("Dealer")) {
            intent = new Intent(this, DashBoardDealerActivity.class);
        } else if (prefs.getUserType().equalsIgnoreCase("Advisor")) {
            intent = new Intent(this, DashboardAdvisorActivity.class);
        }
        if (intent != null) {
            // CLEAR_TOP brings an existing dashboard instance forward by removing the screens
            // above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Runs even when no dashboard was started, so this screen closes for every user type.
        finish();
    }

    @Override
    public void onBackPressed() {
        moveToDashboard();
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_move_to_dashboard:
                // Both ids fall through to the same call.
                case R.id.img_toolbar_icon:
                    moveToDashboard();
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        Utility.logCustomView(SuccessfullRegistration.this, "Customer Registered");
        try {
            // hasExtra guards against a missing key; a value stored under that key that is not a
            // String still reads as null.
            if (getIntent().hasExtra("CustomerRegistered")) {
                acknowledgementId = getIntent().getStringExtra("CustomerRegistered");
            }
            // The layout is inflated after acknowledgementId is read, because viewBindings uses
            // that value at once to fill the text view.
            setContentView(R.layout.activity_successfull_registration);
            viewBindings();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }
}
