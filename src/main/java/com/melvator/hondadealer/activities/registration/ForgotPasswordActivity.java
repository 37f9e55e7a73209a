/*
 * Lets a user request a PIN reset by mobile number. The send button validates the field, builds a
 * ForgotPinRequest with the trimmed number and hands it to ForgotPinApi, with this activity
 * registered as the callback. When onForgotCallback receives a non-null response, its message is
 * shown as a toast and the screen closes. A null response leaves the user on the form with nothing
 * shown.
 */
package com.melvator.hondadealer.activities.registration;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.ForgotPinCallback;
import com.melvator.hondadealer.api.common.commonController.ForgotPinApi;
import com.melvator.hondadealer.api.common.commonRequest.ForgotPinRequest;
import com.melvator.hondadealer.api.common.commonResponse.ForgotPinResponse;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener, ForgotPinCallback{

    private EditText edit_mobile;
    private Button btn_send;
    private ImageView imgBackBtn;
    private TextView txtToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        setToolbarCustom();
        getIds();
    }

    private void getIds() {
        edit_mobile = (EditText)findViewById(R.id.edit_mobile);
        btn_send = (Button)findViewById(R.id.btn_send);
        btn_send.setOnClickListener(this);
    }

    private void setToolbarCustom(){
        txtToolbarTitle = findViewById(R.id.txt_toolbar_title);
        imgBackBtn = findViewById(R.id.img_toolbar_icon);
        imgBackBtn.setImageResource(R.drawable.backbtn);
        txtToolbarTitle.setText("Forgot PIN");
        imgBackBtn.setOnClickListener(this);
    }

    /**
     * Empty text fails with the first message. Otherwise the trimmed length must reach 10: "   "
     * (three spaces) passes the empty check but trims to 0 and gets the second message, "98765"
     * fails at length 5, and any input of 10 or more characters passes.
     */
    private boolean validate() {
        boolean valid = true;

        if(edit_mobile.getText().toString().isEmpty() || edit_mobile.getText().toString().length()==0 || edit_mobile.getText().toString().equalsIgnoreCase("")) {
            edit_mobile.setError("Please enter mobile number");
            valid = false;
         }
        else if(edit_mobile.getText().toString().trim().length() < 10){
            edit_mobile.setError("Please enter valid Mobile Number");
            valid = false;
        }
        return valid;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The back icon finishes the activity directly rather than going through
            // onBackPressed.
            case R.id.img_toolbar_icon:
                finish();
                break;

            case R.id.btn_send:
                if(validate()) {
                    ForgotPinApi forgotPinApi = new ForgotPinApi(this,this);
                    ForgotPinRequest request = new ForgotPinRequest();
                    // Sends the same trimmed text whose length validate checked.
                    request.setPhone(edit_mobile.getText().toString().trim());
                    forgotPinApi.getForgotPin(request);
                }
                break;
        }
    }

    @Override
    public void onForgotCallback(ForgotPinResponse response) {
        if(response!=null){
            Toast.makeText(this,response.getMessage(),Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
