/*
 * Tests the dealer removing an advisor. The delete icon opens a confirmation dialog; "Yes" starts
 * RemoveAdvisor, which sends an OTP to the advisor's mobile. A wrong code is refused, a resent
 * code removes the advisor, and the list drops the row. OTPs are read back from BackendStub's
 * outbox, and asynchronous sends and answers are awaited with waitFor.
 */
package com.melvator.hondadealer.advisors;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.activities.dealerDash.RemoveAdvisor;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer removes an advisor with the OTP sent to the advisor's phone. */
public class RemoveAdvisorTest extends AdvisorsTestBase {

    @Test
    public void dealerRemovesAnAdvisorWithTheOtpSentToHim() throws Exception {
        ActivityController<DashBoardDealerActivity> controller = advisorList();
        DashBoardDealerActivity dashboard = controller.get();
        Dialog ask = askToDelete(dashboard);
        // Cancelling must close the dialog and start no activity. The dialog is then opened again
        // and confirmed.
        ask.findViewById(R.id.btn_alert_cancel).performClick();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        askToDelete(dashboard).findViewById(R.id.btn_alert_ok).performClick();

        RemoveAdvisor remove = next(dashboard, RemoveAdvisor.class).get();
        // The message masks the mobile and shows only its last four digits.
        assertEquals("An OTP has been sent to XXXXXX-3333", ((TextView) remove.findViewById(R.id.tv_otp_msg)).getText().toString());
        waitFor("OTP at the advisor's phone", () -> BackendStub.lastOtp("9876533333") != null);
        String first = BackendStub.lastOtp("9876533333");
        // This always enters a code different from the one sent: 222222 if the sent code is
        // 111111, otherwise 111111.
        enter(remove, first.equals("111111") ? "222222" : "111111");
        waitForToast("OTP Entered is Incorrect");
        assertFalse(remove.isFinishing());

        remove.findViewById(R.id.action_resend_otp).performClick();
        // Counts the outbox messages addressed to the advisor's mobile until the resend makes two.
        waitFor("second OTP", () -> BackendStub.outbox().stream().filter(o -> o.to.equals("9876533333")).count() == 2);
        waitForAnswers(); // its token
        enter(remove, BackendStub.lastOtp("9876533333"));
        waitForToast("Advisor removed successfully");
        assertTrue(remove.isFinishing());
        // The stored user is gone once the removal succeeds.
        assertNull(BackendStub.user("9876533333"));

        returnTo(controller);
        // The expected list is the full list ALL with the removed advisor's name and status lines
        // cut out.
        waitFor("list without him", () -> listText(list(dashboard)).equals(ALL.replace("Rahul Mehta\nActive\n", "")));
    }

    /** Taps delete on Rahul Mehta's row: the confirmation dialog asks. */
    private static Dialog askToDelete(DashBoardDealerActivity dashboard) {
        rowWith(list(dashboard), "Rahul Mehta").findViewById(R.id.img_all_advisor_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // screenText joins the dialog's texts with newlines: the question, then the two button
        // labels.
        assertEquals("Do you want to delete this advisor ?\nNo\nYes\n", screenText(ask.getWindow().getDecorView()));
        return ask;
    }

    /**
     * Types the code into the pin view and presses the remove button.
     */
    private static void enter(RemoveAdvisor remove, String code) {
        ((EditText) remove.findViewById(R.id.etPinview_remove_advisor)).setText(code);
        remove.findViewById(R.id.action_remove_advisor).performClick();
    }
}
