/*
 * Edits an advisor's profile. It fills a form from the advisor record passed in the launching
 * intent, lets the user change fields, pick dates, resolve the location from a pincode or from
 * state, district and city lists, and replace the photo, then sends an update request. The
 * activity passes itself to each API object it creates, and results come back through the callback
 * methods it implements. Those callbacks write the location ids and the uploaded photo path into
 * shared fields that requestForProfileUpdate reads later. Views must be bound before the form is
 * filled and listeners attached, which onCreate does in that order.
 */
package com.melvator.hondadealer.activities.advisorDash;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.list_adapter.SpinAdapter;
import com.melvator.hondadealer.api.advisor.advisorCallbacks.AdvisorUploadProfileCallback;
import com.melvator.hondadealer.api.advisor.advisorControllerApi.AdvisorUploadProfileApi;
import com.melvator.hondadealer.api.advisor.advisorRequest.UpdateAdvisorRequest;
import com.melvator.hondadealer.api.advisor.advisorResponse.AdvisorUploadProfileResponse;
import com.melvator.hondadealer.api.common.callbacks.CityByDistrictCallback;
import com.melvator.hondadealer.api.common.callbacks.CommonImageUploadCallback;
import com.melvator.hondadealer.api.common.callbacks.DistrictCallback;
import com.melvator.hondadealer.api.common.callbacks.PincodeCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.StateCallBack;
import com.melvator.hondadealer.api.common.commonController.CityByDistrictApi;
import com.melvator.hondadealer.api.common.commonController.DistrictApi;
import com.melvator.hondadealer.api.common.commonController.ImageUploadApi;
import com.melvator.hondadealer.api.common.commonController.PincodeApi;
import com.melvator.hondadealer.api.common.commonController.StateApi;
import com.melvator.hondadealer.api.common.commonRequest.ImageUpload;
import com.melvator.hondadealer.api.common.commonResponse.PincodeResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.StateBean;
import com.melvator.hondadealer.api.common.commonResponse.StateResponse;
import com.melvator.hondadealer.api.dealer.dealerResponse.AllAdvisorRespData;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.utils.CameraManager;
import com.melvator.hondadealer.utils.CircleTransform;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.RoundImageView;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.ValidationUtils;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.squareup.picasso.Picasso;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Acts as its own click and date listener, its own EasyPermissions handler, and the callback for
 * pincode, state, district, city, image upload, token refresh and profile update results.
 */
