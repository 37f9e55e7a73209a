/*
 * Lets a signed-in dealer view and edit their profile. onActivityCreated asks for user info and
 * bank details, and their callbacks fill the form and keep the state and city ids. State and city
 * come either from a lookup on a six-digit pincode or from pick lists, where picking a state
 * clears the city. A new photo from the camera or the gallery is compressed and uploaded, and its
 * server path is kept in strLocalPath for the next update. The edit button runs the checks in
 * screen order and then sends one update built from the form, the stored city id and that path.
 */
package com.melvator.hondadealer.fragments.dealer.dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.adapters.list_adapter.SpinAdapter;
import com.melvator.hondadealer.api.common.callbacks.CityByStateCallback;
import com.melvator.hondadealer.api.common.callbacks.CommonImageUploadCallback;
import com.melvator.hondadealer.api.common.callbacks.PincodeCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.callbacks.StateCallBack;
import com.melvator.hondadealer.api.common.callbacks.UserInfoCallback;
import com.melvator.hondadealer.api.common.commonController.CityByStateApi;
import com.melvator.hondadealer.api.common.commonController.ImageUploadApi;
import com.melvator.hondadealer.api.common.commonController.PincodeApi;
import com.melvator.hondadealer.api.common.commonController.StateApi;
import com.melvator.hondadealer.api.common.commonController.UserInfoApi;
import com.melvator.hondadealer.api.common.commonRequest.ImageUpload;
import com.melvator.hondadealer.api.common.commonResponse.PincodeResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.api.common.commonResponse.StateBean;
import com.melvator.hondadealer.api.common.commonResponse.StateResponse;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.api.dealer.dealerApiController.BankDetailApi;
import com.melvator.hondadealer.api.dealer.dealerApiController.DealerUpdateProfileApi;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.BankDetailCallback;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.DealerUpdateProfileCallback;
import com.melvator.hondadealer.api.dealer.dealerRequest.DealerUpdateProfileRequest;
import com.melvator.hondadealer.api.dealer.dealerResponse.BankDetailResponse;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.CameraManager;
import com.melvator.hondadealer.utils.CircleTransform;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Dealer's own profile (drawer "edit"). It is filled from the user info and the reimbursement bank
 * account, and sends name, email, birth date, promoter, address, pincode, city, GSTIN, PAN, bank
 * account and an uploaded photo path in one profile update. Dealer code and mobile are shown only.
 */
