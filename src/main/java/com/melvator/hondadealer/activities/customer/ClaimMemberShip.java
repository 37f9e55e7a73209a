/*
 * Lets a user submit a membership claim with a name, an optional email, a mobile number and two
 * document images, an RC and an ID proof. Tapping an upload field records which slot is being
 * filled in picTag, checks camera and storage permission, and then offers camera or gallery. The
 * picked image comes back in onActivityResult, is compressed and uploaded through ImageUploadApi,
 * and the upload success callback stores the server URL for that slot. The claim button validates
 * the form and sends the request through MemberShipClaimApi only once both URLs are set. On
 * success the user goes back to the dashboard for the stored user type.
 */
package com.melvator.hondadealer.activities.customer;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.basic.BaseActivity;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.api.common.callbacks.CommonImageUploadCallback;
import com.melvator.hondadealer.api.common.callbacks.MemberShipClaimCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.ImageUploadApi;
import com.melvator.hondadealer.api.common.commonController.MemberShipClaimApi;
import com.melvator.hondadealer.api.common.commonRequest.ImageUpload;
import com.melvator.hondadealer.api.common.commonRequest.MemberShipClaimRequest;
import com.melvator.hondadealer.api.common.commonResponse.MemberShipClaimResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.models.interfaces.ApiCallback;
import com.melvator.hondadealer.utils.CameraManager;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;
import com.melvator.hondadealer.utils.ValidationUtils;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * The API helpers it creates are given this activity, so their results arrive through the
 * interface methods implemented here.
 */
public class ClaimMemberShip extends BaseActivity implements ApiCallback,View.OnClickListener, EasyPermissions.PermissionCallbacks,MemberShipClaimCallback,CommonImageUploadCallback, RefreshTokenCallback {
    ProgressBar progressBar;
    private ImageView imgToolbarBack;
    private TextView txt_toolbar_title;
    //header
    private TextInputEditText edName,edEmail,edMobile;
    //upload RC & ID proof
    private TextView txt_upload_rc,txt_upload_id;
    /**
     * Camera output file for the RC slot. The camera writes the full image here through
     * EXTRA_OUTPUT, and its path survives recreation through onSaveInstanceState.
     */
    private File photoRC ;
    /**
     * Camera output file for the ID slot, handled the same way as photoRC.
     */
    private File photoID;
    private ProgressBar pro_id,pro_rc;
    private Button actionClaim;
    //camera
    private CameraManager cameraManager;
    private Uri uriRC, uriID;
    /**
     * Full upload URLs, built as HOST_URL + "uploads/" + the returned name. Each is null until
     * that slot's upload succeeds, and the claim button won't send while either is null.
     */
    private String strPicRcPath,strPicIdPath;
    /**
     * Holds "RC" or "ID", the slot the current camera or gallery pick belongs to. It is set when
     * an upload field is tapped and read when the result returns, because both slots share the
     * same request codes.
     */
    private String picTag;
    private int viewId;
    private MemberShipClaimApi controller;

    /**
     * Binds the form views and registers this activity as the click listener for the back icon,
     * both upload fields and the claim button. onClick tells these apart by view id.
     */
    private void viewBindings() {
        try {
            txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
            txt_toolbar_title.setText("Customer Enrollment");

            imgToolbarBack = (ImageView) findViewById(R.id.img_toolbar_icon);
            edName=(TextInputEditText)findViewById(R.id.et_name);
            edEmail=(TextInputEditText)findViewById(R.id.et_email);
            edMobile=(TextInputEditText)findViewById(R.id.et_mobile_no);
            actionClaim=(Button)findViewById(R.id.btn_claim);

            txt_upload_rc=(TextView)findViewById(R.id.tv_upload_rc);
            txt_upload_id=(TextView)findViewById(R.id.tv_upload_id_proof);

            // Each slot has its own progress bar, and the matching one is passed to the upload
            // call.
            pro_id=(ProgressBar)findViewById(R.id.progress_proof);
            pro_rc=(ProgressBar)findViewById(R.id.progress_rc);



            imgToolbarBack.setImageResource(R.drawable.backbtn);

            imgToolbarBack.setOnClickListener(this);
            txt_upload_rc.setOnClickListener(this);
            txt_upload_id.setOnClickListener(this);
            actionClaim.setOnClickListener(this);
        } catch (Exception e) {
            Utility.catchException(e,this);
        }

    }

