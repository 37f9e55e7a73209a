/*
 * Collects a dealer's sign-up profile and fills in state and district from a pincode lookup.
 * onCreate parses the "Registration" argument JSON into res, and onActivityCreated copies name,
 * phone and dealer code from it once. A six-digit pincode goes to PincodeApi: success fills the
 * State and City buttons and locks them, and failure resets and unlocks them. Otherwise the
 * buttons fetch states through StateApi or a state's cities through CityByStateApi, and a list
 * dialog stores the picked ids in strStateId and strCityId. setRetainInstance keeps these fields
 * when the view is rebuilt, and setButtonName puts the saved labels back.
 */
package com.melvator.hondadealer.fragments.dealer.registration;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DealerSignup extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
        PincodeCallback, StateCallBack, CityByStateCallback {
    public TextInputEditText edit_dealerCode,edit_dob;
    public TextInputEditText edit_dealerName, edit_mobile, edit_address;
    public TextInputEditText edit_email;
    public TextInputEditText edit_pincode;
    public TextInputEditText etOwner;
    public TextView btn_signup;
    private NestedScrollView nestedScrollView;
    private Activity activity;
    private ProgressBar proState, proCity, proPin;
    private ActivityMessanger activityMessanger;
    private DealerCheckOTPResp res;
    /**
     * Field values that are filled in elsewhere; nothing shown here writes them.
     */
    private String email, mobile, address, pincode, city;
    private Button actionState, actionCity;
    /**
     * States from the last StateApi call; the State button reuses them once it shows a chosen name
     * instead of "State".
     */
    private List<StateBean> stateList = new ArrayList<>();
    /**
     * Cities from the last CityByStateApi call, reused the same way once the City button shows a
     * name.
     */
    private List<StateBean> cityList = new ArrayList<>();
    /**
     * A null id means nothing is chosen yet; onClick checks these to decide whether a city lookup
     * may run.
     */
    private String strStateId,strCityId;
    private String stateName,cityName;
    /**
     * dobApi holds the year-month-day string built in onDateSet; dob is not written here.
     */
    private String  dob,dobApi;
    private DealerCheckOTPResp.HondaDealerInfo dealerObject;

    /**
     * Requires res to be set, which onCreate does only when the "Registration" argument was
     * present.
     */
    private void autoPopulateSignUpData() {

        dealerObject = res.getData().getHondaDealerInfo();
        edit_dealerName.setText(dealerObject.getDealerName());
        edit_mobile.setText(dealerObject.getPhone());
        edit_dealerCode.setText(dealerObject.getDealerCode());


    }

    /**
     * Disables the sign-up button and a Handler on the main looper enables it again 2000 ms later,
     * so repeated taps in that window do nothing.
     */
    private void buttonDelay() {
        btn_signup.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btn_signup.setEnabled(true);
            }
        }, 2000);
    }

    /**
     * One dialog serves both pickers, and type decides which fields a tap updates. The list is
     * cast to ArrayList for SpinAdapter.
     */
    private void customAlertList(final List<StateBean> list, final String type) {
        try {
            final AlertDialog dialog = new AlertDialog.Builder(activity).create();
            final View dialogView = getLayoutInflater().inflate(R.layout.list_dialog, null);
            TextView dialog_title = dialogView.findViewById(R.id.txt_list_dialog_title);
            ListView listView = (ListView) dialogView.findViewById(R.id.list_alert);
            dialog_title.setText(type);
            final SpinAdapter adapter = new SpinAdapter(activity, R.layout.custom_spinner, (ArrayList<StateBean>) list);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    StateBean state = adapter.getItem(i);

                    // Picking a state clears strCityId and sets the City label back to "City", so
                    // the next City tap fetches cities for the new state instead of reusing the
                    // old list.
                    if (type.equals("State")) {
                        stateName = state.getName();
                        actionState.setText(stateName);
                        strStateId = state.getId();
                        strCityId = null;
                        actionCity.setText("City");
                    } else {
                        cityName = state.getName();
                        actionCity.setText(cityName);
                        strCityId = state.getId();
                    }

                    // Dismissing after each tap makes each dialog take one choice.
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setView(dialogView);
            dialog.show();
        } catch (Exception e) {

            Utility.catchException(e, getActivity());
        }
    }

    /**
     * The picker opens on 1 January 1970, because months are zero based, so 0 is January. Fixed
     * millisecond offsets from the current time bound the selectable range at both ends.
     */
    private void getDateTimePicker() {
        try {
            Calendar.getInstance();

            DatePickerDialog mDatePicker = new DatePickerDialog(activity, this, 1970, 0, 1);

            mDatePicker.setTitle("Date of Birth");
            mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() -568025136000L);
            mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() -3155695200000L);
            mDatePicker.show();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Only calls PincodeApi when GlobalValues.netState reports a connection, otherwise it shows a
     * Snackbar. Results come back through onPinCodeSuccess or onPinCodeFailed.
     */
    private void getPincodeData(String pincode) {

        try {
            PincodeApi pincodeApi = new PincodeApi(activity, this);
            if (GlobalValues.netState)
                pincodeApi.getPincodeResponse(pincode, proPin);
            else
                Snackbar.make(nestedScrollView, "No Internet", Snackbar.LENGTH_SHORT).show();

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Uses the sign-up button's window token and skips the call when the view is not attached and
     * the token is null.
     */
    private void hideKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null && btn_signup.getWindowToken() != null)
            inputMgr.hideSoftInputFromWindow(btn_signup.getWindowToken(), 0);
    }

    /**
     * Called from onCreateView on a retained instance so rebuilt buttons show the earlier choice.
     * A city name is restored only if a state name exists too.
     */
    private void setButtonName() {
        try {
            if (activity != null) {
                if (stateName != null) {
                    actionState.setText(stateName);
                }
                if (stateName != null) {
                    if (cityName != null)
                        actionCity.setText(cityName);
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void setClicker() {
        try {
            edit_dob.setOnClickListener(this);

            // Attaches the TextWatcher on first focus and removes this focus listener in the same
            // step, so the watcher is added exactly once. Text set before the user touches the
            // field starts no lookup.
            edit_pincode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        edit_pincode.setOnFocusChangeListener(null);

                        edit_pincode.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // Any edit that leaves fewer than six characters clears both ids
                                // and unlocks both buttons. The City button gets the label
                                // "District" here, which onClick does not treat as the "City"
                                // placeholder.
                                if (editable.length() < 6) {
                                    strStateId = null;
                                    strCityId = null;
                                    actionState.setText("State");
                                    actionCity.setText("District");
                                    actionState.setEnabled(true);
                                    actionCity.setEnabled(true);

                                } else {
                                    // At six or more characters the keyboard is hidden and the
                                    // lookup runs, unless the text starts with "0". For example,
                                    // typing the sixth digit of "110001" calls
                                    // getPincodeData("110001").
                                    View view = activity.getCurrentFocus();
                                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null)
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                                    if (editable.toString().startsWith("0"))
                                        Toast.makeText(activity, R.string.invalid_pincode, Toast.LENGTH_SHORT).show();
                                    else
                                        getPincodeData(editable.toString());

                                }
                            }
                        });
                    }
                }
            });
            edit_pincode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Pressing Done repeats the checks: a leading "0" is rejected, more than five
                    // characters clears the ids and runs the lookup, and anything shorter shows
                    // the too-short message.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (edit_pincode.getText().toString().startsWith("0"))
                            Toast.makeText(activity, R.string.invalid_pincode, Toast.LENGTH_SHORT).show();
                        else if (edit_pincode.getText().toString().length() > 5) {
                            strStateId = null;
                            strCityId = null;
                            getPincodeData(edit_pincode.getText().toString());
                        } else
                            Toast.makeText(activity, R.string.pincode_less_than_6, Toast.LENGTH_SHORT).show();
                        // Returning false leaves the Done event unconsumed, so the keyboard's
                        // default handling still happens.
                        return false;
                    }
                    return false;
                }
            });

            btn_signup.setOnClickListener(this);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void setDealerRequest() {

    }

    //Function to set view bindings
    private void setViewBindings(View view) {

        // Each ProgressBar is handed to its API call, which can show it while that request runs.
        proPin = (ProgressBar) view.findViewById(R.id.pro_pin);
        proState = (ProgressBar) view.findViewById(R.id.pro_state);
        proCity = (ProgressBar) view.findViewById(R.id.pro_city);

        edit_address = (TextInputEditText) view.findViewById(R.id.et_address);
        edit_email = (TextInputEditText) view.findViewById(R.id.et_email);
        edit_mobile = (TextInputEditText) view.findViewById(R.id.et_mobile);
        edit_pincode = (TextInputEditText) view.findViewById(R.id.et_pin_code);
        edit_dob = (TextInputEditText)view.findViewById(R.id.et_dob);
        edit_dealerCode = (TextInputEditText) view.findViewById(R.id.et_dealer_code);
        edit_dealerName = (TextInputEditText) view.findViewById(R.id.et_dealer_name);
        etOwner = (TextInputEditText)view.findViewById(R.id.et_owner);
        btn_signup = (TextView) view.findViewById(R.id.btn_dealer_next);

        nestedScrollView = (NestedScrollView) view.findViewById(R.id.nested_sv_signup);

        actionState = (Button) view.findViewById(R.id.action_state);
        actionCity = (Button) view.findViewById(R.id.action_city);

        // The fragment handles both buttons itself, in onClick by view id.
        actionState.setOnClickListener(this);
        actionCity.setOnClickListener(this);

    }
    /**
     * Shows a message dialog that cannot be dismissed with Back. OK opens setRestrictedAge's
     * picker with the title "Minimum 18 year".
     */
    private void showDateAlert() {
        try {

            final AlertDialog dialog = new AlertDialog.Builder(activity).create();
            final View dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_ok, null);
            dialog.setView(dialogView);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);

            final TextView txt_alert_ok = (TextView) dialogView.findViewById(R.id.txt_alert_ok);
            Button action_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

            txt_alert_ok.setText("Age cannot be less than 18 years");
            action_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                    setRestrictedAge("Minimum 18 year");
                }
            });

            dialog.show();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private boolean validate() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // With a retained instance, activity is still set on later calls, so the fields are
            // auto-filled only on the first attach and user edits are not overwritten.
            boolean firstCall = activity == null;
            activity = getActivity();
            // The cast needs the host activity to implement ActivityMessanger; if it does not, the
            // ClassCastException goes to Utility.catchException.
            activityMessanger = (ActivityMessanger) activity;
            if (firstCall) {
                if (res != null)
                    autoPopulateSignUpData();
            }
            activityMessanger.setToolbarTitle("Update Profile",false);

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onCityByStateIdSuccess(StateResponse response) {
        try {
            // Keeps the list so a later City tap can reopen the dialog without a new request.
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
                case R.id.action_city:
                    // While the label is "City", a fetch runs only if a state is chosen and no
                    // city is set yet. Otherwise the user is asked to select a state.
                    if (actionCity.getText().toString().equals("City")) {
                        if (strCityId == null && strStateId != null) {
                            CityByStateApi cityByStateApi = new CityByStateApi(activity, this);
                            cityByStateApi.getCityListState(strStateId,proCity);
                        } else
                            Toast.makeText(activity, "Please Select State", Toast.LENGTH_SHORT).show();
                    } else {
                        // Once a city name is shown, the stored list is offered again, and nothing
                        // opens if it is empty.
                        if (cityList != null) {
                            if (cityList.size() > 0)
                                customAlertList(cityList, "City");
                        }
                    }
                    break;
                case R.id.action_state:
                    // While the label is "State", states are fetched only if the pincode field has
                    // text and no state id is set. The inner break skips the toast.
                    if (actionState.getText().toString().equals("State")) {
                        if (!edit_pincode.getText().toString().isEmpty() && strStateId == null) {
                            StateApi stateApi = new StateApi(activity, this);
                            stateApi.getStateList(proState);
                            break;
                        } else
                          Toast.makeText(activity,"Enter Pincode",Toast.LENGTH_SHORT).show();
                    } else {
                        if (stateList != null) {
                            if (stateList.size() > 0)
                                customAlertList(stateList, "State");
                        }
                    }
                    break;
                // This case is last, so no break is needed.
                case R.id.et_dob :
                    getDateTimePicker();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "Registration" string is JSON for DealerCheckOTPResp, passed from the previous
        // screen.
        Bundle bundle = getArguments();
        try {
            if (bundle != null) {
                String Registration = bundle.getString("Registration");
                if (Registration != null)
                    res = new Gson().fromJson(Registration, DealerCheckOTPResp.class);
            }
            // Keeps this instance, and so res, the ids and the lists, across activity recreation,
            // while the view is still rebuilt.
            setRetainInstance(true);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dealer_signup, container, false);
        try {
            setViewBindings(view);
            // Listeners must be set after setViewBindings, because they use the views it looks up.
            setClicker();
            if (activity != null)
                setButtonName();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        return view;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        try {
            String[] monthArr = getResources().getStringArray(R.array.month);
            // month is zero based, so picking 5 March 1990 gives month 2. monthArr[2] goes into
            // dobText as "5-<entry>-1990", and dobApi becomes "1990-3-5" without zero padding.
            String month1 = monthArr[month];
            dobApi = year + "-" + (month + 1) + "-" + dayOfMonth;
            Log.d("Year:" + year + "Month:", (month + 1) + "day:" + dayOfMonth);
            String dobText = dayOfMonth + "-" + month1 + "-" + year;

            Calendar.getInstance().get(Calendar.YEAR);

            edit_dob.setText(dobText);

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onPinCodeFailed(String msg) {
        // Clears any earlier lookup so stale ids are not kept, and unlocks the buttons for manual
        // choice.
        strStateId = null;
        strCityId = null;
        actionState.setText("State");
        actionCity.setText("City");
        actionState.setEnabled(true);
        actionCity.setEnabled(true);

    }

    @Override
    public void onPinCodeSuccess(PincodeResponse response) {
        try {
            // The buttons are filled and locked only if both city and state are present. The city
            // id comes from the city entry, and the displayed name comes from the district entry.
            if (response.getData().getCity() != null) {

                if (response.getData().getState() != null) {
                    strStateId = response.getData().getState().getId();
                    stateName = response.getData().getState().getName();
                    actionState.setText(stateName);
                    strCityId = response.getData().getCity().getId();
                    cityName = response.getData().getDistrict().getName();
                    actionCity.setText(cityName);
                    actionState.setEnabled(false);
                    actionCity.setEnabled(false);
                }

            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

    }

    @Override
    public void onStateSuccess(StateResponse response) {
        // Replaces the cached list and opens the picker right away.
        stateList = response.getData();
        customAlertList(stateList, "State");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Same picker as getDateTimePicker, with a caller-supplied title and a different fixed offset
     * for the earliest date.
     */
    public void setRestrictedAge(String tittle) {
        try {
            DatePickerDialog mDatePicker = new DatePickerDialog(activity, this, 1970, 0, 1);
            mDatePicker.setTitle(tittle);
            mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() -568025136000L);
            mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() -3944619000000L);

            mDatePicker.show();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }


}
