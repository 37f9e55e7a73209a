/*
 * Shows a static payment success screen; it only colours the status bar and inflates its layout,
 * with no extras, input or click handling.
 */
package com.melvator.hondadealer.activities.customer;

import android.os.Bundle;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.utils.Utility;

public class SuccessFullPayment extends BaseActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_success_full_payment);
    }
}
