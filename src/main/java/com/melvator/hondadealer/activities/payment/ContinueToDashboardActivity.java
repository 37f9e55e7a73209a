/*
 * Shows a result message after a payment step and sends the user on to the dealer dashboard.
 * onCreate binds views first, then copies the "page_header", "title" and "description" intent
 * extras into the toolbar title, message title and message text. The toolbar back arrow calls
 * onBackPressed, and the continue button finishes this screen and opens DashBoardDealerActivity.
 * Each step catches any exception and reports it through Utility.catchException.
 */
package com.melvator.hondadealer.activities.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.utils.Utility;

public class ContinueToDashboardActivity extends BaseActivity implements View.OnClickListener {

    private Button actionContinueToDashBoard, actionDownloadInvoice;

    private Toolbar toolbar;
    private String header;
    private String title;
    private String desc;
    private TextView tvTitle, tvHeader,tvDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_continue_to_dashboard);
        try
        {


            // The views must be bound before the extras block, because it calls setText on them;
            // if bindViews failed, those calls throw and land in the catch below.
            bindViews();
            // Extras are read only when "title" is present; otherwise the layout's own texts stay.
            // A missing page_header or description extra sets null, which empties that view.
            if(getIntent()!=null && getIntent().hasExtra("title"))
            {
                Intent mIntent=getIntent();
                header=mIntent.getStringExtra("page_header");
                title=mIntent.getStringExtra("title");
                desc=mIntent.getStringExtra("description");
                // The page_header extra goes to the toolbar title view and the title extra goes to
                // the message title view.
                tvTitle.setText(header);
                tvHeader.setText(title);
                tvDesc.setText(desc);
            }


        }
        catch (Exception e)
        {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * Finds the toolbar and its title view, sets the back arrow, and registers this activity as
     * the click listener for both buttons.
     */
    private void bindViews() {

        try
        {

            // The toolbar is found under the appBarLayout id, and its title TextView is looked up
            // inside it rather than in the whole layout.
            toolbar = (Toolbar) findViewById(R.id.appBarLayout);
            tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            tvHeader=(TextView)findViewById(R.id.txt_msg_title);
            tvDesc=(TextView)findViewById(R.id.txt_msg);
            actionContinueToDashBoard = (Button) findViewById(R.id.action_move_dashboard);
            actionDownloadInvoice = (Button) findViewById(R.id.action_download_invoice);

            actionContinueToDashBoard.setOnClickListener(this);
            actionDownloadInvoice.setOnClickListener(this);
        }
        catch (Exception e)
        {
            Utility.catchException(e, this);
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View view) {


        try
        {
            if(view.getId()==R.id.action_download_invoice)
            {

            }
            else if(view.getId()==R.id.action_move_dashboard)
            {
                // finish only schedules removal, so the dashboard still starts, and this screen is
                // not left on the back stack.
                finish();
                startActivity(new Intent(this, DashBoardDealerActivity.class));

            }
        }
        catch (Exception e)
        {
            Utility.catchException(e, this);
            e.printStackTrace();
        }

    }
}
