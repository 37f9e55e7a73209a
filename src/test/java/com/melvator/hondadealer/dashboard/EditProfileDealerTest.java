/*
 * Walks a dealer through the Edit Profile screen end to end. It checks the fields prefilled from
 * the backend, picks a birth date in the date picker, gets state and city from a pincode, uploads
 * a gallery photo, runs the client-side checks on PAN, IFSC and e-mail, and saves. It then goes
 * home, which reloads the user info into preferences, and opens the screen again to see the saved
 * values. Every helper reads views through the dashboard field, so it must be set before any of
 * them runs.
 */
package com.melvator.hondadealer.dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.fragments.dealer.dashboard.DealerHome;
import com.melvator.hondadealer.fragments.dealer.dashboard.EditProfileDealer;
import com.melvator.hondadealer.stub.BackendStub;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer edits his own profile (drawer "Edit Profile"); the backend keeps what he saved. */
public class EditProfileDealerTest extends BackendTestBase {

    /**
     * Set at the start of the test; text, type, tap and error all look their views up through it.
     */
    private DashBoardDealerActivity dashboard;

    private String text(int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) dashboard.findViewById(id)).setText(value);
    }

    /** A tap; the looper then runs, as ButterKnife takes the next tap only after that. */
    private void tap(int id) {
        dashboard.findViewById(id).performClick();
        // Idling also runs posted work, so errors, dialogs and started activities from the click
        // are visible to the next line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String error(int id) {
        CharSequence error = ((EditText) dashboard.findViewById(id)).getError();
        // Returns null when the field has no error, so a field that passed can be told from one
        // that failed.
        return error == null ? null : error.toString();
    }

    private void openEditProfile() {
        DealerDrawerTest.tap(dashboard, R.id.edit);
        // The fragment appears before the profile request fills it, so the wait also requires the
        // loaded dealer code.
        waitFor("profile loaded", () -> DealerDrawerTest.shown(dashboard) instanceof EditProfileDealer
                && "DLR1001".equals(text(R.id.et_dealer_code)));
    }

    @Test
    public void dealerEditsHisProfileAndTheBackendKeepsIt() throws Exception {
        dashboard = DealerDrawerTest.dashboard();
        openEditProfile();
        assertEquals("Edit Profile", dashboard.toolbar.getTitle().toString());
        assertEquals("sunrise@example.com", text(R.id.et_email));
        assertEquals("9876500001", text(R.id.et_mobile));
        assertEquals("Sunrise Motors Owner", text(R.id.et_owner));
        assertEquals("27ABCDE1234F1Z5", text(R.id.et_gst));
        assertEquals("ABCDE1234F", text(R.id.et_pan));
        assertEquals("411001", text(R.id.et_pin_code));
        // State and city are read through the same TextView cast, which works for any TextView
        // subclass.
        assertEquals("Maharashtra", text(R.id.action_state));
        assertEquals("Pune", text(R.id.action_city));

        // Birth date from the picker.
        tap(R.id.et_dob);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March: the field shows 5-March-1980, and
        // the saved profile later carries 1980-03-05.
        picker.updateDate(1980, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picker's date callback write the field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5-March-1980", text(R.id.et_dob));

        // A full pincode looks up state and city.
        View pin = dashboard.findViewById(R.id.et_pin_code);
        // Focus is set both on the view and in Robolectric's record of the current focus, so code
        // asking for the focused view sees the pincode field.
        pin.requestFocus();
        shadowOf(dashboard).setCurrentFocus(pin);
        type(R.id.et_pin_code, "411018");
        // A city change from Pune to Pimpri for 411018 is the sign that the lookup has finished.
        waitFor("city of 411018", () -> "Pimpri".equals(text(R.id.action_city)));

        // A new photo from the gallery is uploaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.profile_image);
        // The chooser is the dialog holding the gallery button; the click starts an activity for
        // result, which the shadow captures.
        DealerHomeTest.shownDialogWith(R.id.btn_upload_pic_gallery).findViewById(R.id.btn_upload_pic_gallery).performClick();
        Intent gallery = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        File photo = new File(dashboard.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x40 PNG is written to the cache, so the returned Uri points at an image
            // file that can be decoded.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered against the captured intent, so its request code matches the one
        // the screen used.
        shadowOf(dashboard).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        View uploading = dashboard.findViewById(R.id.progress_edit_profile_dealer);
        // The progress view is visible right after the result while the upload runs, and is gone
        // once the upload ends.
        assertEquals(View.VISIBLE, uploading.getVisibility());
        waitFor("photo uploaded", () -> uploading.getVisibility() == View.GONE);

        // PAN, IFSC and e-mail are checked before anything is sent.
        int sent = BackendStub.requestCount();
        // A PAN is five letters, four digits and a letter; ABCDE12345 has a digit in the last
        // place, while ABCDE1234F passes.
        type(R.id.et_pan, "ABCDE12345");
        tap(R.id.action_edit_profile);
        assertEquals("Please enter correct PAN number", error(R.id.et_pan));
        type(R.id.et_pan, "ABCDE1234F");
        // EXMP12 has six characters, while a valid IFSC such as EXMP0004321 has eleven.
        type(R.id.et_ifsc_code, "EXMP12");
        tap(R.id.action_edit_profile);
        assertEquals("Please enter correct IFSC code", error(R.id.et_ifsc_code));
        // sales@sunrise has no domain suffix, so it is refused; each bad value is corrected before
        // the next one is tried.
        type(R.id.et_email, "sales@sunrise");
        tap(R.id.action_edit_profile);
        assertEquals(dashboard.getString(R.string.incorrect_email), error(R.id.et_email));
        assertEquals(sent, BackendStub.requestCount());

        type(R.id.et_email, "sales@sunrise.example");
        type(R.id.et_address, "45 FC Road");
        type(R.id.et_bank_name, "Example Bank");
        type(R.id.et_bank_account_no, "009988776655");
        type(R.id.et_ifsc_code, "EXMP0004321");
        tap(R.id.action_edit_profile);
        // The toast only shows that the save call succeeded; the checks after going home confirm
        // that the backend kept the data.
        waitForToast("Profile updated successfully");

        // Home reads the profile back (and stores it); the screen opened again shows what was saved.
        DealerDrawerTest.tap(dashboard, R.id.dashboard);
        SharedPrefManager prefs = new SharedPrefManager(dashboard);
        // Going home reloads and stores the user info, and the new e-mail appearing in the stored
        // JSON shows the copy is fresh.
        waitFor("home reloaded", () -> DealerDrawerTest.shown(dashboard) instanceof DealerHome
                && prefs.getUserInfo().contains("sales@sunrise.example"));
        assertTrue(prefs.getUserInfo(), prefs.getUserInfo().contains("\"dob\":\"1980-03-05\""));
        String photoUrl = prefs.getStringvalue(dashboard, "profile_pic");
        // The stored photo URL must lie under /uploads/ and answer 200 from the stub, so the
        // upload was kept and not only shown.
        assertTrue(photoUrl, photoUrl.contains("/uploads/"));
        assertEquals(200, ((HttpURLConnection) new URL(photoUrl).openConnection()).getResponseCode());
        openEditProfile();
        // openEditProfile waits only for the dealer code, so the bank account gets its own wait
        // before the other fields are read.
        waitFor("bank account loaded", () -> "009988776655".equals(text(R.id.et_bank_account_no)));
        assertEquals("Example Bank", text(R.id.et_bank_name));
        assertEquals("EXMP0004321", text(R.id.et_ifsc_code));
        assertEquals("45 FC Road", text(R.id.et_address));
        assertEquals("411018", text(R.id.et_pin_code));
        assertEquals("Pimpri", text(R.id.action_city));
    }
}
