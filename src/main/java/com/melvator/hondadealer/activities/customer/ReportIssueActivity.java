/*
 * Shows a static report-an-issue page whose back navigation returns to the dashboard for the
 * signed-in user type. The toolbar icon and the system back both go through onBackPressed. That
 * method finishes this screen and then starts the dealer or advisor dashboard.
 */
package com.melvator.hondadealer.activities.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

public class ReportIssueActivity extends BaseActivity implements View.OnClickListener {
    private TextView txtToolbarTitle;
    private ImageView imgToolbarBack;

    private void viewBindings() {
        txtToolbarTitle = (TextView) findViewById(R.id.txt_toolbar_title);
        imgToolbarBack = (ImageView) findViewById(R.id.img_toolbar_icon);

        imgToolbarBack.setImageResource(R.drawable.backbtn);
        txtToolbarTitle.setText("Report an Issue");

        imgToolbarBack.setOnClickListener(this);
    }

    /**
     * super.onBackPressed runs first and finishes this activity; the dashboard is then started on
     * top. A "userType" other than "Dealer" or "Advisor" just goes back, with no dashboard
     * started.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        String UserType= new SharedPrefManager(this).getStringvalue(ReportIssueActivity.this,"userType");
        if (UserType.equals("Dealer"))
        {
            Intent intent = new Intent(this, DashBoardDealerActivity.class);
            // CLEAR_TOP removes the activities above an existing dashboard instance in the task,
            // so the back stack does not keep growing.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (UserType.equals("Advisor"))
        {
            Intent intent = new Intent(this, DashboardAdvisorActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.report_issues);
        viewBindings();
    }
}