public class EditProfileDealer extends Fragment implements UserInfoCallback, BankDetailCallback, DealerUpdateProfileCallback,
        CommonImageUploadCallback, PincodeCallback, StateCallBack, CityByStateCallback, RefreshTokenCallback,
        DatePickerDialog.OnDateSetListener, EasyPermissions.PermissionCallbacks {

    /**
     * Request codes. CAM tags the permission request, while PIC_GALL and PIC_CAM tell
     * onActivityResult which picker returned, so the codes must stay distinct.
     */
    private static final int CAM = 301;
    private static final int PIC_GALL = 302;
    private static final int PIC_CAM = 303;

    ImageView profileImage, imgRetake;
    TextInputEditText etDealerName, etEmail, etMobile, etDob, etOwner, etDealerCode, etPinCode, etGstNo, etPanNo,
            etBankName, etBankAccountNo, etIFSCCode, etAddress;
    TextInputLayout inpDob, inpPromo, inpPin, inpAdd;
    ProgressBar proPin, proState, proCity, progressEditProfileDealer;
    Button actionState, actionCity, actionEditProfile;

    private Activity activity;
    private Unbinder unbinder;
    private CameraManager cameraManager;
    /**
     * Holds either the camera output target or the picked gallery item. onImageUploadSuccess loads
     * it into the avatar, so it must still point at the chosen image when the upload replies.
     */
    private Uri photoURI;
    /**
     * Set just before the camera starts and read in onActivityResult for PIC_CAM, because the
     * full-size capture is written to this file rather than returned in the intent.
     */
    private File photoFile;
    /**
     * Server path of a newly uploaded photo; empty while none was uploaded, and then the update
     * carries no photo path.
     */
    private String strLocalPath = "";
    /**
     * strCityId is sent as the city, and validate blocks the update while it is null; strStateId
     * must be set before the city list can open. Both come from user info, the pincode lookup or
     * the pick dialogs.
     */
    private String strStateId, strCityId;
    /**
     * Each state or city reply replaces the whole list before the dialog is shown.
     */
    private List<StateBean> stateList = new ArrayList<>();
    private List<StateBean> cityList = new ArrayList<>();

    public EditProfileDealer() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_edit_profile_dealer, container, false);
        // The Unbinder is kept so that onDestroyView can release the bindings made for this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The activity is cached because the API callbacks, the dialogs and the toasts all use
            // it after this point.
            activity = getActivity();
            cameraManager = new CameraManager(activity);
            ((ActivityMessanger) activity).setToolbarTitle("Edit Profile", false);
            // The watcher is added before the profile loads, but it needs focus to fire, so the
            // prefilled pincode does not start a lookup.
            setPincodeListener();
            // Starts the user-info and bank-detail requests.
            loadProfile();
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; views touched after this point are no longer bound.
        unbinder.unbind();
    }

    private void loadProfile() {
        // The token is read fresh on every call, so a reload after onRefreshTokenSuccess uses the
        // token that was just stored.
        String token = new SharedPrefManager(activity).getAuthToken();
        new UserInfoApi(activity, this, this).getUserInfo(token);
        new BankDetailApi(activity, this, this).bankDetail();
    }

    /**
     * Handles taps by view id. Any exception is passed to Utility.catchException instead of
     * escaping.
     */
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.profile_image:
                case R.id.img_retake:
                    // Both permissions must already be held to show the picker. Otherwise
                    // EasyPermissions asks with a rationale, and onPermissionsGranted opens the
                    // picker once both are held.
                    if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        cameraGalleryPopUp();
                    } else {
                        EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, CAM,
                                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .setRationale(R.string.camera_and_location_rationale)
                                .setPositiveButtonText(R.string.allow)
                                .setNegativeButtonText(R.string.not)
                                .build());
                    }
                    break;
                case R.id.et_dob:
                    // The dialog opens on 1 January 1970. The bounds set below limit what can be
                    // picked, and onDateSet writes the chosen date into the field.
                    DatePickerDialog dpd = new DatePickerDialog(activity, this, 1970, Calendar.JANUARY, 1);
                    dpd.setTitle("Date of Birth");
                    // Age between 18 and 100 years, as in the registration form.
                    dpd.getDatePicker().setMaxDate(System.currentTimeMillis() - 568025136000L);
                    // The larger offset gives the earlier date, so the minimum lies before the
                    // maximum set above.
                    dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 3155695200000L);
                    dpd.show();
                    break;
                case R.id.action_state:
                    // proState is handed to the request. The list arrives in onStateSuccess, which
                    // opens the pick dialog.
                    new StateApi(activity, this).getStateList(proState);
                    break;
                case R.id.action_city:
                    // The city list is fetched by state id, so a tap before any state is known
                    // only shows a toast.
                    if (strStateId == null) {
                        Toast.makeText(activity, "Please Select State", Toast.LENGTH_SHORT).show();
                    } else {
                        new CityByStateApi(activity, this).getCityListState(strStateId, proCity);
                    }
                    break;
                case R.id.action_edit_profile:
                    // Nothing is sent unless every check passes, and each failing check sets its
                    // own error.
                    if (validate()) {
                        requestForProfileUpdate();
                    }
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    /**
     * A full 6-digit pincode not starting with 0 looks up its state and city.
     */
    private void setPincodeListener() {
        etPinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires only at exactly six characters and only while the field has focus. For
                // example, typing the last digit of 560001 starts a lookup, while setText from
                // onUserInfoSuccess on an unfocused field does not.
                if (editable.length() == 6 && etPinCode.hasFocus()) {
                    // Same rule as validate: a pincode with a leading zero is refused before any
                    // request is made.
                    if (editable.toString().startsWith("0")) {
                        Toast.makeText(activity, R.string.invalid_pincode, Toast.LENGTH_SHORT).show();
                    } else if (GlobalValues.netState) {
                        // proPin is handed to the request; the reply comes to onPinCodeSuccess or
                        // onPinCodeFailed.
                        new PincodeApi(activity, EditProfileDealer.this).getPincodeResponse(editable.toString(), proPin);
                    } else {
                        Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Checks in screen order and stops at the first failure, which gets the error.
     */
    private boolean validate() {
        // The email is required and must match Patterns.EMAIL_ADDRESS. Its error goes on the field
        // and takes focus, unlike the layout errors below.
        String email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError(getString(R.string.incorrect_email));
            etEmail.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etOwner.getText().toString().trim())) {
            inpPromo.setError("Main Promoter Name is Mandatory");
            return false;
        }
        // Each passing check clears its layout error, so a corrected field loses its old message
        // on the next attempt.
        inpPromo.setError(null);
        if (TextUtils.isEmpty(etDob.getText().toString().trim())) {
            inpDob.setError("Date of Birth is mandatory");
            return false;
        }
        inpDob.setError(null);
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            inpAdd.setError(getString(R.string.address_empty));
            return false;
        }
        inpAdd.setError(null);
        String pincode = etPinCode.getText().toString().trim();
        // For example, 56000 fails on length and 060001 fails on the leading zero; both show the
        // same message.
        if (pincode.length() < 6 || pincode.startsWith("0")) {
            inpPin.setError(getString(R.string.pincode_less_than_6));
            return false;
        }
        inpPin.setError(null);
        // The city id is null when nothing was loaded or picked, after a failed pincode lookup, or
        // after a new state was chosen without a city.
        if (strCityId == null) {
            Toast.makeText(activity, "Select State and City", Toast.LENGTH_SHORT).show();
            return false;
        }
        String pan = etPanNo.getText().toString().trim();
        // PAN and IFSC are optional and are checked with the Utility validators only when not
        // empty.
        if (!TextUtils.isEmpty(pan) && !Utility.validatePAN(pan)) {
            etPanNo.setError("Please enter correct PAN number");
            etPanNo.requestFocus();
            return false;
        }
        String ifsc = etIFSCCode.getText().toString().trim();
        if (!TextUtils.isEmpty(ifsc) && !Utility.validateIFSC(ifsc)) {
            etIFSCCode.setError("Please enter correct IFSC code");
            etIFSCCode.requestFocus();
            return false;
        }
        return true;
    }

    private void requestForProfileUpdate() {
        try {
            // Every text is trimmed before being set, so values that are only spaces are sent
            // empty.
            DealerUpdateProfileRequest request = new DealerUpdateProfileRequest();
            DealerUpdateProfileRequest.Dealer dealer = new DealerUpdateProfileRequest.Dealer();
            dealer.setName(etDealerName.getText().toString().trim());
            dealer.setEmail(etEmail.getText().toString().trim());
            // The field holds display text such as 5-March-1980 from onDateSet, so it goes through
            // Utility.changeDateMySql before being sent.
            dealer.setDob(Utility.changeDateMySql(etDob.getText().toString().trim()));
            dealer.setPromoterName(etOwner.getText().toString().trim());
            dealer.setAddress(etAddress.getText().toString().trim());
            dealer.setPincode(etPinCode.getText().toString().trim());
            // Only the city id is sent; the state id is used only to fetch the city list.
            dealer.setCity(strCityId);
            dealer.setGstin(etGstNo.getText().toString().trim());
            dealer.setPan(etPanNo.getText().toString().trim());
            dealer.setBankName(etBankName.getText().toString().trim());
            dealer.setAccountNumber(etBankAccountNo.getText().toString().trim());
            dealer.setIfscCode(etIFSCCode.getText().toString().trim());
            // With no upload this session, the photo field is left unset.
            if (!strLocalPath.isEmpty()) {
                dealer.setPhotoPath(strLocalPath);
            }
            request.setDealer(dealer);
            // A success reply is shown by onDealerUpdateProfileSuccess.
            new DealerUpdateProfileApi(activity, this, this).dealerUpdateProfile(request);
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void onUserInfoSuccess(UserInfoResponse userInfoResponse) {
        try {
            UserInfoResponse.Data data = userInfoResponse.getData();
            // The photo path is appended to RestEngineGenerator.HOST_URL. The placeholder shows
            // while the image loads, and CircleTransform crops the result round.
            Picasso.with(activity).load(RestEngineGenerator.HOST_URL + data.getPhotoPath())
                    .placeholder(R.drawable.userprofile).transform(new CircleTransform()).into(profileImage);
            etDealerName.setText(data.getName());
            etEmail.setText(data.getEmail());
            etMobile.setText(data.getPhone());
            // The date of birth is converted from UTC by Utility only when present, so an empty
            // value leaves the field blank and validate will ask for it.
            if (!TextUtils.isEmpty(data.getDob())) {
                etDob.setText(Utility.changeDateZoneFromUTC(data.getDob()));
            }
            etAddress.setText(data.getAddress());
            etPinCode.setText(data.getPincode());
            // Promoter, dealer code, GSTIN and PAN are filled only when a dealer object is
            // present.
            if (data.getDealer() != null) {
                etOwner.setText(data.getDealer().getPromoterName());
                etDealerCode.setText(data.getDealer().getDealerCode());
                etGstNo.setText(data.getDealer().getGstin());
                etPanNo.setText(data.getDealer().getPan());
            }
            // Keeping the loaded ids lets an unchanged profile pass the city check in validate
            // without a new pick.
            if (data.getState() != null) {
                strStateId = data.getState().getId();
                actionState.setText(data.getState().getName());
            }
            if (data.getCity() != null) {
                strCityId = data.getCity().getId();
                actionCity.setText(data.getCity().getName());
            }
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void onUserInfoFailed(String message) {
    }

    @Override
    public void onBankDetailSuccess(BankDetailResponse response) {
        try {
            // The first reimbursement account is the one shown and edited.
            if (response != null && response.getData() != null && response.getData().size() > 0) {
                // Only the texts are filled and nothing else is stored, so the update sends
                // whatever bank values are in the fields at that time.
                etBankName.setText(response.getData().get(0).getName());
                etBankAccountNo.setText(response.getData().get(0).getAccountNumber());
                etIFSCCode.setText(response.getData().get(0).getIfscCode());
            }
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void onDealerUpdateProfileSuccess(String response) {
        try {
            // optString falls back to the default text when the reply has no message; a reply that
            // is not JSON throws and goes to catchException.
            String message = new JSONObject(response).optString("message", "Profile updated successfully");
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String[] month_name = getResources().getStringArray(R.array.month);
        // monthOfYear starts at zero and is used as the index into the month array, so year 1980,
        // month 2, day 5 becomes "5-" + month_name[2] + "-1980".
        etDob.setText(dayOfMonth + "-" + month_name[monthOfYear] + "-" + year);
    }

    @Override
    public void onPinCodeSuccess(PincodeResponse response) {
        try {
            // Both state and city must be present. A partial answer is handled like a failure,
            // which clears both ids and shows a toast.
            if (response.getData().getState() != null && response.getData().getCity() != null) {
                strStateId = response.getData().getState().getId();
                actionState.setText(response.getData().getState().getName());
                strCityId = response.getData().getCity().getId();
                actionCity.setText(response.getData().getCity().getName());
            } else {
                onPinCodeFailed("Location not found");
                Toast.makeText(activity, "Location not found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void onPinCodeFailed(String errorMessage) {
        // Both ids are cleared and the buttons go back to their labels, so validate blocks the
        // update until a state and city are picked by hand.
        strStateId = null;
        strCityId = null;
        actionState.setText("State");
        actionCity.setText("City");
    }

    @Override
    public void onStateSuccess(StateResponse stateResponse) {
        // Stores the list and opens the pick dialog titled "State"; its type string decides which
        // id a tap sets.
        stateList = stateResponse.getData();
        customAlertList(stateList, "State");
    }

    @Override
    public void onCityByStateIdSuccess(StateResponse cityResponse) {
        // The city dialog sets only strCityId and leaves the state alone.
        cityList = cityResponse.getData();
        customAlertList(cityList, "City");
    }

    /**
     * A picked state clears the city, which then has to be picked from that state's list.
     */
    private void customAlertList(List<StateBean> list, final String type) {
        try {
            final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            // The layout is inflated without a parent because the dialog receives it through
            // setView below.
            View dialogLayout = getLayoutInflater().inflate(R.layout.list_dialog, null);
            TextView title = (TextView) dialogLayout.findViewById(R.id.txt_list_dialog_title);
            ListView listView = (ListView) dialogLayout.findViewById(R.id.list_alert);
            title.setText(type);
            final SpinAdapter adapter = new SpinAdapter(activity, R.layout.custom_spinner, (ArrayList<StateBean>) list);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The picked item is read from the adapter by its position in the list.
                    StateBean bean = adapter.getItem(position);
                    // The type matches the literal passed by onStateSuccess; any other value is
                    // treated as a city pick.
                    if (type.equals("State")) {
                        strStateId = bean.getId();
                        actionState.setText(bean.getName());
                        strCityId = null;
                        actionCity.setText("City");
                    } else {
                        strCityId = bean.getId();
                        actionCity.setText(bean.getName());
                    }
                    // The dialog closes after each pick, so a new list request is needed to change
                    // the choice.
                    alertDialog.dismiss();
                }
            });
            alertDialog.setView(dialogLayout);
            alertDialog.show();
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    /**
     * Shows the camera and gallery choice. Each button closes the dialog before starting its
     * intent.
     */
    private void cameraGalleryPopUp() {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.alert_upload_pic, null);
        Button buttonCamera = (Button) dialogLayout.findViewById(R.id.btn_upload_pic_camera);
        Button buttonGallery = (Button) dialogLayout.findViewById(R.id.btn_upload_pic_gallery);
        buttonCamera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
                dispatchTakePictureIntent();
            }
        });
        buttonGallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
                Intent galIntent = new Intent(Intent.ACTION_GET_CONTENT);
                galIntent.setType("image/*");
                // PIC_GALL tells onActivityResult to read the picked item from data.getData().
                startActivityForResult(Intent.createChooser(galIntent, "Select Picture"), PIC_GALL);
            }
        });
        alertDialog.setView(dialogLayout);
        alertDialog.show();
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no app can handle the capture intent.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            try {
                // The file is created first and its URI passed as EXTRA_OUTPUT, so the camera
                // writes there and onActivityResult reads photoFile instead of the intent data.
                photoFile = cameraManager.createImageFile();
                photoURI = cameraManager.getPhotoURI(photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, PIC_CAM);
            } catch (IOException ex) {
                Toast.makeText(activity, "Error Uploading Picture", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The picture is compressed, saved again and that copy is uploaded; onImageUploadSuccess keeps
     * its server path for the update.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early and leaves strLocalPath as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            String path = null;
            // A camera result is read from the file made in dispatchTakePictureIntent, since the
            // capture was written there.
            if (requestCode == PIC_CAM) {
                path = photoFile.getAbsolutePath();
            } else if (requestCode == PIC_GALL && data != null) {
                photoURI = data.getData();
                path = CameraManager.getFilePath(activity, photoURI);
            }
            // The path stays null for other request codes or for a gallery result without data,
            // and then nothing is uploaded.
            if (path != null) {
                Bitmap bitmap = cameraManager.getCompressedBitmap(path);
                Uri imageUri = cameraManager.getImageUri(activity, bitmap);
                // The compressed copy is saved, resolved to a file path and uploaded under the tag
                // "Profile", with progressEditProfileDealer handed to the upload.
                new ImageUploadApi(activity, this, this).uploadImage(CameraManager.getFilePath(activity, imageUri), imageUri, progressEditProfileDealer, "Profile");
            }
        } catch (Exception e) {
            // Any error while compressing, saving or starting the upload shows the same toast.
            Toast.makeText(activity, "Error Uploading Picture", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onImageUploadSuccess(ImageUpload imageUpload, String tag) {
        try {
            // The server path is kept for requestForProfileUpdate; until the next update it is not
            // sent anywhere.
            strLocalPath = imageUpload.getData();
            // The avatar is drawn from the local photoURI, so it changes only after the upload
            // succeeds.
            Picasso.with(activity).load(photoURI).transform(new CircleTransform()).into(profileImage);
        } catch (Exception e) {
            Utility.catchException(e, activity);
        }
    }

    @Override
    public void onImageUploadFailed(String errorMessage, String tag) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the results to EasyPermissions is what calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Granting can cover only one of the two permissions, so both are checked again before the
        // picker opens.
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            cameraGalleryPopUp();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * The new tokens are stored ("Bearer " in front of the access token) and the profile is
     * fetched again.
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 response) {
        // A null response leaves the stored tokens unchanged and nothing is reloaded.
        if (response != null) {
            SharedPrefManager pref = new SharedPrefManager(activity);
            pref.setAuthRefreshToken(response.getRefresh_token());
            pref.setAuthToken("Bearer " + response.getToken());
            // Runs both profile requests again with the token stored just above.
            loadProfile();
        }
    }

    @Override
    public void onRefreshTokenFailed(String errorMessage) {
    }
}
