/*
 * Drives one page of a dealer sign-up pager. It fills a profile form from saved enrollment JSON or
 * from a stored OTP response, validates the form, works out state and city from the pincode or
 * from pick lists, and writes the form back to shared preferences. Views are bound in
 * onCreateView. initialize runs from onActivityCreated and each time the page becomes visible, and
 * it reloads stored data and fills the form again. strStateId and strCityId are shared state: the
 * pincode callbacks set or clear them, the pick dialogs overwrite them, and Next moves to page
 * index 2 only when both are non-null and validate passes.
 */
package com.melvator.hondadealer.fragments.dealer.registration;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.list_adapter.SpinAdapter;
import com.melvator.hondadealer.api.common.callbacks.CityByStateCallback;
import com.melvator.hondadealer.api.common.callbacks.PincodeCallback;
import com.melvator.hondadealer.api.common.callbacks.StateCallBack;
import com.melvator.hondadealer.api.common.commonController.CityByStateApi;
import com.melvator.hondadealer.api.common.commonController.PincodeApi;
import com.melvator.hondadealer.api.common.commonController.StateApi;
import com.melvator.hondadealer.api.common.commonResponse.PincodeResponse;
import com.melvator.hondadealer.api.common.commonResponse.StateBean;
import com.melvator.hondadealer.api.common.commonResponse.StateResponse;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerCheckOTPResp;
import com.melvator.hondadealer.models.bean.UserEnrollmentDetails;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.AppConstants;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.NonSwipeableViewPager;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the click listener for the buttons and the date field, as the date listener for both
 * date pickers, and as the callback target of the pincode, state and city lookup APIs. Each API
 * reports back into the methods below.
 */
