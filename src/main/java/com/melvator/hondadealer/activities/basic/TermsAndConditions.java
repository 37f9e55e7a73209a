/*
 * Loads the terms page for the calling flow and shows it as HTML. onCreate reads "comingFrom",
 * turns it into a page slug with getSlug and requests that page from TermsAndConditionApi. The
 * text arrives through onTermsAndConditionSuccess, and onClick handles accept and back.
 */
package com.melvator.hondadealer.activities.basic;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.TermsAndConditionCallback;
import com.melvator.hondadealer.api.common.commonController.TermsAndConditionApi;
import com.melvator.hondadealer.api.common.commonResponse.TermsandConditionsResponse;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.Utility;

/**
 * Shows the terms and conditions of the flow named by the "comingFrom" extra ("customer_signup",
 * "Wallet" or "Rewards"). Accepting sets the shared terms flag, which the calling screen reads
 * back into its checkbox in onResume, and closes this screen. Back closes it without a change.
 */
public class TermsAndConditions extends BaseActivity implements View.OnClickListener, TermsAndConditionCallback {

    private TextView txtToolbarTitle, txtTerms;
    private ImageView imgBackBtn;
    private Button btnAccept;
    /**
     * May be null when the caller sets no "comingFrom" extra; getSlug handles that case.
     */
    private String comingFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_terms_and_conditions);
        try {
            comingFrom = getIntent().getStringExtra("comingFrom");
            txtToolbarTitle = findViewById(R.id.txt_toolbar_title);
            imgBackBtn = findViewById(R.id.img_toolbar_icon);
            txtTerms = findViewById(R.id.txt_terms_content);
            btnAccept = findViewById(R.id.btn_accept_terms);
            imgBackBtn.setImageResource(R.drawable.backbtn);
            txtToolbarTitle.setText(R.string.reg_terms_title);
            imgBackBtn.setOnClickListener(this);
            btnAccept.setOnClickListener(this);

            TermsAndConditionApi api = new TermsAndConditionApi(this);
            // The listener is registered before the request starts, so the response has somewhere
            // to go.
            api.setCallbackListner(this);
            api.getTermsandConditions(getSlug(comingFrom));
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    /**
     * The CMS keeps one terms page per flow: customer enrolment, wallet top-up and reward
     * redemption.
     */
    private String getSlug(String comingFrom) {
        // A null or unknown value falls back to "dealer". The match is case-sensitive, so "Wallet"
        // gives "wallet", but "wallet" gives "dealer".
        if (comingFrom == null) {
            return "dealer";
        }
        switch (comingFrom) {
            case "customer_signup":
                return "customer";
            case "Wallet":
                return "wallet";
            case "Rewards":
                return "rewards";
            default:
                return "dealer";
        }
    }

    @Override
    public void onTermsAndConditionSuccess(TermsandConditionsResponse response) {
        try {
            // Any missing level leaves the text view empty, and nothing tells the user.
            if (response != null && response.getData() != null && response.getData().getDescription() != null) {
                // Html.fromHtml turns the description's markup into styled text instead of showing
                // the raw tags.
                txtTerms.setText(Html.fromHtml(response.getData().getDescription()));
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_accept_terms:
                GlobalValues.setTermsCondition(true);
                finish();
                break;
            case R.id.img_toolbar_icon:
                onBackPressed();
                break;
        }
    }
}
