/*
 * Lets a dealer enter a new mobile number and submits it to the change-number API for the dealer
 * code passed in the fragment arguments. A click on submit hides the keyboard; when the global
 * network flag is set and validation passes, it disables the button for two seconds and sends the
 * request. On success a ChangeNumberFragment is pushed through the host's ActivityMessanger, and a
 * refreshed token is saved before the same request is sent again. The host is cast to LoginSignUp
 * and ActivityMessanger in onActivityCreated, which must run before any callback uses those
 * fields.
 */
package com.melvator.hondadealer.fragments.dealer.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.api.common.callbacks.ChangeMobileCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.ChangeMobileNumberApi;
import com.melvator.hondadealer.api.common.commonRequest.ChangeMobileNumberRequest;
import com.melvator.hondadealer.api.common.commonResponse.ChangePhoneResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.fragments.common.dashboardFragments.ChangeNumberFragment;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.models.interfaces.ApiCallback;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.ValidationUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class ChangeMobileNo extends Fragment implements View.OnClickListener,
        ApiCallback,
        ChangeMobileCallback,
        RefreshTokenCallback {

    /*
     * Variable Declaration
     * */
    private Activity activity;
    /**
     * Assigned in onActivityCreated; used for the toolbar title and to push the next fragment on
     * success.
     */
    private ActivityMessanger activityMessanger;
    private LoginSignUp loginSignUp;
    public Button btnSubmit;
    private TextInputEditText etMobile;
    /**
     * Taken from the "dealerCode" argument in onCreate; stays null when the argument is absent,
     * and is sent with every change request.
     */
    private String dealerCode;

    /*
     * Override Method
     * */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Re-casts only when the host has changed, such as when this retained instance is
            // attached to a recreated activity; a host of the wrong type throws a
            // ClassCastException that is caught below.
            if (activity != getActivity()) {
                activity = getActivity();
                loginSignUp = (LoginSignUp) getActivity();
                activityMessanger = (ActivityMessanger) activity;
            }
            // This is outside the host-assignment block, so the title is reapplied every time the
            // activity is created.
            activityMessanger.setToolbarTitle("Change Mobile Number", false);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /*
     * Lifecycle Method
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments are read once here; because the instance is retained below, onCreate does
        // not run again on rotation and dealerCode keeps its value.
        if (bundle.containsKey("dealerCode")) {
            dealerCode = bundle.getString("dealerCode");
        }

        //  Retain this fragment across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_change_mobile_no, container, false);

        //  Initializing widgets
        etMobile= (TextInputEditText) rootView.findViewById(R.id.et_mobile_number);
        btnSubmit = (Button)rootView.findViewById(R.id.action_Submit_req);
        btnSubmit.setOnClickListener(this);
        return rootView;
    }

    /**
     * This callback and onAPISuccess with source "ChangeNumber" open the same screen, so either
     * success path moves the user on.
     */
    @Override
    public void onChangeMobileNumberSuccess(ChangePhoneResponse changePhoneResponse) {
        try {
            String mobileNumber = ""+etMobile.getText().toString();
            ChangeNumberFragment dealerFragment = new ChangeNumberFragment();
            activityMessanger.addFragment(dealerFragment);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // The window token comes from the submit button; when the view is not attached the
            // token is null and the keyboard is left alone.
            if (inputManager != null && btnSubmit.getWindowToken() != null)
                inputManager.hideSoftInputFromWindow(
                        btnSubmit.getWindowToken(),
                        InputMethodManager.RESULT_UNCHANGED_SHOWN);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_Submit_req:
                hideKeyboard();
                // Validation runs only when GlobalValues.netState is true; with no network the
                // click does nothing beyond hiding the keyboard.
                if (GlobalValues.netState && validation()){
                    buttonDelay();
                    callChangeNumberAPI();
                }
                break;
        }
    }

    private void buttonDelay() {
        // The button is disabled for 2 * 1000 = 2000 ms and then re-enabled by a Handler on the
        // thread that handled the click, which keeps rapid double taps from sending two requests.
        btnSubmit.setEnabled(false);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnSubmit.setEnabled(true);
            }
        }, 2 * 1000);
    }

    private void callChangeNumberAPI() {
        try {
            ChangeMobileNumberRequest changeMobileNumberRequest = new ChangeMobileNumberRequest();
            changeMobileNumberRequest.setPhone(etMobile.getText().toString());
            // This fragment is given as both callback arguments, so the results of the request
            // come back to its own callback methods.
            ChangeMobileNumberApi changeMobileNumberApi = new ChangeMobileNumberApi(activity, this, this);
            changeMobileNumberApi.changeUserMobileNumber(dealerCode, changeMobileNumberRequest);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private boolean validation() {
        try {
            // Checks run in order and the first failure sets its message on the field: empty text,
            // then any comma or dot, then a true result from ValidationUtils.mobilePattern, then
            // fewer than 10 characters. For example, "98765,4321" is stopped by the comma check
            // before the pattern check, and text that clears the first three checks but has 9
            // characters gets the 10-digit message.
            if (etMobile.getText().toString().isEmpty() || etMobile.getText().toString().length() == 0 || etMobile.getText().toString().equals("")) {
                etMobile.setError("Mobile Number Cant Be Empty");
                return false;
            } else if (etMobile.getText().toString().contains(",") || etMobile.getText().toString().contains(".")) {
                etMobile.setError("Please Enter Valid Mobile Number");
                return false;
            } else if (ValidationUtils.mobilePattern(etMobile.getText().toString())) {
                etMobile.setError("Please Enter Valid Mobile Number");
                return false;

            } else if (etMobile.getText().toString().length() < 10) {
                etMobile.setError("Please use your 10 digit registered Mobile No to login");
                return false;
            } else {
                // Clears a message left on the field by an earlier failed attempt.
                etMobile.setError(null);
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        return true;
    }

    @Override
    public void onAPISuccess(String response, String source) {
        try {
            // Only the "ChangeNumber" source is handled; other sources are ignored, and a null
            // source throws inside the switch and is passed to Utility.catchException.
            switch (source) {
                case "ChangeNumber":
                    String mobileNumber = ""+etMobile.getText().toString();
                    ChangeNumberFragment dealerFragment = new ChangeNumberFragment();
                    activityMessanger.addFragment(dealerFragment);
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse) {
        // A null response leaves the stored tokens unchanged and does not retry. Otherwise the new
        // refresh token and the access token prefixed with "Bearer " are saved before
        // callChangeNumberAPI resends the request with the current field text and dealer code.
        if (refreshTokenResponse != null) {
            try {
                SharedPrefManager mSharedPrefManager = new SharedPrefManager(activity);
                mSharedPrefManager.setAuthRefreshToken(refreshTokenResponse.getRefresh_token());
                mSharedPrefManager.setAuthToken("Bearer " + refreshTokenResponse.getToken());
                callChangeNumberAPI();
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    @Override
    public void onRefreshTokenFailed(String error) {

    }
}
