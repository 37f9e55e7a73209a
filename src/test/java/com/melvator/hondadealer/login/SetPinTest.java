/*
 * Drives ResetPasswordFragment for an active dealer who has no PIN. The form errors are checked
 * for an empty PIN, a short PIN, a missing confirmation and a mismatch. A valid PIN then shows a
 * confirmation dialog and, after a two-second pause, opens the dealer dashboard. A second login
 * with the new PIN shows that the backend kept it. The other test dismisses the dialog and presses
 * back during the pause, and expects no activity to start.
 */
package com.melvator.hondadealer.login;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An active dealer without a PIN sets one on ResetPasswordFragment (PUT user/change-password). */
public class SetPinTest extends BackendTestBase {

    @Test
    public void dealerWithoutPinSetsOneAndLogsInWithIt() {
        // DLR1002 has no PIN, so this login routes to the reset screen; 0000 is not the PIN set
        // below.
        LoginSignUp login = TestSessions.submitDealerLogin("DLR1002", "0000");
        waitFor("reset PIN screen", () -> login.findViewById(R.id.edit_new_pin) != null);
        assertTrue(screenText(login).contains("Reset New PIN"));
        EditText pin = login.findViewById(R.id.edit_new_pin), confirm = login.findViewById(R.id.edit_confirm_pin);

        // Each submit stops at the first failing rule, in this order: empty PIN, fewer than four
        // digits, empty confirmation, mismatch.
        submit(login);
        assertEquals("Please enter the new PIN", pin.getError().toString());
        pin.setText("246");
        submit(login);
        assertEquals("PIN cannot be less than 4 digit", pin.getError().toString());
        pin.setText("2468");
        submit(login);
        assertEquals("Please enter the confirm PIN.", confirm.getError().toString());
        confirm.setText("2469");
        submit(login);
        assertEquals("Confirm PIN doesn't match.", confirm.getError().toString());

        confirm.setText("2468");
        submit(login);
        // The confirmation is recognised as the showing dialog that holds tvMsg.
        waitFor("reset_pin dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.isShowing() && d.findViewById(R.id.tvMsg) != null;
        });
        assertEquals("Dealer", new SharedPrefManager(login).getUserType());
        // Advancing the clock by two seconds lets the delayed start of the dashboard run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(DashBoardDealerActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // Logging in with 2468 now leads straight to the dashboard, so the backend stored the new
        // PIN.
        LoginSignUp again = TestSessions.submitDealerLogin("DLR1002", "2468");
        waitFor("dashboard with the new PIN", () -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(DashBoardDealerActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingDuringThePauseAfterTheResetOpensNothing() {
        LoginSignUp login = TestSessions.submitDealerLogin("DLR1002", "0000");
        waitFor("reset PIN screen", () -> login.findViewById(R.id.edit_new_pin) != null);
        ((EditText) login.findViewById(R.id.edit_new_pin)).setText("2468");
        ((EditText) login.findViewById(R.id.edit_confirm_pin)).setText("2468");
        submit(login);
        waitFor("reset_pin dialog", () -> ShadowDialog.getLatestDialog().isShowing());
        // Dismissing and pressing back inside the two seconds means nothing may start once the
        // clock moves on.
        ShadowDialog.getLatestDialog().dismiss();
        login.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static void submit(LoginSignUp login) {
        // All of the PIN checks run from this one submit button.
        login.findViewById(R.id.btn_cnf_otp_submit).performClick();
    }
}
