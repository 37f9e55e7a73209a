/*
 * Lets a dealer choose a new PIN after OTP verification, in one of two flows chosen by which
 * argument key carried the serialized DealerCheckOTPResp. onCreateView reads the arguments into
 * wrap and res and binds the views, onActivityCreated takes the host as ActivityMessanger, sets
 * the toolbar title and creates prefManager, and onClick validates the two PIN fields before
 * acting. In the "UnRegistered" flow the PIN is stored in shared preferences and
 * DealerCompleteFragment is added with the updated arguments. In the "Dealer Response" flow
 * ResetPasswordApi is called with this fragment as both callbacks, and onResetPasswordCallback
 * later opens the dealer dashboard.
 */
package com.melvator.hondadealer.fragments.dealer.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.ResetPasswordCallback;
import com.melvator.hondadealer.api.common.commonController.ResetPasswordApi;
import com.melvator.hondadealer.api.common.commonRequest.ResetPasswordRequest;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.ResetPasswordResponse;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerCheckOTPResp;
import com.melvator.hondadealer.models.bean.UserEnrollmentDetails;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

public class ResetPasswordFragment extends Fragment implements View.OnClickListener, ResetPasswordCallback, RefreshTokenCallback {

    private Activity activity;
    private Button btn_cnf_otp_submit;
    /**
     * OTP check response decoded from the argument JSON in onCreateView; it stays null when
     * neither argument key is present.
     */
    private DealerCheckOTPResp res;
    /**
     * Raw argument JSON; onActivityCreated and onClick compare it with each key's value to tell
     * which flow started this fragment.
     */
    private String wrap;
    private ActivityMessanger activityMessanger;
    private Bundle bundle;
    private EditText edit_new_pin, edit_confirm_pin;
    private SharedPrefManager prefManager;
    SharedPrefManager enrollmentPrefs;
    String emailAddress, mobileNumber;

    public ResetPasswordFragment() {
        // Required empty public constructor
    }

    private void getIds(View view) {
        edit_new_pin = (EditText) view.findViewById(R.id.edit_new_pin);
        edit_confirm_pin = (EditText) view.findViewById(R.id.edit_confirm_pin);
        btn_cnf_otp_submit = (Button) view.findViewById(R.id.btn_cnf_otp_submit);
    }

    private void setListeners() {
        btn_cnf_otp_submit.setOnClickListener(this);
    }

