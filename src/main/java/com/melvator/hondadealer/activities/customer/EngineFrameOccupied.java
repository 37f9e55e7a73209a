/*
 * Shows an already-registered customer's details, partly masked, after a vehicle check. onCreate
 * binds the views first. It then parses the JSON string extra "Vehicle" into a
 * VehicleVerificationResponse and fills the read-only fields from its user, hiding most of the
 * phone, loyalty ID and date of birth. An exception during binding or parsing, such as a missing
 * user or a short loyalty ID, goes to Utility.catchException and leaves the later fields empty.
 * The buttons either go back or open the membership claim screen.
 */
package com.melvator.hondadealer.activities.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.api.common.commonResponse.VehicleVerificationResponse;
import com.melvator.hondadealer.utils.DateConverter;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.Utility;

public class EngineFrameOccupied extends BaseActivity implements View.OnClickListener {

    private TextView txtToolbarTitle;
    private ImageView imgToolbarBack;

    /**
     * Parsed copy of the "Vehicle" extra; it stays null when that extra is missing.
     */
    private VehicleVerificationResponse response;

    private TextInputEditText etName, etDob, etMobile, etExpiryDate, etLoyalityId;
    private TextView actionClaim;
    private Button txt_claim_membership;

    private void viewBindings() {
        txtToolbarTitle = findViewById(R.id.txt_toolbar_title);
        imgToolbarBack = findViewById(R.id.img_toolbar_icon);

        actionClaim = (TextView) findViewById(R.id.action_this_is_me);

        etName = findViewById(R.id.et_name);
        etDob = findViewById(R.id.et_dob);
        etMobile = findViewById(R.id.et_mobile);
        etExpiryDate = findViewById(R.id.et_expiry_date);
        etLoyalityId = findViewById(R.id.et_loyality_id);

        txt_claim_membership = (Button) findViewById(R.id.action_membership_claim);
        txtToolbarTitle.setText("Customer Enrollment");
        txt_claim_membership.setOnClickListener(this);
        imgToolbarBack.setImageResource(R.drawable.backbtn);
        imgToolbarBack.setOnClickListener(this);
        actionClaim.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                // The "this is me" action and the toolbar icon both leave this screen the same
                // way, through onBackPressed.
                case R.id.action_this_is_me:
                case R.id.img_toolbar_icon:
                    onBackPressed();
                    break;
                case R.id.action_membership_claim:
                    // No extras are passed, so the claim screen gets nothing from this response.
                    Intent intentToClaimMembership = new Intent(EngineFrameOccupied.this, ClaimMemberShip.class);
                    startActivity(intentToClaimMembership);
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_engine_frame_occupied);

        try {
            viewBindings();
            if (getIntent().hasExtra("Vehicle")) {
                final String vehicleVerificationResponse = getIntent().getStringExtra("Vehicle");
                if (vehicleVerificationResponse != null) {
                    response = new Gson().fromJson(vehicleVerificationResponse, VehicleVerificationResponse.class);
                    etName.setText(response.getData().getUser().getName());
                    String customerPhoneNum = response.getData().getUser().getPhone();
                    // replaceFirst masks only the first run of six digits, so "9876543210" becomes
                    // "XXXXXX-3210". A number with no six consecutive digits is shown unchanged.
                    String customerPhoneNumEncoded = customerPhoneNum.replaceFirst("[0-9]{6}", "XXXXXX-");
                    etMobile.setText(""+customerPhoneNumEncoded);
                    // Dashes are stripped before the last four characters are taken. For example,
                    // "1234-5678-9012-3456" gives "3456" and is shown as "XXXX-XXXX-XXXX-3456". An
                    // ID shorter than four characters makes substring throw into the catch below.
                    String textwithdashes=response.getData().getUser().getLoyaltyId().toString().replace("-","");
                    int validationlength=(textwithdashes.length())-4;
                    int len=textwithdashes.length();
                    String last4Code=textwithdashes.substring(validationlength,len);
                    String last4Code2="XXXX-XXXX-XXXX-"+last4Code;
                    etLoyalityId.setText(last4Code2);
                    // The expiry field gets a fixed string, not a value from the response.
                    String validUptoDate = "25-04-2018";
                    etExpiryDate.setText(validUptoDate);
                    // Date of birth is optional; when it is null the field stays blank.
                    if(response.getData().getUser().getDob()!=null)
                    {
                        String dateChange=DateConverter.getInstance().ChangeFormat(GlobalValues.DATE_PATTERN,GlobalValues.MONTH_DATE_PATTERN,
                                response.getData()
                                        .getUser().getDob());
                        // The reformatted date keeps all but its last four characters, which are
                        // replaced by "XXXX". A result shorter than four characters throws.
                        String DataReadabble=dateChange.substring(0,dateChange.length()-4);
                        String DataReadabble2=DataReadabble+"XXXX";
                        etDob.setText(DataReadabble2);
                    }

                }
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }
}
