/*
 * Runs a voucher redemption in three server round trips: validating the typed code, asking for an
 * OTP for one of the customer's vehicles, and verifying the OTP that the user enters. Each step
 * starts from a button and finishes in a callback on this fragment. onVoucherValidateSuccess fills
 * in the customer details and the vehicle list, a SELECT click stores itemSelected,
 * otpGenerateVoucherCallback opens the PIN dialog, and onVoucherOtpVerifySuccess pops the screen.
 * The OTP request needs validatedVoucherCode and itemSelected from the earlier steps. Verification
 * reads the otp field that the dialog fills in.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chaos.view.PinView;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.list_adapter.ValidateVoucherVehicleAdapter;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.VoucherOTPVerifyCallback;
import com.melvator.hondadealer.api.common.callbacks.VoucherValidateCallback;
import com.melvator.hondadealer.api.common.commonController.OtpGenerateForVoucherApi;
import com.melvator.hondadealer.api.common.commonController.VoucherOTPVerifyApi;
import com.melvator.hondadealer.api.common.commonController.VoucherValidateApi;
import com.melvator.hondadealer.api.common.commonRequest.VoucherGenerateOTPRequest;
import com.melvator.hondadealer.api.common.commonRequest.VoucherVerifyOTPRequest;
import com.melvator.hondadealer.api.common.commonResponse.OtpGenerateVoucherResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.VoucherOtpVerifyResponse;
import com.melvator.hondadealer.api.common.commonResponse.VoucherValidateResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.models.interfaces.OnItemClickListner;
import com.melvator.hondadealer.models.interfaces.OtpGenerateVoucherCallback;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class ValidateVoucherFragment extends Fragment implements View.OnClickListener,
        VoucherValidateCallback,
        RefreshTokenCallback,
        OnItemClickListner,
        OtpGenerateVoucherCallback, VoucherOTPVerifyCallback {

    private Activity activity;
    private ActivityMessanger messanger;
    private TextInputEditText etVoucher;
    private Button actionSubmit, action_select_to_use_voucher;
    private LinearLayout llVoucherDetail;
    private TextView tvCustomerName;
    private TextView tvCustomerLoyalityId;
    private TextView tvCustomerMembershipExpiry;
    private RecyclerView rec_use_voucher;
    private LinearLayoutManager linearLayoutManager;
    private ValidateVoucherVehicleAdapter validateVoucherVehicleAdapter;
    private List<VoucherValidateResponse.DataBean.VehiclesBean> vehicleList = new ArrayList<>();
    /**
     * Id of the vehicle chosen in the list, as a string. It is null until a SELECT click and is
     * reset to null on every new validation, so a vehicle from an earlier voucher is never sent.
     */
    public String itemSelected;
    private int pos;
    /**
     * PIN typed in the OTP dialog. It is written just before callVerifyOtp, which reads it from
     * this field rather than from a parameter.
     */
    private String otp = "";
    private TextView tv;
    /**
     * Code that last passed validation. The OTP request uses it instead of the text box, so edits
     * made after validation do not change which voucher is redeemed.
     */
    String validatedVoucherCode = "";

    /**
     * Sends the typed PIN together with the token returned by OTP generation. The response arrives
     * in onVoucherOtpVerifySuccess.
     */
    private void callVerifyOtp(String otpToken) {
        try {
            VoucherOTPVerifyApi voucherOTPVerifyApi = new VoucherOTPVerifyApi(activity, this, this);
            VoucherVerifyOTPRequest voucherVerifyOTPRequest = new VoucherVerifyOTPRequest();
            voucherVerifyOTPRequest.setOtp(otp);
            voucherVerifyOTPRequest.setOtpToken(otpToken);
            voucherOTPVerifyApi.validateVoucherOTP(voucherVerifyOTPRequest);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Builds the OTP-generation body, which carries only the selected vehicle id. The voucher code
     * travels as a separate argument.
     */
    private VoucherGenerateOTPRequest setOtpRequest() {
        VoucherGenerateOTPRequest voucherGenerateOTPRequest = new VoucherGenerateOTPRequest();
        voucherGenerateOTPRequest.setVehicleId(itemSelected);
        return voucherGenerateOTPRequest;
    }

    /**
     * Builds a new adapter around the current vehicleList. It runs after each validation because
     * vehicleList is replaced by the response's list. This fragment serves as both the constructor
     * argument and the click listener.
     */
    private void setUpRecyclerView() {
        try {
            rec_use_voucher.setHasFixedSize(true);
            linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
                    false);
            rec_use_voucher.setLayoutManager(linearLayoutManager);
            validateVoucherVehicleAdapter = new ValidateVoucherVehicleAdapter(vehicleList, activity, this);
            rec_use_voucher.setAdapter(validateVoucherVehicleAdapter);

            validateVoucherVehicleAdapter.setClickListner(this);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Must run in onCreateView before any callback touches these views, since every later step
     * reads or writes them.
     */
    private void setViewBindings(View view) {
        etVoucher = (TextInputEditText) view.findViewById(R.id.etVoucherCode);
        actionSubmit = (Button) view.findViewById(R.id.action_use_voucher);
        action_select_to_use_voucher = (Button) view.findViewById(R.id.action_select_to_use_voucher);
        llVoucherDetail = (LinearLayout) view.findViewById(R.id.llVoucherDetail);
        tvCustomerName = (TextView) view.findViewById(R.id.tv_use_voucher_customer_name);
        tvCustomerLoyalityId = (TextView) view.findViewById(R.id.tv_use_voucher_customer_loyality_id);
        tvCustomerMembershipExpiry = (TextView) view
                .findViewById(R.id.tv_use_voucher_customer_membership_expires);
        rec_use_voucher = (RecyclerView) view.findViewById(R.id.rec_use_voucher);
        actionSubmit.setOnClickListener(ValidateVoucherFragment.this);
        action_select_to_use_voucher.setOnClickListener(this);
    }

    /**
     * Opens a full-screen translucent dialog with a dimmed background, holding a PinView and a
     * verify button. Tapping the button reads the trimmed PIN, sends it with this response's OTP
     * token, and closes the dialog.
     */
    private void showDialogOtp(Activity activity, final OtpGenerateVoucherResponse otpResponse) {
        try {
            LayoutInflater layoutInflaterAndroid = LayoutInflater.from(activity);
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            View view = layoutInflaterAndroid.inflate(R.layout.dialog_alert_sms, null);
            dialog.setContentView(view);
            final PinView pinView = (PinView) dialog.findViewById(R.id.pinView);

            Button verifyOtp = (Button) dialog.findViewById(R.id.btn_validate_otp);
            verifyOtp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    otp = pinView.getText().toString().trim();
                    callVerifyOtp(otpResponse.getData().getOtpToken());
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Returns false and shows the error whenever ValidationUtils.isNotNull returns true for the
     * field's text. Otherwise it clears the error and allows the request.
     */
    private boolean validate() {
        if (ValidationUtils.isNotNull(etVoucher.getText().toString())) {
            etVoucher.setError("Voucher Code is mandatory");
            return false;
        } else {
            etVoucher.setError(null);
            return true;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The activity must implement ActivityMessanger. If it does not, the cast throws, and
            // the exception is caught below.
            if (activity == null) {
                activity = getActivity();
                messanger = (ActivityMessanger) activity;
            }
            messanger.setToolbarTitle("Redeem Voucher", false);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // Step one: checks the field, then asks the server to validate the typed code. The
                // result arrives in onVoucherValidateSuccess.
                case R.id.action_use_voucher:
                    if (validate()) {
                        VoucherValidateApi voucherValidateApi =
                                new VoucherValidateApi(activity, ValidateVoucherFragment
                                        .this, this);
                        voucherValidateApi.validateVoucher(etVoucher.getText().toString());
                    }
                    break;
                case R.id.action_select_to_use_voucher:
                    // Step two requires a vehicle chosen after the latest validation. Otherwise
                    // only a toast is shown and no request is made.
                    if (itemSelected != null && !itemSelected.equalsIgnoreCase("")) {
                        OtpGenerateForVoucherApi otpGenerateForVoucherApi =
                                new OtpGenerateForVoucherApi(activity, ValidateVoucherFragment
                                        .this, this);
                        otpGenerateForVoucherApi.otpGeneratedVoucher(validatedVoucherCode,
                                setOtpRequest());
                    } else
                        Toast.makeText(activity, "Please select a vehicle to use this voucher",
                                Toast.LENGTH_LONG)
                                .show();

                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.use_voucher_fragment, container, false);
        setViewBindings(view);
        return view;

    }

    @Override
    public void onRecyclerViewItemClicked(int position, int i, String action) {
        try {
            // An empty list, before any validation or when the voucher has no vehicles, ignores
            // the click.
            if (vehicleList.size() > 0) {
                String vehicleId = String.valueOf(vehicleList.get(i).getId());
                switch (action) {
                    case "SELECT":
                        itemSelected = vehicleId;
                        validateVoucherVehicleAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onRefreshTokenFailed(String errorResponse) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 body) {
        if (body != null) {
            try {
                SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
                sharedPrefManager.setAuthRefreshToken(body.getRefresh_token());
                sharedPrefManager.setAuthToken("Bearer " + body.getToken());
                if (validate()) {
                    VoucherValidateApi voucherValidateApi =
                            new VoucherValidateApi(activity, ValidateVoucherFragment
                                    .this, this);
                    voucherValidateApi.validateVoucher(etVoucher.getText().toString());
                }
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onVoucherOtpVerifySuccess(VoucherOtpVerifyResponse body) {
        try {
            if (body != null && body.getData() != null) {
                Toast.makeText(activity, "" + body.getMessage(), Toast.LENGTH_SHORT).show();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

    }

    @Override
    public void onRecyclerViewItemClicked(String who, int position, String data) {

    }

    @Override
    public void onVoucherValidateSuccess(VoucherValidateResponse body) {
        if (body != null) {
            try {
                llVoucherDetail.setVisibility(View.VISIBLE);
                if (body.getData() != null && body.getData().getUser().getName() != null) {
                    tvCustomerName.setText(body.getData().getUser().getName() + " " + body.getData().getUser()
                            .getLastName());
                }
                if (body.getData().getLoyalty().getLoyaltyId() != null) {
                    tvCustomerLoyalityId.setText("Loyalty Id:- " + body.getData().getLoyalty().getLoyaltyId());
                }
                if (body.getData().getLoyalty().getExpiredAt() != null) {
                    tvCustomerMembershipExpiry.setText(Utility.changeTimeZoneFromUTC(body.getData().getLoyalty()
                            .getExpiredAt()));
                }
                // The vehicle list is replaced and the selection cleared before the RecyclerView
                // is rebuilt. The code is then remembered for the OTP step.
                vehicleList = body.getData().getVehicles();
                itemSelected = null;
                setUpRecyclerView();
                validatedVoucherCode = etVoucher.getText().toString();
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    @Override
    public void otpGenerateVoucherCallback(OtpGenerateVoucherResponse body) {
        if (body != null) {
            try {
                showDialogOtp(activity, body);
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

}
