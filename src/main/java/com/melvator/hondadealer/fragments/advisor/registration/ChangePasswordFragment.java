/*
 * Collects a new PIN twice, checks it, sends it as a password reset, and then fetches the user's
 * info to decide where the advisor goes next. The "state" argument read in onCreate picks which
 * reset API onClick uses. A non-null reset response triggers getUserInfo with the stored auth
 * token. onUserInfoSuccess then sends self-enrolled advisors to DashboardAdvisorActivity; other
 * advisors are tagged in OneSignal and handed to the AdvisorSignUp fragment. The SharedPrefManager
 * built in onActivityCreated supplies the tokens and device id that these callbacks read.
 */
package com.melvator.hondadealer.fragments.advisor.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.api.advisor.advisorControllerApi.ResetPasswordFromOtpApi;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.ResetPasswordCallback;
import com.melvator.hondadealer.api.common.callbacks.UserInfoCallback;
import com.melvator.hondadealer.api.common.commonController.ResetPasswordApi;
import com.melvator.hondadealer.api.common.commonController.UserInfoApi;
import com.melvator.hondadealer.api.common.commonRequest.ResetPasswordRequest;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.ResetPasswordResponse;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class ChangePasswordFragment extends Fragment implements View.OnClickListener,ResetPasswordCallback,RefreshTokenCallback,UserInfoCallback {

    private Activity activity;
    private ActivityMessanger activityMessanger;

    private EditText edit_new_pin, edit_confirm_pin;
    private Button btn_cnf_otp_submit;
    /**
     * Holds the "state" argument: "otp" (any case) selects ResetPasswordFromOtpApi, and any other
     * value, including null, selects ResetPasswordApi.
     */
    private String stateApp;
    private boolean passwordCreated,selfEnrolled;

    /**
     * Built in onActivityCreated; the reset, refresh-token and user-info callbacks all read or
     * write tokens through it.
     */
    SharedPrefManager sharedPrefs;

    private void getIds(View v) {
        edit_new_pin = (EditText) v.findViewById(R.id.edit_new_pin);
        edit_confirm_pin = (EditText) v.findViewById(R.id.edit_confirm_pin);
        btn_cnf_otp_submit = (Button) v.findViewById(R.id.btn_cnf_otp_submit);
    }

    private void setListeners() {
        btn_cnf_otp_submit.setOnClickListener(this);
    }

    /**
     * Stops at the first failing check and sets the error on that field only. The new PIN must be
     * non-empty with at least 4 characters, and the confirm PIN must equal it after trimming,
     * ignoring case. Example: new "123" fails the length check, while new "1234" with confirm
     * "1234 " passes.
     */
    private boolean validate() {
        String strInput = "";

        if (edit_new_pin.getText() != null) {
            strInput += edit_new_pin.getText().toString();
            if (strInput.isEmpty() || strInput.length() == 0 || strInput.equals("")) {
                edit_new_pin.setError("Please enter the new PIN");
                return false;
            } else if (strInput.length() < 4) {
                edit_new_pin.setError("PIN cannot be less than 4 digit");
                return false;
            } else {
                // Clears an error left by an earlier attempt once this field's input is
                // acceptable.
                edit_new_pin.setError(null);
            }

        }

        if (edit_confirm_pin.getText() != null) {
            strInput = "" + edit_confirm_pin.getText().toString();
            if (strInput.isEmpty() || strInput.length() == 0 || strInput.equals("")) {
                edit_confirm_pin.setError("Please enter the confirm PIN.");
                return false;
            } else if (!edit_confirm_pin.getText().toString().trim().equalsIgnoreCase(edit_new_pin.getText().toString().trim())) {
                edit_confirm_pin.setError("Confirm PIN doesn't match.");
                return false;
            } else {
                edit_confirm_pin.setError(null);
            }
        }
        return true;
    }



    /**
     * Passes the token unchanged to UserInfoApi with this fragment as the listener; any exception
     * goes to Utility.catchException instead of propagating.
     */
    public void getUserInfo(String strToken) {
        try {
            new UserInfoApi(activity,this,this).getUserInfo(strToken);
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Only the first call fills these references; later calls reuse them.
            if (activity == null) {
                activity = getActivity();
                // The host activity must implement ActivityMessanger; if it does not, the cast
                // throws and the exception is handled by the catch below.
                activityMessanger = (ActivityMessanger) activity;
                sharedPrefs=new SharedPrefManager(activity);
            }
            activityMessanger.setToolbarTitle("Reset New PIN", true);
        } catch (Exception ex) {
            Utility.catchException(ex, getActivity());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cnf_otp_submit) {
            boolean validate = validate();
            if (validate) {
                // The literal comes first, so a null stateApp (no "state" argument) falls to the
                // else branch instead of throwing.
                if("otp".equalsIgnoreCase(stateApp)){

                    ResetPasswordFromOtpApi resetPasswordApi=new ResetPasswordFromOtpApi(activity,this,this);
                    ResetPasswordRequest resetPasswordRequest=new ResetPasswordRequest();
                    ResetPasswordRequest.UserBean userBean=new ResetPasswordRequest.UserBean();
                    // Values are trimmed, matching the trimmed comparison in validate, so
                    // surrounding spaces are not sent.
                    userBean.setNewPassword(edit_new_pin.getText().toString().trim());
                    userBean.setConfirmPassword(edit_confirm_pin.getText().toString().trim());
                    resetPasswordRequest.setUser(userBean);
                    resetPasswordApi.getResetpassword(resetPasswordRequest);


                }else{

                    // Builds the same request shape as the OTP branch; only the API class that
                    // sends it differs.
                    ResetPasswordApi resetPasswordApi=new ResetPasswordApi(activity,this,this);
                    ResetPasswordRequest resetPasswordRequest=new ResetPasswordRequest();
                    ResetPasswordRequest.UserBean userBean=new ResetPasswordRequest.UserBean();
                    userBean.setNewPassword(edit_new_pin.getText().toString().trim());
                    userBean.setConfirmPassword(edit_confirm_pin.getText().toString().trim());
                    resetPasswordRequest.setUser(userBean);
                    resetPasswordApi.getResetpassword(resetPasswordRequest);

                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            try {
               passwordCreated = b.getBoolean("passwordCreated");
               selfEnrolled =b.getBoolean("selfEnrolled");
               // getString returns null when the key is absent, which sends onClick to the non-OTP
               // reset.
               stateApp=b.getString("state");
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        getIds(view);
        setListeners();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefreshTokenFailed(String msg) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse) {
        // Stores the refresh token as received and the access token with a "Bearer " prefix, so
        // getAuthToken later returns it in the bearer-scheme form.
        if(refreshTokenResponse != null) {
            if (refreshTokenResponse != null) {
                try{
                    sharedPrefs.setAuthRefreshToken(refreshTokenResponse.getRefresh_token());
                    sharedPrefs.setAuthToken("Bearer "+refreshTokenResponse.getToken());
                }catch (Exception e){
                    Utility.catchException(e,activity);
                }
            }
        }
    }

    @Override
    public void onResetPasswordCallback(ResetPasswordResponse resetPasswordResponse) {
        // Any non-null response counts as success; none of its fields are checked before fetching
        // user info.
        if(resetPasswordResponse != null){
            getUserInfo(sharedPrefs.getAuthToken());
        }
    }

    @Override
    public void onUserInfoFailed(String msg) {

    }

    @Override
    public void onUserInfoSuccess(UserInfoResponse userInfoResponse) {
        try {
            if(userInfoResponse != null){
                // Only the "advisor" user type (any case) is routed; other types, and a null
                // response, leave this screen as it is.
                if(userInfoResponse.getData().getUserType().equalsIgnoreCase("advisor")){
                    if(userInfoResponse.getData().getAdvisor().isSelfEnrolled()){

                        startActivity(new Intent(activity, DashboardAdvisorActivity.class));
                    }else{

                        // Serializes the whole response so AdvisorSignUp receives it as a string
                        // under "data".
                        String strJSON = (new Gson()).toJson(userInfoResponse, UserInfoResponse.class);
                        String strOneSignalId=userInfoResponse.getData().getAdvisor().getId();

                        // Tags sent to OneSignal: logout false, the advisor id as userId, and the
                        // stored device id as playerId.
                        JSONObject obj = new JSONObject();
                        obj.put("logout", false);
                        obj.put("userId", strOneSignalId);
                        obj.put("playerId", sharedPrefs.getNewDeviceId());

                        OneSignal.sendTags(obj);
                        Fragment advisorSignUp = new AdvisorSignUp();
                        Bundle bundle = new Bundle();
                        bundle.putString("data", strJSON);
                        // Passes on the "ChangePassword" state and both tokens, read from prefs
                        // after any refresh has stored them.
                        bundle.putString("state","ChangePassword");
                        bundle.putString("token", sharedPrefs.getAuthToken());
                        bundle.putString("refreshToken", sharedPrefs.getAuthRefreshToken());
                        advisorSignUp.setArguments(bundle);
                        activityMessanger.addFragment(advisorSignUp);
                    }
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

}
