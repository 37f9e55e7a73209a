/*
 * Robolectric tests drive the dealer's edit-advisor form, opened from a row of the advisor list,
 * through prefilled values, pincode lookup, photo upload, date pickers, validation and submission.
 * After submitting, each test reads the stored advisor from BackendStub as JSON text and checks
 * substrings. AdvisorsTestBase supplies the dashboard and the polling helpers (waitFor,
 * waitForToast), because lookups, uploads and saves finish asynchronously. The local helpers wrap
 * the repeated gestures: opening the form, picking a date, expecting a refusal and picking a place
 * from a list dialog.
 */
package com.melvator.hondadealer.advisors;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.advisorDash.EditAdvisorActivity;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.api.common.commonResponse.StateBean;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer edits a self-enrolled advisor from his advisor list. */
public class EditAdvisorTest extends AdvisorsTestBase {

    /**
     * Covers the whole successful edit: check the prefilled values, look up a pincode, upload a
     * photo, change the dates and two text fields, submit, and see the new name in the list.
     */
    @Test
    public void dealerEditsAnAdvisorAndTheListShowsTheChange() throws Exception {
        ActivityController<DashBoardDealerActivity> controller = advisorList();
        EditAdvisorActivity form = openForm(controller.get(), "Amit Verma");
        // The two arrays are parallel: prefilled[i] is the expected text of view fields[i], so
        // both need sixteen entries in the same order. The last three views are the state,
        // district and city buttons, whose text shows the chosen place.
        String[] prefilled = {"Amit", "Verma", "9876511111", "amit@example.com", "12 MG Road", "Near Bus Stand", "411001", "Sharma",
                "15-Jun-1985", "10-Jan-2020", "ADV1001", "DLR1001", "Sales Advisor", "Maharashtra", "Pune", "Pune"};
        int[] fields = {R.id.et_first_name, R.id.et_last_name, R.id.et_phone, R.id.et_email, R.id.et_address1, R.id.et_address2,
                R.id.et_pin_code, R.id.et_mother_maiden_name, R.id.et_dob, R.id.et_joining_date, R.id.et_advisor_id, R.id.et_dealer_code,
                R.id.text_advisor_type, R.id.action_state, R.id.action_district, R.id.action_city};
        // text() casts every view to TextView, which also covers the buttons at the end of the
        // array.
        for (int i = 0; i < fields.length; i++) assertEquals(prefilled[i], text(form, fields[i]));

        EditText pincode = form.findViewById(R.id.et_pin_code);
        pincode.requestFocus();
        // Each focus change of the pincode field used to add one more text watcher.
        form.findViewById(R.id.et_email).requestFocus();
        pincode.requestFocus();
        // Robolectric's setCurrentFocus makes the activity report the pincode field as focused,
        // which is where the lookup listens.
        shadowOf(form).setCurrentFocus(pincode);
        // The baseline count means only toasts raised by the next edit are counted.
        int toasts = ShadowToast.shownToastCount();
        pincode.setText("011001");
        // Exactly one toast for one edit shows that a single listener reacted, despite the
        // repeated focus changes above.
        assertEquals(1, ShadowToast.shownToastCount() - toasts);
        pincode.setText("400001");
        // Lookup answers arrive asynchronously, so the test polls until the city button shows the
        // resolved city.
        waitFor("place from pincode", () -> "Mumbai".equals(text(form, R.id.action_city)));
        // Once the pincode has resolved the place, the state button must stay disabled.
        assertFalse(form.findViewById(R.id.action_state).isEnabled());

        // Granting these permissions lets the picture dialog go straight to the gallery without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        form.findViewById(R.id.profile_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_upload_pic_gallery).performClick();
        // Capturing the intent started for result lets receiveResult below route the answer back
        // to the same request.
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        // A real 8x8 PNG is written into the cache directory so that the returned Uri points at a
        // file that can be decoded and uploaded.
        File photo = new File(form.getCacheDir(), "advisor.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload counts as finished when the progress view becomes GONE.
        waitFor("photo uploaded", () -> form.findViewById(R.id.progress_customer).getVisibility() == View.GONE);

        // Months are zero-based, so 4 is May. The date-of-birth field shows the short month name:
        // "12-May-1990".
        pickDate(form, R.id.et_dob, 1990, 4, 12);
        assertEquals("12-May-1990", text(form, R.id.et_dob));
        // Month 2 is March. The joining-date field shows the full month name and no leading zero:
        // "5-March-2021".
        pickDate(form, R.id.et_joining_date, 2021, 2, 5);
        assertEquals("5-March-2021", text(form, R.id.et_joining_date));
        ((EditText) form.findViewById(R.id.et_last_name)).setText("Varma");
        ((EditText) form.findViewById(R.id.et_address2)).setText("Opp. City Park");
        // Submitting sends the form. The expected result is a success toast and a finishing
        // activity.
        form.findViewById(R.id.action_submit).performClick();
        waitForToast("Profile updated successfully");
        assertTrue(form.isFinishing());
        // The stored record is looked up by the advisor's mobile. Both dates are stored in ISO
        // form, e.g. 12-May-1990 becomes 1990-05-12, and only the prefix of photoPath is checked.
        String stored = BackendStub.user("9876511111");
        for (String saved : new String[]{"\"lastName\":\"Varma\"", "\"address2\":\"Opp. City Park\"", "\"dob\":\"1990-05-12\"",
                "\"joiningDate\":\"2021-03-05\"", "\"pincode\":\"400001\"", "\"cityName\":\"Mumbai\"", "\"photoPath\":\"uploads/"}) {
            assertTrue(stored, stored.contains(saved));
        }

        // After returning to the dashboard, the list reloads asynchronously, so the test polls for
        // the changed name followed by the status line.
        returnTo(controller);
        waitFor("changed name listed", () -> listText(list(controller.get())).startsWith("Amit Varma\nActive\n"));
    }

    /**
     * Submits with one mandatory field at a time left empty or too short, checks the error shown
     * on that field, then resolves an unknown pincode by picking from the place lists.
     */
    @Test
    public void formNamesMissingFieldsAndOffersPlaceListsForAnUnknownPincode() throws Exception {
        EditAdvisorActivity form = openForm(advisorList().get(), "Rahul Mehta");
        // Two refusals for the pincode: an empty value and a value shorter than six digits.
        refuse(form, R.id.et_pin_code, "", R.id.et_pin_code, "Pincode is Mandatory");
        refuse(form, R.id.et_pin_code, "4110", R.id.et_pin_code, form.getString(R.string.pincode_less_than_6));
        ((EditText) form.findViewById(R.id.et_pin_code)).setText("411001");
        ((EditText) form.findViewById(R.id.et_address2)).setText("");
        // The expected message contains two spaces and must match exactly. The emptied second
        // address line is allowed and is later stored as "".
        refuse(form, R.id.et_address1, "", R.id.et_address1, "Address  is Too Short");
        ((EditText) form.findViewById(R.id.et_address1)).setText("5 Lake Road");
        refuse(form, R.id.et_joining_date, "", R.id.et_joining_date, "Date of Joining is Mandatory");
        // Month 0 is January, so the stored joining date is 2019-01-20.
        pickDate(form, R.id.et_joining_date, 2019, 0, 20);
        refuse(form, R.id.et_mother_maiden_name, "", R.id.et_mother_maiden_name, "Enter Mother's Maiden Name");
        ((EditText) form.findViewById(R.id.et_mother_maiden_name)).setText("Iyer");

        // An unknown pincode (keyboard Done) leaves state, district and city to be picked from the lists.
        EditText pincode = form.findViewById(R.id.et_pin_code);
        pincode.setText("999999");
        // The Done key also starts the lookup. Here the backend answers "PinCode not Found".
        pincode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitForToast("PinCode not Found");
        // After the failed lookup the state button still shows its placeholder text.
        assertEquals("State", text(form, R.id.action_state));
        // The place is chosen in the order the form shows it: state, then district, then city.
        pick(form, R.id.action_state, "Karnataka");
        pick(form, R.id.action_district, "Bengaluru Urban");
        pick(form, R.id.action_city, "Bengaluru");
        form.findViewById(R.id.action_submit).performClick();
        waitForToast("Profile updated successfully");
        // The stored record for the second advisor's mobile must reflect the picked city and the
        // edited fields.
        String stored = BackendStub.user("9876533333");
        for (String saved : new String[]{"\"cityName\":\"Bengaluru\"", "\"address\":\"5 Lake Road\"", "\"address2\":\"\"",
                "\"joiningDate\":\"2019-01-20\"", "\"motherMaidenName\":\"Iyer\""}) {
            assertTrue(stored, stored.contains(saved));
        }
    }

    /**
     * Clicks the edit icon on the named advisor's row, waits for the started EditAdvisorActivity
     * and builds it from that intent.
     */
    private static EditAdvisorActivity openForm(DashBoardDealerActivity dashboard, String advisor) {
        rowWith(list(dashboard), advisor).findViewById(R.id.img_all_advisor_edit).performClick();
        EditAdvisorActivity form = next(dashboard, EditAdvisorActivity.class).get();
        // The toolbar title confirms that the form opened in edit mode.
        assertEquals("Edit Advisor", text(form, R.id.txt_toolbar_title));
        return form;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Opens the date dialog by clicking the field, sets the date (month zero-based) and confirms
     * with the positive button.
     */
    private static void pickDate(EditAdvisorActivity form, int field, int year, int month, int day) {
        form.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through the looper
    }

    /**
     * Sets one field, submits, and expects the error on errorField while the form stays open. In
     * every call errorField is the same view as field.
     */
    private static void refuse(EditAdvisorActivity form, int field, String value, int errorField, String error) {
        ((EditText) form.findViewById(field)).setText(value);
        form.findViewById(R.id.action_submit).performClick();
        CharSequence shown = ((EditText) form.findViewById(errorField)).getError();
        // A missing error is mapped to null, so the failure message shows null instead of a
        // NullPointerException.
        assertEquals(error, shown == null ? null : shown.toString());
        assertFalse(form.isFinishing());
    }

    /** Taps a place button and picks the named row of the list it opens. */
    private static void pick(EditAdvisorActivity form, int button, String name) {
        form.findViewById(button).performClick();
        // The list dialog loads its places asynchronously, so the test waits until the dialog is
        // showing and its adapter has rows.
        waitFor(name + " in list", () -> ShadowDialog.getLatestDialog().isShowing()
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_alert)).getAdapter().getCount() > 0);
        Dialog list = ShadowDialog.getLatestDialog();
        ListView rows = list.findViewById(R.id.list_alert);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Every row whose name matches is clicked. performItemClick accepts a null view
            // because the listener only uses the position.
            if (name.equals(((StateBean) rows.getAdapter().getItem(i)).getName())) rows.performItemClick(null, i, i);
        }
        // Selecting a row must close the dialog and write the name onto the button.
        assertFalse(list.isShowing());
        assertEquals(name, ((Button) form.findViewById(button)).getText().toString());
    }
}
