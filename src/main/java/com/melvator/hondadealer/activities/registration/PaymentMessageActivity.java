/*
 * Shows a static payment message layout after recoloring the status bar through Utility. It has no
 * listeners, state or callbacks of its own.
 */
package com.melvator.hondadealer.activities.registration;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.utils.Utility;

public class PaymentMessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_payment_message);

    }
}
