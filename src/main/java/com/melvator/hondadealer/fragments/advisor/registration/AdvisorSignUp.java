/*
 * Collects an advisor's profile in a form, prefills it from a JSON string passed in the arguments,
 * checks it and sends it to the server as a profile update. onCreate reads the arguments and keeps
 * the instance across activity recreation. onViewCreated binds the views and wires their
 * listeners, and onActivityCreated parses the JSON on the first pass and fills the form. State,
 * district and city ids come either from a pincode lookup or from three chained list dialogs,
 * where each choice clears the levels below it. The date pickers share one listener and are told
 * apart by pickerId, and a token refresh runs the upload again.
 */
package com.melvator.hondadealer.fragments.advisor.registration;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.list_adapter.SpinAdapter;
import com.melvator.hondadealer.api.advisor.advisorCallbacks.AdvisorUploadProfileCallback;
import com.melvator.hondadealer.api.advisor.advisorControllerApi.AdvisorUploadProfileApi;
import com.melvator.hondadealer.api.advisor.advisorRequest.UpdateAdvisorRequest;
import com.melvator.hondadealer.api.advisor.advisorResponse.AdvisorLoginResponse;
import com.melvator.hondadealer.api.advisor.advisorResponse.AdvisorUploadProfileResponse;
import com.melvator.hondadealer.api.common.callbacks.CityByDistrictCallback;
import com.melvator.hondadealer.api.common.callbacks.DistrictCallback;
import com.melvator.hondadealer.api.common.callbacks.PincodeCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.StateCallBack;
import com.melvator.hondadealer.api.common.commonController.CityByDistrictApi;
import com.melvator.hondadealer.api.common.commonController.DistrictApi;
import com.melvator.hondadealer.api.common.commonController.PincodeApi;
import com.melvator.hondadealer.api.common.commonController.StateApi;
import com.melvator.hondadealer.api.common.commonResponse.PincodeResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.StateBean;
import com.melvator.hondadealer.api.common.commonResponse.StateResponse;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.GPSDialog;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.ValidationUtils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * This fragment class is used to capture advisor data & upload it on server
 * It also perform validations on all data that is to be uploaded on the server
 */
