/*
 * Shows the advisor pending request screen by inflating its layout; it holds no state and sets up
 * no listeners.
 */
package com.melvator.hondadealer.activities.dealerDash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvator.hondadealer.R;

public class AdvisorPendingRequest extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisor_pending_request);
    }
}
