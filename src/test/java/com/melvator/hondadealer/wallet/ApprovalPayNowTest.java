/*
 * Takes a dealer who is awaiting approval through pay now, end to end. The login screen's
 * approval-awaited fragment starts AddToWalletActivity, and the charges dialog and pay helper are
 * borrowed from WalletTopUpTest. The test then reads the dealer back from BackendStub and logs in
 * a second time. BackendStub.setPaymentPaid(true) is called before pay fetches the billing page,
 * unlike WalletTopUpTest's first test, which does not call it and sees the payment fail.
 */
package com.melvator.hondadealer.wallet;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.activities.payment.AddToWalletActivity;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.fragments.dealer.registration.ApprovalAwaitedFragment;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A dealer awaiting approval taps "pay now", pays the whole kit value online and is then let in. */
public class ApprovalPayNowTest extends BackendTestBase {

    @Test
    public void payNowWhileAwaitingApprovalCreditsAndActivatesTheDealer() throws Exception {
        LoginSignUp login = TestSessions.submitDealerLogin("DLR1003", "1234"); // registered, not active, wallet 0
        // The wait ends only when the login frame holds ApprovalAwaitedFragment, so the pay-now
        // button clicked next belongs to that fragment.
        waitFor("approval awaited", () -> login.getSupportFragmentManager()
                .findFragmentById(R.id.loginsignup_frame) instanceof ApprovalAwaitedFragment);
        login.findViewById(R.id.action_pay_now).performClick();
        // peekNextStartedActivity leaves the start queued, so getNextStartedActivity below can
        // still take that intent to build the wallet screen.
        waitFor("wallet screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        // Pay now must also finish the login screen, not just start the wallet screen on top of
        // it.
        assertTrue(login.isFinishing());
        AddToWalletActivity wallet = Robolectric.buildActivity(AddToWalletActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        ((EditText) wallet.findViewById(R.id.et_amount)).setText("25000"); // wallet 0: the whole kit value
        wallet.findViewById(R.id.cb_terms).performClick();
        wallet.findViewById(R.id.action_pay_online).performClick();
        BackendStub.setPaymentPaid(true);
        // dialogWith returns the newest visible dialog holding the online button. That is the
        // charges popup the previous click opened.
        WalletTopUpTest.dialogWith(R.id.btn_pay_online).findViewById(R.id.btn_pay_online).performClick();
        WalletTopUpTest.pay(wallet);
        String toast = ShadowToast.getTextOfLatestToast();
        // The pattern fixes the whole toast text, including its trailing space, and leaves only
        // the digits of the transaction id free.
        assertTrue(toast, toast.matches("Payment Successful\\.Your Transaction id isBRN\\d+\\. "));
        assertEquals(DashBoardDealerActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());

        JsonObject dealer = new JsonParser().parse(BackendStub.user("9876500003")).getAsJsonObject();
        // The wallet started empty, so its total must equal exactly the 25000 paid.
        assertEquals(25000.0, dealer.getAsJsonObject("wallet").get("totalAmount").getAsDouble(), 0);
        assertTrue(dealer.getAsJsonObject("dealer").get("active").getAsBoolean());

        // After payment the same credentials must start the dashboard directly instead of showing
        // the approval-awaited fragment again.
        LoginSignUp again = TestSessions.submitDealerLogin("DLR1003", "1234");
        waitFor("dashboard", () -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(DashBoardDealerActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
