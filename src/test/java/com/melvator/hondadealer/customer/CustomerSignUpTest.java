/*
 * Drives the customer registration form end to end under Robolectric, with every backend call
 * answered by BackendStub. The static helpers type into views, submit and read back a field's
 * error, pick a date of birth, enter a pincode and wait for its state and city, choose from list
 * dialogs and accept the terms through the TermsAndConditions screen. The advisor test fills every
 * field, uploads a gallery photo and submits once with an expired token. It then checks the JSON
 * the stub stored and finds the new customer by search. The dealer test submits again and again to
 * watch the mandatory-field errors move through the form in a fixed order. Both tests reset the
 * static terms flag in GlobalValues first, because static state outlives a single test.
 */
package com.melvator.hondadealer.customer;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.basic.TermsAndConditions;
import com.melvator.hondadealer.activities.customer.CustomerSignUp;
import com.melvator.hondadealer.activities.customer.SuccessfullRegistration;
import com.melvator.hondadealer.stub.BackendStub;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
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

/** The customer registration form reached from the mobile OTP, for an advisor and a dealer. */
public class CustomerSignUpTest extends BackendTestBase {

    /**
     * Reads any TextView as a plain String, so it works for EditText fields and for the clickable
     * "action_" views that show a chosen value.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Clicks the add-customer button and returns the error now set on the given field.
     * String.valueOf turns a missing error into "null", so a field without an error fails the
     * assertEquals instead of throwing.
     */
    private static String submitError(Activity a, int id) {
        a.findViewById(R.id.action_add_customer).performClick();
        return String.valueOf(((TextView) a.findViewById(id)).getError());
    }