    /**
     * checks permission for camera and storage access
     *
     * @return true if permission granted and false if not
     */
    private boolean checkPermission() {
        // Both permissions are required together, for gallery picks as well as camera, because the
        // check runs before the camera/gallery choice is shown.
        return EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * requests camera and storage access permission
     */
    private void requestPermission() {
        try {
            String[] perm = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // The result for request code 301 comes back through onRequestPermissionsResult to
            // EasyPermissions, which then calls onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 301, perm)
                    .setRationale(R.string.camera_and_location_rationale)
                    .setPositiveButtonText(R.string.allow)
                    .setNegativeButtonText(R.string.not)
                    .build());
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }


    /**
     * For selecting a picture from
     * the gallery.
     */
    private void dispatchTakePictureFromGallery()
    {
        // The chooser does not know which slot it serves; onActivityResult routes result 302 by
        // picTag.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 302);
    }

    /**
     * Method is used when user
     * wants to capture image from
     * camera.
     */
    private void dispatchTakePictureIntentRC() {
        try
        {
            // If no camera app can handle the intent, nothing is launched and no message is shown.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null)
            {
                // Cleared first so that, if createImageFile throws, the field stays null instead
                // of pointing at an earlier capture.
                photoRC = null;
                photoRC = cameraManager.createImageFile();
                if (photoRC != null) {
                    uriRC = cameraManager.getPhotoURI(photoRC);
                    // With EXTRA_OUTPUT the camera writes into this file and the returned intent
                    // may carry no data, so onActivityResult uploads photoRC rather than reading
                    // the intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriRC);
                    // Shares request code 301 with the ID capture; picTag decides which file
                    // onActivityResult uploads.
                    startActivityForResult(takePictureIntent, 301);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Utility.catchException(e, this);
            Toast.makeText(this, "Unable to open camera", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    /**
     * Builds the claim body from the form fields and the two uploaded image URLs. Email is added
     * only when the field is filled in; otherwise it is left unset.
     */
    private MemberShipClaimRequest setMemberShipClaimRequest() {

        MemberShipClaimRequest request = new MemberShipClaimRequest();
        MemberShipClaimRequest.Claim claim = new MemberShipClaimRequest.Claim();
        // In this class a true result from isNotNull is handled as an empty field, so the negation
        // here means the email box has text.
        if (!ValidationUtils.isNotNull(edEmail.getText().toString())){
            claim.setEmail(edEmail.getText().toString());
        }
        claim.setName(edName.getText().toString());
        claim.setPhone(edMobile.getText().toString());
        // Identity and RC carry the full URLs stored by the upload callbacks, not local file
        // paths.
        claim.setIdentity(strPicIdPath);
        claim.setRc(strPicRcPath);
        request.setClaim(claim);

        return request;
    }

    /**
     * This method is used to upload image from camera
     *
     * @param photoPath captured image file
     * @param progressBar progress bar shown during upload
     */
    private void uploadImagesCamera(File photoPath, ProgressBar progressBar) {
        try {
            // The captured file is compressed, and CameraManager turns the compressed bitmap into
            // a new uri and file path. That new path and uri, not photoPath, are what get
            // uploaded.
            String fileName = photoPath.getAbsolutePath();
            Bitmap bitmap = cameraManager.getCompressedBitmap(fileName);
            Uri uri = cameraManager.getImageUri(this, bitmap);

            String file = CameraManager.getFilePath(this, uri);
            ImageUploadApi api = new ImageUploadApi(this, this,this);

            // picTag is sent with the request, and the success callbacks switch on the tag they
            // receive to choose the slot.
            api.uploadImage(file,uri,progressBar,picTag);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();
        }
    }

    /**
     * This method is used to upload image from gallery
     *
     * @param uri selected image
     * @param progressBar progress bar shown during upload
     */
    private void uploadImagesGallery(Uri uri,ProgressBar progressBar) {

        try {
            // The gallery uri is resolved to a path, compressed and saved again through
            // getImageUri. The compressed copy's path is uploaded, while the original gallery uri
            // is passed alongside it.
            String filename=CameraManager.getFilePath(this,uri);
            Bitmap bit = cameraManager.getCompressedBitmap(filename);

            String fileName = CameraManager.getFilePath(this, cameraManager.getImageUri(this, bit));

            ImageUploadApi api=new ImageUploadApi(this,this,this);
            api.uploadImage(fileName,uri,progressBar,picTag);
        } catch (Exception e) {
            Utility.catchException(e, this);
            e.printStackTrace();

        }
    }


    /**
     * Checks name, email and mobile in that order and returns false at the first failure, so only
     * that field shows an error; fields that already passed have their errors cleared. isNotNull
     * returning true is treated as empty, and emailPattern or mobilePattern returning true as
     * invalid.
     */
    private boolean validate() {
        try {

            boolean validate = false;

            if (ValidationUtils.isNotNull(edName.getText().toString())) {
                edName.setError("Name is Mandatory");
                return validate;
            } else {
                edName.setError(null);
            }
            // Email is optional: an empty field clears its error, and a filled one must pass the
            // pattern check.
            if (!ValidationUtils.isNotNull(edEmail.getText().toString())) {
                if (ValidationUtils.emailPattern(edEmail.getText().toString())) {
                    edEmail.setError(getString(R.string.email_invalid));
                    return validate;
                }
            } else {
                edEmail.setError(null);
            }


            // Mobile is required and then pattern-checked. For example, an empty field gets
            // mobile_empty, and a filled but rejected one gets invalid_mobile.
            if (ValidationUtils.isNotNull(edMobile.getText().toString())) {
                edMobile.setError(getString(R.string.mobile_empty));
                return validate;
            } else if (ValidationUtils.mobilePattern(edMobile.getText().toString())) {
                edMobile.setError(getString(R.string.invalid_mobile));
                return validate;
            } else {
                edMobile.setError(null);
            }
            validate = true;
            return validate;
        }
        catch (Exception e)
        {
            Utility.catchException(e, this);
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.changeStatusBarColor(this);
        setContentView(R.layout.activity_claim_membership);

        viewBindings();

        // On recreation, for example after the camera app was in front, no click has run yet. So
        // cameraManager is built here, and picTag and the capture file paths are restored, so a
        // pending camera result can still upload the right file.
        if (savedInstanceState != null) {
            cameraManager = new CameraManager(this);
            picTag = savedInstanceState.getString("picTag");
            String rcPath = savedInstanceState.getString("photoRC");
            if (rcPath != null) {
                photoRC = new File(rcPath);
            }
            String idPath = savedInstanceState.getString("photoID");
            if (idPath != null) {
                photoID = new File(idPath);
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a camera result arriving after the activity is recreated still knows its
        // slot and file. Only the file paths are stored, as strings.
        outState.putString("picTag", picTag);
        if (photoRC != null) {
            outState.putString("photoRC", photoRC.getAbsolutePath());
        }
        if (photoID != null) {
            outState.putString("photoID", photoID.getAbsolutePath());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Passes the result to EasyPermissions, which dispatches it to onPermissionsGranted or
            // onPermissionsDenied below.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    /**
     * Nothing happens when permission is granted. The user taps the upload field again, and
     * checkPermission then passes and opens the chooser.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {

    }

    /**
     * On denial the form stays as it was, and that slot remains unfilled.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {

    }

    /**
     * Switches on the tag that comes back with the result, not on the field, so an upload that
     * finishes after another field was tapped still lands in its own slot. For example, data
     * "abc.jpg" with tag "RC" gives strPicRcPath = HOST_URL + "uploads/abc.jpg", and the RC field
     * shows "abc.jpg". Other tags are ignored.
     */
    @Override
    public void onImageUploadSuccess(ImageUpload imageUpload, String picTag) {
        try {
            switch (picTag) {
                case "RC":
                    strPicRcPath=RestEngineGenerator.HOST_URL + "uploads/"+imageUpload.getData();
                    txt_upload_rc.setText(imageUpload.getData());
                    break;
                case "ID":
                    strPicIdPath=RestEngineGenerator.HOST_URL + "uploads/"+imageUpload.getData();
                    txt_upload_id.setText(imageUpload.getData());
                    break;
            }

        } catch (Exception e) {
            Utility.catchException(e, this);

        }
    }

    /**
     * A failed upload leaves the slot's URL unchanged. If no earlier upload succeeded, the claim
     * stays blocked by the null check in onClick.
     */
    @Override
    public void onImageUploadFailed(String imageUploadFailure, String picTag) {

    }

    /**
     * Once the claim is accepted, the user is sent back to the dashboard for their user type.
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing dashboard instance and drops the screens above it.
     */
    @Override
    public void onMemBershipClaimSuccess(MemberShipClaimResponse memberShipClaimResponse) {
        Toast.makeText(this, "Your Request has been Submitted Successfully. Please contact program helpdesk 1800-000-0000 for further assistance.", Toast.LENGTH_LONG).show();

        SharedPrefManager prefs = new SharedPrefManager(this);

        // The match ignores case. A user type that is neither Dealer nor Advisor sees the toast
        // but stays on this screen.
        if (prefs.getUserType().equalsIgnoreCase("Dealer")) {
            Intent i = new Intent(this, DashBoardDealerActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

        } else if (prefs.getUserType().equalsIgnoreCase("Advisor")) {
            Intent i = new Intent(this, DashboardAdvisorActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * Fills the slots the same way as onImageUploadSuccess, but first parses the raw JSON into
     * ImageUpload. The "MemberShipClaim" tag is accepted and does nothing here.
     */
    @Override
    public void onAPISuccess(String result,String tag) {
        try {
            switch (tag) {

                case "RC":
                    ImageUpload upload = new Gson().fromJson(result, ImageUpload.class);
                    strPicRcPath=RestEngineGenerator.HOST_URL + "uploads/"+upload.getData();
                    txt_upload_rc.setText(upload.getData());

                    break;
                case "ID":
                    ImageUpload upload2 = new Gson().fromJson(result, ImageUpload.class);
                    strPicIdPath=RestEngineGenerator.HOST_URL + "uploads/"+upload2.getData();
                    txt_upload_id.setText(upload2.getData());
                    break;

                case "MemberShipClaim":

                    break;

            }
        } catch (Exception e) {
            Utility.catchException(e, this);

        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse) {
        try
        {
            SharedPrefManager prefs = new SharedPrefManager(this);
            // The access token is stored with the "Bearer " prefix already attached, while the
            // refresh token is stored as received.
            prefs.setAuthRefreshToken(refreshTokenResponse.refresh_token);
            prefs.setAuthToken("Bearer " + refreshTokenResponse.getToken());
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }

    @Override
    public void onRefreshTokenFailed(String msg) {

    }



    @Override
    public void onClick(View v) {
        try {

            // cameraManager is created here, and in onCreate when the screen is restored, so the
            // camera and upload methods work only after some click or a restore. In practice they
            // are reached through a click on an upload field.
            cameraManager = new CameraManager(this);
            // A new MemberShipClaimApi is created on every click, whichever view was tapped.
            controller=new MemberShipClaimApi(this);
            switch (v.getId())
            {
                // After validation passes, the claim is sent; onMemBershipClaimSuccess confirms it.
                case R.id.btn_claim:
                    if(validate())
                    {
                        // Both images must be uploaded first; these URLs are set only by a
                        // successful upload callback.
                        if (strPicRcPath == null || strPicIdPath == null) {
                            Toast.makeText(this, "Please upload RC and ID proof", Toast.LENGTH_SHORT).show();
                        } else {
                            controller.reqMembershipClaim(setMemberShipClaimRequest());
                        }
                    }

                    break;

                case R.id.tv_upload_rc:
                    // picTag must be set before the chooser opens, because camera and gallery
                    // results come back on shared request codes and are routed by it.
                    picTag = "RC";
                    // Without both permissions, the runtime request is shown instead and the
                    // chooser is not opened.
                    if (checkPermission()) {
                        cameraGalleryPopUpRC();
                    } else {
                        requestPermission();
                    }
                    break;

                case R.id.tv_upload_id_proof:
                    progressBar=pro_id;
                    picTag = "ID";
                    if (checkPermission()) {
                        cameraGalleryPopUpID();
                    } else {
                        requestPermission();
                    }
                    break;

                case R.id.img_toolbar_icon:
                    onBackPressed();
                    break;
            }
        } catch (Exception e) {
            Utility.catchException(e, this);

        }
    }

    /**
     * The dialog's view is attached after create(), and each button dismisses the dialog before
     * launching, so the dialog is gone when the user returns from the camera or gallery.
     */
    private void cameraGalleryPopUpRC(){
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = getLayoutInflater().inflate(R.layout.alert_upload_pic, null);
            final AlertDialog alertDialog = builder.create();
            Button buttonCamera = (Button) v.findViewById(R.id.btn_upload_pic_camera);
            Button buttonGallery = (Button) v.findViewById(R.id.btn_upload_pic_gallery);
            buttonCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    dispatchTakePictureIntentRC();
                }
            });
            buttonGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    dispatchTakePictureFromGallery();
                }
            });
            alertDialog.setView(v);
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
        }catch(Exception e){
            Utility.catchException(e, this);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // Code 301 is a camera capture, so the image is read from the File saved before
            // launch, not from data. A cancelled capture (result not OK) uploads nothing and keeps
            // any earlier upload.
            if (requestCode == 301 && resultCode == RESULT_OK && picTag != null) {

                switch (picTag) {
                    case "RC":
                        uploadImagesCamera(photoRC,pro_rc);
                        break;

                    case "ID":
                        uploadImagesCamera(photoID,pro_id);
                        break;

                }




            }
            // Code 302 is a gallery pick whose uri arrives in data. A missing uri ends handling
            // without touching the slot.
            if (requestCode == 302 && resultCode == RESULT_OK && picTag != null) {

                switch (picTag) {
                    case "RC":
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        uriRC = data.getData();
                        uploadImagesGallery(uriRC,pro_rc);
                        break;

                    case "ID":
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        uriID = data.getData();
                        uploadImagesGallery(uriID,pro_id);
                        break;
                }
            }
        } catch (Exception e) {
            Utility.catchException(e, this);

        }
    }

    /**
     * Same as cameraGalleryPopUpRC except that the camera button captures into photoID. The
     * gallery path is shared and relies on picTag.
     */
    private void cameraGalleryPopUpID(){
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = getLayoutInflater().inflate(R.layout.alert_upload_pic, null);
            final AlertDialog alertDialog = builder.create();
            Button buttonCamera = (Button) v.findViewById(R.id.btn_upload_pic_camera);
            Button buttonGallery = (Button) v.findViewById(R.id.btn_upload_pic_gallery);
            buttonCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    dispatchTakePictureIntentID();
                }
            });
            buttonGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    dispatchTakePictureFromGallery();
                }
            });
            alertDialog.setView(v);
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
        }catch(Exception e){
            Utility.catchException(e, this);

        }
    }

    /**
     * Mirrors dispatchTakePictureIntentRC for the ID slot, writing into photoID with the same
     * request code 301.
     */
    private void dispatchTakePictureIntentID() {
        try
        {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null)
            {
                photoID = null;
                photoID = cameraManager.createImageFile();
                if (photoID != null) {
                    uriID= cameraManager.getPhotoURI(photoID);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriID);
                    startActivityForResult(takePictureIntent, 301);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Utility.catchException(e, this);
            Toast.makeText(this, "Unable to open camera", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Utility.catchException(e, this);
        }
    }
}
