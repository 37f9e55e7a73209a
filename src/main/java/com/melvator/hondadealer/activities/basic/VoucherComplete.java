/*
 * Shows the voucher-complete layout. getIds is called right after setContentView but has no body,
 * so the screen has no behaviour beyond its layout.
 */
package com.melvator.hondadealer.activities.basic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvator.hondadealer.R;

public class VoucherComplete extends AppCompatActivity {

    private void getIds() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_complete);
        getIds();
    }
}
