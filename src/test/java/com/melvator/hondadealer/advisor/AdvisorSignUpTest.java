/*
 * Takes a new advisor through the profile form that follows the PIN setup, against the backend
 * stub. The first test fills the form: a pincode lookup fills state, district and city, a date
 * picker sets the joining date, and a spinner sets the advisor type. It then checks what the
 * backend stored, by logging in again and parsing the saved user info, and opens the dashboard
 * from the thank-you page. The second test submits the form again and again, one field at a time,
 * to show the order of its checks. It also shows that an unknown pincode leaves the place lists to
 * be picked by hand, and that a missing advisor type stops the form before any request.
 */
package com.melvator.hondadealer.advisor;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.api.common.commonResponse.StateBean;
import com.melvator.hondadealer.api.common.commonResponse.UserInfoResponse;
import com.melvator.hondadealer.fragments.advisor.registration.AdvisorSignUp;
import com.melvator.hondadealer.fragments.advisor.registration.ChangePasswordFragment;
import com.melvator.hondadealer.fragments.advisor.registration.ThankYouAdvisorEnrollment;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fr.ganfra.materialspinner.MaterialSpinner;

import static com.melvator.hondadealer.advisor.AdvisorPinTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new advisor completes his profile (AdvisorSignUp) and reaches his dashboard. */
public class AdvisorSignUpTest extends BackendTestBase {

