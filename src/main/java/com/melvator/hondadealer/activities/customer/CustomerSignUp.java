package com.melvator.hondadealer.activities.customer;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.activities.basic.TermsAndConditions;
import com.melvator.hondadealer.adapters.SpinnerVehicleAdapter;
import com.melvator.hondadealer.adapters.list_adapter.SpinAdapter;
import com.melvator.hondadealer.api.common.callbacks.AddCustomerCallback;
import com.melvator.hondadealer.api.common.callbacks.CityByStateCallback;
import com.melvator.hondadealer.api.common.callbacks.CommonImageUploadCallback;
import com.melvator.hondadealer.api.common.callbacks.PincodeCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.StateCallBack;
import com.melvator.hondadealer.api.common.commonController.AddNewCustomerApi;
import com.melvator.hondadealer.api.common.commonController.AddNewCustomerForAdvisorApi;
import com.melvator.hondadealer.api.common.commonController.CityByStateApi;
import com.melvator.hondadealer.api.common.commonController.ImageUploadApi;
import com.melvator.hondadealer.api.common.commonController.PincodeApi;
import com.melvator.hondadealer.api.common.commonController.StateApi;
import com.melvator.hondadealer.api.common.commonRequest.AddCustomerRequest;
import com.melvator.hondadealer.api.common.commonRequest.ImageUpload;
import com.melvator.hondadealer.api.common.commonResponse.AddCustomerAdvisorResponse;
import com.melvator.hondadealer.api.common.commonResponse.AddCustomerResponse;
import com.melvator.hondadealer.api.common.commonResponse.PincodeResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.StateBean;
import com.melvator.hondadealer.api.common.commonResponse.StateResponse;
import com.melvator.hondadealer.api.dealer.dealerApiController.DealerGetAllAdvisorApi;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.GetAllAdvisorsCallback;
import com.melvator.hondadealer.api.dealer.dealerResponse.AllAdvisorResp;
import com.melvator.hondadealer.api.dealer.dealerResponse.AllAdvisorRespData;
import com.melvator.hondadealer.utils.CameraManager;
import com.melvator.hondadealer.utils.CircleTransform;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.PermissionManagement;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.ValidationUtils;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * The activity listens to its own views and receives the results of every API helper, permission
 * request, location client and date picker it creates, so most state lives in fields and changes
 * arrive through the override methods below.
 */