    /**
     * Returns false at the first failing field and leaves an error on it; the confirm field is
     * checked only once the new PIN passes. A null Editable skips that field's checks.
     */
    private boolean validate() {
        if (edit_new_pin.getText() != null) {
            String newPin = "" + edit_new_pin.getText().toString();
            if (newPin.isEmpty() || newPin.length() == 0 || newPin.equals("")) {
                edit_new_pin.setError("Please enter the new PIN");
                return false;
            } else if (newPin.length() < 4) {
                edit_new_pin.setError("PIN cannot be less than 4 digit");
                return false;
            } else {
                edit_new_pin.setError(null);
            }
        }
        if (edit_confirm_pin.getText() != null) {
            String confirmPin = "" + edit_confirm_pin.getText().toString();
            if (confirmPin.isEmpty() || confirmPin.length() == 0 || confirmPin.equals("")) {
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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Assigned again whenever the host activity has changed. The cast requires the host to
            // implement ActivityMessanger; a ClassCastException ends in the catch.
            if (activity != getActivity()) {
                activity = getActivity();
                activityMessanger = (ActivityMessanger) activity;
            }
            // Example: arguments holding only "Dealer Response" make wrap that JSON, while
            // getString("UnRegistered") returns null and equalsIgnoreCase(null) is false, so the
            // second title is chosen.
            if (bundle != null) {
                if (wrap.equalsIgnoreCase(bundle.getString("UnRegistered"))) {
                    activityMessanger.setToolbarTitle("Set New PIN", true);
                } else if (wrap.equalsIgnoreCase(bundle.getString("Dealer Response"))) {
                    activityMessanger.setToolbarTitle("Reset New PIN", true);
                }
            }
            // prefManager is first created here, so onRefreshTokenSuccess and
            // onResetPasswordCallback rely on this method having run.
            prefManager = new SharedPrefManager(activity);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cnf_otp_submit:
                if (validate()) {
                    Gson gson = new Gson();
                    // res is serialized again so it can be handed on to the next screen in the
                    // arguments.
                    String jsonRes = gson.toJson(res, DealerCheckOTPResp.class);
                    if (wrap.equalsIgnoreCase(bundle.getString("UnRegistered"))) {
                        enrollmentPrefs = new SharedPrefManager(activity);
                        String previousEnroll = enrollmentPrefs.getUserEnrollment();
                        if (!TextUtils.isEmpty(previousEnroll)) {
                            UserEnrollmentDetails previousEnrollDetails = new Gson().fromJson(previousEnroll, UserEnrollmentDetails.class);
                            // Stored enrollment from a different dealer is dropped before this PIN
                            // is saved; e.g. a saved code "A1" against a response code "B2" clears
                            // it, while "b2" against "B2" keeps it.
                            if (previousEnrollDetails != null && previousEnrollDetails.getDealercode() != null && !previousEnrollDetails.getDealercode().equalsIgnoreCase(res.getData().getHondaDealerInfo().getDealerCode())) {
                                enrollmentPrefs.clearEnrollMentData();
                            }
                        }
                        enrollmentPrefs.setStringValue(activity, "password", edit_new_pin.getText().toString().trim());
                        Fragment fragment = new DealerCompleteFragment();
                        // The fragment's own argument bundle is updated and reused as the next
                        // fragment's arguments, so the email and mobile number read in
                        // onCreateView travel on with it.
                        bundle.putString("UnRegistered", jsonRes);
                        bundle.putString("Email_Address", emailAddress);
                        bundle.putString("Mobile_Number", mobileNumber);
                        fragment.setArguments(bundle);
                        activityMessanger.addFragment(fragment);
                    } else if (wrap.equalsIgnoreCase(bundle.getString("Dealer Response"))) {
                        // This fragment serves as both the reset and the token-refresh callback
                        // for the request; the trimmed new and confirm PINs are sent.
                        ResetPasswordApi api = new ResetPasswordApi(activity, this, this);
                        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest();
                        ResetPasswordRequest.UserBean userBean = new ResetPasswordRequest.UserBean();
                        userBean.setNewPassword(edit_new_pin.getText().toString().trim());
                        userBean.setConfirmPassword(edit_confirm_pin.getText().toString().trim());
                        resetPasswordRequest.setUser(userBean);
                        api.getResetpassword(resetPasswordRequest);
                    }
                }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        // "Dealer Response" is checked before "UnRegistered", so if both keys are present that
        // flow's JSON becomes wrap and res.
        bundle = getArguments();
        try {
            if (bundle != null) {
                if (bundle.getString("Dealer Response") != null) {
                    wrap = bundle.getString("Dealer Response");
                    if (wrap != null) {
                        res = new Gson().fromJson(wrap, DealerCheckOTPResp.class);
                    }
                } else if (bundle.getString("UnRegistered") != null) {
                    wrap = bundle.getString("UnRegistered");
                    if (wrap != null) {
                        res = new Gson().fromJson(wrap, DealerCheckOTPResp.class);
                    }
                }
                if (bundle.getString("Email_Address") != null) {
                    emailAddress = bundle.getString("Email_Address");
                }
                if (bundle.getString("Mobile_Number") != null) {
                    mobileNumber = bundle.getString("Mobile_Number");
                }
            }
            // Keeps this instance across configuration changes, so wrap, res and the stored
            // activity survive a rotation.
            setRetainInstance(true);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        // View binding and listener setup sit outside the try, so they still run when argument
        // parsing throws.
        getIds(view);
        setListeners();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefreshTokenFailed(String failure) {
    }

    /**
     * Stores the renewed tokens, adding the "Bearer " prefix to the access token as the rest of
     * this flow does; a null result changes nothing.
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 result) {
        if (result != null) {
            prefManager.setAuthRefreshToken(result.getRefresh_token());
            prefManager.setAuthToken("Bearer " + result.getToken());
        }
    }

    /**
     * The response parameter shadows the field res; the field, qualified with this, still holds
     * the OTP response used for the wallet extra. Only a non-null response triggers the dialog,
     * the user type change and the navigation.
     */
    @Override
    public void onResetPasswordCallback(ResetPasswordResponse res) {
        if (res != null) {
            try {
                Utility.showDialogResetPin(activity);
                prefManager.setUsertype("Dealer");
                Intent intent = new Intent(activity, DashBoardDealerActivity.class);
                // The wallet extra is added only when dealer info exists, and the literal "XXXX"
                // is sent when no minimum wallet balance is set.
                if (this.res.getData().getHondaDealerInfo() != null) {
                    intent.putExtra("wallet", this.res.getData().getHondaDealerInfo().getMinimumWalletBalance() != null ? this.res.getData().getHondaDealerInfo().getMinimumWalletBalance() : "XXXX");
                }
                // The 2000 ms delay leaves the reset dialog on screen before the dashboard opens,
                // unless the user has left this screen by then. Finishing the host activity keeps
                // Back from returning to this flow.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        startActivity(intent);
                        activity.finish();
                    }
                }, 2000);
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }
}
