/*
 * Collects the sales outlet (front store) photo for dealer registration and records the device
 * location alongside it. Tapping the image checks location permission, then GPS, then camera and
 * storage permission, and only then launches the camera. The captured file is compressed and
 * uploaded through DealerSignApi with the tag "front". The success callback stores the returned
 * image name in picStore. A GoogleApiClient is built once in onActivityCreated, reconnected in
 * onResume and disconnected in onPause. Once connected, getMyLocation requests fused updates that
 * fill the location field. Saving merges picStore and a "lat,long" string into the enrollment JSON
 * kept by SharedPrefManager, and autoPopulateData reads that JSON back to restore the image.
 */
package com.melvator.hondadealer.fragments.dealer.registration;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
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
import com.melvator.hondadealer.api.common.commonRequest.ImageUpload;
import com.melvator.hondadealer.api.dealer.dealerApiController.DealerSignApi;
import com.melvator.hondadealer.api.dealer.dealerCallbacks.DealerSignUpCallback;
import com.melvator.hondadealer.api.dealer.dealerResponse.DealerSignUpResponse;
import com.melvator.hondadealer.models.bean.UserEnrollmentDetails;
import com.melvator.hondadealer.models.interfaces.ActivityMessanger;
import com.melvator.hondadealer.models.interfaces.LocationTracker;
import com.melvator.hondadealer.utils.CameraManager;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.NonSwipeableViewPager;
import com.melvator.hondadealer.utils.PermissionManagement;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class DealerSalesOutletFragment extends Fragment implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks,
        LocationListener, DealerSignUpCallback {

    /**
     * Pager hosting the registration steps; submit moves it to page index 3. It is set by
     * newInstance, or taken from the container in onCreateView when that container is a
     * NonSwipeableViewPager.
     */
    NonSwipeableViewPager viewPager;

    String userType;
    private Context mContext;
    private Button btnSubmit, btnSubmit_Draft;
    private ImageView actionPickImageFrontStore, img_retake_rec, img_retake_front, actionPickImageOutlet;
    private CameraManager cameraManager;
    /**
     * Content URI for photoFileOne, passed to the camera as its output target and later shown in
     * the image view once the upload succeeds.
     */
    private Uri uriFirst, uriSecond;
    private Activity activity;
    private Location location;
    private LocationManager locationManager;
    /**
     * File the camera writes the store photo into; it is null until cameraFront creates it, and
     * onActivityResult treats a null as a failed capture.
     */
    private File photoFileOne, photoFileTwo;
    /**
     * Server-side name of the uploaded store photo. A non-null, non-empty value is the condition
     * for both draft save and submit.
     */
    private String picStore;
    private ActivityMessanger messanger;
    private boolean isActive = false;
    private SharedPrefManager prefManager;
    private LocationTracker locationTracker;
    private UserEnrollmentDetails userenrollmentdetails;
    /**
     * Text of the form "latitude,longitude" built from the latest fix when saving; it stays null
     * until a save happens with a known location.
     */
    private String loc;
    private ProgressBar mProgressBar1, Progressbar;
    private LocationRequest locationRequest;
    private GoogleApiClient googleApiClient;
    /**
     * Request codes: CAM_FRONT serves both as the camera intent code and as the camera permission
     * request code, and LOC is the location permission request code. The literal 200 used
     * elsewhere is the location settings dialog code.
     */
    private static final int CAM_LOC = 300;
    private static final int CAM_FRONT = 301;
    private static final int CAM_OUTLET = 302;
    private static final int LOC = 305;

    /**
     * Filled in onCreate from the "type" argument, defaulting to "quarter" when the key is absent.
     */
    String fragmentType = "";

    public DealerSalesOutletFragment() {
    }

    /**
     * The pager and messenger are kept as plain fields rather than in the arguments bundle, so
     * only this instance has them. On recreation, onCreateView recovers the pager from its
     * container and onActivityCreated casts the activity to the messenger.
     */
    public static DealerSalesOutletFragment newInstance(String type, NonSwipeableViewPager viewPager, ActivityMessanger messanger, String userType) {
        DealerSalesOutletFragment fragment = new DealerSalesOutletFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("userType", "");
        fragment.setArguments(bundle);
        fragment.viewPager = viewPager;
        fragment.messanger = messanger;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs only while activity is null, so a second call does not build another API
        // client or replace the helpers. prefManager must exist before autoPopulateData, which
        // reads from it.
        try {
            if (activity == null) {
                activity = getActivity();
                mContext = getActivity();
                messanger = (ActivityMessanger) activity;
                cameraManager = new CameraManager(activity);
                prefManager = new SharedPrefManager(activity);
                buildAPiClient();

                autoPopulateData();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String path;
        try {
            // Request code 200 is the location settings resolution dialog; once the user accepts,
            // the location fetch is retried.
            if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
                getMyLocation();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            try {
                // Camera flow: the photo is compressed to a bitmap, saved under a new URI,
                // resolved to a file path and uploaded. Progress shows on Progressbar, which
                // onClick pointed at mProgressBar1 before launching the camera. The outcome
                // arrives later at onDealerUploadDocumentSuccess with tag "front".
                if (requestCode == CAM_FRONT) {
                    try {
                        // A missing file becomes an IOException that the catch below turns into a
                        // toast instead of a crash.
                        if (photoFileOne == null)
                            throw new IOException("Error Taking Picture");

                        if (photoFileOne.exists()) {
                            path = photoFileOne.getAbsolutePath();
                            Bitmap bitmap = cameraManager.getCompressedBitmap(path);
                            Uri uri = cameraManager.getImageUri(activity, bitmap);
                            String resultpath = CameraManager.getFilePath(activity, uri);
                            new DealerSignApi(activity, this).dealerUploadDocuments(resultpath, uri, Progressbar, "front");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(mContext, "Image Can Not Load", Toast.LENGTH_SHORT).show();
                    }
                }
                if (requestCode == 200) {
                    getMyLocation();
                }
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    @Override
    public void onClick(View view) {

        Toast toast;
        switch (view.getId()) {
            // Each gate that fails triggers its own request and stops here. A camera permission
            // grant goes straight to cameraFront through onPermissionsGranted, while GPS being off
            // leads getMyLocation to show the settings dialog.
            case R.id.imgvw_front_store:

                // Selects which progress bar the upload started in onActivityResult will drive.
                Progressbar = mProgressBar1;
                if (checkGPSPermission()) {
                    if (checkGPS()) {
                        if (checkPermissionCamera()) {
                            cameraFront();
                        } else {
                            requestPermissionCamera();
                        }
                    } else {
                        getMyLocation();
                    }
                } else {
                    requestPermissionLocation();
                }
                break;


            case R.id.btnSubmit_Draft:
                // A draft needs an uploaded image name and GPS switched on. The location itself
                // may still be null, in which case saveData falls back to the global location or
                // "0,0".
                if (picStore != null && picStore != null && !picStore.isEmpty()) {

                    if (checkGPS()) {
                        if (location != null) {
                            // saveData stores loc, or GlobalValues.location when loc is not set.
                            loc = location.getLatitude() + "," + location.getLongitude();
                        }

                        saveData();

                        toast = Toast.makeText(activity, "Information saved successfully", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        toast = Toast.makeText(activity, "Enable Location to move further", Toast.LENGTH_SHORT);
                        toast.show();
                    }

                } else {
                    toast = Toast.makeText(activity, "Kindly upload your Sales Outlet Image", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;

            case R.id.action_submit:
                Utility.hideSoftKeyboard(activity);
                // With no network this returns silently, with no toast and no save.
                if (GlobalValues.netState == false) {
                    return;
                }
                if (picStore != null && !picStore.isEmpty()) {

                    if (checkGPS()) {
                        if (location != null) {
                            loc = location.getLatitude() + "," + location.getLongitude();
                        }
                        saveData();
                        // Same checks as the draft save, but after saving it advances the pager to
                        // page 3 instead of showing a toast.
                        viewPager.setCurrentItem(3);
                    } else {
                        toast = Toast.makeText(activity, "Enable Location to move further", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    toast = Toast.makeText(activity, "Kindly upload your Sales Outlet Image", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            // Location is fetched here only if permission is already held and GPS is on. Otherwise
            // it waits for the image-tap flow to request them.
            if (checkGPSPermission()) {
                if (checkGPS()) {
                    getMyLocation();
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, which newInstance guarantees by always setting a
        // bundle.
        fragmentType = getArguments().getString("type", "quarter");
        userType = getArguments().getString("userType", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dealer_sales_store, container, false);
        // Fallback for when the pager field is unset, as after recreation, using the container the
        // pager passed in.
        if (viewPager == null && container instanceof NonSwipeableViewPager) {
            viewPager = (NonSwipeableViewPager) container;
        }
        getIds(rootView);
        return rootView;
    }

    @Override
    public void onDealerUploadDocumentFailed(String tag, String message) {

    }

    @Override
    public void onDealerUploadDocumentSuccess(ImageUpload imagePath, String tag) {

        // The URL is built the same way autoPopulateData loads the image, HOST_URL + "uploads/" +
        // name. Here it is only logged, because setImageOnView shows the local capture.
        switch (tag) {
            case "front":
                String url = RestEngineGenerator.HOST_URL + "uploads/" + imagePath.getData();
                Log.e("url",url);

                setImageOnView(R.id.imgvw_front_store, url, imagePath.getData());
                break;
        }
    }

    @Override
    public void onDealerUploadProfileSuccess(DealerSignUpResponse signUpResponse) {

    }

    @Override
    public void onLocationChanged(Location location) {

        // Null fixes are ignored, so the last good fix is kept for later saves.
        if (location != null) {
            try {
                this.location = location;
            } catch (Exception e) {
                Utility.catchException(e, getActivity());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Disconnecting stops location callbacks while the fragment is paused; onResume reconnects
        // and onConnected then refreshes the location.
        try {
            if(googleApiClient != null) {
                if (googleApiClient.isConnected()) {
                    googleApiClient.disconnect();
                }
            }
        } catch (final Exception ex) {
            Utility.catchException(ex, getActivity());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Skips connect while a connection is already in progress, so buildAPiClient's initial
            // connect is not repeated.
            if (googleApiClient != null && !googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
                googleApiClient.connect();
            }
        } catch (Exception ex) {
            Utility.catchException(ex, getActivity());
        }
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        Log.d("Permission", "Denied");

        try {
            // After a permanent denial the system no longer shows the prompt, so the user is sent
            // to the app settings screen instead.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
                new AppSettingsDialog.Builder(DealerSalesOutletFragment.this).build().show();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        Log.d("Permission", "Granted");
        try {
            // The grant callback may report only part of the requested set, so both camera and
            // storage are checked again before launching.
            if (i == CAM_FRONT) {
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(activity, perms)) {
                    cameraFront();
                } else {
                    Toast.makeText(activity, "Need Camera and Storage permission to update profile picture", Toast.LENGTH_SHORT).show();
                }
            }
            if (i == LOC) {
                getMyLocation();
            }

        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Lets EasyPermissions dispatch the result to onPermissionsGranted or
            // onPermissionsDenied using the request code.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the saved image each time this page becomes visible in the pager.
        if (isVisibleToUser) {
            autoPopulateData();
        }
    }

    public void stopUserLocation() {
        try {
            // Location updates are removed before disconnecting, and nothing is done if the client
            // is not connected.
            if (googleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
                googleApiClient.disconnect();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void autoPopulateData() {
        // Restores picStore from the saved enrollment, so a previously uploaded image satisfies
        // the submit check without taking a new photo.
        String userData = prefManager.getUserEnrollment();
        if (userData != null && !TextUtils.isEmpty(userData)) {
            Gson gson = new Gson();
            userenrollmentdetails = gson.fromJson(userData, UserEnrollmentDetails.class);
            if (userenrollmentdetails != null && !TextUtils.isEmpty(userenrollmentdetails.getImagefrontstore())) {
                Picasso.with(activity)
                        .load(RestEngineGenerator.HOST_URL + "uploads/"+userenrollmentdetails.getImagefrontstore())
                        .into(actionPickImageFrontStore);
                picStore = userenrollmentdetails.getImagefrontstore();
            }
        }
    }

    private void buildAPiClient() {
        try {
            // The client is built only once; the outcome of connect arrives in onConnected or
            // onConnectionFailed.
            if (googleApiClient == null) {
                googleApiClient = new GoogleApiClient.Builder(activity)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API)
                        .build();
                googleApiClient.connect();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    /**
     * photoFileOne is cleared first, so a failed file creation leaves it null and shows a toast
     * instead of starting the camera. The file URI is passed as EXTRA_OUTPUT so the camera writes
     * the full-size image there.
     */
    private void cameraFront() {
        try {
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    photoFileOne = null;
                    photoFileOne = cameraManager.createImageFile();
                    if (photoFileOne != null) {
                        uriFirst = cameraManager.getPhotoURI(photoFileOne);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFirst);
                        activity.startActivityForResult(intent, CAM_FRONT);
                    }
                }
            } catch (IOException e) {
                Utility.catchException(e, getActivity());
                Toast.makeText(activity, "Unable to open camera", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private boolean checkGPS() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only the GPS provider counts, so a device with network location alone returns false.
            // Any exception also returns false.
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            Utility.catchException(ex, getActivity());
            return false;
        }
    }

    private boolean checkGPSPermission() {
        String perms[] = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkPermissionCamera() {
        // Both permissions must be held; the storage one covers the image file the camera writes.
        String perms[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            return true;
        } else {
            return false;
        }
    }

    private void getIds(View view) {

        try {
            btnSubmit = (Button) view.findViewById(R.id.action_submit);
            btnSubmit_Draft = (Button) view.findViewById(R.id.btnSubmit_Draft);
            actionPickImageFrontStore = (ImageView) view.findViewById(R.id.imgvw_front_store);
            img_retake_front = (ImageView) view.findViewById(R.id.img_retake_front);
            mProgressBar1 = (ProgressBar) view.findViewById(R.id.progress1);
            // Every listener routes to this fragment's onClick, which switches on the view id.
            img_retake_front.setOnClickListener(this);
            actionPickImageFrontStore.setOnClickListener(this);
            btnSubmit.setOnClickListener(this);
            btnSubmit_Draft.setOnClickListener(this);
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    @SuppressLint("RestrictedApi")
    private void getMyLocation() {
        try {
            if (googleApiClient != null) {
                if (googleApiClient.isConnected()) {
                    if (PermissionManagement.checkPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                        locationRequest = new LocationRequest();
                        locationRequest.setInterval(3000);
                        locationRequest.setFastestInterval(1000);
                        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                                .addLocationRequest(locationRequest);
                        builder.setAlwaysShow(true);

                        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                        PendingResult<LocationSettingsResult> result =
                                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                        result.setResultCallback(new ResultCallback() {
                            @Override
                            public void onResult(@NonNull Result result) {
                                final Status status = result.getStatus();
                                switch (status.getStatusCode()) {
                                    case LocationSettingsStatusCodes.SUCCESS:
                                        // All location settings are satisfied. The client can
                                        // initialize location requests here.
                                        int permissionLocation = ContextCompat.checkSelfPermission(activity,
                                                Manifest.permission.ACCESS_FINE_LOCATION);
                                        if (permissionLocation == PackageManager.PERMISSION_GRANTED) {
                                            location = LocationServices.FusedLocationApi
                                                    .getLastLocation(googleApiClient);

                                            // Published globally; saveData falls back to
                                            // GlobalValues.location when loc is not set.
                                            GlobalValues.setLocation(location);
                                        }
                                        break;
                                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                        // Location settings are not satisfied.

                                        try {
                                            // Show the dialog by calling startResolutionForResult(),
                                            // and check the result in onActivityResult().
                                            status.startResolutionForResult(activity, 200);
                                        } catch (IntentSender.SendIntentException ex) {

                                        }
                                        break;
                                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                        // Location settings are not satisfied and cannot be changed here.
                                        break;
                                }
                            }
                        });
                    } else {
                        // Reached when the client is connected but fine location permission is
                        // missing.
                        requestPermissionLocation();
                    }
                }

            }
        } catch (Exception ex) {
            Utility.catchException(ex, getActivity());
        }
    }

    private void requestPermissionCamera() {
        try {
            String perms[] = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Uses CAM_FRONT as the request code so that onPermissionsGranted launches the camera
            // right after the grant.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, CAM_FRONT, perms)
                            .setRationale(R.string.camera_and_location_rationale)
                            .setPositiveButtonText(R.string.allow)
                            .setNegativeButtonText(R.string.not)
                            .build());
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void requestPermissionLocation() {
        try {
            // Uses LOC as the request code so that onPermissionsGranted starts the location fetch
            // right after the grant.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, LOC, android.Manifest.permission.ACCESS_FINE_LOCATION)
                            .setRationale(R.string.loc_prompt)
                            .setPositiveButtonText(R.string.allow)
                            .setNegativeButtonText(R.string.not)
                            .build());
        } catch (Exception e) {
            Utility.catchException(e, getActivity());
        }
    }

    private void saveData() {

        // The stored JSON is read again so that fields saved by other registration pages are kept.
        // When nothing is stored, nothing is written.
        String userData = prefManager.getUserEnrollment();
        if (userData != null && !TextUtils.isEmpty(userData)) {
            Gson gson = new Gson();
            userenrollmentdetails = gson.fromJson(userData, UserEnrollmentDetails.class);
            if (userenrollmentdetails != null) {
                userenrollmentdetails.setImagefrontstore(picStore);
                // Priority order is loc first, then the global location, then "0,0". For example,
                // with loc "12.9,77.5" that value is stored; with loc null and no global fix,
                // "0,0" is stored.
                userenrollmentdetails.setLallong(loc != null ? loc : (GlobalValues.location != null ? (GlobalValues.location.getLatitude() + "," + GlobalValues.location.getLongitude()) : "0,0"));

            }
            prefManager.setUserEnrollmentData(userenrollmentdetails);
        }


    }

    private void setImageOnView(int id, String imagePath, String imageName) {
        switch (id) {

            case R.id.imgvw_front_store:
                try {
                    // Clears the placeholder background and any old bitmap. It then shows the
                    // local capture through uriFirst instead of downloading the uploaded copy, and
                    // records the server name as both the view tag and picStore.
                    actionPickImageFrontStore.setBackground(null);
                    actionPickImageFrontStore.setImageBitmap(null);
                    if (photoFileOne != null) {
                        actionPickImageFrontStore.setImageURI(uriFirst);
                    }
                    actionPickImageFrontStore.setTag(imageName);
                    picStore = imageName;
                } catch (Exception e) {
                    Utility.catchException(e, getActivity());
                }
                break;
        }
    }
}