    /**
     * Clicking the date-of-birth field opens a DatePickerDialog. Months there are zero-based, so
     * (1990, 4, 12) means 12 May 1990, which the form shows as "12-May-1990" and stores as
     * "1990-5-12".
     */
    private static void pickDob(CustomerSignUp form) {
        form.findViewById(R.id.et_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through the looper
    }

    private static void enterPincode(CustomerSignUp form) {
        // The pincode field is focused before any text goes in. The dealer test shows that focus
        // gains on this field affect how many listeners react to typing.
        View pincode = form.findViewById(R.id.et_pin_code);
        pincode.requestFocus();
        shadowOf(form).setCurrentFocus(pincode); // Robolectric's getCurrentFocus answers only what a test sets
        type(form, R.id.et_pin_code, "411001");
        // "411001" must resolve to Maharashtra and Pune in the stub's data. The state is waited
        // for because the lookup does not finish within setText.
        waitFor("state and city of the pincode", () -> "Maharashtra".equals(text(form, R.id.action_state)));
        assertEquals("Pune", text(form, R.id.action_city));
    }

    /** Picks an item of the list dialog that the view opens. */
    private static void pickFromList(Activity a, int id, String item) {
        a.findViewById(id).performClick();
        // Walks the dialog's list_alert ListView and clicks every position whose item equals the
        // text, passing the position as the id as well. If nothing matches, nothing is clicked,
        // and the caller's next assertion fails.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_alert);
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
    }

    /** The T&C link opens TermsAndConditions; accepting it ticks the box when the form resumes. */
    private static void acceptTerms(ActivityController<CustomerSignUp> form) {
        // The form is paused before the terms screen is fetched and resumed after Accept. This
        // takes the form through onResume again, which is where the box is ticked.
        form.get().findViewById(R.id.txt_TandC).performClick();
        form.pause();
        TermsAndConditions terms = AddCustomerTest.next(form.get(), TermsAndConditions.class);
        terms.findViewById(R.id.btn_accept_terms).performClick();
        // Accept must close the terms screen, so the form is back on top when it resumes.
        assertTrue(terms.isFinishing());
        form.resume();
    }

    @Test
    public void advisorRegistersACustomerWhoIsThenFoundBySearch() throws Exception {
        GlobalValues.setTermsCondition(false); // as in a new app process
        // Logs in an advisor by mobile number and PIN, and keeps the prefs so the stored advisor
        // id can be read.
        SharedPrefManager prefs = TestSessions.loginAdvisor("9876511111", "1234");
        DashboardAdvisorActivity dashboard = Robolectric.buildActivity(DashboardAdvisorActivity.class).setup().get();
        // The dashboard stores advisor_id asynchronously. The sign-up form shows that id
        // pre-filled, so waiting here keeps the ADV1001 assertion below from racing.
        waitFor("advisor id stored by the home screen", () -> "ADV1001".equals(prefs.getStringvalue(dashboard, "advisor_id")));
        SearchCustomerTest.openManageCustomers(dashboard, R.id.rl_advisor_manage_customer);
        // The engine number, frame number and mobile number are handed to
        // AddCustomerTest.reachSignUp to get through the earlier steps. The mobile number is later
        // the key for BackendStub.user and for search.
        ActivityController<CustomerSignUp> controller = AddCustomerTest.reachSignUp(dashboard, "ENG0003", "FRM0003", "9123456781");
        CustomerSignUp form = controller.get();
        assertEquals("ADV1001", text(form, R.id.action_advisor_list));

        type(form, R.id.et_first_name, "Meera");
        type(form, R.id.et_last_name, "Nair");
        type(form, R.id.et_address, "5 Lake Road");
        type(form, R.id.et_mother_middle_name, "Lata");
        pickDob(form);
        assertEquals("12-May-1990", text(form, R.id.et_dob));
        enterPincode(form);
        form.findViewById(R.id.rb_female).performClick();
        // The list offers "2nd Hand", the field then shows "2nd Owner", and the stored JSON
        // carries "_secondHand":true.
        pickFromList(form, R.id.action_owner_type, "2nd Hand");
        assertEquals("2nd Owner", text(form, R.id.action_owner_type));

        // Granting all three permissions up front lets the profile-image tap go straight to the
        // picker dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        form.findViewById(R.id.profile_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_upload_pic_gallery).performClick();
        // The gallery pick is started for a result. The captured intent is answered below with
        // receiveResult.
        Intent gallery = shadowOf(form).getNextStartedActivityForResult().intent;
        // A real 8x8 PNG is written into the cache directory, so the form gets a file URI it can
        // actually decode.
        File photo = new File(form.getCacheDir(), "customer.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The progress bar going to GONE marks the end of the photo upload. Without this wait, the
        // submit could start before photoPath is known.
        waitFor("photo uploaded", () -> form.findViewById(R.id.progress_customer).getVisibility() == View.GONE);

        acceptTerms(controller);
        BackendStub.expireToken(null); // the submit is retried, as an advisor, after the refresh
        form.findViewById(R.id.action_add_customer).performClick();
        SuccessfullRegistration done = AddCustomerTest.next(form, SuccessfullRegistration.class);
        // The acknowledgement id comes from the intent that started the success screen. The same
        // id must show on that screen and later in the search row.
        String ack = done.getIntent().getStringExtra("CustomerRegistered");
        assertTrue(screenText(done), screenText(done).contains("Acknowledgement Id:- " + ack));
        String stored = BackendStub.user("9123456781");
        // The stored user is checked by JSON substrings, one per field. For photoPath only the
        // key's presence is checked, not its value.
        for (String field : new String[]{"\"gender\":\"female\"", "\"dob\":\"1990-5-12\"", "\"advisorId\":\"ADV1001\"",
                "\"_secondHand\":true", "\"motherMaidenName\":\"Lata\"", "\"photoPath\":"}) {
            assertTrue(stored, stored.contains(field));
        }

        done.findViewById(R.id.btn_move_to_dashboard).performClick();
        // The button on the success screen returns to a new advisor dashboard, where the customer
        // search is repeated.
        DashboardAdvisorActivity again = AddCustomerTest.next(done, DashboardAdvisorActivity.class);
        SearchCustomerTest.openManageCustomers(again, R.id.rl_advisor_manage_customer);
        SearchCustomerTest.search(again, "9123456781");
        // Searching by the new mobile number must bring back a row carrying the acknowledgement id
        // that registration returned.
        waitFor("new customer found", () -> SearchCustomerTest.row(again).contains("Acknowledgement Id:- " + ack));
        assertTrue(SearchCustomerTest.row(again).contains("Meera"));
    }

    @Test
    public void dealerFormChecksFieldsInOrderAsksForTermsAndTakesTheAdvisorFromTheList() throws Exception {
        GlobalValues.setTermsCondition(false); // as in a new app process
        // Enters as dealer DLR1001 through the Manage Customer tile and reaches the form for
        // another vehicle and mobile number.
        ActivityController<CustomerSignUp> controller = AddCustomerTest.reachSignUp(
                SearchCustomerTest.openManageCustomers(), "ENG0001", "FRM0001", "9123456782");
        CustomerSignUp form = controller.get();

        // Each submit reports only the first missing field. The errors therefore come in the order
        // first name, date of birth, pincode, last name, address and advisor id, and filling one
        // field moves the error to the next.
        assertEquals("First name is mandatory", submitError(form, R.id.et_first_name));
        type(form, R.id.et_first_name, "Kiran");
        assertEquals("Date of birth is mandatory", submitError(form, R.id.et_dob));
        pickDob(form);
        assertEquals("Pincode is mandatory", submitError(form, R.id.et_pin_code));
        // Each focus gain of the pincode field used to add one more text watcher.
        form.findViewById(R.id.et_pin_code).requestFocus();
        form.findViewById(R.id.et_first_name).requestFocus();
        form.findViewById(R.id.et_pin_code).requestFocus();
        shadowOf(form).setCurrentFocus(form.findViewById(R.id.et_pin_code));
        // A pincode beginning with 0 raises a toast. Counting the difference from before makes the
        // check independent of earlier toasts, and a difference of exactly one shows that a single
        // listener reacted after two focus gains.
        int toasts = ShadowToast.shownToastCount();
        type(form, R.id.et_pin_code, "011001");
        assertEquals(1, ShadowToast.shownToastCount() - toasts);
        enterPincode(form);
        assertEquals("Last name is mandatory", submitError(form, R.id.et_last_name));
        type(form, R.id.et_last_name, "Rao");
        assertEquals(form.getString(R.string.address_empty), submitError(form, R.id.et_address));
        type(form, R.id.et_address, "9 Hill Street");
        assertEquals("Please enter advisor id", submitError(form, R.id.action_advisor_list));

        // Opens the advisor list, counts it and dismisses it, repeating until all 11 advisors have
        // arrived from the backend. Dismissing each dialog makes sure getLatestDialog returns the
        // fresh one on the next try.
        waitFor("all 11 of the dealer's advisors", () -> {
            form.findViewById(R.id.action_advisor_list).performClick();
            ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_alert);
            ShadowDialog.getLatestDialog().dismiss();
            return list.getCount() == 11;
        });
        pickFromList(form, R.id.action_advisor_list, "ADV1003");
        assertEquals("ADV1003", text(form, R.id.action_advisor_list));
        // With every field valid but the box unticked, submit only shows a toast and leaves the
        // checkbox as it was.
        form.findViewById(R.id.action_add_customer).performClick();
        waitForToast("Accept Terms and Conditions");
        assertFalse(((CheckBox) form.findViewById(R.id.cb_terms)).isChecked());

        acceptTerms(controller);
        form.findViewById(R.id.action_add_customer).performClick();
        AddCustomerTest.next(form, SuccessfullRegistration.class);
        // The advisor chosen from the list, not the logged-in user, is what the stub stores for
        // the customer.
        assertTrue(BackendStub.user("9123456782").contains("\"advisorId\":\"ADV1003\""));
    }
}