    @Test
    public void newAdvisorCompletesHisProfileAndReachesHisDashboard() throws Exception {
        LoginSignUp login = profileForm();
        // The date of birth arrives prefilled in year-month-day form, and the saved record later
        // shows the same value.
        assertEquals("1985-06-15", text(login, R.id.et_dob)); // prefilled, sent as it came
        assertEquals("DLR1001", text(login, R.id.et_dealer_code));
        // The advisor-type label stays hidden while the type spinner itself is shown.
        assertEquals(View.GONE, login.findViewById(R.id.text_advisor_type).getVisibility());

        EditText pincode = login.findViewById(R.id.et_pin_code);
        pincode.requestFocus();
        // Each focus gain of the pincode field used to add one more text watcher.
        login.findViewById(R.id.et_email).requestFocus();
        pincode.requestFocus();
        // Makes the activity report the pincode field as focused, so the text changes below happen
        // with the field in focus.
        shadowOf(login).setCurrentFocus(pincode);
        int toasts = ShadowToast.shownToastCount();
        pincode.setText("011001");
        // Exactly one toast for one text change, however many times the field gained focus; more
        // than one would mean the change was handled more than once.
        assertEquals(1, ShadowToast.shownToastCount() - toasts);
        // A known pincode is looked up and fills the state, district and city buttons. City is the
        // last one awaited, and the other two are then checked.
        pincode.setText("411018");
        waitFor("place from pincode", () -> "Pimpri".equals(((Button) login.findViewById(R.id.action_city)).getText().toString()));
        assertEquals("Maharashtra", ((Button) login.findViewById(R.id.action_state)).getText().toString());
        assertEquals("Pune", ((Button) login.findViewById(R.id.action_district)).getText().toString());

        login.findViewById(R.id.et_joining_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so 2 is March. The field shows "5-March-2021", and the
        // backend stores "2021-3-5" without padding.
        picker.updateDate(2021, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("joining date", () -> "5-March-2021".equals(text(login, R.id.et_joining_date)));
        ((EditText) login.findViewById(R.id.et_mother_maiden_name)).setText("Kulkarni");
        MaterialSpinner type = login.findViewById(R.id.spinner_AdvisorType);
        assertEquals(View.VISIBLE, type.getVisibility());
        // Row 2 is saved as "Service Advisor", as the assertion below checks.
        type.setSelection(2); // the hint row comes first
        // Running the main looper lets the spinner's selection reach the form before submit.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.action_submit).performClick();
        waitFor("thank-you page", () -> shown(login) instanceof ThankYouAdvisorEnrollment);

        // The stored profile is read back by logging in with the new PIN and parsing the user-info
        // JSON with Gson.
        UserInfoResponse.Data saved = new Gson().fromJson(TestSessions.loginAdvisor("9876522222", "5678").getUserInfo(),
                UserInfoResponse.class).getData();
        assertEquals("Service Advisor", saved.getAdvisor().getAdvisorType());
        assertEquals("1985-06-15", saved.getDob());
        assertEquals("2021-3-5", saved.getAdvisor().getJoiningDate());
        assertEquals("Kulkarni", saved.getAdvisor().getMotherMaidenName());
        assertEquals("411018", saved.getPincode());
        assertTrue(saved.getAdvisor().isSelfEnrolled());

        login.findViewById(R.id.btn_move_to_dashboard).performClick();
        // Tapping through from the thank-you page finishes the login activity and starts the
        // advisor dashboard.
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardAdvisorActivity.class.getName(), next.getComponent().getClassName());
        DashboardAdvisorActivity dashboard = Robolectric.buildActivity(DashboardAdvisorActivity.class, next).setup().get();
        // The new dashboard shows the name from the completed profile.
        waitFor("advisor's home", () -> screenText(dashboard).contains("Neha Joshi"));
    }

    @Test
    public void formRefusesMissingFieldsAndOffersPlaceListsForAnUnknownPincode() {
        LoginSignUp login = profileForm();
        // The date of birth is checked first; once it is filled, later submits move on to the next
        // field.
        refuse(login, R.id.et_dob, "", R.id.et_dob, "Date of Birth is Mandatory");
        ((EditText) login.findViewById(R.id.et_dob)).setText("1985-06-15");
        refuse(login, R.id.et_email, "neha@", R.id.et_email, login.getString(R.string.email_invalid));
        // An empty email is let through, so the next error falls on the empty pincode.
        refuse(login, R.id.et_email, "", R.id.et_pin_code, "Pincode can't be empty");
        // A 4-digit pincode is refused as shorter than 6 digits.
        refuse(login, R.id.et_pin_code, "4110", R.id.et_pin_code, login.getString(R.string.pincode_less_than_6));

        // An unknown pincode (keyboard Done) leaves state, district and city to be picked from the lists.
        EditText pincode = login.findViewById(R.id.et_pin_code);
        pincode.setText("999999");
        // Pressing Done on the keyboard starts the lookup; an unknown code ends in the "not found"
        // toast, and the three place buttons stay unfilled.
        pincode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitForToast("PinCode not Found");
        pick(login, R.id.action_state, "Karnataka");
        pick(login, R.id.action_district, "Bengaluru Urban");
        pick(login, R.id.action_city, "Bengaluru");

        refuse(login, R.id.et_phone, "98765", R.id.et_phone, login.getString(R.string.mobile_less_than_10));
        ((EditText) login.findViewById(R.id.et_phone)).setText("9876522222");
        ((EditText) login.findViewById(R.id.et_address2)).setText("");
        refuse(login, R.id.et_address1, "", R.id.et_address1, "Address  Too Short"); // the lines are joined with a space
        refuse(login, R.id.et_address1, "12 MG Road", R.id.et_joining_date, "DOJ Cant Be Empty");
        // A typed joining date in this short form passes, so the check moves on to the mother's
        // maiden name.
        refuse(login, R.id.et_joining_date, "5-Mar-2021", R.id.et_mother_maiden_name, "Enter Mother's Maiden Name");

        // All filled but the advisor type: the submit stops at a toast and sends nothing.
        int sent = BackendStub.requestCount();
        // With every field filled, no field error is expected; the toast below asks for the
        // advisor type instead.
        refuse(login, R.id.et_mother_maiden_name, "Kulkarni", R.id.et_mother_maiden_name, null);
        waitForToast("Select Advisor Type");
        // The request count is unchanged, so the type check ran before anything was sent.
        assertEquals(sent, BackendStub.requestCount());
        assertTrue(shown(login) instanceof AdvisorSignUp);
    }

    /**
     * Sets one field, submits once and checks the error on a field that may differ from the one
     * set; a null error stands for "no error".
     */
    private static void refuse(LoginSignUp login, int field, String value, int errorField, String error) {
        ((EditText) login.findViewById(field)).setText(value);
        login.findViewById(R.id.action_submit).performClick();
        CharSequence shown = ((EditText) login.findViewById(errorField)).getError();
        assertEquals(error, shown == null ? null : shown.toString());
    }

    /** Taps a place button and picks the named row of the list it opens. */
    private static void pick(LoginSignUp login, int button, String name) {
        login.findViewById(button).performClick();
        // The list is loaded before it is shown, so the helper waits until the latest dialog is
        // showing and holds the list view.
        waitFor("list", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.list_alert) != null);
        Dialog list = ShadowDialog.getLatestDialog();
        ListView rows = list.findViewById(R.id.list_alert);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Rows are matched by StateBean name, and the click goes through the adapter position,
            // with no row view passed in.
            if (name.equals(((StateBean) rows.getAdapter().getItem(i)).getName())) rows.performItemClick(null, i, i);
        }
        // Picking a row must close the dialog and write the chosen name on the button.
        assertFalse(list.isShowing());
        assertEquals(name, ((Button) login.findViewById(button)).getText().toString());
    }

    /** Logs the advisor with the dealer's first PIN in and sets his PIN: the profile form follows. */
    private static LoginSignUp profileForm() {
        LoginSignUp login = TestSessions.submitAdvisorLogin("9876522222", "4321");
        waitFor("PIN setup", () -> shown(login) instanceof ChangePasswordFragment);
        ((EditText) login.findViewById(R.id.edit_new_pin)).setText("5678");
        ((EditText) login.findViewById(R.id.edit_confirm_pin)).setText("5678");
        // Confirming a matching PIN pair moves the frame from the PIN setup to the profile form,
        // which is then returned ready to fill.
        login.findViewById(R.id.btn_cnf_otp_submit).performClick();
        waitFor("profile form", () -> shown(login) instanceof AdvisorSignUp);
        return login;
    }

    private static String text(LoginSignUp login, int id) {
        return ((EditText) login.findViewById(id)).getText().toString();
    }
}
