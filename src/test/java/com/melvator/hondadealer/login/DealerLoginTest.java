/*
 * Covers dealer login on LoginSignUp. A correct code and PIN leads to the dashboard with both
 * tokens and the user type stored. Other backend answers route to PIN reset, registration or an
 * approval-awaited screen. Bad input is stopped on the form, or refused by the backend with a
 * toast. TestSessions.submitDealerLogin fills and sends the form and returns the activity, and
 * shown reads the fragment in the login frame.
 */
package com.melvator.hondadealer.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.fragments.dealer.registration.ApprovalAwaitedFragment;
import com.melvator.hondadealer.fragments.dealer.registration.EnterContactDetailFragment;
import com.melvator.hondadealer.fragments.dealer.registration.ResetPasswordFragment;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dealer logs in with dealer code + PIN (ValidateDealer) and is routed by the backend's answer. */
public class DealerLoginTest extends BackendTestBase {

    @Test
    public void dealerLogsInAndSeesHisDashboard() {
        LoginSignUp login = TestSessions.submitDealerLogin("DLR1001", "1234");
        // The dashboard intent starts only after the backend answers, so the test polls with peek,
        // which leaves the intent in place for the get on the next line.
        waitFor("dashboard started", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashBoardDealerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        SharedPrefManager prefs = new SharedPrefManager(RuntimeEnvironment.getApplication());
        assertTrue(prefs.getAuthToken().startsWith("Bearer "));
        // Both tokens are stored, and the access token already carries the Bearer prefix.
        assertFalse(prefs.getAuthRefreshToken().isEmpty());
        assertEquals("Dealer", prefs.getUserType());

        // The dashboard is built from the very intent that login started, so any extras it carries
        // reach it.
        Activity dashboard = Robolectric.buildActivity(DashBoardDealerActivity.class, next).setup().get();
        waitFor("dealer's home", () -> screenText(dashboard).contains("Wallet Balance 50,000"));
        String shown = screenText(dashboard);
        for (String value : new String[]{"Sunrise Motors Pune", "DLR1001", "Pune", "Points Available 12,000"}) {
            assertTrue(value + " in\n" + shown, shown.contains(value));
        }
    }

    @Test
    public void answerRoutesToPinResetApprovalOrRegistration() {
        LoginSignUp reset = TestSessions.submitDealerLogin("DLR1002", "5555"); // active, no PIN yet
        waitFor("reset PIN", () -> shown(reset) instanceof ResetPasswordFragment);
        // The reset screen receives the raw answer under the "Dealer Response" argument, and a
        // token is stored even though the dealer has no PIN yet.
        assertTrue(shown(reset).getArguments().getString("Dealer Response").contains("DLR1002"));
        assertTrue(new SharedPrefManager(reset).getAuthToken().startsWith("Bearer "));

        LoginSignUp contact = TestSessions.submitDealerLogin("DLR1004", "1234"); // in the dealer master, not registered
        waitFor("registration", () -> shown(contact) instanceof EnterContactDetailFragment);
        // An unregistered dealer's details go to the registration screen under the "Registration"
        // argument.
        assertTrue(shown(contact).getArguments().getString("Registration").contains("DLR1004"));

        LoginSignUp login = TestSessions.submitDealerLogin("DLR1003", "1234"); // registered, not active
        waitFor("approval awaited", () -> shown(login) instanceof ApprovalAwaitedFragment);
        // Back is off here: the first press only warns, the second starts the login afresh.
        login.onBackPressed();
        // The first press only shows the pressAgain toast and leaves the activity open.
        waitForToast(login.getString(R.string.pressAgain));
        assertFalse(login.isFinishing());
        login.onBackPressed();
        // The second press restarts LoginSignUp with userType Dealer and finishes this instance.
        Intent again = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginSignUp.class.getName(), again.getComponent().getClassName());
        assertEquals("Dealer", again.getStringExtra("userType"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void formRefusesMissingOrShortInputAndShowsTheBackendsRefusal() {
        // The code is checked first: with both fields empty only the code error is asserted, and
        // the PIN error comes once the code passes.
        LoginSignUp login = TestSessions.submitDealerLogin("", "");
        EditText code = login.findViewById(R.id.edit_validate_dealer_code);
        EditText pin = login.findViewById(R.id.edit_password_dealer_code);
        assertEquals("Please enter a valid Network Dealer Code", code.getError().toString());

        code.setText("DLR1001");
        login.findViewById(R.id.btn_validate_dealer).performClick();
        assertNull(code.getError());
        assertEquals("Please enter your pin", pin.getError().toString());
        // "12 " is three characters ending in a space, so it is refused as an incorrect PIN rather
        // than a missing one.
        pin.setText("12 ");
        login.findViewById(R.id.btn_validate_dealer).performClick();
        assertEquals("Incorrect pin", pin.getError().toString());

        // A well-formed but wrong PIN passes the form checks, so the refusal comes from the
        // backend as a toast, and login stays open.
        pin.setText("9999");
        login.findViewById(R.id.btn_validate_dealer).performClick();
        assertNull(pin.getError());
        waitForToast("Invalid dealer code or PIN");
        assertFalse(login.isFinishing());

        code.setText("DLR9999");
        // idleFor advances Robolectric's clock without real waiting; a click before the two
        // seconds pass would not send DLR9999.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the button rests 2 s after a send
        login.findViewById(R.id.btn_validate_dealer).performClick();
        // An unknown code gets its own backend message, different from the wrong-PIN one.
        waitForToast("Dealer code not found");
    }

    private static Fragment shown(LoginSignUp login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.loginsignup_frame);
    }
}
