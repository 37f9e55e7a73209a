/*
 * Reads the dealer's mobile number and email, validates them, and asks ValidateContactApi to send
 * OTPs for the dealer code taken from the "Registration" JSON argument. onCreate parses that JSON
 * into res, and onActivityCreated stores it in SharedPrefManager, both as dealer info and as JSON
 * under AppConstants.OTPDATA. A successful response opens VerifyContactDetailsFragment with the
 * contact details and both OTP tokens. After a token refresh, the new tokens are saved and the
 * validation request is sent again.
 */
package com.melvator.hondadealer.fragments.dealer.registration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.ValidateContactCallback;
import com.melvator.hondadealer.api.common.commonController.ValidateContactApi;
import com.melvator.hondadealer.api.common.commonRequest.ValidateContactRequest;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.ValidateContactResponse;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerCheckOTPResp;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.AppConstants;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.ValidationUtils;

public class EnterContactDetailFragment extends Fragment implements View.OnClickListener, ValidateContactCallback, RefreshTokenCallback {
    private Activity activity;
    private Button btn_send_otp;
    private ActivityMessanger activityMessanger;
    private EditText edit_mobile_number, edit_email_address;
    private DealerCheckOTPResp res;

    /**
     * Depends on res from onCreate and on views from setViewIds. The email and phone are trimmed
     * before they are sent.
     */
    private void callValidateContactApi() {
        ValidateContactApi contactApi = new ValidateContactApi(activity, this, this);

        ValidateContactRequest validateContactRequest = new ValidateContactRequest();
        validateContactRequest.setDealer_code(res.getData().getHondaDealerInfo().getDealerCode());
        validateContactRequest.setEmail(edit_email_address.getText().toString().trim());
        validateContactRequest.setPhone(edit_mobile_number.getText().toString().trim());
        contactApi.getValidateContact(validateContactRequest);
    }

    private void setListeners() {
        btn_send_otp.setOnClickListener(this);
    }

    private void setViewIds(View view) {
        edit_mobile_number = (EditText) view.findViewById(R.id.edit_mobile_number);
        edit_email_address = (EditText) view.findViewById(R.id.edit_email_address);
        btn_send_otp = (Button) view.findViewById(R.id.btn_send_otp);
    }

    /**
     * Stops at the first failure, so with both fields invalid only the mobile error shows. A
     * mobile number is rejected if it is empty, matches ValidationUtils.mobilePattern, or is under
     * 10 characters, so "98765" fails.
     */
    private boolean validation() {
        if (edit_mobile_number.getText() != null) {
            String phoneNumber = edit_mobile_number.getText() + "";
            if (phoneNumber.isEmpty() || !(phoneNumber.length() != 0) || phoneNumber.equals("") || ValidationUtils.mobilePattern(phoneNumber) || edit_mobile_number.getText().toString().length() < 10) {
                edit_mobile_number.setError(getString(R.string.mobile_empty));
                return false;
            } else {
                edit_mobile_number.setError(null);
            }
        }
        if (edit_email_address.getText() != null) {
            String email = edit_email_address.getText() + "";
            if (email.isEmpty() || !(email.length() != 0) || email.equals("")) {
                edit_email_address.setError("Email is mandatory");
                return false;
            } else if (!(email.length() >= 6) || ValidationUtils.emailPattern(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches() || email.endsWith(".web")) {
                edit_email_address.setError(getString(R.string.incorrect_email));
                return false;
            } else {
                edit_email_address.setError(null);
            }
        }

        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Reassigns the activity and messenger only when the host changes, as happens after
            // recreation of this retained fragment.
            if (activity != getActivity()) {
                activity = getActivity();
                activityMessanger = (ActivityMessanger) activity;
            }
            activityMessanger.setToolbarTitle("Enter Contact Details", true);
            SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
            // Saves the parsed dealer response for later screens every time the fragment attaches
            // to an activity.
            sharedPrefManager.setDealerInfo(res);
            sharedPrefManager.setStringValue(activity, AppConstants.OTPDATA, new Gson().toJson(res, DealerCheckOTPResp.class));
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_otp:
                // The API is called only after both fields pass validation().
                if (validation()) {
                    callValidateContactApi();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        try {
            if (bundle != null) {
                String Registration = bundle.getString("Registration");
                if (Registration != null)
                    res = new Gson().fromJson(Registration, DealerCheckOTPResp.class);
            }
            // Keeps res across activity recreation.
            setRetainInstance(true);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_enter_contact_detail, container, false);
        setViewIds(view);
        setListeners();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefreshTokenFailed(String message) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 tokenResponse) {
        if (tokenResponse != null) {
            try {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                sharedPrefManager.setAuthRefreshToken(tokenResponse.getRefresh_token());
                // The access token is saved with the "Bearer " prefix, ready for an auth header.
                // The request is then sent again with the new tokens.
                sharedPrefManager.setAuthToken("Bearer " + tokenResponse.getToken());
                callValidateContactApi();
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    @Override
    public void onValidateContactCallback(ValidateContactResponse response) {
        if (response != null) {
            // Passes the registration JSON forward along with the trimmed phone and email.
            // VerifyContactDetailsFragment receives the phone and email OTP tokens from the
            // response.
            Fragment fragment = new VerifyContactDetailsFragment();
            String json = new Gson().toJson(res, DealerCheckOTPResp.class);
            Bundle args = new Bundle();
            args.putString("Registration", json);
            args.putString("Mobile_Number", edit_mobile_number.getText().toString().trim());
            args.putString("Email_Address", edit_email_address.getText().toString().trim());
            args.putString("Dealer_Code", res.getData().getHondaDealerInfo().getDealerCode());
            args.putString("Phone_otp_token", response.getData().getPhone().getOtpToken());
            args.putString("Email_otp_token", response.getData().getEmail().getOtpToken());
            fragment.setArguments(args);

            activityMessanger.addFragment(fragment);
        }
    }
}
