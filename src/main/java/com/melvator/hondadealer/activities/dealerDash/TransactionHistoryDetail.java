/*
 * Shows a transaction detail screen. Its only behaviour is a toolbar titled "Transaction Detail"
 * with a back icon that closes the screen through onBackPressed.
 */
package com.melvator.hondadealer.activities.dealerDash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.utils.Utility;

public class TransactionHistoryDetail extends BaseActivity implements View.OnClickListener {

    private TextView txt_toolbar_title;
    private ImageView img_back_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        try {
            // Inflating the layout inside the try means a failure here or in viewBindings is
            // passed to Utility.catchException instead of crashing the activity.
            setContentView(R.layout.activity_transaction_history_detail);
            viewBindings();

        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }


    private void viewBindings() {

        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);

        img_back_btn = (ImageView) findViewById(R.id.img_toolbar_icon);
        txt_toolbar_title.setText("Transaction Detail");

        img_back_btn.setImageResource(R.drawable.backbtn);

        img_back_btn.setOnClickListener(this);


    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // The toolbar icon is the only view given this listener, so this is the only case
            // handled.
            case R.id.img_toolbar_icon:
                onBackPressed();
                break;
        }
    }


}
