/*
 * Lets a dealer register a new advisor by collecting first name, last name, mobile number and an
 * advisor type, checking them, and sending them to the server. A submit click runs validate, then,
 * if GlobalValues.netState is true, addAdvisor, which posts the request through
 * DealerAddAdvisorApi with this activity as the callback. On success the server message is shown
 * and the screen closes. After a token refresh the new tokens are saved and the request is sent
 * again. The spinner listener and validate share the isSelected and strAdvisorType fields.
 */
package com.melvator.hondadealer.activities.dealerDash;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.dealer.dealerApiController.DealerAddAdvisorApi;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.AddNewAdvisorCallback;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerAddAdvisor;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerAddAdvisorResp;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.ValidationUtils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class AddAdvisorActivity extends BaseActivity implements View.OnClickListener,AddNewAdvisorCallback,RefreshTokenCallback {
    private TextInputEditText edit_first,edit_last,edit_mobile;
    private MaterialSpinner spinner_AdvisorType;
    private Button btn_add;
    private RelativeLayout rel;
    private String strAdvisorType,vehicleType;
    private TextView txt_toolbar_title;
    private ImageView img_toolbar_back;
    private List<String> advisorTypes;
    /**
     * Set true by the spinner listener when a type is picked and false by onNothingSelected;
     * validate refuses to submit while it is false.
     */
    private boolean isSelected;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_add_advisor);
        // Any exception while binding views goes to Utility.catchException instead of ending
        // onCreate abruptly.
        try {
            viewBindings();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    private void viewBindings() {
        advisorTypes = new ArrayList<>();
        advisorTypes.add("Sales Advisor");
        advisorTypes.add("Service Advisor");
        edit_first = findViewById(R.id.edit_advisor_name);
        edit_last = findViewById(R.id.edit_advisor_last_name);
        edit_mobile = findViewById(R.id.edit_advisor_mobile);
        spinner_AdvisorType = findViewById(R.id.spinner_AdvisorType);
        btn_add = findViewById(R.id.btn_add_advisor_submit);
        rel = findViewById(R.id.rel_add_advisor);
        txt_toolbar_title = findViewById(R.id.txt_toolbar_title);
        img_toolbar_back =findViewById(R.id.img_toolbar_icon);;
        txt_toolbar_title.setText("Add New Advisor");
        img_toolbar_back.setImageResource(R.drawable.backbtn);
        // The back icon and submit button share this activity as listener, and onClick tells them
        // apart by view id.
        img_toolbar_back.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        // Must run after spinner_AdvisorType is bound, since it sets the adapter on that view.
        setSpinner();
    }
    private void setSpinner(){
        String items[]={"Sales Advisor","Service Advisor"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, items);
        spinner_AdvisorType.setAdapter(adapter);
        spinner_AdvisorType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long row) {
                // Skips position -1; either label copies itself into strAdvisorType and marks a
                // selection, e.g. position 1 yields "Service Advisor".
                if(position!=-1){
                    switch (items[position]){
                        case "Sales Advisor":
                            strAdvisorType=items[position].toString().trim();
                            isSelected=true;
                            break;
                        case "Service Advisor":
                            strAdvisorType=items[position].toString().trim();
                            isSelected=true;
                            break;
                        case "Select Smart Advisor Type*":
                            isSelected=false;
                            break;
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                isSelected=false;
            }
        });

    }
    /**
     * Builds the request from trimmed field text and strAdvisorType. The token is read from
     * SharedPrefManager on each call, so a resend after a refresh uses the new token; the reply
     * arrives in onAddNewAdvisorSuccess.
     */
    private void addAdvisor() {
        try {
            String authToken = new SharedPrefManager(this).getAuthToken();
            DealerAddAdvisor dealerAddAdvisor = new DealerAddAdvisor();
            DealerAddAdvisor.Advisor advisor = new DealerAddAdvisor.Advisor();
            advisor.setPhone(edit_mobile.getText().toString().trim());
            advisor.setName(edit_first.getText().toString().trim());
            advisor.setLastName(edit_last.getText().toString().trim());
            dealerAddAdvisor.setAdvisorType(strAdvisorType);
            dealerAddAdvisor.setAdvisor(advisor);
            DealerAddAdvisorApi dealerAddAdvisorApi = new DealerAddAdvisorApi(this);
            dealerAddAdvisorApi.addAdvisorDealer(authToken,dealerAddAdvisor);
        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }
    }

    @Override
    public void onAddNewAdvisorSuccess(DealerAddAdvisorResp dealerAddAdvisorResp) {
        try {
            Toast.makeText(this, dealerAddAdvisorResp.getMessage(), Toast.LENGTH_LONG).show();
            // Shows the server's message, clears the inputs and closes the screen.
            resetFields();
            finish();
        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            switch (id) {
                // Reaches the network only when validate passes and GlobalValues.netState is true;
                // otherwise a Snackbar on the button reports no connection.
                case R.id.btn_add_advisor_submit:
                    if (validate()){
                        if (GlobalValues.netState) addAdvisor();
                        else Snackbar.make(btn_add, "No Internet ", Snackbar.LENGTH_LONG).show();
                    }
                    break;
                case R.id.img_toolbar_icon:
                    onBackPressed();
                    break;
                }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }
    /**
     * Checks first name, last name, mobile and type in that order and stops at the first failure,
     * setting an error on that field. Fields that passed get their error cleared. A field counts
     * as missing when ValidationUtils.isNotNull returns true for it. The checks use untrimmed
     * text, so spaces count toward lengths.
     */
    private boolean validate() {
        try {
            String mobile = edit_mobile.getText().toString();
            String name = edit_first.getText().toString();
            String lastName = edit_last.getText().toString();
            if (ValidationUtils.isNotNull(name)) {
                edit_first.setError("First name is mandatory");
                return false;
            }
            edit_first.setError(null);

            if (ValidationUtils.isNotNull(lastName)) {
                edit_last.setError("Last name is mandatory");
                return false;
            }
            edit_last.setError(null);

            if (ValidationUtils.isNotNull(mobile)) {
                edit_mobile.setError("Mobile number is mandatory");
                return false;
            }else if (mobile.length()<10){
                edit_mobile.setError("Please enter valid mobile number");
                return false;
            }else if (ValidationUtils.mobilePattern(mobile)) {
                edit_mobile.setError("Please enter valid mobile number");
                return false;
            }
            edit_mobile.setError(null);
            // Runs last, so a missing type is reported only after all text fields pass.
            if (!isSelected){
                Toast.makeText(this,"Select Smart Advisor Type",Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (Exception e) {
            Utility.catchException(e,this);
            e.printStackTrace();
        }
        return true;
    }
    private void resetFields() {
        edit_mobile.getText().clear();;
        edit_first.getText().clear();
        edit_last.getText().clear();
    }

    @Override
    public void onRefreshTokenFailed(String errorBody) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse) {
        // A null response is ignored. Otherwise the refresh token is stored as given and the
        // access token with a "Bearer " prefix, and addAdvisor resends the request.
        if (refreshTokenResponse!=null){
            SharedPrefManager sharedPrefManager= new SharedPrefManager(this);
            sharedPrefManager.setAuthRefreshToken(refreshTokenResponse.getRefresh_token());
            sharedPrefManager.setAuthToken("Bearer "+refreshTokenResponse.getToken());
            addAdvisor();
        }
    }
}
