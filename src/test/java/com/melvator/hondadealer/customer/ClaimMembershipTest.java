/*
 * Tests the membership claim form, reached from Manage Customer through an occupied vehicle. The
 * claim is sent only after the name, email and mobile pass validation and both pictures, RC and ID
 * proof, have been uploaded from the gallery. BackendStub records each claim as JSON text, and the
 * tests check its fields or that it stayed empty.
 */
package com.melvator.hondadealer.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.customer.ClaimMemberShip;
import com.melvator.hondadealer.activities.customer.EngineFrameOccupied;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner of an enrolled vehicle claims the membership with the RC and an ID proof. */
public class ClaimMembershipTest extends BackendTestBase {

    /**
     * Presses claim and returns the error on the given field. A missing error becomes the string
     * "null".
     */
    private static String claimError(ClaimMemberShip claim, int field) {
        claim.findViewById(R.id.btn_claim).performClick();
        return String.valueOf(((EditText) claim.findViewById(field)).getError());
    }

    /** From Manage Customer, an enrolled vehicle's "claim membership" opens the claim form. */
    private static ClaimMemberShip openClaim() throws Exception {
        DashBoardDealerActivity dashboard = SearchCustomerTest.openManageCustomers();
        EngineFrameOccupied occupied = AddCustomerTest.next(
                AddCustomerTest.checkVehicle(dashboard, "ENG0002", "FRM0002"), EngineFrameOccupied.class);
        occupied.findViewById(R.id.action_membership_claim).performClick();
        return AddCustomerTest.next(occupied, ClaimMemberShip.class);
    }

    /** Picks a picture from the gallery for the upload field and waits until its name is shown. */
    private static void upload(ClaimMemberShip claim, int field, String name) throws Exception {
        TextView label = claim.findViewById(field);
        // The label text from before the upload is kept because the wait ends as soon as the label
        // changes, which happens when the file name is shown.
        String before = label.getText().toString();
        label.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_upload_pic_gallery).performClick();
        Intent gallery = shadowOf(claim).getNextStartedActivityForResult().intent;
        File photo = new File(claim.getCacheDir(), name);
        // An 8x8 PNG is written into the cache directory so the Uri returned from the gallery
        // points at a real image.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(claim).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(name + " uploaded", () -> !before.equals(label.getText().toString()));
    }

    @Test
    public void claimWithContactDetailsAndBothPicturesIsSentAndConfirmed() throws Exception {
        ClaimMemberShip claim = openClaim();

        // Validation reports one field per press, in order: name, then email, then mobile.
        assertEquals("Name is Mandatory", claimError(claim, R.id.et_name));
        ((EditText) claim.findViewById(R.id.et_name)).setText("Ravi Kumar");
        ((EditText) claim.findViewById(R.id.et_email)).setText("ravi.k@");
        assertEquals(claim.getString(R.string.email_invalid), claimError(claim, R.id.et_email));
        ((EditText) claim.findViewById(R.id.et_email)).setText("ravi.k@example.com");
        assertEquals(claim.getString(R.string.mobile_empty), claimError(claim, R.id.et_mobile_no));
        ((EditText) claim.findViewById(R.id.et_mobile_no)).setText("98766");
        assertEquals(claim.getString(R.string.invalid_mobile), claimError(claim, R.id.et_mobile_no));
        ((EditText) claim.findViewById(R.id.et_mobile_no)).setText("9876600001");
        // Failed validation sent nothing to the backend.
        assertTrue(BackendStub.claims().isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        upload(claim, R.id.tv_upload_rc, "rc.png");
        upload(claim, R.id.tv_upload_id_proof, "id.png");
        claim.findViewById(R.id.btn_claim).performClick();

        // The success toast confirms the submission. The recorded claim must carry the contact
        // fields and upload locations for both pictures.
        waitForToast("Your Request has been Submitted Successfully. Please contact program helpdesk 1800-000-0000 for further assistance.");
        List<String> claims = BackendStub.claims();
        // Exactly one claim was recorded, and it is checked by substrings of its JSON text.
        assertEquals(1, claims.size());
        for (String field : new String[]{"\"name\":\"Ravi Kumar\"", "\"phone\":\"9876600001\"", "\"email\":\"ravi.k@example.com\"",
                "\"rc\":\"http://127.0.0.1:8089/uploads/", "\"identity\":\"http://127.0.0.1:8089/uploads/"}) {
            assertTrue(claims.get(0), claims.get(0).contains(field));
        }
        // After success the form starts the dealer dashboard.
        AddCustomerTest.next(claim, DashBoardDealerActivity.class);
    }

    @Test
    public void claimWithoutThePicturesIsNotSent() throws Exception {
        ClaimMemberShip claim = openClaim();
        ((EditText) claim.findViewById(R.id.et_name)).setText("Ravi Kumar");
        ((EditText) claim.findViewById(R.id.et_mobile_no)).setText("9876600001");

        claim.findViewById(R.id.btn_claim).performClick();
        waitForToast("Please upload RC and ID proof");
        // Waiting for pending answers first means a request that had been sent late would still
        // show up in the check below.
        waitForAnswers();
        assertTrue(BackendStub.claims().isEmpty());
    }
}
