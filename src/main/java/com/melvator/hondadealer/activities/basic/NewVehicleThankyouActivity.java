package com.melvator.hondadealer.activities.basic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

/**
 * Shown after the new vehicle of an exchange is submitted. It shows the server's "message" extra,
 * and its button leads back to the dashboard.
 */
public class NewVehicleThankyouActivity extends BaseActivity implements View.OnClickListener {

    private TextView txtToolbarTitle, txtMessage;
    private Button btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_new_vehicle_thankyou);
        try {
            txtToolbarTitle = findViewById(R.id.txt_toolbar_title);
            txtMessage = findViewById(R.id.txt_new_vehicle_message);
            btnBack = findViewById(R.id.btn_new_vehicle_back);
            txtToolbarTitle.setText(R.string.reg_thank_you);
            // Without the extra, the message stays empty.
            if (getIntent().getStringExtra("message") != null) {
                txtMessage.setText(getIntent().getStringExtra("message"));
            }
            btnBack.setOnClickListener(this);
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    /**
     * Closes this screen and brings back the dashboard of the logged-in user type, as the other
     * end screens do. Any other user type only closes it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        String userType = new SharedPrefManager(this).getUserType();
        Intent intent = null;
        if (userType.equals("Dealer")) {
            intent = new Intent(this, DashBoardDealerActivity.class);
        } else if (userType.equals("Advisor")) {
            intent = new Intent(this, DashboardAdvisorActivity.class);
        }
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_new_vehicle_back:
                onBackPressed();
                break;
        }
    }
}
