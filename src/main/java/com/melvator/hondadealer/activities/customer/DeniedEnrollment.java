/*
 * Shows why an enrollment was refused, using the text passed in the "Message" extra, and offers a
 * report-issue button and a back icon. onCreate reads the extra before inflating the layout and
 * calling viewBindings, which puts the text into the error view; without the extra, the layout's
 * own text stays.
 */
package com.melvator.hondadealer.activities.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.utils.Utility;

public class DeniedEnrollment extends BaseActivity implements View.OnClickListener {
    private ImageView imgToolbarBack;
    private TextView txtToolbarTitle;
    private TextView txtError;
    private Button btn_denied;
    /**
     * Filled from the intent in onCreate, and it must be read before viewBindings runs, because
     * that is where it is displayed.
     */
    private String message;
    private void viewBindings() {
        try {
            txtToolbarTitle = (TextView) findViewById(R.id.txt_toolbar_title);
            imgToolbarBack = (ImageView) findViewById(R.id.img_toolbar_icon);
            txtError = (TextView) findViewById(R.id.tv_error);
            btn_denied=(Button) findViewById(R.id.action_report_issue);
            imgToolbarBack.setImageResource(R.drawable.backbtn);
            txtToolbarTitle.setText("Invalid Engine No Or Frame No");

            btn_denied.setOnClickListener(this);
            imgToolbarBack.setOnClickListener(this);

            // A null message leaves whatever text the layout defines in tv_error.
            if(message!=null){
                txtError.setText(message);
            }
        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);

        try
        {
           if (getIntent().hasExtra("Message"))
           {
               message=   getIntent().getStringExtra("Message");
           }

            setContentView(R.layout.activity_denied_enrollment);
            viewBindings();
        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {

                case R.id.action_report_issue :
                    Intent i = new Intent(this, ReportIssueActivity.class);
                    // CLEAR_TOP finishes any activities above an existing ReportIssueActivity in
                    // its task, and NEW_TASK lets it be started in a separate task.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);

                    break;

                case R.id.img_toolbar_icon:
                    // The toolbar icon behaves the same as the system back button.
                    onBackPressed();
                    break;

            }
        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }
    }
}