public class DealerProfileFragment extends Fragment
        implements View.OnClickListener, DatePickerDialog.OnDateSetListener, PincodeCallback, StateCallBack, CityByStateCallback {

    /**
     * Set by newInstance, or taken from the container in onCreateView while still null; Next moves
     * it to item 2.
     */
    NonSwipeableViewPager viewPager;
    SharedPrefManager sharedPrefManager;
    public TextInputEditText edit_address, edit_email, edit_mobile, edit_pincode, edit_dob;
    public TextInputEditText edit_dealerCode, edit_dealerName, etOwner;
    /**
     * btn_signup is the Next button. buttonDelay toggles its enabled state, and hideKeyboard
     * borrows its window token.
     */
    public TextView btn_signup, btn_saveAsDraft;
    /**
     * Filled by onStateSuccess. Once the State button shows a name rather than its placeholder,
     * this cached list is reopened without another request.
     */
    private List<StateBean> stateList = new ArrayList<>();
    /**
     * Filled by onCityByStateIdSuccess and reused the same way by the City button.
     */
    private List<StateBean> cityList = new ArrayList<>();
    private Button actionState, actionCity;
    /**
     * Null means not resolved. Next refuses to move on while either id is null, and saveUserData
     * persists only the city id.
     */
    private String strCityId, strStateId;

    private ActivityMessanger activityMessanger;
    private Activity activity;

    /**
     * email and mobile are first read from the arguments and later overwritten by validate with
     * the form text; dob and pincode likewise hold the last validated text. dobApi is set by
     * onDateSet.
     */
    private String email, mobile , address, pincode, dob, city, stateName, cityName,dobApi;
    private NestedScrollView nestedScrollView;
    private ProgressBar proPin, proState, proCity;
    private DealerCheckOTPResp otpResponse;
    private DealerCheckOTPResp.HondaDealerInfo dealerObject;
    private UserEnrollmentDetails userenrollmentdetails;
    private boolean _hasLoadedOnce = false;
    /**
     * Prevents a second TextWatcher from being attached to the pincode field when focus returns to
     * it.
     */
    private boolean pincodeWatcherAdded;


    /**
     * Prefers the saved enrollment JSON: when it parses and carries a dealer name, every field is
     * restored from it and the pincode lookup runs again. If the record parses but has no dealer
     * name, dealer name, phone and code come from the OTP response instead, and any known email is
     * shown and locked. With no saved enrollment string at all, nothing is filled.
     */
    private void autoPopulateSignUpData() {

        dealerObject = otpResponse != null ? otpResponse.getData().getHondaDealerInfo() : null;
        String user_enr = sharedPrefManager.getUserEnrollment();

        // TextUtils.isEmpty already covers null, so both parts together only admit a non-empty
        // string.
        if (user_enr != null && !TextUtils.isEmpty(user_enr)) {
            Gson gsondata = new Gson();
            userenrollmentdetails = gsondata.fromJson(user_enr, UserEnrollmentDetails.class);

            if (userenrollmentdetails != null && userenrollmentdetails.getDealername()!= null) {
                etOwner.setText(TextUtils.isEmpty(userenrollmentdetails.getMainpromoter()) ? "" : userenrollmentdetails.getMainpromoter());
                edit_dob.setText(TextUtils.isEmpty(userenrollmentdetails.getDob()) ? "" : userenrollmentdetails.getDob());
                edit_email.setText(TextUtils.isEmpty(userenrollmentdetails.getEmail()) ? "" : userenrollmentdetails.getEmail());
                edit_address.setText(TextUtils.isEmpty(userenrollmentdetails.getAddress()) ? "" : userenrollmentdetails.getAddress());
                edit_pincode.setText(TextUtils.isEmpty(userenrollmentdetails.getPincode()) ? "" : userenrollmentdetails.getPincode());
                edit_dealerName.setText(TextUtils.isEmpty(userenrollmentdetails.getDealername()) ? "" : userenrollmentdetails.getDealername());
                edit_mobile.setText(TextUtils.isEmpty(userenrollmentdetails.getMobileNo()) ? "" : userenrollmentdetails.getMobileNo());
                edit_dealerCode.setText(TextUtils.isEmpty(userenrollmentdetails.getDealercode()) ? "" : userenrollmentdetails.getDealercode());
                // Repeats the pincode lookup so onPinCodeSuccess can refill and lock the State and
                // City buttons. With an empty saved pincode the lookup is still called, with an
                // empty string.
                getPincodeData(TextUtils.isEmpty(userenrollmentdetails.getPincode()) ? "" : userenrollmentdetails.getPincode());
            } else {
                if (otpResponse!=null) {
                    edit_dealerName.setText(otpResponse.getData().getHondaDealerInfo().getFirmName());
                    edit_mobile.setText(otpResponse.getData().getHondaDealerInfo().getPhone());
                    edit_dealerCode.setText(otpResponse.getData().getHondaDealerInfo().getDealerCode());
                    // email and mobile hold whatever was last stored in them. onActivityCreated
                    // reads the arguments only after initialize, so on that first pass they may
                    // still be null here.
                    if (email != null) {
                        edit_email.setText(email);
                        edit_email.setEnabled(false);
                        edit_email.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_500));
                    }
                    if (mobile != null) {
                        // A non-null mobile replaces the phone number from the OTP response that
                        // was set just above.
                        edit_mobile.setText(mobile);
                    }
                }
            }
        }
    }

    /**
     * Disables Next for 2000 ms so repeated taps do not run validation and paging twice. The
     * Handler binds to the calling thread's looper, and onClick runs on the main thread.
     */
    private void buttonDelay() {
        btn_signup.setEnabled(false);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btn_signup.setEnabled(true);
            }
        }, 2000);
    }

    /**
     * Shows a list dialog over list, with type as its title. type also decides which ids a tap
     * updates: "State" updates the state, and any other value is treated as a city. Picking a
     * state clears the city id and resets the City button to its placeholder, so the next City tap
     * fetches cities for the new state.
     */
    private void customAlertList(List<StateBean> list, final String type) {
        try {
            final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.list_dialog, null);
            TextView spinTitle = (TextView) dialogLayout.findViewById(R.id.txt_list_dialog_title);
            ListView lstData = (ListView) dialogLayout.findViewById(R.id.list_alert);
            spinTitle.setText(type);
            // The cast needs the passed list to be an ArrayList at runtime; otherwise the
            // ClassCastException goes to the catch below.
            final SpinAdapter adapter = new SpinAdapter(activity, R.layout.custom_spinner, (ArrayList<StateBean>) list);
            lstData.setAdapter(adapter);
            lstData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    StateBean bean = adapter.getItem(i);
                    if (type.equals("State")) {
                        stateName = bean.getName();
                        actionState.setText(stateName);
                        strStateId = bean.getId();
                        // The City button fetches cities only while its text equals "City" and
                        // strCityId is null, so both resets below are needed.
                        strCityId = null;
                        actionCity.setText("City");
                    } else {
                        cityName = bean.getName();
                        actionCity.setText(cityName);
                        strCityId = bean.getId();
                    }
                    alertDialog.dismiss();
                }
            });
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setCancelable(true);
            alertDialog.setView(dialogLayout);
            alertDialog.show();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Opens a date picker that starts at 1 January 1970; Calendar months are 0-based, so 0 is
     * January. The chosen date arrives in onDateSet.
     */
    private void getDateTimePicker() {
        try {
            Calendar c = Calendar.getInstance();
            final DatePickerDialog dpd = new DatePickerDialog(activity, this, 1970, 0, 1);
            dpd.setTitle("Date of Birth");
            // Age must lie between 18 and 100 years
            dpd.getDatePicker().setMaxDate(System.currentTimeMillis() - 568025136000L);
            dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 3155695200000L);
            dpd.show();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }


    /**
     * Starts the pincode lookup only when GlobalValues.netState reports a connection, otherwise
     * shows a snackbar. The result comes back through onPinCodeSuccess or onPinCodeFailed, and
     * proPin is passed along to the API.
     */
    private void getPincodeData(String locationPin) {
        try {
            PincodeApi api = new PincodeApi(activity, this);
            if (GlobalValues.netState) {
                api.getPincodeResponse(locationPin, proPin);
            } else {
                Snackbar.make(nestedScrollView, "No Internet", Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Uses the Next button's window token to close the soft keyboard. The token is null while that
     * view is not attached, and then nothing happens.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = btn_signup;
        if (imm != null && view.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Puts type, email and mobile into the argument bundle, where they survive fragment
     * re-creation. viewPager and activityMessanger are plain fields, and onCreateView can recover
     * the pager from its container.
     */
    public static DealerProfileFragment newInstance(String text, NonSwipeableViewPager viewPager, ActivityMessanger activityMessanger, String userType, String email, String mobile) {
        DealerProfileFragment fragment = new DealerProfileFragment();
        Bundle args = new Bundle();
        args.putString("type", text);
        args.putString("userType", "");
        args.putString("Email_Address", email);
        args.putString("Mobile_Number", mobile);
        fragment.setArguments(args);
        fragment.activityMessanger = activityMessanger;
        fragment.viewPager = viewPager;
        return fragment;
    }

    /**
     * Only updates an existing enrollment record. It parses the saved JSON again, overwrites the
     * profile fields with the current form text and the resolved city id, and stores the record.
     * With no saved string, nothing is written. The state id is not stored, and strCityId may be
     * null.
     */
    private void saveUserData() {
        try {
            String user_enr = sharedPrefManager.getUserEnrollment();
            if (user_enr != null && !TextUtils.isEmpty(user_enr)) {
                Gson gsondata = new Gson();
                userenrollmentdetails = gsondata.fromJson(user_enr, UserEnrollmentDetails.class);
                if (userenrollmentdetails != null) {
                    userenrollmentdetails.setDealername(edit_dealerName.getText().toString());
                    userenrollmentdetails.setAddress(edit_address.getText().toString());
                    userenrollmentdetails.setDealercode(edit_dealerCode.getText().toString());
                    userenrollmentdetails.setEmail(edit_email.getText().toString());
                    //Location Latlong....................
                    if (GlobalValues.location != null) {
                        // Latitude and longitude are joined by one space; for example 12.97 and
                        // 77.59 give "12.97 77.59".
                        userenrollmentdetails.setLallong(GlobalValues.location.getLatitude() + " " + GlobalValues.location.getLongitude());
                    } else {
                        userenrollmentdetails.setLallong("0,0");
                    }
                    userenrollmentdetails.setDob(edit_dob.getText().toString());
                    userenrollmentdetails.setMobileNo(edit_mobile.getText().toString());
                    userenrollmentdetails.setMainpromoter(etOwner.getText().toString());
                    userenrollmentdetails.setPincode(edit_pincode.getText().toString());
                    userenrollmentdetails.setCityId(strCityId);
                    sharedPrefManager.setUserEnrollmentData(userenrollmentdetails);
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Restores the State and City captions from the names kept in fields when the view is rebuilt.
     * The city name is shown only when a state name is also known; otherwise the layout's captions
     * stay.
     */
    private void setButtonName() {
        try {
            if (activity != null) {
                if (stateName != null) {
                    actionState.setText(stateName);
                }
                if (stateName != null && cityName != null) {
                    actionCity.setText(cityName);
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * A pincode of 6 or more characters triggers a lookup; a value starting with "0" is rejected.
     * The text watcher is added on the field's first focus gain only.
     */
    private void setClicker() {
        try {
            edit_dob.setOnClickListener(this);
            // Reset on every view build, because the newly bound pincode field has no watcher yet.
            pincodeWatcherAdded = false;

            edit_pincode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean isFocus) {
                    if (isFocus && !pincodeWatcherAdded) {
                        pincodeWatcherAdded = true;
                        edit_pincode.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                                // Any edit that leaves fewer than six characters drops the
                                // resolved state and city and restores the placeholder captions.
                                // The State button then behaves as unresolved again.
                                if (editable.length() < 6) {
                                    strStateId = null;
                                    strCityId = null;
                                    actionState.setText("State");
                                    actionCity.setText("City");

                                } else {
                                    // At six or more characters the keyboard is closed, using the
                                    // window of whichever view currently has focus.
                                    View view_same = activity.getCurrentFocus();
                                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.hideSoftInputFromWindow(view_same.getWindowToken(), 0);
                                    }

                                    // For example, "560001" starts a lookup while "056000" only
                                    // shows the toast. Only length is checked, so a seventh
                                    // character starts another lookup.
                                    if (editable.toString().startsWith("0")) {
                                        Toast.makeText(activity, R.string.invalid_pincode, Toast.LENGTH_SHORT).show();
                                    } else {
                                        getPincodeData(editable.toString());
                                    }
                                }
                            }
                        });
                    }
                }
            });

            // The Done key repeats the checks with its own messages: a leading 0 is rejected
            // first, then fewer than six characters. A valid value clears both ids before the
            // lookup.
            edit_pincode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (!edit_pincode.getText().toString().startsWith("0")) {
                            if (edit_pincode.getText().toString().length() > 5) {
                                strStateId = null;
                                strCityId = null;
                                getPincodeData(edit_pincode.getText().toString());
                            } else {
                                Toast.makeText(activity, R.string.pincode_less_than_6, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, R.string.invalid_pincode, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Returning false lets the default Done handling of the field still run.
                    return false;
                }

            });

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Looks up every view in the inflated layout and registers this fragment as the click listener
     * for the buttons. activity must already be set, because the grey text colour is read through
     * it. Email, mobile, dealer code and dealer name get that grey colour.
     */
    private void setViewBindings(View view) {
        proPin = (ProgressBar) view.findViewById(R.id.pro_pin);
        proState = (ProgressBar) view.findViewById(R.id.pro_state);
        proCity = (ProgressBar) view.findViewById(R.id.pro_city);

        edit_address = (TextInputEditText) view.findViewById(R.id.et_address);
        edit_email = (TextInputEditText) view.findViewById(R.id.et_email);
        edit_mobile = (TextInputEditText) view.findViewById(R.id.et_mobile);
        edit_pincode = (TextInputEditText) view.findViewById(R.id.et_pin_code);
        edit_dob = (TextInputEditText) view.findViewById(R.id.et_dob);
        edit_dealerCode = (TextInputEditText) view.findViewById(R.id.et_dealer_code);
        edit_dealerName = (TextInputEditText) view.findViewById(R.id.et_dealer_name);
        etOwner = (TextInputEditText) view.findViewById(R.id.et_owner);
        btn_signup = (TextView) view.findViewById(R.id.btn_dealer_next);
        nestedScrollView = (NestedScrollView) view.findViewById(R.id.nested_sv_signup);
        btn_saveAsDraft = (TextView)view.findViewById(R.id.btn_saveAsDraft);
        actionState = (Button) view.findViewById(R.id.action_state);
        actionCity = (Button) view.findViewById(R.id.action_city);
        actionState.setOnClickListener(this);
        actionCity.setOnClickListener(this);
        btn_signup.setOnClickListener(this);
        btn_saveAsDraft.setOnClickListener(this);

        edit_email.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_500));
        edit_mobile.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_500));
        edit_dealerCode.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_500));
        edit_dealerName.setTextColor(ContextCompat.getColor(activity, R.color.md_grey_500));
    }

    /**
     * Shows a notice about the minimum age. OK dismisses it and reopens the picker through
     * setRestrictedAge.
     */
    private void showDateAlert() {
        try {
            final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.alert_dialog_ok, null);
            alertDialog.setView(dialogLayout);
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(true);
            TextView msg = (TextView) dialogLayout.findViewById(R.id.txt_alert_ok);
            Button ok = (Button) dialogLayout.findViewById(R.id.btn_alert_ok);
            msg.setText("Age cannot be less than 18 years");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    setRestrictedAge("Minimum 18 year");
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Checks dealer code, main promoter, date of birth, mobile, email, address and pincode in that
     * order, and stops at the first failure. It sets that field's error and focus and returns
     * false, so onClick can scroll the form up. As a side effect it copies dob, mobile, email and
     * pincode into fields.
     */
    private boolean validate() {
        try {
            if (edit_dealerCode.getText() != null) {
                if (edit_dealerCode.getText().toString().isEmpty() || edit_dealerCode.getText().toString().length() == 0) {
                    edit_dealerCode.setError("Mandatory Field");
                    edit_dealerCode.requestFocus();
                    return false;
                }
            }

            if (etOwner.getText() != null) {
                if (etOwner.getText().toString().isEmpty() || etOwner.getText().toString().length() == 0) {
                    etOwner.setError("Main Promoter Name is Mandatory");
                    etOwner.requestFocus();
                    return false;
                }
            }

            if (edit_dob.getText() != null) {
                // Appending "" turns the text into a plain String; the empty checks that follow
                // all test the same condition.
                dob = edit_dob.getText().toString()+"";
                if (dob.isEmpty() || dob.length() == 0 || dob.equals("")) {
                    edit_dob.setError("Date of Birth is mandatory");
                    edit_dob.requestFocus();
                    return false;
                } else {
                    edit_dob.setError(null);
                }
            }

            if (edit_mobile.getText() != null) {
                mobile = edit_mobile.getText().toString()+"";
                if (mobile.isEmpty() || mobile.length() == 0 || mobile.equals("")) {
                    edit_mobile.setError(getString(R.string.mobile_empty));
                    edit_mobile.requestFocus();
                    return false;
                } else {
                    // A true result from ValidationUtils.mobilePattern counts as a failure. The
                    // length check then needs at least 10 characters, so a 9-digit number fails
                    // even if the pattern step passes it.
                    if (ValidationUtils.mobilePattern(mobile)) {
                        edit_mobile.setError(getString(R.string.mobile_empty));
                        edit_mobile.requestFocus();
                        return false;
                    } else {
                        if (edit_mobile.getText().toString().length() < 10) {
                            edit_mobile.setError(getString(R.string.mobile_empty));
                            edit_mobile.requestFocus();
                            return false;
                        } else {
                            edit_mobile.setError(null);
                        }
                    }
                }
            }

            if (edit_email.getText() != null) {
                email = edit_email.getText().toString()+"";
                if (email.isEmpty() || email.length() == 0 || email.equals("")) {
                    edit_email.setError("Email is mandatory");
                    edit_email.requestFocus();
                    return false;
                } else if (email.length() < 6) {
                    edit_email.setError(getString(R.string.incorrect_email));
                    edit_email.requestFocus();
                    return false;
                } else {
                    if (ValidationUtils.emailPattern(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        edit_email.setError(getString(R.string.incorrect_email));
                        edit_email.requestFocus();
                        return false;
                    } else {
                        if (email.endsWith(".web")) {
                            edit_email.setError(getString(R.string.incorrect_email));
                            edit_email.requestFocus();
                            return false;
                        } else {
                            edit_email.setError(null);
                        }
                    }

                }
            }

            if (edit_address.getText() != null) {
                if (edit_address.getText().toString().isEmpty() || edit_address.getText().length() == 0) {
                    edit_address.setError("Address is Mandatory");
                    edit_address.requestFocus();
                    return false;
                }
            }

            if (edit_pincode.getText() != null) {
                pincode = edit_pincode.getText().toString()+"";
                if (pincode.isEmpty() || pincode.length() == 0 || pincode.equals("")) {
                    edit_pincode.setError("Please enter valid 6 digits area pincode. ");
                    edit_pincode.requestFocus();
                    return false;
                } else {
                    if (pincode.length() < 6) {
                        edit_pincode.setError("Please enter valid 6 digits area pincode. ");
                        edit_pincode.requestFocus();
                        return false;
                    } else {
                        // As with mobile, a true result from ValidationUtils.pincodePattern
                        // rejects the value. Anything shorter than six characters has already
                        // failed above with the six-digit message.
                        if (ValidationUtils.pincodePattern(pincode)) {
                            edit_pincode.setError("Invalid Pincode");
                            edit_pincode.requestFocus();
                            return false;
                        } else {
                            edit_pincode.setError(null);
                        }
                    }
                }
            }

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        return true;
    }

    /**
     * Resolves activity if it is missing, rebuilds the preferences manager, parses the stored OTP
     * JSON again and fills the form. The edit fields must already be bound. When no OTP string is
     * stored, otpResponse keeps its earlier value.
     */
    public void initialize() {
        if (null == activity)
            activity = getActivity();
        sharedPrefManager = new SharedPrefManager(activity);
        String otpData = sharedPrefManager.getStringvalue(activity, AppConstants.OTPDATA);
        if(otpData!=null){
            Gson gson = new Gson();
            otpResponse = gson.fromJson(otpData,DealerCheckOTPResp.class);
        }
        autoPopulateSignUpData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            initialize();
            // Runs after initialize, so the email and mobile from the arguments reach the form
            // only on a later fill, such as from setUserVisibleHint.
            if (getArguments() != null) {
                email = getArguments().getString("Email_Address");
                mobile = getArguments().getString("Mobile_Number");
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Replaces the cached city list with the response and opens the City dialog at once. The
     * chosen city then sets strCityId through customAlertList.
     */
    @Override
    public void onCityByStateIdSuccess(StateResponse response) {
        try {
            cityList = response.getData();
            customAlertList(cityList, "City");
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_dealer_next:
                    // Next needs connectivity. It then locks the button for two seconds,
                    // validates, and moves on only after saving with both ids set. A failed
                    // validation scrolls the form to its top.
                    if (GlobalValues.netState) {
                        buttonDelay();
                        if (validate()) {
                            // The ids come from a pincode lookup or from the pick dialogs; a typed
                            // pincode alone is not enough.
                            if (strCityId != null && strStateId != null) {
                                hideKeyboard();
                                saveUserData();
                                viewPager.setCurrentItem(2);
                            }else{
                                Snackbar.make(nestedScrollView, "Select State and City", Snackbar.LENGTH_SHORT).show();
                            }
                        } else {
                            nestedScrollView.smoothScrollTo(0, 0);
                        }
                    } else {
                        Snackbar.make(nestedScrollView, R.string.no_internet, Snackbar.LENGTH_SHORT).show();
                    }
                    break;

                // Save as draft skips validation and the connectivity check, and stores whatever
                // the form holds through saveUserData.
                case R.id.btn_saveAsDraft:
                    hideKeyboard();
                    saveUserData();
                    Toast.makeText(activity,"Information saved successfully", Toast.LENGTH_SHORT).show();
                    break;

                case R.id.et_dob:
                    getDateTimePicker();
                    break;
                case R.id.action_state:
                    // While the caption is the placeholder, states are fetched only when a pincode
                    // has been typed and no state id is set; otherwise the toast appears. Once a
                    // name is shown, the cached list is reopened if it has entries.
                    if (actionState.getText().toString().equals("State")) {
                        if (edit_pincode.getText().toString().isEmpty() || strStateId != null) {
                            Toast.makeText(activity, "Enter Pincode", Toast.LENGTH_SHORT).show();
                        } else {
                            StateApi stateApi = new StateApi(activity, this);
                            stateApi.getStateList(proState);
                        }
                    } else {
                        if (stateList != null && stateList.size() > 0) {
                            customAlertList(stateList, "State");
                        }
                    }
                    break;

                case R.id.action_city:
                    if (actionCity.getText().toString().equals("City")) {
                        // A fetch needs strStateId set and strCityId still null. The response
                        // opens the City dialog through onCityByStateIdSuccess.
                        if (strCityId != null || strStateId == null) {
                            Toast.makeText(activity, "Please Select State", Toast.LENGTH_SHORT).show();
                        } else {
                            CityByStateApi cityApi = new CityByStateApi(activity, this);
                            cityApi.getCityListState(strStateId, proCity);
                        }
                    } else {
                        if (cityList != null && cityList.size() > 0) {
                            customAlertList(cityList, "City");
                        }
                    }
                    break;

            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dealer_signup, container, false);
        // Falls back to the container as the pager when newInstance did not supply one, since Next
        // needs it to change pages.
        if (viewPager == null && container instanceof NonSwipeableViewPager) {
            viewPager = (NonSwipeableViewPager) container;
        }
        try {
            // activity is captured before binding, because setViewBindings reads colours through
            // it.
            activity = getActivity();
            setViewBindings(rootView);
            setClicker();
            if (activity != null) {
                setButtonName();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        return rootView;
    }

    /**
     * DatePicker months are 0-based. month is shifted to 1-based for dobApi and shifted back to
     * index the month-name array. For example, year 1990, month 2, day 7 gives dobApi "1990-3-7"
     * and the display text 7, then the third entry of R.array.month, then 1990.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        try {
            String months[] = getResources().getStringArray(R.array.month);
            month = month + 1;
            String monthL = months[month - 1];
            dobApi = year+"-"+month+"-"+day;
            Log.d("Year:" + year + "Month:", month + "day:" + day);
            String displayDob = day + "-" + monthL + "-" + year;
            Calendar.getInstance().get(Calendar.YEAR);
            edit_dob.setText(displayDob);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Undoes any earlier pincode result: clears both ids, restores the placeholder captions and
     * enables both buttons again, so state and city can be picked from the lists.
     */
    @Override
    public void onPinCodeFailed(String msg) {

        strStateId = null;
        strCityId = null;
        actionState.setText("State");
        actionCity.setText("City");
        actionState.setEnabled(true);
        actionCity.setEnabled(true);


    }

    /**
     * Applies a lookup only when both city and state are present. It then disables both buttons so
     * the resolved pair cannot be changed by hand. A response missing either part leaves the ids
     * as they were.
     */
    @Override
    public void onPinCodeSuccess(PincodeResponse response) {
        try {
            if (response.getData().getCity() != null && response.getData().getState() != null) {
                strStateId = response.getData().getState().getId();
                stateName = response.getData().getState().getName();
                actionState.setText(stateName);
                strCityId = response.getData().getCity().getId();
                cityName = response.getData().getCity().getName();
                actionCity.setText(cityName);
                actionState.setEnabled(false);
                actionCity.setEnabled(false);
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onStateSuccess(StateResponse response) {
        // Caches the states so a later tap on a named State button reopens them without a request,
        // then shows the dialog.
        stateList = response.getData();
        customAlertList(stateList, "State");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Opens the same picker as getDateTimePicker with s as its title. The latest selectable date
     * uses the same offset as there, while the earliest date uses a larger offset, so older dates
     * are allowed.
     */
    public void setRestrictedAge(String s) {
        try {
            DatePickerDialog dpd = new DatePickerDialog(activity, this, 1970, 0, 1);
            dpd.setTitle(s);
            dpd.getDatePicker().setMaxDate(System.currentTimeMillis() - 568025136000L);
            dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 3944619000000L);
            dpd.show();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Each time the pager shows this page, initialize reloads stored data. Edits typed but not
     * saved can therefore be replaced by the stored values.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.initialize();
        }
    }
}
