/*
 * Collects a referral code, customer mobile, engine number and frame number, and submits them as a
 * ReferralCustomerRequest when the submit button is tapped. onCreateView looks up the fields,
 * onActivityCreated picks up the host activity and sets the toolbar title, and onClick validates
 * before sending. The API reports back through this fragment: success shows the server message in
 * a toast, and a refreshed token is stored before the form is sent again.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.dealer.dealerApiController.RefferedCustomerApi;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.ReferralCustomerCallback;
import com.melvator.hondadealer.api.dealer.dealerRequest.ReferralCustomerRequest;
import com.melvator.hondadealer.api.dealer.dealerResponse.ReferredCustomerResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

public class ReferredCustomer extends Fragment implements View.OnClickListener, ReferralCustomerCallback, RefreshTokenCallback {

    private Activity activity;
    private ActivityMessanger messanger;
    /**
     * Found by id in viewBindings and read in validate and setRefferedCustomer; findViewById
     * leaves them null if the layout lacks an id.
     */
    private TextInputEditText edUniqueRefCode, edMobile, edEngine, edFrame;
    private Button action_submit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // activity and messanger are only assigned here, so the submit call in onClick depends
            // on this having run; a host that does not implement ActivityMessanger makes the cast
            // throw into the catch.
            if (activity == null) {
                activity = getActivity();
                messanger = (ActivityMessanger) activity;
            }
            messanger.setToolbarTitle("Manage Customer Referral", false);
        } catch (Exception e) {
            Utility.catchException(e,this.getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.referred_customer, container, false);

        try {
            viewBindings(itemView);
        } catch (Exception e) {
            Utility.catchException(e,this.getActivity());
        }

        return itemView;
    }

    private void viewBindings(View view) {
        try {
            edEngine = view.findViewById(R.id.ed_engine);
            edMobile = view.findViewById(R.id.ed_mobile_customer);
            edUniqueRefCode = view.findViewById(R.id.ed_unique_code);
            edFrame = view.findViewById(R.id.ed_frame);
            action_submit = view.findViewById(R.id.action_referral_submit);

            // Only the submit button gets a click listener, so onClick handles that single id.
            action_submit.setOnClickListener(this);
        } catch (Exception e) {
            Utility.catchException(e,this.getActivity());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_referral_submit:
                if (validate()) {
                    // This fragment is passed as both the referral callback and the token-refresh
                    // callback.
                    new RefferedCustomerApi(activity, this, this).refferedCustomer(setRefferedCustomer());
                }
                break;
        }
    }

    /**
     * Checks code, mobile, engine and frame in that order and stops at the first empty one, so
     * only one error shows at a time; text is trimmed, so blank input counts as empty. For
     * example, a filled code and a mobile of three spaces set the mobile error and return false.
     */
    private boolean validate() {
        try {
            if (edUniqueRefCode.getText().toString().trim().length() == 0) {
                edUniqueRefCode.setError("Unique referal code is Mandatory");
                return false;
            }
            if (edMobile.getText().toString().trim().length() == 0) {
                edMobile.setError("Mobile number is Mandatory");
                return false;
            }
            if (edEngine.getText().toString().trim().length() == 0) {
                edEngine.setError("Engine number is Mandatory");
                return false;
            }
            if (edFrame.getText().toString().trim().length() == 0) {
                edFrame.setError("Frame number can't be empty");
                return false;
            }
        } catch (Exception e) {
            Utility.catchException(e,this.getActivity());
        }
        return true;

    }

    /**
     * Copies the trimmed text of each field into the request, so what is sent matches what
     * validate checked.
     */
    private ReferralCustomerRequest setRefferedCustomer() {
        ReferralCustomerRequest referralCustomerRequest = new ReferralCustomerRequest();
        try {
            referralCustomerRequest.phone = edMobile.getText().toString().trim();
            referralCustomerRequest.referCode = edUniqueRefCode.getText().toString().trim();
            referralCustomerRequest.frameNumber = edFrame.getText().toString().trim();
            referralCustomerRequest.engineNumber = edEngine.getText().toString().trim();
        } catch (Exception e) {
            Utility.catchException(e,this.getActivity());
        }
        return referralCustomerRequest;
    }

    @Override
    public void onReferalCustomerSuccess(ReferredCustomerResponse referredCustomerResponse) {
        // A null response is ignored; otherwise the server message shows for Toast.LENGTH_LONG and
        // the fields keep their text.
        if (referredCustomerResponse != null) {
            try {
                Toast.makeText(getActivity(), referredCustomerResponse.getMessage(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Utility.catchException(e,this.getActivity());
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse1) {
        // Stores the new refresh token and the access token with a Bearer prefix, then validates
        // and resubmits the form as it stands now.
        if (refreshTokenResponse1 != null) {
            try {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                sharedPrefManager.setAuthRefreshToken(refreshTokenResponse1.getRefresh_token());
                sharedPrefManager.setAuthToken("Bearer " + refreshTokenResponse1.getToken());
                if (validate()) {
                    new RefferedCustomerApi(activity, this, this).refferedCustomer(setRefferedCustomer());
                }
            } catch (Exception e) {
                Utility.catchException(e,this.getActivity());
            }
        }
    }

    @Override
    public void onRefreshTokenFailed(String err) {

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
}