public class EditAdvisorActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks,
        View.OnClickListener, DatePickerDialog.OnDateSetListener, CommonImageUploadCallback,
        PincodeCallback, StateCallBack, CityByDistrictCallback, DistrictCallback, RefreshTokenCallback, AdvisorUploadProfileCallback {

    /* REQUEST CODES FOR PERMISSIONS AND PICTURE RESULTS*/
    private static final int LOC = 300;
    /**
     * CAM is the EasyPermissions request code for the camera and storage pair; PIC_GALL and
     * PIC_CAM tell onActivityResult which picture flow has returned.
     */
    private static final int CAM = 301;
    private static final int PIC_GALL = 302;
    private static final int PIC_CAM = 303;
    private ActivityMessanger activityMessanger;
    /**
     * Record from the intent, read when filling the form and for the id in the update request; if
     * it is null, building that request throws and the exception goes to Utility.catchException.
     */
    private AllAdvisorRespData allAdvisorRespData;
    /**
     * Created on each click in onClick, and in onActivityResult after returning from app settings
     * when still null; the camera and gallery flows use this instance.
     */
    private CameraManager cameraManager;

    private TextView txtTollbarTitle;
    private TextInputEditText text_advisor_type;
    private MaterialSpinner spinner_AdvisorType;
    /**
     * Advisor type sent in the update: taken from the record when present, otherwise from the
     * spinner pick, and null until one of them sets it.
     */
    private String strAdvisorType;
    /**
     * Location ids, where null means not chosen. A district list needs strStateId and a city list
     * needs strDistrictId; strCityId is what the update sends as the city.
     */
    private String strStateId;
    private String strCityId;
    private String strDistrictId;
    private String stateName;
    private String districtName;
    private String cityName;
    private String advisorId;

    ProgressBar customerProgress, pincodeProgress, stateProgress, districtProgress, cityProgress;

    private SharedPrefManager prefManager;
    private LocationManager locationManager;
    private Location location;

    /* TextInputEditText Advisor Update */
    TextInputEditText pinCodeInput, firstNameInput, emailInput, dobInput, advisorIdInput, dealerCodeInput, lastNameInput,
            phoneInput, address1Input, address2Input, motherMaidenNameInput, joiningDateInput;
    /* Buttons for Submit, State, District and City*/
    Button submitButton, stateButton, districtButton, cityButton;
    ImageView profileImage, retakeImage, toolbarIcon;
    private Uri photoURI;
    private File photoFile;
    /**
     * Server value from the last successful photo upload; empty until onImageUploadSuccess sets
     * it, and only a non-empty value goes into the update request.
     */
    private String strLocalPath = "";
    private String strImagePath;
    private String dobApi;
    private boolean isSelected;
    /**
     * Keeps the pincode TextWatcher from being added again, since focus changes happen many times.
     */
    private boolean pincodeWatcherAdded;

    /**
     * Each list is replaced by the one in the latest response of its kind and then shown in a pick
     * dialog.
     */
    private List<StateBean> stateList = new ArrayList<>();
    private List<StateBean> cityList = new ArrayList<>();
    private List<StateBean> districtList = new ArrayList<>();

    @Override
    public void onClick(View v) {

        // Made fresh on every click, before the switch, so the camera and gallery flows started
        // from these clicks have one.
        cameraManager = new CameraManager(EditAdvisorActivity.this);
        try {
            switch (v.getId()) {
                case R.id.img_toolbar_icon:
                    onBackPressed();
                    break;
                case R.id.et_dob:
                    getDateTimePicker();
                    break;
                case R.id.et_joining_date:
                    // isDob false sends the pick to the joining date, up to today.
                    isDob = false;
                    // Opens on 1 January of the current year, and the max date is now, so a future
                    // joining date can't be picked.
                    DatePickerDialog doj = new DatePickerDialog(EditAdvisorActivity.this, EditAdvisorActivity.this,
                            Calendar.getInstance().get(Calendar.YEAR), Calendar.JANUARY, 1);
                    doj.setTitle("Date of Joining");
                    doj.getDatePicker().setMaxDate(System.currentTimeMillis());
                    doj.show();
                    break;
                /* place lists: a district needs a state id, a city a district id */
                case R.id.action_state:
                    // Needs no id; the list arrives in onStateSuccess.
                    new StateApi(EditAdvisorActivity.this, EditAdvisorActivity.this).getStateList(stateProgress);
                    break;
                case R.id.action_district:
                    // The list arrives in onDistrictSuccess; without a state id only a toast is
                    // shown.
                    if (strStateId == null) Toast.makeText(this, "Select state", Toast.LENGTH_SHORT).show();
                    else new DistrictApi(this, this, this).getDistrictList(strStateId, districtProgress);
                    break;
                case R.id.action_city:
                    // The list arrives in onCityByDistrictSuccess; without a district id only a
                    // toast is shown.
                    if (strDistrictId == null) Toast.makeText(this, "Select district", Toast.LENGTH_SHORT).show();
                    else new CityByDistrictApi(this, this).getCityListDistrict(strDistrictId, cityProgress);
                    break;
                /*   on clicking submit button*/
                case R.id.action_submit:
                    /* checking for Mandatory fields*/
                    if (validate()) {
                        // Runs only when validate passes; the reply arrives in
                        // onAdvisorUploadProfileSuccess, and onRefreshTokenSuccess runs this same
                        // call again.
                        requestForProfileUpdate();
                    }
                    break;
                /*  on clicking image view*/
                case R.id.img_retake:
                    // With camera and storage both granted, the user chooses between camera and
                    // gallery. Otherwise the permissions are requested, and a grant goes through
                    // onPermissionsGranted straight to the camera, skipping that choice.
                    if (checkPermissionCamera()) {
                        cameraGalleryPopUp();
                        break;
                    } else {
                        requestPermissionCamera();
                    }
                    break;
                // Tapping the photo itself behaves the same as the retake icon.
                case R.id.profile_image:
                    if (checkPermissionCamera()) {
                        cameraGalleryPopUp();
                        break;
                    } else {
                        requestPermissionCamera();
                    }
                    break;
            }

        } catch (Exception e) {
            // An exception from any branch goes to Utility.catchException instead of leaving the
            // handler.
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }

    /**
     * True sends picked dates to the birth-date field through the 18-year check; false sends them
     * to the joining date. The birth-date picker sets it, the joining-date picker clears it.
     */
    public boolean isDob = false;

    /**
     * Shared handler for both date pickers, with isDob choosing the target field. The month name
     * is R.array.month at the picker's zero-based index, so day 5 at month index 2 in year Y shows
     * as 5-<third name>-Y, while dobApi gets Y-3-5 with no zero padding.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        try {
            String[] month_name = getResources().getStringArray(R.array.month);
            String monthName = month_name[monthOfYear];
            dobApi = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            String date = dayOfMonth + "-" + monthName + "-" + year;
            // Age is the difference of calendar years only, so the day and month of birth play no
            // part in the 18 check.
            int year1 = Calendar.getInstance().get(Calendar.YEAR);
            int age = year1 - year;
            if (isDob) {
                // A pick under 18 leaves the field unchanged and opens an alert that leads to
                // another picker.
                if (age < 18) {
                    showDateAlert();
                } else {
                    dobInput.setText(date);
                }
            } else {
                // Joining dates get no age check.
                joiningDateInput.setText(date);
            }


        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }

    /**
     * Views are bound before the form is filled and before the pincode listeners are attached,
     * because both steps use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(EditAdvisorActivity.this);

        setContentView(R.layout.activity_edit_advisor);

        try {
            if (getIntent() != null) {
                // The record arrives as a Serializable extra under Advisor_Detail; if it is
                // missing, the field stays null and autoPopulateData leaves the form empty.
                allAdvisorRespData = (AllAdvisorRespData) getIntent().getSerializableExtra("Advisor_Detail");
            }


            setViewBindings();
            autoPopulateData(allAdvisorRespData);
            setClicker();
        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * method to set focus and editor listeners on the pincode field
     */
    private void setClicker() {
        try {
            // The TextWatcher is added only on the first focus change. By then autoPopulateData
            // has already set the stored pincode, so filling the form starts no lookup.
            pinCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (pincodeWatcherAdded) return;
                    pincodeWatcherAdded = true;
                    pinCodeInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable cpincodeStr) {

                            // Under 6 characters, all three location ids are cleared and the
                            // placeholder labels restored; the buttons' enabled state is left as
                            // it is.
                            if (cpincodeStr.length() < 6) {
                                strStateId = null;
                                strCityId = null;
                                strDistrictId = null;
                                stateButton.setText("State");
                                cityButton.setText("City");
                                districtButton.setText("District");
                            } else {

                                // At 6 or more characters the keyboard is hidden before the value
                                // is checked and looked up.
                                View view = getCurrentFocus();
                                InputMethodManager imm = (InputMethodManager)
                                        getSystemService(Activity.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                // A leading 0 gets a toast and no request, and the current ids
                                // stay as they were.
                                if (cpincodeStr.toString().startsWith("0")) {
                                    Toast.makeText(EditAdvisorActivity.this,
                                            R.string.invalid_pincode, Toast.LENGTH_SHORT).show();

                                } else {
                                    getPincodeData(cpincodeStr.toString());
                                }

                            }

                        }
                    });
                }
            });
            pinCodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The Done key repeats the checks: a leading 0 is rejected, more than 5
                    // characters clears the ids and looks the pincode up, and anything shorter
                    // gets a toast.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (pinCodeInput.getText().toString().startsWith("0")) {
                            Toast.makeText(EditAdvisorActivity.this, R.string.invalid_pincode
                                    , Toast.LENGTH_SHORT).show();
                        } else {
                            if (pinCodeInput.getText().toString().length() > 5) {
                                strDistrictId = null;
                                strStateId = null;
                                strCityId = null;
                                getPincodeData(pinCodeInput.getText().toString());
                            } else {
                                Toast.makeText(EditAdvisorActivity.this, R.string.pincode_less_than_6
                                        , Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // Returning false leaves the Done action unconsumed, so the default IME
                    // handling still runs.
                    return false;
                }
            });

        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }

    /**
     * @param pinCodeStr to perform request
     */
    private void getPincodeData(String pinCodeStr) {
        try {
            // The lookup is sent only while GlobalValues.netState is true; its reply goes to
            // onPinCodeSuccess or onPinCodeFailed.
            PincodeApi pincodeApi = new PincodeApi(EditAdvisorActivity.this, EditAdvisorActivity.this);
            if (GlobalValues.netState) {
                pincodeApi.getPincodeResponse(pinCodeStr, pincodeProgress);
            } else {
                Toast.makeText(EditAdvisorActivity.this
                        , "No Internet", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }

    /**
     * method to send the advisor profile update request
     */
    private void requestForProfileUpdate() {
        try {
            // Builds the request from the current form text and the shared ids at call time, so
            // running it again after a token refresh picks up the same values.
            AdvisorUploadProfileApi advisorUploadProfileApi = new AdvisorUploadProfileApi(EditAdvisorActivity.this, EditAdvisorActivity.this, EditAdvisorActivity.this);
            UpdateAdvisorRequest updateAdvisorRequest = new UpdateAdvisorRequest();
            UpdateAdvisorRequest.Advisor advisor = new UpdateAdvisorRequest. Advisor();
            // The photo path is set only after an upload has succeeded, so an unchanged photo
            // sends no path.
            if (strLocalPath.toString().trim() != null && !strLocalPath.toString().trim().equalsIgnoreCase("")) {
                advisor.setPhotoPath(strLocalPath.toString().trim());
            }
            advisor.setAddress(address1Input.getText().toString());
            advisor.setAddress2(address2Input.getText().toString());
            // The city id comes from the pincode lookup, the city list or the record, and is null
            // if none of them set it.
            advisor.setCity(strCityId);
            // Dates are read back from the displayed text and converted with
            // Utility.changeDateMySql.
            advisor.setDob(Utility.changeDateMySql(dobInput.getText().toString().trim()));
            advisor.setEmail("" + emailInput.getText());
            advisor.setJoiningDate(Utility.changeDateMySql(joiningDateInput.getText().toString().trim()));
            advisor.setLastName("" + lastNameInput.getText().toString().trim());
            advisor.setMotherMaidenName("" + motherMaidenNameInput.getText().toString().trim());
            advisor.setPincode("" + pinCodeInput.getText().toString().trim());
            advisor.setName("" + firstNameInput.getText().toString().trim());
            advisor.setAdvisorType(strAdvisorType);

            updateAdvisorRequest.setAdvisor(advisor);
            // The path id comes from the nested advisor object of the intent record, not from the
            // form's advisor id box.
            advisorUploadProfileApi.reqAdvisorUpdateProfile( allAdvisorRespData.getAdvisor().getId(),updateAdvisorRequest);

        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }

    /**
     * setting all views
     */
    private void setViewBindings() {

        profileImage = (ImageView) findViewById(R.id.profile_image);
        retakeImage = (ImageView) findViewById(R.id.img_retake);
        toolbarIcon = (ImageView) findViewById(R.id.img_toolbar_icon);
        txtTollbarTitle = (TextView) findViewById(R.id.txt_toolbar_title);
        text_advisor_type = (TextInputEditText) findViewById(R.id.text_advisor_type);
        spinner_AdvisorType = (MaterialSpinner) findViewById(R.id.spinner_AdvisorType);
        customerProgress = (ProgressBar) findViewById(R.id.progress_customer);
        firstNameInput = (TextInputEditText) findViewById(R.id.et_first_name);
        lastNameInput = (TextInputEditText) findViewById(R.id.et_last_name);
        phoneInput = (TextInputEditText) findViewById(R.id.et_phone);
        dobInput = (TextInputEditText) findViewById(R.id.et_dob);
        advisorIdInput = (TextInputEditText) findViewById(R.id.et_advisor_id);
        emailInput = (TextInputEditText) findViewById(R.id.et_email);
        pinCodeInput = (TextInputEditText) findViewById(R.id.et_pin_code);
        address1Input = (TextInputEditText) findViewById(R.id.et_address1);
        address2Input = (TextInputEditText) findViewById(R.id.et_address2);
        dealerCodeInput = (TextInputEditText) findViewById(R.id.et_dealer_code);
        joiningDateInput = (TextInputEditText) findViewById(R.id.et_joining_date);
        motherMaidenNameInput = (TextInputEditText) findViewById(R.id.et_mother_maiden_name);
        submitButton = (Button) findViewById(R.id.action_submit);
        stateButton = (Button) findViewById(R.id.action_state);
        districtButton = (Button) findViewById(R.id.action_district);
        cityButton = (Button) findViewById(R.id.action_city);

        pincodeProgress = (ProgressBar) findViewById(R.id.pro_pin);
        stateProgress = (ProgressBar) findViewById(R.id.pro_state);
        districtProgress = (ProgressBar) findViewById(R.id.pro_district);
        cityProgress = (ProgressBar) findViewById(R.id.pro_city);

        // Every clickable view routes to this activity's onClick, which switches on the view id.
        submitButton.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        retakeImage.setOnClickListener(this);
        dobInput.setOnClickListener(this);
        joiningDateInput.setOnClickListener(this);
        stateButton.setOnClickListener(this);
        districtButton.setOnClickListener(this);
        cityButton.setOnClickListener(this);
        toolbarIcon.setOnClickListener(this);
        toolbarIcon.setImageResource(R.drawable.backbtn);
        txtTollbarTitle.setText("Edit Advisor");
    }

    /**
     * Used only when the record has no advisor type. It fills the spinner with two fixed entries,
     * and the pick becomes strAdvisorType.
     */
    private void setSpinner() {
        final String[] advisor_array = {"Sales Advisor", "Service Advisor"};
        ArrayAdapter<String> smart_advisor_adapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_item, advisor_array);
        smart_advisor_adapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner_AdvisorType.setAdapter(smart_advisor_adapter);

        spinner_AdvisorType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A position of -1 is ignored; either listed entry sets the type and marks
                // isSelected.
                if (position != -1) {
                    switch (advisor_array[position]) {
                        case "Sales Advisor":
                            strAdvisorType = advisor_array[position].toString().trim();
                            isSelected = true;
                            break;
                        case "Service Advisor":
                            strAdvisorType = advisor_array[position].toString().trim();
                            isSelected = true;
                            break;
                        case "Select Smart Advisor Type*":
                            isSelected = false;
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                isSelected = false;
            }
        });
    }

    /**
     * A lookup fills the location only when city, state and district are all present. The three
     * buttons are then disabled, so the lists can't change those ids; only a later lookup that
     * fails or finds no full location enables them again.
     */
    @Override
    public void onPinCodeSuccess(PincodeResponse response) {
        try {
            if (response.getData().getCity() != null &&
                    response.getData().getState() != null && response.getData().getDistrict() != null) {
                strStateId = response.getData().getState().getId();
                stateName = response.getData().getState().getName();
                strDistrictId = response.getData().getDistrict().getId();
                districtButton.setText(response.getData().getDistrict().getName());
                stateButton.setText(stateName);
                strCityId = response.getData().getCity().getId();
                cityName = response.getData().getCity().getName();
                cityButton.setText(cityName);

                districtButton.setEnabled(false);
                stateButton.setEnabled(false);
                cityButton.setEnabled(false);
            } else {
                // Any missing part discards the whole result, resets the ids and labels, and lets
                // the user pick from the lists.
                strDistrictId = null;
                strStateId = null;
                strCityId = null;
                districtButton.setText("District");
                stateButton.setText("State");
                cityButton.setText("City");

                districtButton.setEnabled(true);
                stateButton.setEnabled(true);
                cityButton.setEnabled(true);
                Toast.makeText(EditAdvisorActivity.this, "Location not found", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }

    @Override
    public void onPinCodeFailed(String exceptionMsg) {
        // Same reset as an incomplete lookup result, but without the toast.
        strDistrictId = null;
        strStateId = null;
        strCityId = null;
        districtButton.setText("District");
        stateButton.setText("State");
        cityButton.setText("City");
        districtButton.setEnabled(true);
        stateButton.setEnabled(true);
        cityButton.setEnabled(true);
    }

    /**
     * camera-gallery functionality
     */
    private void cameraGalleryPopUp() {
        try {
            // Both buttons clear photoURI before starting their flow, because onImageUploadSuccess
            // shows whatever photoURI holds. The camera flow then sets it to the capture file's
            // URI, and the gallery flow to the picked content URI.
            AlertDialog.Builder dialog = new AlertDialog.Builder
                    (EditAdvisorActivity.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.alert_upload_pic, null);
            final AlertDialog alertDialog = dialog.create();
            Button buttonCamera = (Button) dialogLayout.findViewById(R.id.btn_upload_pic_camera);
            Button buttonGallery = (Button) dialogLayout.findViewById(R.id.btn_upload_pic_gallery);
            buttonCamera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    photoURI = null;
                    alertDialog.dismiss();
                    dispatchTakePictureIntent();
                }
            });
            buttonGallery.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    photoURI = null;
                    alertDialog.dismiss();
                    dispatchTakePictureFromGallery();
                }
            });
            alertDialog.setView(dialogLayout);
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }

    }

    /**
     * Both permissions must be held; having only one counts as not granted.
     */
    private boolean checkPermissionCamera() {
        return EasyPermissions.hasPermissions(this,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void requestPermissionCamera() {
        String[] perms = {
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Uses CAM as the request code. The outcome returns through onRequestPermissionsResult
        // into the EasyPermissions callbacks below.
        EasyPermissions.requestPermissions(
                new PermissionRequest.Builder(this, CAM, perms)
                        .setRationale(R.string.camera_and_location_rationale)
                        .setPositiveButtonText(R.string.allow)
                        .setNegativeButtonText(R.string.not)
                        .build());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Fires for any request code. Once both permissions are held, it opens the camera directly,
     * using the cameraManager created by the click that asked for permission.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            dispatchTakePictureIntent();
        }

    }

    /**
     * Only a permanent denial opens the app settings dialog; on return, onActivityResult checks
     * the permissions again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * The chooser lets any app that returns image content answer; the result comes back as
     * PIC_GALL with the content URI in data.
     */
    private void dispatchTakePictureFromGallery() {
        Intent galIntent = new Intent();
        galIntent.setType("image/*");
        galIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(galIntent, "Select Picture"), PIC_GALL);
    }

    /**
     * The camera app writes the full image into photoFile through EXTRA_OUTPUT, so
     * onActivityResult reads that file and not the returned intent.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app nothing happens. An IOException while creating the file ends the
        // attempt with a toast.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            photoFile = null;
            // Because photoFile was reset just above, a failed creation leaves it null and no
            // capture starts, instead of reusing an earlier file.
            try {
                photoFile = cameraManager.createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Toast.makeText(EditAdvisorActivity.this, "Unable to open camera", Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // photoURI is kept so the preview can load it after the upload succeeds.
                photoURI = cameraManager.getPhotoURI(photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, PIC_CAM);

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both picture paths take the same route: get the image's file path, compress it with
        // cameraManager, save the bitmap back as a new URI, and upload that copy's file path
        // tagged Profile, with customerProgress as the indicator.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            /*Image Upload API*/
            ImageUploadApi uploadApi = new ImageUploadApi(EditAdvisorActivity.this, EditAdvisorActivity.this, EditAdvisorActivity.this);
            // The app settings screen's request code, not one declared in this class. When both
            // permissions are then held, its result starts a camera capture directly.
            if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE && checkPermissionCamera()) {
                if (cameraManager == null) cameraManager = new CameraManager(EditAdvisorActivity.this);
                dispatchTakePictureIntent();
            }
            // Only RESULT_OK continues, so a cancelled capture uploads nothing; photoFile is the
            // file prepared by dispatchTakePictureIntent.
            if (requestCode == PIC_CAM && resultCode == RESULT_OK) {
                try {
                    String mCurrentPhotoPath = photoFile.getAbsolutePath();
                    Bitmap bitmap = cameraManager.getCompressedBitmap(mCurrentPhotoPath);
                    Uri imageUri = cameraManager.getImageUri(EditAdvisorActivity.this, bitmap);
                    uploadApi.uploadImage(CameraManager.getFilePath(EditAdvisorActivity.this, imageUri), imageUri, customerProgress, "Profile");

                } catch (Exception e) {
                    // A failure inside a picture branch shows a toast here instead of going to
                    // Utility.catchException.
                    Toast.makeText(EditAdvisorActivity.this, "Error Uploading Picture", Toast.LENGTH_SHORT).show();
                }
            }

            if (requestCode == PIC_GALL && resultCode == RESULT_OK) {
                if (data != null) {
                    if (data != null) {
                        // The picked content URI also becomes photoURI, which onImageUploadSuccess
                        // displays.
                        photoURI = data.getData();

                        try {
                            String strPathImage = CameraManager.getFilePath(EditAdvisorActivity.this, photoURI);
                            Bitmap bitmap = cameraManager.getCompressedBitmap(strPathImage);
                            Uri imageUri = cameraManager.getImageUri(EditAdvisorActivity.this, bitmap);
                            uploadApi.uploadImage(CameraManager.getFilePath(EditAdvisorActivity.this, imageUri), imageUri, customerProgress, "Profile");

                        } catch (Exception e) {
                            Toast.makeText(EditAdvisorActivity.this, "Error Uploading Picture", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }

    @Override
    public void onImageUploadSuccess(ImageUpload body, String message) {
        try {
            // The server's returned value is kept in strLocalPath for the next update request, and
            // strImagePath prefixes it with HOST_URL and the uploads folder. The preview loads the
            // local photoURI, not the server copy, after clearing the old bitmap.
            strLocalPath = body.getData();
            strImagePath = RestEngineGenerator.HOST_URL + "uploads/" + body.getData();
            profileImage.setImageBitmap(null);
            Picasso.with(EditAdvisorActivity.this)
                    .load(photoURI)
                    .transform(new CircleTransform())
                    .into(profileImage);
        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }

    }

    @Override
    public void onImageUploadFailed(String message, String exceptionMessage) {
    }

    /**
     * method to check all mandatory fields all are filled
     *
     * @return false if any field is empty
     */

    private boolean validate() {
        try {

            // Checks run in a fixed order (pincode, address, joining date, mother's maiden name)
            // and return false at the first failure. Only that field shows an error, while fields
            // checked before it have theirs cleared.
            String pinCode = pinCodeInput.getText().toString();
            // The two address lines are joined with a space, so with both empty the text is one
            // space. Trimmed, that has length 0 and fails the under-3 check with the too-short
            // message.
            String addressStr = address1Input.getText().toString() + " " + address2Input.getText().toString();
            String joiningDateStr = joiningDateInput.getText().toString();
            String motherMaidenNameStr = motherMaidenNameInput.getText().toString();

            // A true result from ValidationUtils.isNotNull marks the pincode as missing, and a
            // true result from pincodePattern marks it invalid.
            if (ValidationUtils.isNotNull(pinCode)) {
                pinCodeInput.setError("Pincode is Mandatory");
                return false;
            } else if (pinCode.length() < 6) {
                pinCodeInput.setError(getString(R.string.pincode_less_than_6));
                return false;
            } else if (ValidationUtils.pincodePattern(pinCode)) {
                pinCodeInput.setError(getString(R.string.invalid_pincode));
                return false;
            } else {
                pinCodeInput.setError(null);
            }

            if (addressStr.isEmpty() || addressStr.length() == 0 || addressStr.equals("")) {
                address1Input.setError("Address is Mandatory");
                return false;
            } else if (addressStr.trim().length() < 3) {
                address1Input.setError("Address  is Too Short");
                return false;
            } else {
                address1Input.setError(null);
            }

            // Only presence is checked here; the picker already limits which dates can be chosen.
            if (joiningDateStr.isEmpty() || joiningDateStr.length() == 0 || joiningDateStr.equals("")) {
                joiningDateInput.setError("Date of Joining is Mandatory");
                return false;
            } else {
                joiningDateInput.setError(null);
            }

            // The same isNotNull rule as the pincode: a true result counts as not filled in.
            if (ValidationUtils.isNotNull(motherMaidenNameStr)) {
                motherMaidenNameInput.setError("Enter Mother's Maiden Name");
                return false;
            } else {
                motherMaidenNameInput.setError(null);
            }

        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
        return true;
    }


    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 body) {
        // Stores the refresh token as received and the access token with a Bearer prefix, then
        // sends the profile update again.
        SharedPrefManager prefManager = new SharedPrefManager(EditAdvisorActivity.this);
        prefManager.setAuthRefreshToken(body.getRefresh_token());
        prefManager.setAuthToken("Bearer " + body.getToken());
        requestForProfileUpdate();
    }

    @Override
    public void onRefreshTokenFailed(String message) {

    }

    @Override
    public void onStateSuccess(StateResponse data) {
        try {
            // clear empties the previous list object before the field is pointed at the response's
            // list; the district and city handlers below do the same.
            stateList.clear();
            stateList = data.getData();
            customAlertList(stateList, "State");
        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }

    @Override
    public void onDistrictSuccess(StateResponse data) {
        try {
            districtList.clear();
            districtList = data.getData();
            customAlertList(districtList, "District");
        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }

    @Override
    public void onCityByDistrictSuccess(StateResponse data) {
        try {
            cityList.clear();
            cityList = data.getData();
            customAlertList(cityList, "City");
        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }

    private void customAlertList(List<StateBean> data, String type) {
        try {
            // Shows one pick list for state, district or city; type both titles the dialog and
            // picks which ids the choice writes.
            final AlertDialog dialog = new AlertDialog.Builder(EditAdvisorActivity.this).create();
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.list_dialog, null);
            TextView txt = (TextView) dialogLayout.findViewById(R.id.txt_list_dialog_title);
            ListView list = (ListView) dialogLayout.findViewById(R.id.list_alert);
            txt.setText(type);
            // SpinAdapter is given the list cast to ArrayList, so a response list of another List
            // type throws here and reaches Utility.catchException.
            final SpinAdapter adapter = new SpinAdapter(EditAdvisorActivity.this, R.layout.custom_spinner, (ArrayList<StateBean>) data);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    StateBean stateBean = adapter.getItem(position);
                    // Picks keep the hierarchy consistent: a new state clears district and city, a
                    // new district clears city, and a city clears nothing. For example, picking a
                    // state after a district and city were set leaves only strStateId, so the city
                    // list needs a new district first.
                    switch (type) {
                        case "State":
                            stateName = stateBean.getName();
                            stateButton.setText(stateName);
                            strStateId = stateBean.getId();
                            strDistrictId = null;
                            districtButton.setText("District");
                            strCityId = null;
                            cityButton.setText("City");
                            break;
                        case "District":
                            districtName = stateBean.getName();
                            strDistrictId = stateBean.getId();
                            districtButton.setText(districtName);
                            strCityId = null;
                            cityButton.setText("City");
                            break;
                        case "City":

                            cityName = stateBean.getName();
                            cityButton.setText(cityName);
                            strCityId = stateBean.getId();
                            break;
                    }
                    // The dialog closes after any pick; cancelling it leaves every id as it was.
                    dialog.dismiss();
                }
            });

            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setView(dialogLayout);
            dialog.show();
        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }


    /*Date Picker for the Date of Birth*/
    private void getDateTimePicker() {
        try {
            // isDob is set before the picker shows, so onDateSet applies the age check to this
            // pick.
            isDob = true;
            Calendar now = Calendar.getInstance();
            DatePickerDialog dpd = new DatePickerDialog(EditAdvisorActivity.this,
                    EditAdvisorActivity.this,
                    1970, Calendar.JANUARY, 1
            );
            dpd.setTitle("Date of Birth");
            // Both bounds are fixed millisecond offsets back from the current time, so the allowed
            // window moves with the clock.
            dpd.getDatePicker().setMaxDate(System.currentTimeMillis() - 568025136000L);
            dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 3155695200000L);
            dpd.show();
        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }

    /**
     * populate data in views
     *
     * @param data advisor details to show
     */
    private void autoPopulateData(AllAdvisorRespData data) {
        try {
            // Nothing is filled unless both the record and its nested advisor object exist.
            if (data != null && data.getAdvisor() != null) {
                firstNameInput.setText(data.getName());
                // The photo loads from HOST_URL plus the stored path, with a placeholder until it
                // arrives.
                Picasso.with(EditAdvisorActivity.this)
                        .load(RestEngineGenerator.HOST_URL + data.getPhotoPath())
                        .placeholder(R.drawable.userprofile)
                        .transform(new RoundImageView())
                        .into(profileImage);
                lastNameInput.setText(data.getLastName());
                address1Input.setText(data.getAddress());
                address2Input.setText(data.getAddress2());
                phoneInput.setText(data.getPhone());
                pinCodeInput.setText(data.getPincode());
                motherMaidenNameInput.setText(data.getAdvisor().getMotherMaidenName());
                emailInput.setText(data.getEmail());

                // Stored dates are shown after Utility.changeDateZoneFromUTC, in the text form
                // that requestForProfileUpdate converts back.
                dobInput.setText(Utility.changeDateZoneFromUTC(data.getDob()));
                joiningDateInput.setText(Utility.changeDateZoneFromUTC(data.getAdvisor().getJoiningDate()));

                advisorIdInput.setText(data.getAdvisor().getAdvisorId());
                dealerCodeInput.setText(data.getAdvisor().getDealerCode());
                // A stored type is shown read-only and kept for the request; only when it is
                // missing does the spinner appear, so a type can be chosen.
                if (data.getAdvisor().getAdvisorType() != null) {
                    text_advisor_type.setVisibility(View.VISIBLE);
                    strAdvisorType = data.getAdvisor().getAdvisorType();
                    text_advisor_type.setText(strAdvisorType);
                } else {
                    spinner_AdvisorType.setVisibility(View.VISIBLE);
                    setSpinner();
                }
                text_advisor_type.setText(data.getAdvisor().getAdvisorType());
                // Only the city id is restored. The state and district ids stay null although
                // their names are shown, so the District and City buttons need a state pick or a
                // pincode lookup first.
                if (data.getCity() != null && data.getCity().getId() != null) {
                    strCityId = data.getCity().getId();
                }
                cityButton.setText(data.getCityName());
                stateButton.setText(data.getStateName());
                districtButton.setText(data.getDistrictName());
            }
        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }

    private void showDateAlert() {
        // Shown when the birth date gives an age under 18. Its OK button opens setRestrictedAge,
        // and since isDob is still true, that pick goes through the same check.
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(EditAdvisorActivity.this).create();
            View view = getLayoutInflater().inflate(R.layout.alert_dialog_ok, null);
            alertDialog.setView(view);
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(true);
            TextView txt = (TextView) view.findViewById(R.id.txt_alert_ok);
            Button btn = (Button) view.findViewById(R.id.btn_alert_ok);
            txt.setText("Age cannot be less than 18 years");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    setRestrictedAge("Minimum 18 year");

                }
            });
            alertDialog.show();

        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }


    /**
     * The same picker and max offset as the birth-date picker, but a larger min offset, so it
     * reaches further back; the title comes from the caller.
     */
    public void setRestrictedAge(String title) {
        try {
            DatePickerDialog dpd = new DatePickerDialog(EditAdvisorActivity.this,
                    EditAdvisorActivity.this, 1970, Calendar.JANUARY, 1);
            dpd.setTitle(title);
            dpd.getDatePicker().setMaxDate(System.currentTimeMillis() - 568025136000L);
            dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 3944619000000L);
            dpd.show();
        } catch (Exception e) {
            Utility.catchException(e, EditAdvisorActivity.this);
        }
    }

    @Override
    public void onAdvisorUploadProfileSuccess(AdvisorUploadProfileResponse body, String message) {
        // Only a non-null body closes the screen and shows the server message; a null body leaves
        // the form open with no notice.
        if (body != null) {
            try {
                finish();
                Toast.makeText(EditAdvisorActivity.this, message, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Utility.catchException(e, EditAdvisorActivity.this);
            }
        }
    }
}
