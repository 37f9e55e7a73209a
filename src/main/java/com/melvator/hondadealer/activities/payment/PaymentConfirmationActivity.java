/*
 * Shows the payment confirmation layout with a toolbar titled "Payment Confirmation" and a back
 * icon. onCreate finds the toolbar title and icon, sets their text and image, and registers this
 * activity as the icon's click listener; a click on that icon calls onBackPressed. Any exception
 * during setup is passed to Utility.catchException.
 */
package com.melvator.hondadealer.activities.payment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.utils.Utility;

public class PaymentConfirmationActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView txtToolbarTitle;
    private ImageView imgToolbarBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_payment_confirmation);
        try
        {
            txtToolbarTitle = (TextView) findViewById(R.id.txt_toolbar_title);
            imgToolbarBack = (ImageView) findViewById(R.id.img_toolbar_icon);
            imgToolbarBack.setImageResource(R.drawable.backbtn);
            txtToolbarTitle.setText("Payment Confirmation");
            // Only the back icon is registered, so onClick sees just that view.
            imgToolbarBack.setOnClickListener(this);
        }
        catch (Exception e)
        {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Any other view id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.img_toolbar_icon:
                onBackPressed();
                break;
        }
    }
}