public class AdvisorSignUp extends Fragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks, DatePickerDialog.OnDateSetListener, LocationListener,
        PincodeCallback, StateCallBack, DistrictCallback, CityByDistrictCallback, AdvisorUploadProfileCallback, RefreshTokenCallback {

    /**
     * Request code passed to EasyPermissions in requestPermissionLocation and matched again in
     * onPermissionsDenied.
     */
    public static final int LOC = 300;    //Location Permission Constant
    
    private TextInputEditText tvFirstName;
    private TextInputEditText tvLastName;
    private TextInputEditText tvPhone;
    private TextInputEditText tvDob;
    private TextInputEditText tvPinCode;
    private TextInputEditText tvAddress1;
    private TextInputEditText tvAddress2;
    private TextInputEditText tvEmail;
    private TextInputEditText tvDealerCode;
    private TextInputEditText tvJoiningDate;
    private TextInputEditText tvAdvisorId;
    private TextInputEditText tvMotherMaidenName;
    private Button actionSubmit;
    private Button actionState;
    private Button actionDistrict;
    private Button actionCity;
    private ProgressBar proPin;
    private ProgressBar proDis;
    private ProgressBar proCity;
    private ProgressBar proState;
    private ActivityMessanger activityMessanger;
    private Activity activity;
    /**
     * These lists hold the last state, city and district responses. Once a button shows a chosen
     * name instead of its placeholder, onClick reopens the matching list here without a new
     * request.
     */
    private List<StateBean> stateList = new ArrayList<>();
    private List<StateBean> cityList = new ArrayList<>();
    private List<StateBean> districtList = new ArrayList<>();
    private Location location;
    private LocationManager locationManager;
    private boolean dobOrjod;
    private boolean pincodeWatcherAdded;
    /**
     * These ids are set by a list dialog or by onPinCodeSuccess, and null means nothing is chosen.
     * onClick reads these nulls to decide whether the next level may be fetched, and
     * requestForProfileUpdate sends strCityId.
     */
    private String strCityId;
    private String strDistrictId;
    private String cityName;
    private String districtName;
    private String stateName;
    private String strStateId;
    /**
     * Taken from the arguments in onCreate. onRefreshTokenSuccess replaces them with "Bearer
     * "-prefixed values, and they are passed on to the thank-you fragment.
     */
    private String strToken;
    private String strRefreshToken;
    UserInfoResponse.Data userInfo;
    AdvisorLoginResponse.DataBean.UserBean advisorUser;
    /**
     * Sent in the update request. It comes from the server data or from the spinner, and validate
     * refuses to submit while it is missing.
     */
    private String strAdvisorType;
    /**
     * dobApi and dojApi hold the dates as the server takes them: as received with the prefilled
     * data, or as picked in onDateSet.
     */
    private String dobApi;
    private String dojApi;
    /**
     * Id of the date field whose picker is open. Every date dialog uses this fragment as its
     * listener, so onDateSet routes the picked date by this value. It stays 0 until a date field
     * is tapped.
     */
    private int pickerId = 0;
    private MaterialSpinner spinner_AdvisorType;
    private TextInputEditText text_advisor_type;
    private boolean isSelected;
    /**
     * Raw JSON from the "data" argument. When stateApp (the "state" argument) equals
     * "ChangePassword", ignoring case, onActivityCreated parses data as UserInfoResponse;
     * otherwise it parses it as AdvisorLoginResponse.
     */
    private String data;
    private String stateApp;

    /**
     * This method is to check whether the GPS on the device is turned on
     *
     * @return device GPS Status
     */
    private boolean checkGPS() {
        try {
            // The manager is kept in a field because getSettingUpLocation, onLocationChanged,
            // onProviderDisabled and onStop use it later.
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

        // True when either the GPS or the network provider is enabled. getSettingUpLocation then
        // registers only with the providers that are on.
        return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * This method is to check whether the location permission is granted on the device
     *
     * @return Location Accessibility
     */
    private boolean checkGPSPermission() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Checks only fine location, the same permission that requestPermissionLocation asks for.
        return EasyPermissions.hasPermissions(activity, permissions);
    }


    /**
     * This is a utility method to display Listview in the dialog and perform necessary action
     *
     * @param items List of items to be displayed
     * @param title Title of the list that is item of the list
     */

    private void customAlertList(final List<StateBean> items, final String title) {
        try {
            final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

            final View v = getLayoutInflater().inflate(R.layout.list_dialog, null);

            final TextView tvTitle = (TextView) v.findViewById(R.id.txt_list_dialog_title);
            final ListView listView = (ListView) v.findViewById(R.id.list_alert);

            tvTitle.setText(title);

            // The cast requires the list to be an ArrayList. Any other List type throws
            // ClassCastException, which the catch below hands to Utility.catchException, and no
            // dialog is shown.
            final SpinAdapter adapter = new SpinAdapter(activity, R.layout.custom_spinner, (ArrayList<StateBean>) items);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    StateBean stateBean = adapter.getItem(position);
                    // The title is both the dialog heading and the selector here. Callers pass
                    // exactly "State", "District" or "City"; any other title changes no field, but
                    // the dialog is still dismissed.
                    switch (title) {
                        case "State":
                            stateName = stateBean.getName();
                            // The placeholder texts restored below matter. onClick fetches a fresh
                            // list only while a button shows its placeholder, so after a new state
                            // is chosen the district and city lists are loaded for that state
                            // instead of the old lists being reopened.
                            actionState.setText(stateName);
                            strStateId = stateBean.getId();

                            //Reset the district data
                            strDistrictId = null;
                            actionDistrict.setText("District");

                            //Reset the city data
                            strCityId = null;
                            actionCity.setText("City");
                            break;
                        case "District":
                            districtName = stateBean.getName();
                            strDistrictId = stateBean.getId();
                            actionDistrict.setText(districtName);

                            //Reset the city data
                            strCityId = null;
                            actionCity.setText("City");
                            break;
                        case "City":
                            cityName = stateBean.getName();
                            actionCity.setText(cityName);
                            strCityId = stateBean.getId();
                            break;
                    }
                    alertDialog.dismiss();
                }
            });
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setCancelable(true);
            alertDialog.setView(v);
            alertDialog.show();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * This method is to initiate to DatePickerDialog that will display calendar to the user
     * it sets the date of birth of the advisor
     *
     * @param title Get the title of calendar
     */
    private void getDateTimePicker(String title) {
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Opens at 1 January of the current year, within the bounds set below. Both bounds are
            // fixed offsets back from the current time, so the allowed window moves with the
            // clock. The upper offset is the same one used for the lower bound of the joining-date
            // picker and for the upper bound of setRestrictedAge.
            DatePickerDialog dialog = new DatePickerDialog(activity, (DatePickerDialog.OnDateSetListener) this,
                    year, 0, 1);
            dialog.setTitle(title);
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 568025136000L);
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 3155695200000L);
            dialog.show();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * This method is to initiate to DatePickerDialog that will display calendar to the user
     * it sets the DOJ (date of joining) of the advisor
     */
    private void getDateTimePickerDOJ() {
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            DatePickerDialog dialog = new DatePickerDialog(activity, (DatePickerDialog.OnDateSetListener) this,
                    year, 0, 1);
            dialog.setTitle("Date of Joining");
            // A joining date cannot lie in the future. Its earliest value uses the same offset as
            // the upper bound of the birth-date picker, so the two windows meet at that instant.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 568025136000L);
            dialog.show();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * This method is to make API call, request to get State, District & City based on pincode
     *
     * @param pincode user Input
     */
    private void getPincodeData(String pincode) {
        try {
            PincodeApi api = new PincodeApi(activity, this);
            // When GlobalValues.netState is false, only a toast is shown and the state, district
            // and city fields keep their current values.
            if (GlobalValues.netState)
                api.getPincodeResponse(pincode, proPin);
            else Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * This method is to set the location provider & listener so the current location of advisor can be determined
     * If permission is denied and gps is not turned on it prompts request to do the same
     */
    private void getSettingUpLocation() {
        // Permission is checked before provider status, and each failure gets its own prompt:
        // requestPermissionLocation for the permission, GPSDialog for the providers.
        if (checkGPSPermission()) {
            if (checkGPS()) {
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // Asks for updates at most every 1000 ms with no minimum distance.
                    // onLocationChanged removes this listener after the first fix, so both
                    // providers stop as soon as either one reports.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
                }

                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
                }
            } else {
                GPSDialog.displayPromptForEnablingGPS(activity);
            }
        } else {
            requestPermissionLocation();
        }
    }


    /**
     * This method is to give action to all the components defined
     */
    private void initVariables() {
        // All six views share this fragment's onClick, which switches on the view id. This must
        // run after viewBinding, because it dereferences the fields that viewBinding sets.
        actionSubmit.setOnClickListener(this);
        tvDob.setOnClickListener(this);
        tvJoiningDate.setOnClickListener(this);
        actionCity.setOnClickListener(this);
        actionDistrict.setOnClickListener(this);
        actionState.setOnClickListener(this);
    }

    /**
     * Fills the form from the login response. The dealer code, joining date, maiden name and email
     * are read only when the advisor part is present. Because the email is inside that block, a
     * null advisor leaves the email blank even when the user has one.
     */
    private void onUserDataAdvisorResponse(AdvisorLoginResponse data) {
        try {
            advisorUser = data.getData().getUser();
            if (advisorUser != null) {
                tvFirstName.setText(advisorUser.getName());
                tvLastName.setText(advisorUser.getLastName());
                tvPhone.setText(advisorUser.getPhone());
                tvAddress1.setText(advisorUser.getAddress());
                tvAddress2.setText(advisorUser.getAddress2());
                tvAdvisorId.setText(advisorUser.getEnrollmentId());
                tvDob.setText(advisorUser.getDob());
                // dobApi copies the server value unchanged, so an untouched date is sent back in
                // the same form. The field displays that raw string until the picker replaces
                // both.
                dobApi = advisorUser.getDob();
                if (data.getData().getAdvisor() != null) {
                    tvDealerCode.setText(data.getData().getAdvisor().getDealerCode());

                    String joiningDate = data.getData().getAdvisor().getJoiningDate();
                    // validate treats a true isNotNull result as an empty field, so the date is
                    // copied only in the opposite case. Otherwise tvJoiningDate and dojApi keep
                    // their previous contents.
                    if (!ValidationUtils.isNotNull(joiningDate)) {
                        tvJoiningDate.setText(joiningDate);
                        dojApi = joiningDate;
                    }
                    tvMotherMaidenName.setText(data.getData().getAdvisor().getMotherMaidenName());

                    if (advisorUser.getEmail() != null) {
                        tvEmail.setText(advisorUser.getEmail());
                    }
                }
                // A type from the server is shown as read-only text and becomes strAdvisorType.
                // Without one, the spinner is shown, and picking an item in it is what sets
                // strAdvisorType.
                if (data.getData().getAdvisor() != null && data.getData().getAdvisor().getAdvisorType() != null) {
                    text_advisor_type.setVisibility(View.VISIBLE);
                    strAdvisorType = data.getData().getAdvisor().getAdvisorType();
                    text_advisor_type.setText(strAdvisorType);
                } else {
                    spinner_AdvisorType.setVisibility(View.VISIBLE);
                    setSpinner();
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * This method sends the captured data to the server to update the advisor profile
     */
    private void requestForProfileUpdate() {
        try {
            // The fragment is passed twice: once as the upload-result callback and once as the
            // refresh-token callback. A token refresh therefore ends in onRefreshTokenSuccess,
            // which calls this method again with the new token.
            AdvisorUploadProfileApi api = new AdvisorUploadProfileApi(activity, this, this);

            UpdateAdvisorRequest request = new UpdateAdvisorRequest();
            UpdateAdvisorRequest.Advisor user = new UpdateAdvisorRequest.Advisor();

            user.setAddress(tvAddress1.getText().toString());
            user.setAddress2(tvAddress2.getText().toString());
            user.setCity(strCityId);
            user.setDob(dobApi);
            user.setEmail(tvEmail.getText() + "");
            // The city is sent as its id, not its name. The two dates are sent as dobApi and
            // dojApi, not as the display text in the fields.
            user.setJoiningDate(dojApi);
            user.setLastName(tvLastName.getText() + "");
            user.setMotherMaidenName(tvMotherMaidenName.getText() + "");
            user.setName(tvFirstName.getText() + "");
            user.setPhone(tvPhone.getText() + "");
            user.setPincode(tvPinCode.getText() + "");
            user.setAdvisorType(strAdvisorType);
            request.setAdvisor(user);
            api.reqAdvisorUpdateProfile("self",request);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }
    /**
     * This method is to display prompt to request location permission to the user
     */
    private void requestPermissionLocation() {
        try {
            // The rationale and button texts come from string resources. The result arrives
            // through onRequestPermissionsResult, which forwards it to EasyPermissions so that
            // onPermissionsDenied or onPermissionsGranted runs.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, LOC,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    .setRationale(R.string.loc_prompt)
                    .setPositiveButtonText(R.string.allow)
                    .setNegativeButtonText(R.string.not)
                    .build());
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void setSpinner() {


        // The spinner reports positions into this array through the adapter built from it, so the
        // array order is the order of the choices.
        final String[] advisorTypes = {"Sales Advisor", "Service Advisor"};

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, advisorTypes);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_AdvisorType.setAdapter(spinnerArrayAdapter);
        spinner_AdvisorType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The -1 guard keeps advisorTypes[position] from throwing when no real item is
                // reported. Only "Sales Advisor" and "Service Advisor" can match, and each stores
                // its trimmed label as strAdvisorType.
                if (position != -1) {
                    switch (advisorTypes[position]) {
                        case "Select Smart Advisor Type*":
                            isSelected = false;
                            break;
                        case "Sales Advisor":
                            strAdvisorType = advisorTypes[position].toString().trim();
                            isSelected = true;
                            break;
                        case "Service Advisor":
                            strAdvisorType = advisorTypes[position].toString().trim();
                            isSelected = true;
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Only isSelected is cleared here; strAdvisorType keeps the last label that was
                // picked.
                isSelected = false;

            }
        });

    }

    /**
     * This is a utility method to display message on the screen if the user is less than 18 years of age he cannot
     * progress further with the data capture & registration
     */

    private void showDateAlert() {
        try {
            final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

            final View v = this.getLayoutInflater().inflate(R.layout.alert_dialog_ok, null);
            alertDialog.setView(v);
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(true);
            TextView tv_message = (TextView) v.findViewById(R.id.txt_alert_ok);
            Button btn = (Button) v.findViewById(R.id.btn_alert_ok);
            tv_message.setText("Age cannot be less than 18 years");

            // The OK button closes this alert and at once opens the picker from setRestrictedAge,
            // so the user goes straight on to choosing another birth date.
            btn.setOnClickListener(new View.OnClickListener() {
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
     * This method is to validate that user has filled the mandatory fields
     *
     * @return Result of validation
     */
    private boolean validate() {
        // The checks run in a fixed order and return false at the first failing field, so one
        // submit marks at most one field. Fields that passed have their errors cleared. First
        // name, last name and dealer code are not checked.
        try {
            String strPhone = tvPhone.getText().toString();
            String strDOB = tvDob.getText().toString();
            String strEmail = tvEmail.getText().toString();
            String strPinCode = tvPinCode.getText().toString();
            String strAddress = tvAddress1.getText().toString() + " " + tvAddress2.getText().toString();
            String strJoiningDate = tvJoiningDate.getText().toString();
            String strMotherMaidenName = tvMotherMaidenName.getText().toString();

            // The birth date and joining date are checked by their display text, not by dobApi or
            // dojApi, so text prefilled from the server counts as present.
            if (strDOB.isEmpty() || strDOB.length() == 0 || strDOB.equals("")) {
                tvDob.setError("Date of Birth is Mandatory");
                return false;
            } else {
                tvDob.setError(null);
            }

            // The email is optional. The pattern check runs only when isNotNull returns false, and
            // a true emailPattern result marks the email invalid.
            if (!ValidationUtils.isNotNull(strEmail)) {
                if (ValidationUtils.emailPattern(strEmail)) {
                    tvEmail.setError(getString(R.string.email_invalid));
                    return false;
                }
            } else {
                tvEmail.setError(null);
            }

            // A true isNotNull result gives the empty error, fewer than 6 characters gives the
            // too-short error, and a true pincodePattern result gives the invalid error. For
            // example, "56001" fails on length before the pattern is checked.
            if (ValidationUtils.isNotNull(strPinCode)) {
                tvPinCode.setError("Pincode can't be empty");
                return false;
            } else if (strPinCode.length() < 6) {
                tvPinCode.setError(getString(R.string.pincode_less_than_6));
                return false;
            } else if (ValidationUtils.pincodePattern(strPinCode)) {
                tvPinCode.setError(getString(R.string.invalid_pincode));
                return false;
            } else tvPinCode.setError(null);

            // The phone goes through the same three steps with a 10-character minimum. For
            // example, "98765" gets the mobile_less_than_10 error.
            if (ValidationUtils.isNotNull(strPhone)) {
                tvPhone.setError(getString(R.string.mobile_empty));
                return false;
            } else if (strPhone.length() < 10) {
                tvPhone.setError(getString(R.string.mobile_less_than_10));
                return false;
            } else if (ValidationUtils.mobilePattern(strPhone)) {
                tvPhone.setError(getString(R.string.invalid_mobile));
                return false;
            } else tvPhone.setError(null);

            // The two address lines are joined with a space, and the space counts toward the
            // length. Address1 "A" with an empty address2 gives "A " of length 2, which fails the
            // 3-character minimum; "AB" gives "AB " and passes.
            if (strAddress.isEmpty() || strAddress.length() == 0 || strAddress.equals("")) {
                tvAddress1.setError("Address field cannot be left empty");
                return false;
            } else if (strAddress.length() < 3) {
                tvAddress1.setError("Address  Too Short");
                return false;
            } else tvAddress1.setError(null);

            if (strJoiningDate.isEmpty() || strJoiningDate.length() == 0 || strJoiningDate.equals("")) {
                tvJoiningDate.setError("DOJ Cant Be Empty");
                return false;
            } else tvJoiningDate.setError(null);

            if (ValidationUtils.isNotNull(strMotherMaidenName)) {
                tvMotherMaidenName.setError("Enter Mother's Maiden Name");
                return false;
            } else
                tvMotherMaidenName.setError(null);
            // The advisor type has no text field to mark, so a toast is shown instead. This is the
            // last check, so it is reached only after every other field has passed.
            if (ValidationUtils.isNotNull(strAdvisorType)) {
                Toast.makeText(activity, "Select Advisor Type", Toast.LENGTH_SHORT).show();
                return false;
            }

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
        return true;
    }

    /**
     * This method is to assign the fields with new objects
     *
     * @param v root view of the fragment
     */
    private void viewBinding(View v) {
        try {
            tvFirstName = (TextInputEditText) v.findViewById(R.id.et_first_name);
            tvLastName = (TextInputEditText) v.findViewById(R.id.et_last_name);
            tvPhone = (TextInputEditText) v.findViewById(R.id.et_phone);
            tvDob = (TextInputEditText) v.findViewById(R.id.et_dob);
            tvAdvisorId = (TextInputEditText) v.findViewById(R.id.et_advisor_id);
            tvEmail = (TextInputEditText) v.findViewById(R.id.et_email);
            tvPinCode = (TextInputEditText) v.findViewById(R.id.et_pin_code);
            tvAddress1 = (TextInputEditText) v.findViewById(R.id.et_address1);
            tvAddress2 = (TextInputEditText) v.findViewById(R.id.et_address2);
            tvDealerCode = (TextInputEditText) v.findViewById(R.id.et_dealer_code);
            tvJoiningDate = (TextInputEditText) v.findViewById(R.id.et_joining_date);
            text_advisor_type = (TextInputEditText) v.findViewById(R.id.text_advisor_type);
            spinner_AdvisorType = (MaterialSpinner) v.findViewById(R.id.spinner_AdvisorType);
            tvMotherMaidenName = (TextInputEditText) v.findViewById(R.id.et_mother_maiden_name);
            actionSubmit = (Button) v.findViewById(R.id.action_submit);
            actionState = (Button) v.findViewById(R.id.action_state);
            actionDistrict = (Button) v.findViewById(R.id.action_district);
            actionCity = (Button) v.findViewById(R.id.action_city);
            proPin = (ProgressBar) v.findViewById(R.id.pro_pin);
            proState = (ProgressBar) v.findViewById(R.id.pro_state);
            proDis = (ProgressBar) v.findViewById(R.id.pro_district);
            proCity = (ProgressBar) v.findViewById(R.id.pro_city);


            // Reset on each binding so that the newly bound pin field gets a watcher on its first
            // focus. The flag stops later focus changes from adding more watchers, each of which
            // would run the lookup again.
            pincodeWatcherAdded = false;
            tvPinCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus && !pincodeWatcherAdded) {
                        pincodeWatcherAdded = true;
                        tvPinCode.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // With fewer than 6 characters, any earlier lookup result no
                                // longer matches the pin. The ids are cleared, the placeholders
                                // restored and the buttons re-enabled for manual choice.
                                if (editable.length() < 6) {
                                    strStateId = null;
                                    strCityId = null;
                                    strDistrictId = null;
                                    actionState.setText("State");
                                    actionCity.setText("City");
                                    actionDistrict.setText("District");
                                    actionDistrict.setEnabled(true);
                                    actionState.setEnabled(true);
                                    actionCity.setEnabled(true);
                                } else {
                                    // From 6 characters on, every further edit runs this branch
                                    // again, hiding the keyboard and starting a new lookup. The
                                    // focused view is read only to get a window token for hiding
                                    // the keyboard.
                                    View view = activity.getCurrentFocus();
                                    InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                                    if (input != null) {
                                        input.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }

                                    // A leading "0" is rejected without a lookup, here and in the
                                    // editor-action listener. For example, "012345" only shows the
                                    // invalid-pincode toast.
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

            tvPinCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                    // On the Done key, a pin longer than 5 characters clears the ids before the
                    // lookup, so onPinCodeSuccess or onPinCodeFailed sets them fresh. Returning
                    // false leaves the action unconsumed, so the keyboard's default handling still
                    // runs.
                    if (id == EditorInfo.IME_ACTION_DONE) {
                        if (tvPinCode.getText().toString().startsWith("0")) {
                            Toast.makeText(activity, R.string.invalid_pincode, Toast.LENGTH_SHORT).show();
                        } else if (tvPinCode.getText().toString().length() > 5) {
                            strDistrictId = null;
                            strStateId = null;
                            strCityId = null;
                            getPincodeData(tvPinCode.getText().toString());
                        } else
                            Toast.makeText(activity, R.string.pincode_less_than_6, Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The instance is retained (see onCreate), so activity is refreshed whenever the
            // fragment is attached to a new activity. Parsing and filling the form happen only on
            // the first pass, while it is still null.
            boolean firstCall = activity == null;
            if (activity != getActivity()) {
                activity = getActivity();
                activityMessanger = (ActivityMessanger) activity;
            }
            if (firstCall) {
                // The ChangePassword branch also needs data to be non-null; a null data goes to
                // the else branch. There Gson returns null for a null string, and the exception
                // that follows in onUserDataAdvisorResponse goes to Utility.catchException,
                // leaving the form unfilled.
                if (data != null && stateApp.equalsIgnoreCase("ChangePassword")) {
                    Gson gson = new Gson();
                    UserInfoResponse userData = gson.fromJson(data, UserInfoResponse.class);
                    onUserDataResponse(userData);
                } else {
                    Gson gson = new Gson();
                    AdvisorLoginResponse advisorData = gson.fromJson(data, AdvisorLoginResponse.class);
                    onUserDataAdvisorResponse(advisorData);
                }
            }
            // Runs on every pass, not only the first, so each newly attached activity also gets
            // the title.
            activityMessanger.setToolbarTitle("Upload Profile", true);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onAdvisorUploadProfileSuccess(AdvisorUploadProfileResponse data, String message) {
        try {
            // The token and refresh token forwarded here are the ones received in the arguments in
            // onCreate, or the refreshed ones after onRefreshTokenSuccess.
            GlobalValues.setToken(strToken);
            // The next fragment receives both tokens under the keys "token" and "refreshToken",
            // the same keys that onCreate here reads. It is shown through the activity's messenger
            // interface.
            Fragment f = new ThankYouAdvisorEnrollment();
            Bundle bundle = new Bundle();
            bundle.putString("token", strToken);
            bundle.putString("refreshToken", strRefreshToken);
            f.setArguments(bundle);
            activityMessanger.addFragment(f);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onCityByDistrictSuccess(StateResponse response) {
        try {
            // clear() empties the list object that the previous dialog's adapter was built on. The
            // field is then pointed at the response's list, which the new dialog shows and later
            // clicks reuse.
            cityList.clear();
            cityList = response.getData();
            customAlertList(cityList, "City");
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // For the three location buttons, placeholder text means nothing is chosen yet and a
            // fetch may start. Any other text reopens the cached list.
            switch (v.getId()) {
                case R.id.action_submit:
                    if (validate()) {
                        requestForProfileUpdate();
                    }
                    break;
                case R.id.action_state:
                    if (actionState.getText().toString().equals("State")) {
                        // A state fetch needs a non-empty pin field and no state id. For example,
                        // after onPinCodeFailed the ids are null and the placeholders are back, so
                        // a click with pin text present loads the states through StateApi into
                        // onStateSuccess.
                        if (tvPinCode.getText().toString().isEmpty() || strStateId != null) {
                            Toast.makeText(activity, "Enter pincode", Toast.LENGTH_SHORT).show();
                        } else {
                            new StateApi(activity, this).getStateList(proState);
                        }
                    } else if (stateList != null && stateList.size() > 0) {
                        customAlertList(stateList, "State");
                    }
                    break;
                case R.id.action_district:
                    if (actionDistrict.getText().toString().equals("District")) {
                        // The district list needs a state id and no district id. The city list
                        // below needs both a state id and a district id and no city id. Otherwise
                        // a toast names the step that is missing.
                        if (strDistrictId != null || strStateId == null) {
                            Toast.makeText(activity, "Select state", Toast.LENGTH_SHORT).show();
                        } else {
                            new DistrictApi(activity, this, this).
                                    getDistrictList(strStateId, proDis);
                        }
                    } else if (districtList != null && districtList.size() > 0) {
                        customAlertList(districtList, "District");
                    }
                    break;
                case R.id.action_city:
                    if (actionCity.getText().toString().equals("City")) {
                        if (strCityId != null || strStateId == null || strDistrictId == null) {
                            Toast.makeText(activity, "Select district", Toast.LENGTH_SHORT).show();
                        } else {
                            new CityByDistrictApi(activity, this).
                                    getCityListDistrict(strDistrictId, proCity);
                        }
                    } else if (cityList != null && cityList.size() > 0) {
                        customAlertList(cityList, "City");
                    }
                    break;

                case R.id.et_dob:
                    // pickerId is set before the dialog opens so that onDateSet can tell which
                    // field the date belongs to.
                    pickerId = R.id.et_dob;
                    getDateTimePicker("Date of Birth");
                    break;
                case R.id.et_joining_date:
                    pickerId = R.id.et_joining_date;
                    getDateTimePickerDOJ();
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, onCreate does not run again when the activity is
        // recreated, so these argument values stay in their fields.
        Bundle bundle = getArguments();
        try {
            if (bundle != null) {
                data = bundle.getString("data");
                stateApp = bundle.getString("state");
                strToken = bundle.getString("token");
                SharedPrefManager pref = new SharedPrefManager(getActivity());
                // The token is stored as received. onRefreshTokenSuccess later stores a "Bearer
                // "-prefixed one.
                pref.setAuthToken(strToken);
                strRefreshToken = bundle.getString("refreshToken");

            }
            setRetainInstance(true);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.advisor_signup, container, false);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        try {
            Calendar calendar = Calendar.getInstance();

            // DatePicker gives a 0-based month, so the months array is indexed before the
            // increment. The server string uses the 1-based number without zero padding. For
            // example, 5 March 1990 gives month 2, dobApi "1990-3-5" and the display text "5-" +
            // months[2] + "-1990".
            String[] months = getResources().getStringArray(R.array.month);
            String strM = months[month];
            String strDate;
            month = month + 1;
            // A pickerId of 0 matches no case, so the picked date is dropped.
            switch (pickerId) {

                case R.id.et_dob:
                    dobApi = year + "-" + month + "-" + day;
                    Log.d("Year:" + year + "Month:", month + "day:" + day);
                    strDate = day + "-" + strM + "-" + year;
                    calendar.get(Calendar.YEAR);
                    tvDob.setText(strDate);
                    break;

                case R.id.et_joining_date:
                    dojApi = year + "-" + month + "-" + day;
                    Log.d("Year:" + year + "Month:", month + "day:" + day);
                    strDate = day + "-" + strM + "-" + year;
                    tvJoiningDate.setText(strDate);
                    break;
            }

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDistrictSuccess(StateResponse response) {
        try {
            // Same replace-then-show steps as onCityByDistrictSuccess, for the district level.
            districtList.clear();
            districtList = response.getData();
            customAlertList(districtList, "District");
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Keeps the latest fix and unregisters after the first non-null one, so each
        // getSettingUpLocation call yields at most one stored fix.
        if (location != null) {
            try {

                Log.d("Location Changed", location.getLatitude() + " : " + location.getLongitude() + " : " + location.getAccuracy());
                this.location = location;
                locationManager.removeUpdates(this);
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == LOC) {
            // Only a permanent denial of the LOC request opens the app settings dialog. A plain
            // denial does nothing here, and so does a grant in onPermissionsGranted.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).build().show();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPinCodeFailed(String messsage) {
        // A failed lookup restores the placeholders and re-enables the buttons, so the user can
        // choose state, district and city by hand through onClick.
        strDistrictId = null;
        strStateId = null;
        strCityId = null;
        actionDistrict.setText("District");
        actionState.setText("State");
        actionCity.setText("City");
        actionDistrict.setEnabled(true);
        actionState.setEnabled(true);
        actionCity.setEnabled(true);
    }

    @Override
    public void onPinCodeSuccess(PincodeResponse response) {
        try {
            // All three parts must be present; a partial response is handled like a miss. On a
            // full match the buttons are disabled so the choice cannot drift from the pin. Editing
            // the pin below 6 characters re-enables them.
            if (response.getData().getCity() != null && response.getData().getState() != null && response.getData().getDistrict() != null) {
                strStateId = response.getData().getState().getId();
                stateName = response.getData().getState().getName();
                strDistrictId = response.getData().getDistrict().getId();
                actionDistrict.setText(response.getData().getDistrict().getName());
                actionState.setText(stateName);
                strCityId = response.getData().getCity().getId();
                cityName = response.getData().getCity().getName();
                actionCity.setText(cityName);
                actionDistrict.setEnabled(false);
                actionState.setEnabled(false);
                actionCity.setEnabled(false);
            } else {
                strDistrictId = null;
                strStateId = null;
                strCityId = null;
                actionDistrict.setText("District");
                actionState.setText("State");
                actionCity.setText("City");
                actionDistrict.setEnabled(true);
                actionState.setEnabled(true);
                actionCity.setEnabled(true);
                Toast.makeText(activity, "Location not found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        try {

            Log.d("Provider :", provider + "Disabled");
            // removeUpdates removes this listener from every provider, not only from the one that
            // was disabled.
            if (locationManager != null) {
                locationManager.removeUpdates(this);
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onProviderEnabled(String provider) {

        Log.d("Provider :", provider + "Enabled");
    }


    @Override
    public void onRefreshTokenFailed(String message) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        if (response != null) {
            try {
                SharedPrefManager pref = new SharedPrefManager(activity);
                pref.setAuthRefreshToken(response.getRefresh_token());
                // Both the stored token and the kept token get the "Bearer " prefix before the
                // upload is retried with them. A null response, or onRefreshTokenFailed, retries
                // nothing.
                pref.setAuthToken("Bearer " + response.getToken());
                strToken = "Bearer " + response.getToken();
                strRefreshToken = response.getRefresh_token();
                requestForProfileUpdate();
            } catch (Exception e) {
                Utility.catchException(e, activity);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStateSuccess(StateResponse response) {
        try {
            // Same replace-then-show steps as onCityByDistrictSuccess, for the state level.
            stateList.clear();
            stateList = response.getData();
            customAlertList(stateList, "State");
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Location updates are stopped when the fragment stops, so this listener is not left
            // registered after onStop.
            if (locationManager != null) {
                locationManager.removeUpdates(this);
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Fills the form the same way as onUserDataAdvisorResponse, but for the ChangePassword data
     * shape, reading the advisor part through userInfo.getAdvisor().
     */
    public void onUserDataResponse(UserInfoResponse data) {

        try {
            userInfo = data.getData();
            if (userInfo != null) {
                tvFirstName.setText(userInfo.getName());
                tvLastName.setText(userInfo.getLastName());
                tvPhone.setText(userInfo.getPhone());
                tvAddress1.setText(userInfo.getAddress());
                tvAddress2.setText(userInfo.getAddress2());
                tvAdvisorId.setText(userInfo.getEnrollmentId());
                tvDob.setText(userInfo.getDob());
                dobApi = userInfo.getDob();
                if (data.getData().getAdvisor() != null) {
                    tvDealerCode.setText(userInfo.getAdvisor().getDealerCode());

                    String joiningDate = userInfo.getAdvisor().getJoiningDate();
                    if (!ValidationUtils.isNotNull(joiningDate)) {
                        tvJoiningDate.setText(joiningDate);
                        dojApi = joiningDate;
                    }
                    tvMotherMaidenName.setText(userInfo.getAdvisor().getMotherMaidenName());

                    if (userInfo.getEmail() != null) {
                        tvEmail.setText(userInfo.getEmail());
                    }
                }
                if (userInfo.getAdvisor() != null && userInfo.getAdvisor().getAdvisorType() != null) {
                    text_advisor_type.setVisibility(View.VISIBLE);
                    strAdvisorType = userInfo.getAdvisor().getAdvisorType();
                    text_advisor_type.setText(strAdvisorType);
                } else {
                    spinner_AdvisorType.setVisibility(View.VISIBLE);
                    setSpinner();
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Binding comes first because initVariables dereferences the fields that viewBinding
            // sets.
            viewBinding(view);
            initVariables();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * Opens at 1 January 1970. The upper bound uses the same offset as the birth-date picker, and
     * the lower bound uses a larger one, so this window reaches further back than
     * getDateTimePicker. The result goes through onDateSet and is routed by the pickerId from the
     * last date-field tap.
     */
    public void setRestrictedAge(String title) {
        try {
            DatePickerDialog dialog = new DatePickerDialog(activity, (DatePickerDialog.OnDateSetListener) this,
                    1970, 0, 1);
            dialog.setTitle(title);
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 568025136000L);
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 3944619000000L);
            dialog.show();

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

}
