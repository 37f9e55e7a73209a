/*
 * Lets the user enter an exchange code and checks it with the server. On success it opens
 * NewVehicleDetailActivity with the vehicle's engine and frame numbers and the code that was
 * entered. onCreateView inflates the layout and wires the submit button. onClick refuses a blank
 * code before calling ExchangeCodeValidateApi. After a token refresh, the tokens are stored and
 * the same request is sent again. The host activity must implement ActivityMessanger, which sets
 * the toolbar title in onActivityCreated.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.customer.NewVehicleDetailActivity;
import com.melvator.hondadealer.api.common.callbacks.ExchangeCodeValidateCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.ExchangeCodeValidateApi;
import com.melvator.hondadealer.api.common.commonRequest.ExchangeCodeRequest;
import com.melvator.hondadealer.api.common.commonResponse.ExchangeCodeValidateResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

public class ExchangeFragment extends Fragment implements View.OnClickListener, ExchangeCodeValidateCallback, RefreshTokenCallback {

    private Activity activity;
    /**
     * Kept in a field because getIds looks up views through it after inflation.
     */
    private View view;
    private ActivityMessanger messanger;
    private TextInputEditText et_exchange_code;
    private Button action_submit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Any exception goes to Utility.catchException and the method still returns view, which is
        // null if inflation failed on the first creation.
        try {
            view = inflater.inflate(R.layout.fragment_exchange, container, false);
            getIds();
            setListeners();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        return view;
    }

    /**
     * Must run after view is assigned, or the lookups fail.
     */
    private void getIds() {

        et_exchange_code = (TextInputEditText) view.findViewById(R.id.et_exchange_code);
        action_submit = (Button) view.findViewById(R.id.action_submit);

    }

    private void setListeners() {

        action_submit.setOnClickListener(this);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This method has no catch, so a host that is not an ActivityMessanger throws here. The
        // title is set on every call, while the cast happens only once.
        if (null == activity) {
            activity = getActivity();
            messanger = (ActivityMessanger) activity;
        }
        messanger.setToolbarTitle("Exchange Vehicle", false);
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.action_submit: {

                    callExchangeVehicleApi();

                    break;
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());

        }
    }

    /**
     * Nothing is sent when validation fails. The trimmed code is what goes to the server.
     */
    private void callExchangeVehicleApi() {
        try {
            if (checkValidation()) {
                ExchangeCodeRequest exchangeCodeRequest = new ExchangeCodeRequest();
                exchangeCodeRequest.exchangeCode = et_exchange_code.getText().toString().trim();
                new ExchangeCodeValidateApi(getActivity(), this, this).exchangeCode(exchangeCodeRequest);
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Returns false only for an empty or whitespace-only code; for example, "  " trims to length
     * 0. In that case a short Snackbar appears under the field. An exception leaves the result
     * true.
     */
    private boolean checkValidation() {
        boolean flag = true;
        try {
            if (et_exchange_code.getText().toString().trim().length() == 0) {
                Snackbar.make(et_exchange_code, "Please enter exchange code", Snackbar.LENGTH_SHORT).show();
                flag = false;
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        return flag;
    }

    @Override
    public void onExchangeCodeCallback(ExchangeCodeValidateResponse exchangeCodeValidateResponse) {
        // A null data or vehicle in the response throws inside the try, so no screen opens and the
        // error goes to Utility.catchException.
        if (null != exchangeCodeValidateResponse) {
            try {
                Intent intent = new Intent(getActivity(), NewVehicleDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("engine_number", exchangeCodeValidateResponse.getData().getVehicle().getEngineNumber());
                intent.putExtra("frame_number", exchangeCodeValidateResponse.getData().getVehicle().getFrameNumber());
                // The field is read again when the response arrives, so text edited in the
                // meantime is what gets passed along.
                intent.putExtra("exchange_code", et_exchange_code.getText().toString().trim());
                startActivity(intent);
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    @Override
    public void onRefreshTokenFailed(String failedMessage) {

    }

    /**
     * Both tokens are stored before the retry so the resent request uses the new token. A null
     * response causes no retry.
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse) {
        if (null != refreshTokenResponse) {
            try {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                sharedPrefManager.setAuthRefreshToken(refreshTokenResponse.getRefresh_token());
                sharedPrefManager.setAuthToken("Bearer " + refreshTokenResponse.getToken());
                callExchangeVehicleApi();
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }
}