public class CustomerSignUp extends BaseActivity implements View.OnClickListener, GetAllAdvisorsCallback, EasyPermissions.PermissionCallbacks, GoogleApiClient.ConnectionCallbacks
        , GoogleApiClient.OnConnectionFailedListener, LocationListener, DatePickerDialog.OnDateSetListener, PincodeCallback,
        StateCallBack, CityByStateCallback, CommonImageUploadCallback, AddCustomerCallback, RefreshTokenCallback {

    private Button actionState, actionCity, actionSubmit;
    /**
     * Holds the last fix from the fused provider; once it is non-null, onResume stops reconnecting
     * the client and stopUserLocation may disconnect it.
     */
    private Location location;
    private TextView actionVehicleType;
    private TextInputEditText edFirstName, edLastName, edMobile, edEmail, edAddress, edDOb, edPincode,
            edVehicle, edReffralId, edReffralCoupon, edNomineeMobile, edNomineeeName,
            edMotherMaiden, et_smart_advisor_id, et_NomineeReltn;
    private ProgressBar progressBar, pro_pin, pro_state, pro_city;
    RadioGroup genderRadioGroup;
    private RadioButton rbMale, rbFemale;
    /**
     * Filled from the state and city responses, then reused when the state or city button already
     * shows a choice, so a second tap reopens the list without another request.
     */
    private List<StateBean> stateList = new ArrayList<>(), cityList = new ArrayList<>();
    /**
     * dobApi holds the birth date in the year-month-day form sent to the server, separate from the
     * day-monthname-year text shown in edDOb; strVehicleId and strPhone come from the launching
     * intent.
     */
    private String dobApi, stateName, cityName, strVehicleId, strPhone;
    private LocationManager locationManager;
    private GoogleApiClient googleApiClient;
    private CheckBox cbTerms;
    private TextView txtTollbarTitle, txt_terms_and_conditions;
    private ImageView imgToolbarBack, imgProfile, imgRetake;
    private Uri photoURI;
    private File photoFile;
    private CameraManager cameraManager;
    /**
     * strImageLocalPath keeps the value returned by the upload, which setRequestBody sends as the
     * photo path; strImagePath prefixes the same value with the host URL and an uploads folder.
     */
    private String strImagePath, strImageLocalPath;
    SharedPrefManager sharedPrefManager;
    private ArrayAdapter<String> adapterLanguage;
    private List<String> ownerTypes;
    /**
     * False for a first owner and true for a second owner; it is sent as the second-hand flag and
     * stays false until the owner type dialog picks otherwise.
     */
    private boolean vehicleType;
    /**
     * strStateId and strCityId are the ids sent to the server; the pincode lookup, the state and
     * city dialogs and the pincode watcher set or clear them, and the state and city button taps
     * branch on whether they are null.
     */
    private String strGender, strStateId, strCityId, selectedAdvisor;
    private LinearLayout lnrCbTerms;
    private TextView action_advisor_list;
    private AllAdvisorRespData resultBean;
    private List<AllAdvisorRespData> advisorList = new ArrayList<>();
    private List<String> advisorIdList = new ArrayList<>();
    private boolean isAdvisorIdSelected;
    /**
     * Lets the pincode focus listener attach its TextWatcher only once, on the first focus;
     * without the flag each focus would add another watcher and fire duplicate lookups.
     */
    private boolean pincodeWatcherAdded;

    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 3;
    /**
     * Page number of the advisor list last requested; onGetAllAdvisorSuccess compares it with
     * PAGE_START to decide whether to clear the list, and increments it for each follow-up page.
     */
    private int currentPage = PAGE_START;
    private static final int PAGE_START = 1;


    // Creating Google Play Service Api Client for getting User Lat Lng With
    // Google Play Service API
    private void buildAPiClient() {
        try {
            // The null check keeps one client for the life of the activity, and onResume and
            // onPause then connect and disconnect that same instance. The client is built only
            // when onCreate has no saved state.
            if (googleApiClient == null) {
                googleApiClient = new GoogleApiClient.Builder(this)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API)
                        .build();
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    // Button Enable Disbale Via Alpha
    private void buttonEnable(boolean isActive) {
        // Only the transparency changes; the submit button stays clickable, and onClick enforces
        // the terms check through isActive instead.
        if (isActive)
            actionSubmit.setAlpha(1);
        else
            actionSubmit.setAlpha(0.4f);

    }

    /**
     * Mirrors the terms checkbox. Its change listener sets it, including when onResume calls
     * setChecked from GlobalValues, and onClick reads it before submitting.
     */
    private boolean isActive = false;


    // Camera Gallery PopUp
    private void cameraGalleryPopUp() {
        try {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(CustomerSignUp.this);
            final View dialogView = getLayoutInflater().inflate(R.layout.alert_upload_pic, null);
            // Both buttons dismiss this dialog before starting their intent, so the chooser is
            // closed by the time the camera or gallery returns.
            final AlertDialog dialog = mBuilder.create();
            Button btncamera = (Button) dialogView.findViewById(R.id.btn_upload_pic_camera);
            Button btngallery = (Button) dialogView.findViewById(R.id.btn_upload_pic_gallery);
            btncamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared before each attempt so onImageUploadSuccess shows only the image
                    // from this attempt; the camera path sets it again to the new file URI.
                    photoURI = null;
                    dialog.dismiss();
                    dispatchTakePictureIntent();
                }
            });
            btngallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoURI = null;
                    dialog.dismiss();
                    dispatchTakePictureFromGallery();
                }
            });
            dialog.setView(dialogView);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    // Check Permissions
    private boolean checkPermission() {
        // All three permissions must be held. A tap on the profile image opens the camera or
        // gallery chooser only when this passes, and onActivityResult uses it to open the camera
        // after the user returns from app settings.
        return EasyPermissions.hasPermissions(this,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void customAdvisorListDialog() {
        try {
            final AlertDialog dialog = new AlertDialog.Builder(CustomerSignUp.this).create();
            final View view = getLayoutInflater().inflate(R.layout.list_dialog, null);
            TextView title = (TextView) view.findViewById(R.id.txt_list_dialog_title);
            ListView lvList = (ListView) view.findViewById(R.id.list_alert);
            title.setText("Advisor Id's");

            // Built from advisorIdList, which onGetAllAdvisorSuccess fills page by page, and only
            // for Dealer users.
            SpinnerVehicleAdapter adapterDealer = new SpinnerVehicleAdapter(this, R.layout.custom_spinner, advisorIdList);
            lvList.setAdapter(adapterDealer);
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Selecting Advisor Id

                    try {
                        // A null or blank id leaves the current advisor text unchanged and shows a
                        // message; the finally block closes the dialog either way, even if reading
                        // the item throws.
                        if (advisorIdList.get(position) != null && !TextUtils.isEmpty(advisorIdList.get(position).toString().trim())) {
                            action_advisor_list.setText(advisorIdList.get(position).toString().trim());
                        } else
                            Toast.makeText(CustomerSignUp.this, "Advisor is not available", Toast.LENGTH_SHORT).show();

                    } catch (Exception ignored) {

                    } finally {
                        dialog.dismiss();
                    }
                }
            });


            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setView(view);
            dialog.show();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }


    private void customAlertList() {
        // This is List Dialog for Vehicle Owner type

        try {
            final AlertDialog dialog = new AlertDialog.Builder(CustomerSignUp.this).create();
            final View view = getLayoutInflater().inflate(R.layout.list_dialog, null);
            TextView title = (TextView) view.findViewById(R.id.txt_list_dialog_title);
            ListView lvList = (ListView) view.findViewById(R.id.list_alert);
            title.setText("Vehicle Type");
            // Owner Type
            SpinnerVehicleAdapter adapter = new SpinnerVehicleAdapter(this, R.layout.custom_spinner, ownerTypes);
            lvList.setAdapter(adapter);
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This is onclick method for selecting Owner Type

                    switch (position) {
                        case 0:
                            vehicleType = false;
                            actionVehicleType.setText("1st Owner");
                            break;
                        case 1:
                            vehicleType = true;
                            actionVehicleType.setText("2nd Owner");
                            break;
                    }

                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setView(view);
            dialog.show();
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    /**
     * Shared by the state and city pickers, with the title deciding which fields a tap updates;
     * any title other than State, such as District or City, is treated as a city choice.
     */
    private void customAlertList(List<StateBean> list, String title) {
        try {
            final AlertDialog dialog = new AlertDialog.Builder(CustomerSignUp.this).create();
            final View view = getLayoutInflater().inflate(R.layout.list_dialog, null);
            TextView txtTitle = (TextView) view.findViewById(R.id.txt_list_dialog_title);
            ListView lvList = (ListView) view.findViewById(R.id.list_alert);
            txtTitle.setText(title);
            // The cast requires the list to be an ArrayList at runtime; any other List type throws
            // here and ends in the catch without showing the dialog.
            final SpinAdapter adapter = new SpinAdapter(this, R.layout.custom_spinner, (ArrayList<StateBean>) list);
            lvList.setAdapter(adapter);
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Selecting State or City

                    StateBean stateBean = adapter.getItem(position);

                    // Choosing a state clears the city id and restores the City label, so the next
                    // city tap fetches cities for the new state instead of reopening the old list.
                    if (title.equals("State")) {
                        stateName = stateBean.getName();
                        actionState.setText(stateName);
                        strStateId = stateBean.getId();
                        strCityId = null;
                        actionCity.setText("City");

                    } else {
                        cityName = stateBean.getName();
                        actionCity.setText(cityName);
                        strCityId = stateBean.getId();
                    }


                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setView(view);
            dialog.show();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    // From Gallery
    private void dispatchTakePictureFromGallery() {
        try {
            //Open Gallery to Select Image.
            int PICK_IMAGE_REQUEST = 302;
            Intent pickIntent = new Intent();
            pickIntent.setType("image/*");
            pickIntent.setAction(Intent.ACTION_GET_CONTENT);
            // The picked image's URI comes back in onActivityResult under this code, where it is
            // compressed and uploaded.
            startActivityForResult(Intent.createChooser(pickIntent, "Select Picture"), PICK_IMAGE_REQUEST);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    // From Camera
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // resolveActivity returns null when no app can handle the capture intent; in that case
            // nothing happens and no file is created.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                photoFile = null;
                // If creating the file throws IOException, the catch below shows a message and the
                // camera is not opened.
                photoFile = cameraManager.createImageFile();
                if (photoFile != null) {
                    // The camera app writes the full-size photo to this URI, and onActivityResult
                    // later reads it back through photoFile, so both fields must hold until the
                    // result arrives.
                    photoURI = cameraManager.getPhotoURI(photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // 301 must match REQUEST_CAMERA in onActivityResult, onPermissionsGranted and
                    // onPermissionsDenied.
                    int REQUEST_CAMERA = 301;
                    startActivityForResult(takePictureIntent, REQUEST_CAMERA);
                }
            }
        } catch (
                IOException io) {
            // Error occurred while creating the File
            Toast.makeText(this, "Error Uploading Picture", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    // Method for getting list of advisors with paging
    private void getAdvisorList(int page) {
        try {
            // The request is skipped entirely when GlobalValues reports no network, which leaves
            // the advisor id list empty or partial.
            if (GlobalValues.netState) {
                String token = new SharedPrefManager(CustomerSignUp.this).getAuthToken();
                // Pages hold 10 advisors each; the result comes back in onGetAllAdvisorSuccess,
                // which calls this method again with the next page number.
                new DealerGetAllAdvisorApi(CustomerSignUp.this, CustomerSignUp.this, this).getAllAdvisor(token, 10, page);
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    // Birth Date Time Picker Method
    private void getDateTimePicker() {
        try {
            // The picker opens on 1 January of the current year, and the bounds set below limit
            // selection to a window that ends a fixed span before now. The chosen date goes to
            // onDateSet.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, CustomerSignUp.this,
                    Calendar.getInstance().get(Calendar.YEAR), Calendar.JANUARY, 1);
            datePickerDialog.setTitle("Date of Birth");
            // Both bounds are measured back from the current time, so the selectable range moves
            // with the clock; setRestrictedAge uses the same upper bound with an earlier lower
            // one.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 568025136000L);
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 3155695200000L);
            datePickerDialog.show();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    // Request Permission from User and Getting Lat Lng of that Method
    private void getMyLocation() {
        try {
            // Nothing happens unless the client exists and is connected; onConnected is the usual
            // caller, so by then the connection is in place.
            if (googleApiClient != null) {
                if (googleApiClient.isConnected()) {
                    if (PermissionManagement.checkPermission(this, ACCESS_FINE_LOCATION)) {
                        // Asks for updates every 5 seconds and no more often than every 3;
                        // onLocationChanged removes them after the first non-null fix.
                        LocationRequest locationRequest = new LocationRequest();
                        locationRequest.setInterval(5000);
                        locationRequest.setFastestInterval(3000);
                        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                                .addLocationRequest(locationRequest);
                        // setAlwaysShow makes the settings check offer the enable-location dialog
                        // instead of leaving the user to change settings alone.
                        builder.setAlwaysShow(true);
                        // Updates are requested before the settings result is known, so a fix can
                        // still arrive through onLocationChanged while the settings check is
                        // pending.
                        LocationServices.FusedLocationApi
                                .requestLocationUpdates(googleApiClient, locationRequest, this);
                        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                                .checkLocationSettings(googleApiClient, builder.build());
                        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                            @Override
                            public void onResult(LocationSettingsResult result) {
                                final Status status = result.getStatus();
                                switch (status.getStatusCode()) {
                                    // getLastLocation can return null when no fix has been
                                    // recorded yet; the update request above covers that case.
                                    case LocationSettingsStatusCodes.SUCCESS:
                                        // All location settings are satisfied.
                                        int permissionLocation = ContextCompat.checkSelfPermission(CustomerSignUp.this,
                                                ACCESS_FINE_LOCATION);
                                        if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                            location = LocationServices.FusedLocationApi
                                                    .getLastLocation(googleApiClient);
                                            // Stored in GlobalValues, which setRequestBody reads
                                            // when the form is submitted.
                                            GlobalValues.setLocation(location);

                                        }
                                        break;
                                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                        // Location settings are not satisfied.
                                        // But could be fixed by showing the user a dialog.
                                        try {
                                            // Show the dialog by calling startResolutionForResult(),
                                            // and check the result in onActivityResult().
                                            status.startResolutionForResult(
                                                    CustomerSignUp.this, 200);
                                        } catch (IntentSender.SendIntentException e) {
                                            // Ignore the error.
                                        }
                                        break;
                                }
                            }
                        });
                    } else {
                        // Request code 303 is not handled in onPermissionsGranted; the location
                        // request starts again when onConnected runs after a reconnect.
                        String rationale = getString(R.string.loc_prompt);
                        EasyPermissions.requestPermissions(this, rationale, 303, ACCESS_FINE_LOCATION);
                    }
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    // Fetching State and City for the entered Pincode
    private void getPincodeData(String pincodeStr) {
        try {
            PincodeApi pincodeApi = new PincodeApi(CustomerSignUp.this);
            // pro_pin is passed so the helper can show progress; the answer arrives in
            // onPinCodeSuccess or onPinCodeFailed.
            pincodeApi.getPincodeResponse(pincodeStr, pro_pin);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }



    // Requesting Permission form User Method
    private void requestPermission() {
        try {
            // Asks for the same three permissions as checkPermission, under request code 301, so
            // onPermissionsGranted can open the camera directly once all are granted.
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 301, perms)
                    .setRationale(R.string.camera_and_location_rationale)
                    .setPositiveButtonText(R.string.allow)
                    .setNegativeButtonText(R.string.not)
                    .build());
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    // Putting All Details to Request Object Method (Request For API)
    private AddCustomerRequest setRequestBody() {
        // Created before the try, so if building the customer throws, a request is still returned,
        // but with no customer set.
        AddCustomerRequest addCustomerRequest = new AddCustomerRequest();
        try {
            AddCustomerRequest.Customer customer = new AddCustomerRequest.Customer();
            // Holds the name the upload API returned, or null when no photo was uploaded.
            customer.setPhotoPath(strImageLocalPath);
            // Joins first and last name with one space, so a first name A and a last name B give A
            // B.
            customer.setName(edFirstName.getText().toString() + " " + edLastName.getText().toString());
            // Email is optional; when blank it is left unset rather than sent as an empty string.
            if (!TextUtils.isEmpty(edEmail.getText().toString()))
                customer.setEmail(edEmail.getText().toString());
            customer.setPhone(edMobile.getText().toString());
            customer.setAddress(edAddress.getText().toString());
            customer.setMotherMaidenName(edMotherMaiden.getText().toString());
            customer.setDob(dobApi);
            // Only the city id is sent, not the state. It comes from the pincode lookup or the
            // city dialog and may still be null, since validate does not check it.
            customer.setCity(strCityId);
            customer.setPincode(edPincode.getText().toString());
            customer.setVehicle(strVehicleId);
            customer.setGender(strGender);
            customer.setSecondHand(vehicleType);
            // For Dealer users this is the id picked in the advisor dialog; for other users
            // onCreate preset it from stored preferences.
            customer.setAdvisorId(action_advisor_list.getText().toString().trim());
            customer.setNomineeName(edNomineeeName.getText().toString().trim());
            customer.setNomineeRelationship(et_NomineeReltn.getText().toString().trim());
            // Reads the shared location in GlobalValues rather than this activity's field. For
            // example, latitude 12.5 and longitude 77.25 give 12.5,77.25.
            if (GlobalValues.location != null) {
                Location location = GlobalValues.location;
                customer.setLatLong(location.getLatitude() + "," + location.getLongitude());
            }
            addCustomerRequest.setCustomer(customer);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
        return addCustomerRequest;
    }

    // Setting Terms And Condition
    private void setTermsAndCondition() {
        try {
            // Read on every resume, so a value changed while another screen was shown is picked up
            // here; when the checked state changes, setChecked fires the checkbox listener, which
            // updates isActive and the button alpha.
            if (GlobalValues.isTermsCondition())
                cbTerms.setChecked(true);
            else
                cbTerms.setChecked(false);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    private void showDateAlert() {
        try {
            final AlertDialog dialog = new AlertDialog.Builder(CustomerSignUp.this).create();

            final View rootView = getLayoutInflater().inflate(R.layout.alert_dialog_ok, null);
            dialog.setView(rootView);
            // Only the OK button leads on to the second picker; closing the dialog any other way
            // leaves the birth date field as it was.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);

            TextView txtAlertDesc = (TextView) rootView.findViewById(R.id.txt_alert_ok);
            Button dialogOkButton = (Button) rootView.findViewById(R.id.btn_alert_ok);
            txtAlertDesc.setText("Age cannot be less than 18 years");

            dialogOkButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                    // Reopens the date picker with a different title, start year and lower bound;
                    // the new choice goes through onDateSet and its age check again.
                    setRestrictedAge("Minimum 18 year");
                }
            });
            dialog.show();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    private void stopUserLocation() {
        try {
            // Disconnects only once a fix is held, so a client still waiting for its first
            // location keeps running.
            if (location != null) {
                if (googleApiClient != null) {
                    if (googleApiClient.isConnected()) {
                        googleApiClient.disconnect();
                    }
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * Returns true when a field fails and false when all pass; onClick submits only on false.
     */
    private boolean validate() {
        try {
            String firstName = edFirstName.getText().toString();
            String lastname = edLastName.getText().toString();
            String mobile = edMobile.getText().toString();
            String emailId = edEmail.getText().toString();
            String address = edAddress.getText().toString();
            String dob = edDOb.getText().toString();
            String pinCode = edPincode.getText().toString();
            String nominee = edNomineeeName.getText().toString();
            String nomineeRelation = et_NomineeReltn.getText().toString();
            String motherName = edMotherMaiden.getText().toString();
            int selectedGender = genderRadioGroup.getCheckedRadioButtonId();
            // Any checked id other than rb_male, including -1 when neither button is checked,
            // yields female.
            strGender = (selectedGender == R.id.rb_male) ? "male" : "female";
            // A field is rejected when ValidationUtils.isNotNull returns true for it. Checks stop
            // at the first failure, so only that field shows an error, and fields checked earlier
            // have theirs cleared.
            if (ValidationUtils.isNotNull(firstName)) {
                edFirstName.setError("First name is mandatory");
                return true;
            } else
                edFirstName.setError(null);
            if (ValidationUtils.isNotNull(dob)) {
                edDOb.setError("Date of birth is mandatory");
                return true;
            } else
                edDOb.setError(null);
            if (ValidationUtils.isNotNull(pinCode)) {
                edPincode.setError("Pincode is mandatory");
                return true;
            } else
                edPincode.setError(null);
            if (ValidationUtils.isNotNull(lastname)) {
                edLastName.setError("Last name is mandatory");
                return true;
            } else
                edLastName.setError(null);
            // Mobile is checked in three steps: empty, then the pattern check, then fewer than 10
            // characters, so a 9-digit number that passes the pattern still fails on length.
            if (ValidationUtils.isNotNull(mobile)) {
                edMobile.setError(getString(R.string.mobile_empty));
                return true;
            } else if (ValidationUtils.mobilePattern(mobile)) {
                edMobile.setError(getString(R.string.invalid_mobile));
                return true;
            } else if (mobile.length() < 10) {
                edMobile.setError(getString(R.string.mobile_less_than_10));
                return true;
            } else
                edMobile.setError(null);
            if (ValidationUtils.isNotNull(address)) {
                edAddress.setError(getString(R.string.address_empty));
                return true;
            } else
                edAddress.setError(null);
            // The advisor id is required for both user types; for Dealer users it stays empty
            // until chosen in the advisor dialog.
            if (ValidationUtils.isNotNull(action_advisor_list.getText().toString().trim())) {
                action_advisor_list.setError("Please enter advisor id");
                return true;
            } else
                action_advisor_list.setError(null);
            // Email, the nominee fields, the mother's maiden name, state and city are not checked,
            // so any of them can be empty on submit.
            return false;
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
        // Reached only when a check throws; it also returns false, so onClick goes on to submit.
        return false;
    }

    // View Bindings

    private void viewBindings() {
        try {
            // Labels for the owner type dialog, in the order its position switch expects.
            ownerTypes = new ArrayList<>();
            ownerTypes.add("1st Hand");
            ownerTypes.add("2nd Hand");
            pro_pin = (ProgressBar) findViewById(R.id.pro_pin_customer);
            pro_state = (ProgressBar) findViewById(R.id.pro_state_customer);
            pro_city = (ProgressBar) findViewById(R.id.pro_city_customer);
            imgToolbarBack = (ImageView) findViewById(R.id.img_toolbar_icon);
            txtTollbarTitle = (TextView) findViewById(R.id.txt_toolbar_title);
            genderRadioGroup = (RadioGroup) findViewById(R.id.rg_gender);
            rbMale = (RadioButton) findViewById(R.id.rb_male);
            rbFemale = (RadioButton) findViewById(R.id.rb_female);
            progressBar = (ProgressBar) findViewById(R.id.progress_customer);
            edNomineeeName = (TextInputEditText) findViewById(R.id.et_NomineeName);
            et_NomineeReltn = (TextInputEditText) findViewById(R.id.et_NomineeReltn);
            imgProfile = (ImageView) findViewById(R.id.profile_image);
            imgRetake = (ImageView) findViewById(R.id.img_retake);
            actionVehicleType = (TextView) findViewById(R.id.action_owner_type);
            actionSubmit = (Button) findViewById(R.id.action_add_customer);
            actionState = (Button) findViewById(R.id.action_state);
            actionCity = (Button) findViewById(R.id.action_city);
            action_advisor_list = findViewById(R.id.action_advisor_list);
            edFirstName = (TextInputEditText) findViewById(R.id.et_first_name);
            edLastName = (TextInputEditText) findViewById(R.id.et_last_name);
            edMobile = (TextInputEditText) findViewById(R.id.et_mobile);
            edEmail = (TextInputEditText) findViewById(R.id.et_email);
            edAddress = (TextInputEditText) findViewById(R.id.et_address);
            edDOb = (TextInputEditText) findViewById(R.id.et_dob);
            edPincode = (TextInputEditText) findViewById(R.id.et_pin_code);
            edMotherMaiden = findViewById(R.id.et_mother_middle_name);
            edNomineeMobile = (TextInputEditText) findViewById(R.id.et_nominee_mobile_number);
            cbTerms = (CheckBox) findViewById(R.id.cb_terms);
            lnrCbTerms = (LinearLayout) findViewById(R.id.lnr_cb_terms);
            txt_terms_and_conditions = (TextView) findViewById(R.id.txt_TandC);

            String goalValue = "Accept T&C and Privacy Policy";
            SpannableString spannableString = new SpannableString(goalValue);
            // Index 6 is the space after Accept, so both spans cover the rest of the text from T&C
            // on, enlarging it 1.15 times and colouring it red.
            spannableString.setSpan(new RelativeSizeSpan(1.15f), 6, goalValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), 6, goalValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txt_terms_and_conditions.setText(spannableString);


            txt_terms_and_conditions.setOnClickListener(this);
            // Drives isActive and the submit button alpha; it fires for user taps and for
            // setChecked calls from setTermsAndCondition.
            cbTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    isActive = b;
                    buttonEnable(isActive);


                }
            });
            // Setting Click Listener
            rbMale.setOnClickListener(this);
            rbFemale.setOnClickListener(this);
            actionState.setOnClickListener(this);
            actionCity.setOnClickListener(this);
            actionSubmit.setOnClickListener(this);
            actionVehicleType.setOnClickListener(this);
            imgProfile.setOnClickListener(this);
            imgRetake.setOnClickListener(this);
            imgToolbarBack.setOnClickListener(this);

            //Getting Address On Focus Change
            edPincode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The watcher is attached on the first focus and kept afterwards, so lookups
                    // then follow every edit whether or not the field has focus.
                    if (hasFocus && !pincodeWatcherAdded) {
                        pincodeWatcherAdded = true;
                        edPincode.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // Below six characters any earlier state and city choice is
                                // dropped and the labels reset, so a shortened pincode cannot keep
                                // a stale location.
                                if (editable.length() < 6) {
                                    strStateId = null;
                                    strCityId = null;
                                    actionState.setText("State");
                                    actionCity.setText("City");
                                } else {
                                    View view = getCurrentFocus();
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }
                                    // A pincode starting with 0 is refused with a message.
                                    // Otherwise each edit that leaves six or more characters sends
                                    // a lookup; for example, typing the sixth digit of 123456
                                    // triggers one.
                                    if (editable.toString().startsWith("0")) {
                                        Toast.makeText(CustomerSignUp.this, "Pincode Invalid", Toast.LENGTH_SHORT).show();

                                    } else {
                                        getPincodeData(editable.toString());
                                    }
                                }

                            }
                        });
                    }
                }
            });


            // Getting Keboard Done Command

            edPincode.setOnEditorActionListener(
                    new EditText.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId,
                                                      KeyEvent event) {
                            // Returns false so the keyboard's default Done handling still runs.
                            // Unlike the watcher, this path clears the ids before the lookup and
                            // sends it again even when the text has not changed.
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                if (edPincode.getText().toString().startsWith("0") || edPincode.getText().toString().length() < 6)
                                    Toast.makeText(CustomerSignUp.this, R.string.invalid_pincode, Toast.LENGTH_SHORT).show();
                                else {
                                    strStateId = null;
                                    strCityId = null;
                                    getPincodeData(edPincode.getText().toString());
                                }
                            }
                            return false;
                        }
                    });

            // Setting Mobile Number
            edMobile.setText(strPhone);
            edMobile.setEnabled(false);


            edDOb.setOnClickListener(this);


            imgToolbarBack.setImageResource(R.drawable.backbtn);
            txtTollbarTitle.setText("Sign Up");

        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    // On Activity Result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            ImageUploadApi imageUploadApi = new ImageUploadApi(CustomerSignUp.this, CustomerSignUp.this, CustomerSignUp.this);
            // The user is back from the app settings screen opened by onPermissionsDenied; if the
            // permissions are now held, the camera opens directly.
            if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE && checkPermission()) {
                dispatchTakePictureIntent();
            }
            // For Camera Result
            int REQUEST_CAMERA = 301;
            // Reads the photo the camera wrote to photoFile, compresses it, stores the bitmap as a
            // new image to get a URI, then resolves that URI back to a file path for the upload.
            // Any failure ends in the same message.
            if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {

                try {
                    String filePath = photoFile.getAbsolutePath();
                    Bitmap bm = cameraManager.getCompressedBitmap(filePath);
                    Uri uri = cameraManager.getImageUri(this, bm);
                    String compFilePath = CameraManager.getFilePath(this, uri);
                    imageUploadApi.uploadImage(compFilePath, uri, progressBar, "Profile");
                } catch (Exception e) {
                    Toast.makeText(this, "Error Uploading Picture", Toast.LENGTH_SHORT).show();
                }

            }
            // For Gallery Result
            int PICK_IMAGE_REQUEST = 302;
            // A gallery pick arrives as a URI in data; photoURI keeps it so onImageUploadSuccess
            // can show the picked image.
            if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
                photoURI = data.getData();
                try {
                    String filePath = CameraManager.getFilePath(this, photoURI);
                    Bitmap bm = cameraManager.getCompressedBitmap(filePath);
                    Uri uri = cameraManager.getImageUri(this, bm);
                    String compFilePath = CameraManager.getFilePath(this, uri);
                    imageUploadApi.uploadImage(compFilePath, uri, progressBar, "Profile");
                } catch (Exception e) {
                    Toast.makeText(this, "Error Uploading Picture", Toast.LENGTH_SHORT).show();
                }

            }
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    /*
     *
     *       Overrides Methods
     *
     *
     * */

    @Override
    public void onCityByStateIdSuccess(StateResponse response) {
        try {
            cityList = response.getData();
            // Passes District as the title, which customAlertList treats as the city branch, so a
            // tap sets the city id and label.
            customAlertList(cityList, "District");
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {

            switch (view.getId()) {

                case R.id.img_toolbar_icon:
                    onBackPressed();
                    break;
                case R.id.action_add_customer:
                    if (!validate()) {
                        if (isActive) {
                            // The stored user type picks the API: Dealer goes to
                            // AddNewCustomerApi, and any other type goes to the advisor variant.
                            if (sharedPrefManager.getUserType().equalsIgnoreCase("Dealer")) {
                                new AddNewCustomerApi(CustomerSignUp.this).addNewCustomer(setRequestBody());
                            } else {
                                new AddNewCustomerForAdvisorApi(CustomerSignUp.this).addNewCustomer(setRequestBody());
                            }
                        } else {
                            Toast.makeText(this, "Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case R.id.action_owner_type:
                    customAlertList();
                    break;
                case R.id.action_advisor_list:
                    customAdvisorListDialog();
                    break;

                case R.id.et_dob:
                    // To open up a Date Time Picker on Button Click
                    getDateTimePicker();
                    break;
                case R.id.profile_image:
                    // Without permissions, requestPermission asks under code 301, and a grant then
                    // opens the camera directly rather than this chooser.
                    if (checkPermission())
                        cameraGalleryPopUp();
                    else
                        requestPermission();

                    break;
                case R.id.action_state:
                    // While the label still reads State, the full state list is fetched only for a
                    // six-character pincode whose lookup has not set a state id. Once a state name
                    // is shown, the cached list reopens instead.
                    if (actionState.getText().toString().equals("State")) {
                        if (!edPincode.getText().toString().isEmpty() && edPincode.getText().toString().length() == 6 && strStateId == null) {
                            StateApi stateApi = new StateApi(CustomerSignUp.this, CustomerSignUp.this);
                            stateApi.getStateList(pro_state);
                        } else
                            Toast.makeText(this, "Enter Pincode", Toast.LENGTH_SHORT).show();
                    } else {
                        if (stateList != null && stateList.size() > 0) {
                            customAlertList(stateList, "State");
                        }
                    }
                    break;
                case R.id.action_city:
                    // Cities are fetched only when a state id exists and no city id is set. Any
                    // label other than City, including District after a failed lookup, reopens the
                    // cached list if it has entries.
                    if (actionCity.getText().toString().equals("City")) {
                        if (strCityId == null && strStateId != null) {
                            new CityByStateApi(CustomerSignUp.this, CustomerSignUp.this)
                                    .getCityListState(strStateId, pro_city);
                        } else
                            Toast.makeText(this, "Please Select State", Toast.LENGTH_SHORT).show();
                    } else {
                        if (cityList != null && cityList.size() > 0) {
                            customAlertList(cityList, "City");
                        }
                    }
                    break;
                case R.id.rb_male:
                    // The radio group listener in onCreate also sets strGender, and validate
                    // derives it again before submit.
                    if (rbMale.isChecked())
                        strGender = "male";
                    break;
                case R.id.rb_female:
                    if (rbFemale.isChecked())
                        strGender = "female";
                    break;
                case R.id.txt_TandC:

                    Intent intent = new Intent(CustomerSignUp.this, TermsAndConditions.class);
                    // Tells the terms screen which screen opened it.
                    intent.putExtra("comingFrom", "customer_signup");
                    startActivity(intent);
                    break;
            }

        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle connectionHints) {
        try {
            // onPause disconnects the client and onResume reconnects it while no fix is held, so
            // this runs again on each return to the screen until a location arrives, and that is
            // how a newly granted permission gets used.
            if (EasyPermissions.hasPermissions(this, ACCESS_FINE_LOCATION)) {
                getMyLocation();
            } else {
                String rationale = getString(R.string.loc_prompt);
                EasyPermissions.requestPermissions(this, rationale, 303, ACCESS_FINE_LOCATION);
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        Utility.logCustomView(this, "Customer Registration Screen");
        setContentView(R.layout.customer_signup);
        try {
            // VehicleId and Phone are read together, and only when VehicleId is present; otherwise
            // both stay null and the mobile field is left empty.
            if (getIntent() != null && getIntent().hasExtra("VehicleId")) {
                strVehicleId = getIntent().getStringExtra("VehicleId");
                strPhone = getIntent().getStringExtra("Phone");
            }

            // viewBindings reads strPhone, so the intent must be read first; the steps after it
            // use the views it binds.
            viewBindings();
            // When the activity is recreated with saved state the client is not rebuilt, so
            // googleApiClient stays null and that instance fetches no location.
            if (savedInstanceState == null)
                buildAPiClient();
            cameraManager = new CameraManager(CustomerSignUp.this);
            sharedPrefManager = new SharedPrefManager(CustomerSignUp.this);
            // Get All Advisor List For Dealer
            if (sharedPrefManager.getUserType().equalsIgnoreCase("Dealer")) {
                getAdvisorList(currentPage);
                action_advisor_list.setOnClickListener(CustomerSignUp.this);
            } else
                action_advisor_list.setText(sharedPrefManager.getStringvalue(CustomerSignUp.this, "advisor_id"));

            genderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                    strGender = (id == R.id.rb_male) ? "male" : "female";
                }
            });
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onCustomerAddedAdvisorSuccess(AddCustomerAdvisorResponse addCustomerAdvisorResponse) {
        try {
            // A null acknowledgement id keeps the user on the form with a message; a null data or
            // acknowledgement object throws and is handled by the catch.
            if (addCustomerAdvisorResponse.getData().getAcknowledgement().getAcknowledgementId() != null) {

                Intent intentSuccess = new Intent(CustomerSignUp.this, SuccessfullRegistration.class);
                intentSuccess.putExtra("CustomerRegistered", addCustomerAdvisorResponse.getData().getAcknowledgement().getAcknowledgementId());
                // NEW_TASK together with CLEAR_TASK removes this form and everything below it from
                // the back stack, so Back from the success screen cannot return to the submitted
                // form.
                intentSuccess.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentSuccess);

            } else
                Toast.makeText(this, "Acknowledgement id is not generated", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    @Override
    public void onCustomerAddedSuccess(AddCustomerResponse addCustomerResponse) {
        try {
            // Same check as the advisor variant above; it also logs a completion view before
            // opening the success screen.
            if (addCustomerResponse.getData().getAcknowledgement().getAcknowledgementId() != null) {
                Utility.logCustomView(CustomerSignUp.this, "Customer Registration Completed");
                String responseData = new Gson().toJson(addCustomerResponse, AddCustomerResponse.class);

                Intent intentSuccess = new Intent(CustomerSignUp.this, SuccessfullRegistration.class);
                intentSuccess.putExtra("CustomerRegistered", addCustomerResponse.getData().getAcknowledgement().getAcknowledgementId());
                intentSuccess.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentSuccess);

            } else
                Toast.makeText(this, "Acknowledgement id is not generated", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        try {

            // The picker's month is zero-based, so it indexes R.array.month directly, while the
            // API string adds one to it.
            String buf = getResources().getStringArray(R.array.month)[month];
            // The parts are not zero-padded, so month 3 and day 5 come out as year-3-5. dobApi is
            // updated even when the age check below fails.
            this.dobApi = year + "-" + (month + 1) + "-" + dayOfMonth;

            Log.d("Year:" + year + "Month:", (month + 1) + "day:" + dayOfMonth);

            String date = dayOfMonth + "-" + buf + "-" + year;


            // Age is the difference in calendar years only, so someone whose eighteenth birthday
            // falls later this year already counts as 18.
            int userAge = Calendar.getInstance().get(Calendar.YEAR) - year;

            if (userAge < 18) {
                showDateAlert();
            } else
                edDOb.setText(date);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();

        }

    }

    //-------------Get Advisor list Override -----------//
    @Override
    public void onGetAllAdvisorFailed(String response) {
    }

    @Override
    public void onGetAllAdvisorSuccess(AllAdvisorResp allAdvisorResp) {

        try {
            // A null data list ends paging and leaves the id list as it was.
            if (allAdvisorResp.getData() != null) {
                // The first page replaces the list and each later page adds to it; the next page
                // is asked for until every advisor of the total is in.
                if (currentPage == PAGE_START) advisorIdList.clear();
                for (int i = 0; i < allAdvisorResp.getData().size(); i++) {
                    advisorIdList.add(allAdvisorResp.getData().get(i).getAdvisor().getAdvisorId());
                }
                // With a total of 23, page 1 brings the list to 10, page 2 to 20 and page 3 to 23,
                // which is not below the total, so requests stop; an empty page also stops them.
                if (allAdvisorResp.getData().size() > 0 && advisorIdList.size() < allAdvisorResp.getTotal())
                    getAdvisorList(++currentPage);
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }

    }

    //-------------Image Upload API Override-----------//
    @Override
    public void onImageUploadFailed(String response, String propertyImageName) {
    }

    @Override
    public void onImageUploadSuccess(ImageUpload imageUpload, String propertyImageName) {
        try {
            strImageLocalPath = imageUpload.getData();
            strImagePath = RestEngineGenerator.HOST_URL + "uploads/" + imageUpload.getData();
            imgProfile.setImageBitmap(null);
            // Shows the local image behind photoURI, not the uploaded copy, cropped to a circle,
            // with the default profile drawable shown while it loads.
            Picasso.with(this)
                    .load(photoURI)
                    .placeholder(R.drawable.userprofile)
                    .transform(new CircleTransform()).into(imgProfile);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            // The first non-null fix is published to GlobalValues and the updates are removed, so
            // later movement is ignored.
            this.location = location;
            if (this.location != null) {
                GlobalValues.setLocation(location);
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);

            }
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }


    @Override
    protected void onPause() {
        try {
            super.onPause();
            if (googleApiClient != null) {
                // Disconnecting on every pause stops location work while the screen is hidden;
                // onResume reconnects only if no fix is held yet.
                googleApiClient.disconnect();
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        try {
            // These codes must match those used to start the camera intent, the gallery intent and
            // the permission request.
            int REQUEST_CAMERA = 301;
            int PICK_IMAGE_REQUEST = 302;
            if (requestCode == REQUEST_CAMERA || requestCode == PICK_IMAGE_REQUEST) {
                // Only a permanent denial opens the settings screen; its return is handled in
                // onActivityResult under the settings request code.
                if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                    new AppSettingsDialog.Builder(this).build().show();
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        try {
            // For the camera request, once camera and both storage permissions are held, the
            // camera opens directly without the camera or gallery choice.
            int REQUEST_CAMERA = 301;
            if (requestCode == REQUEST_CAMERA && EasyPermissions.hasPermissions(this,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                dispatchTakePictureIntent();
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    public void onPinCodeFailed(String response) {
        // A failed lookup clears both ids and re-enables the buttons so the user can choose by
        // hand. The city label reads District here, not City, which sends later city taps in
        // onClick to the cached list branch.
        strStateId = null;
        strCityId = null;
        actionState.setText("State");
        actionCity.setText("District");
        actionState.setEnabled(true);
        actionCity.setEnabled(true);

    }

    @Override
    public void onPinCodeSuccess(PincodeResponse pincodeResponse) {
        try {
            // Both city and state must be present. The label shows the district name while the id
            // kept is the city id, and both buttons are then disabled so the looked-up values
            // cannot be changed by hand until a failed lookup enables them again.
            if (pincodeResponse.getData().getCity() != null && pincodeResponse.getData().getState() != null) {
                strStateId = pincodeResponse.getData().getState().getId();
                stateName = pincodeResponse.getData().getState().getName();
                actionState.setText(stateName);
                strCityId = pincodeResponse.getData().getCity().getId();
                cityName = pincodeResponse.getData().getDistrict().getName();
                actionCity.setText(cityName);
                actionState.setEnabled(false);
                actionCity.setEnabled(false);
            }

        } catch (Exception e) {
            Utility.catchException(e, CustomerSignUp.this);
        }
    }

    @Override
    public void onRefreshTokenFailed(String message) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse) {
        if (refreshTokenResponse != null) {
            try {
                String REFRESH_TOKEN = refreshTokenResponse.getRefresh_token();
                // The auth token is stored with a "Bearer " prefix and the refresh token as given.
                // The form is resubmitted through the submit button, so validation, the terms
                // box and the user type's API apply as on the first submit.
                String AUTH_TOKEN = "Bearer " + refreshTokenResponse.getToken();
                SharedPrefManager sharedPrefManager = new SharedPrefManager(this);
                sharedPrefManager.setAuthRefreshToken(REFRESH_TOKEN);
                sharedPrefManager.setAuthToken(AUTH_TOKEN);
                onClick(actionSubmit);
            } catch (Exception e) {
                Utility.catchException(e, this);
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        /*
         * EasyPermissions handles the request result.
         */
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Forwards the system result so EasyPermissions can call onPermissionsGranted or
            // onPermissionsDenied with the same request code.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume to bring the shared terms state into the checkbox.
            setTermsAndCondition();
            if (googleApiClient != null) {
                // Reconnects only while no fix is held; once location is set, the client stays off
                // after each pause.
                if (!googleApiClient.isConnected()) {
                    if (location == null)
                        googleApiClient.connect();
                    else
                        googleApiClient.disconnect();
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }


    // State Succsess Implementation
    @Override
    public void onStateSuccess(StateResponse body) {
        // Cached so later taps on the state button reopen this list without another request.
        stateList = body.getData();
        customAlertList(stateList, "State");
    }

    public void setRestrictedAge(String msg) {
        try {
            // Works like getDateTimePicker but opens at a fixed start year and allows an earlier
            // lower bound; its choice also goes to onDateSet and faces the same age check.
            DatePickerDialog dpd = new DatePickerDialog(this, CustomerSignUp.this,
                    1970, Calendar.JANUARY, 1);
            dpd.setTitle(msg);
            dpd.getDatePicker().setMaxDate(System.currentTimeMillis() - 568025136000L);
            dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 3944619000000L);
            dpd.show();
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

}
