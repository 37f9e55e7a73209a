/*
 * Covers the pay-later path, with no payment or backend check. DLR1003 is logged in until the
 * approval-awaited fragment shows, then pay later is tapped. The ContinueToDashboardActivity built
 * from the started intent must show its note. Its button must start the dashboard and finish the
 * note.
 */
package com.melvator.hondadealer.wallet;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.activities.payment.ContinueToDashboardActivity;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.fragments.dealer.registration.ApprovalAwaitedFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "pay later" while approval is awaited shows its note and leads on to the dashboard. */
public class PayLaterTest extends BackendTestBase {

    @Test
    public void payLaterShowsTheNoteAndMovesToTheDashboard() {
        LoginSignUp login = TestSessions.submitDealerLogin("DLR1003", "1234"); // registered, not active
        waitFor("approval awaited", () -> login.getSupportFragmentManager()
                .findFragmentById(R.id.loginsignup_frame) instanceof ApprovalAwaitedFragment);
        login.findViewById(R.id.action_pay_later).performClick();
        // getNextStartedActivity consumes the start that pay later recorded and builds the note
        // screen from it.
        ContinueToDashboardActivity note = Robolectric.buildActivity(ContinueToDashboardActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        String shown = screenText(note);
        // The expected text keeps a space before and after the embedded line break, exactly as
        // screenText returns it, so changing the note's spacing fails here.
        assertTrue(shown, shown.contains("Pay Later\nThanks for Submitting your profile. \n You can use the app after "
                + "minimum credit is added to your wallet and admin has approved"));

        note.findViewById(R.id.action_move_dashboard).performClick();
        assertEquals(DashBoardDealerActivity.class.getName(), shadowOf(note).getNextStartedActivity().getComponent().getClassName());
        // Checked after the start: the note must finish and not stay beneath the dashboard.
        assertTrue(note.isFinishing());
    }
}
