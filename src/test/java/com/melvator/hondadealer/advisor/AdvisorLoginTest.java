/*
 * Runs the advisor login screen against the backend stub under Robolectric. A valid mobile and PIN
 * must lead to the advisor dashboard, with the session saved in shared preferences. Bad input must
 * be refused by the form's own checks, in the order the form runs them, before any request is
 * sent. A wrong PIN that passes those checks must come back as the backend's refusal toast, with
 * no screen started.
 */
package com.melvator.hondadealer.advisor;

import android.content.Intent;
import android.widget.EditText;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The advisor logs in with mobile and PIN (AdvisorLogin); an enrolled one goes to his dashboard. */
public class AdvisorLoginTest extends BackendTestBase {

    @Test
    public void enrolledAdvisorLogsInToHisDashboard() {
        LoginSignUp login = TestSessions.submitAdvisorLogin("9876511111", "1234");
        // The login reply arrives asynchronously, so the test polls with peek, which leaves the
        // intent in place, before getNextStartedActivity takes it off the queue.
        waitFor("dashboard started", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardAdvisorActivity.class.getName(), next.getComponent().getClassName());
        SharedPrefManager prefs = new SharedPrefManager(login);
        // The saved session must hold a token with the "Bearer " prefix, a non-empty refresh token
        // and the user type "Advisor".
        assertTrue(prefs.getAuthToken().startsWith("Bearer "));
        assertFalse(prefs.getAuthRefreshToken().isEmpty());
        assertEquals("Advisor", prefs.getUserType());

        // The dashboard is built from the very intent the login started, so it gets whatever
        // extras that intent carries.
        DashboardAdvisorActivity dashboard = Robolectric.buildActivity(DashboardAdvisorActivity.class, next).setup().get();
        // The home data loads after setup, so the test waits for it; the points figure appears
        // with a thousands separator.
        waitFor("advisor's home", () -> screenText(dashboard).contains("Smart Points 1,500"));
        assertTrue(screenText(dashboard).contains("Amit Verma"));
    }

    @Test
    public void formRefusesBadMobileOrPinAndShowsTheBackendsRefusal() {
        // An empty mobile is caught by the form at submit, so the mobile field already holds its
        // error.
        LoginSignUp login = TestSessions.submitAdvisorLogin("", "1234");
        EditText mobile = login.findViewById(R.id.txt_advisor_login_mobile);
        EditText pin = login.findViewById(R.id.edit_password_advisor_code);
        assertEquals(login.getString(R.string.mobile_empty), mobile.getError().toString());
        // This array and the next run in parallel: index i pairs an input with the string resource
        // expected for it. A 5-digit and an 11-digit number both expect the same resource, and the
        // hyphenated number expects the other one.
        String[] refused = {"98765", "98765111112", "98765-1111"};
        int[] messages = {R.string.mobile_less_than_10, R.string.mobile_less_than_10, R.string.invalid_mobile};
        for (int i = 0; i < refused.length; i++) {
            mobile.setText(refused[i]);
            login.findViewById(R.id.btn_advisor_login).performClick();
            // The refused input is the assertion message, so a failure names the case that broke.
            assertEquals(refused[i], login.getString(messages[i]), mobile.getError().toString());
        }

        mobile.setText("9876511111");
        // A PIN of only spaces counts as empty. The now-valid mobile must lose its earlier error.
        pin.setText("  ");
        login.findViewById(R.id.btn_advisor_login).performClick();
        assertNull(mobile.getError());
        assertEquals("Enter the PIN", pin.getError().toString());
        // A PIN that is present but not accepted gets a different message from an empty one.
        pin.setText("12 ");
        login.findViewById(R.id.btn_advisor_login).performClick();
        assertEquals("Enter the correct PIN", pin.getError().toString());

        // "9999" passes every check in the form, so its error clears and the request reaches the
        // backend, which refuses the pair.
        pin.setText("9999");
        login.findViewById(R.id.btn_advisor_login).performClick();
        assertNull(pin.getError());
        waitForToast("Invalid mobile number or PIN");
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
