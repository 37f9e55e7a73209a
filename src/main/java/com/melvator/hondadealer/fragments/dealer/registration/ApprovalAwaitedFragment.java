/*
 * Shows the screen a dealer reaches after registering while approval is pending, with a pay-now
 * and a pay-later button. Pay now asks UserInfoApi for the user's info, and onUserInfoSuccess
 * passes the reply to openWallet, which stores it and opens the wallet screen. A successful token
 * refresh stores the new tokens and repeats that request. Pay later opens the continue screen with
 * fixed title and description extras. The activity and messenger fields are set in
 * onActivityCreated and are used as the context by the click handlers and callbacks.
 */
package com.melvator.hondadealer.fragments.dealer.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.payment.AddToWalletActivity;
import com.melvator.hondadealer.activities.payment.ContinueToDashboardActivity;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.UserInfoCallback;
import com.melvator.hondadealer.api.common.commonController.UserInfoApi;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

public class ApprovalAwaitedFragment extends Fragment implements View.OnClickListener, UserInfoCallback, RefreshTokenCallback {

    /**
     * Host activity cached in onActivityCreated; it is the context for the API call and the
     * preference store in the handlers below.
     */
    private Activity activity;
    /**
     * The host cast to ActivityMessanger; if the host does not implement it the cast throws, and
     * the catch in onActivityCreated handles that.
     */
    private ActivityMessanger activityMessanger;

    private Button btnPayNow, btnPayLater;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // The instance is retained (see onCreate), so it can outlive its activity; recasting
            // when the host changes keeps both fields pointing at the current activity.
            if (activity != getActivity()) {
                activity = getActivity();
                activityMessanger = (ActivityMessanger) activity;
            }

            activityMessanger.setToolbarTitle("Approval Awaited !", false);
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.action_pay_now:
                    // The wallet screen reads the stored user info, which the dashboard has not
                    // stored yet; onUserInfoSuccess stores it and opens the wallet screen.
                    new UserInfoApi(activity, this, this).getUserInfo(new SharedPrefManager(activity).getAuthToken());
                    break;
                case R.id.action_pay_later:
                    // Pay later leaves this fragment in place and shows a page whose text says
                    // credit and admin approval are both still needed.
                    Intent i = new Intent(activity, ContinueToDashboardActivity.class);
                    i.putExtra("page_header", "");
                    i.putExtra("title", "Pay Later");
                    i.putExtra("description", "Thanks for Submitting your profile. \n You can use the app after minimum credit is added to your wallet and admin has approved ");
                    startActivity(i);
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    @Override
    public void onUserInfoSuccess(UserInfoResponse userInfoResponse) {
        try {
            // openWallet finishes the host activity, so nothing here should touch the fragment
            // afterwards.
            openWallet(activity, userInfoResponse);
        } catch (Exception e) {
            Utility.catchException(e,getActivity());
        }
    }

    /**
     * Stores the keys the wallet and NEFT screens read, as DealerHome stores them, opens the
     * wallet screen and finishes the given screen. The registration end screen's "Add Credit" goes
     * the same way.
     */
    public static void openWallet(Activity activity, UserInfoResponse userInfoResponse) {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
        sharedPrefManager.setUserInfo(userInfoResponse);
        // The wallet total is stored as text; if the reply has no data or wallet the chain throws,
        // which onUserInfoSuccess catches before the wallet screen opens.
        sharedPrefManager.setStringValue(activity, "wallet_recharge", String.valueOf(userInfoResponse.getData().getWallet().getTotalAmount()));
        activity.startActivity(new Intent(activity, AddToWalletActivity.class));
        // Finishing after starting the wallet screen takes this screen off the back stack.
        activity.finish();
    }

    @Override
    public void onUserInfoFailed(String message) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        // A null response is ignored, so no retry happens.
        if (response != null) {
            SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
            sharedPrefManager.setAuthRefreshToken(response.getRefresh_token());
            // The access token is stored with the "Bearer " prefix, the same form getAuthToken
            // hands straight to getUserInfo on the next line.
            sharedPrefManager.setAuthToken("Bearer " + response.getToken());
            new UserInfoApi(activity, this, this).getUserInfo(sharedPrefManager.getAuthToken());
        }
    }

    @Override
    public void onRefreshTokenFailed(String error) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps the fields across configuration changes, while views are rebuilt by
        // onCreateView.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval_awaited, container, false);

        btnPayNow = (Button) view.findViewById(R.id.action_pay_now);
        btnPayLater = (Button) view.findViewById(R.id.action_pay_later);

        btnPayNow.setOnClickListener(this);
        btnPayLater.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
