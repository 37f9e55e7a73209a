/*
 * Tests how a dealer adds an advisor from his advisor list, using the shared steps in
 * AdvisorsTestBase. A valid form ends with a toast naming the mobile the PIN went to, a closed
 * form, a 4-character PIN sent to that mobile, and a stored user with the chosen type. After the
 * return, the list reloads with the new advisor last. The second test submits the form with one
 * gap after another to show the order of its checks, then goes offline to show that a filled form
 * stays open and sends nothing.
 */
package com.melvator.hondadealer.advisors;

import android.os.Looper;
import android.widget.EditText;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.dealerDash.AddAdvisorActivity;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import fr.ganfra.materialspinner.MaterialSpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer adds an advisor from his advisor list; the form names each missing or wrong field. */
public class AddAdvisorTest extends AdvisorsTestBase {

    @Test
    public void dealerAddsAnAdvisorWhoThenAppearsInTheList() throws Exception {
        ActivityController<DashBoardDealerActivity> controller = advisorList();
        AddAdvisorActivity form = openForm(controller.get());
        fill(form, "Farhan", "Shaikh", "9876544099");
        pickType(form, 2); // Service Advisor: the hint row comes first
        form.findViewById(R.id.btn_add_advisor_submit).performClick();
        // The success toast includes the mobile number the login PIN was sent to.
        waitForToast("Advisor added successfully. The login PIN has been sent to 9876544099");
        assertTrue(form.isFinishing());
        // The PIN the backend stub last sent to the new mobile has 4 characters.
        assertEquals(4, BackendStub.lastOtp("9876544099").length());
        String stored = BackendStub.user("9876544099");
        // The whole stored record is the assertion message, so a failure shows what was actually
        // saved.
        assertTrue(stored, stored.contains("\"advisorType\":\"Service Advisor\"") && stored.contains("\"lastName\":\"Shaikh\""));

        // Pausing and resuming the dashboard reloads the list. The new advisor must then follow
        // the seeded rows, marked InActive.
        returnTo(controller);
        waitFor("new advisor listed", () -> listText(list(controller.get())).equals(ALL + "Farhan Shaikh\nInActive\n"));
    }

    @Test
    public void formNamesEachMissingOrWrongFieldAndSendsNothing() throws Exception {
        AddAdvisorActivity form = openForm(advisorList().get());
        // The request count before any submit; the form must leave it unchanged through every
        // refusal and the offline attempt.
        int sent = BackendStub.requestCount();
        // The checks run first name, then last name, then mobile. Each call fills all three
        // fields, so only the field under test is wrong.
        refuse(form, "", "", "", R.id.edit_advisor_name, "First name is mandatory");
        refuse(form, "Farhan", "", "", R.id.edit_advisor_last_name, "Last name is mandatory");
        refuse(form, "Farhan", "Shaikh", "", R.id.edit_advisor_mobile, "Mobile number is mandatory");
        refuse(form, "Farhan", "Shaikh", "98765", R.id.edit_advisor_mobile, "Please enter valid mobile number");
        // A hyphenated number gets the same message as a short one.
        refuse(form, "Farhan", "Shaikh", "98765-4409", R.id.edit_advisor_mobile, "Please enter valid mobile number");
        // With valid text and no type picked, no field error is set; the refusal comes as a toast.
        refuse(form, "Farhan", "Shaikh", "9876544099", R.id.edit_advisor_mobile, null);
        assertEquals("Select Smart Advisor Type", ShadowToast.getTextOfLatestToast());

        // offline the filled form stays and says so
        pickType(form, 1);
        TestSessions.setNetwork(false);
        form.findViewById(R.id.btn_add_advisor_submit).performClick();
        // Offline, the form shows a "No Internet" snackbar and stays open.
        waitFor("snackbar", () -> screenText(form).contains("No Internet"));
        assertFalse(form.isFinishing());
        assertEquals(sent, BackendStub.requestCount());
    }

    private static AddAdvisorActivity openForm(DashBoardDealerActivity dashboard) {
        dashboard.findViewById(R.id.txt_add_advisor).performClick();
        // The next helper waits for the started intent, checks that it targets the add form, and
        // builds the form from that intent.
        AddAdvisorActivity form = next(dashboard, AddAdvisorActivity.class).get();
        assertEquals("Add New Advisor", ((android.widget.TextView) form.findViewById(R.id.txt_toolbar_title)).getText().toString());
        return form;
    }

    /** Picks a row of the type spinner; the spinner tells its listener at its next layout. */
    private static void pickType(AddAdvisorActivity form, int row) {
        ((MaterialSpinner) form.findViewById(R.id.spinner_AdvisorType)).setSelection(row);
        // Until the looper runs, the form does not yet know about the new selection.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fill(AddAdvisorActivity form, String first, String last, String mobile) {
        ((EditText) form.findViewById(R.id.edit_advisor_name)).setText(first);
        ((EditText) form.findViewById(R.id.edit_advisor_last_name)).setText(last);
        ((EditText) form.findViewById(R.id.edit_advisor_mobile)).setText(mobile);
    }

    private static void refuse(AddAdvisorActivity form, String first, String last, String mobile, int field, String error) {
        fill(form, first, last, mobile);
        form.findViewById(R.id.btn_add_advisor_submit).performClick();
        CharSequence shown = ((EditText) form.findViewById(field)).getError();
        assertEquals(error, shown == null ? null : shown.toString());
        // No refusal may close the form.
        assertFalse(form.isFinishing());
    }
}
