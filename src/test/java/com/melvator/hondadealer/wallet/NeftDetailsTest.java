/*
 * Opens NeftDetailsActivity under three conditions and checks which of its two panels, bank
 * details or error, is visible. DLR1001 reaches it through AddToWalletActivity's NEFT action and
 * sees an account. DLR1002 opens it directly and sees the error panel. With the network off, the
 * screen must show the error panel without sending any request to BackendStub.
 */
package com.melvator.hondadealer.wallet;

import android.view.View;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.payment.AddToWalletActivity;
import com.melvator.hondadealer.activities.payment.NeftDetailsActivity;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account a dealer pays into by NEFT, or the error panel when there is none or no network. */
public class NeftDetailsTest extends BackendTestBase {

    @Test
    public void neftDetailsShowTheAccountOrTheErrorPanel() throws Exception {
        TestSessions.loginDealer("DLR1001", "1234");
        AddToWalletActivity wallet = Robolectric.buildActivity(AddToWalletActivity.class).setup().get();
        wallet.findViewById(R.id.action_pay_via_neft).performClick();
        // Robolectric only records the start, so the intent AddToWalletActivity sent is replayed
        // into a NeftDetailsActivity built here.
        NeftDetailsActivity neft = Robolectric.buildActivity(NeftDetailsActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        // The four account lines must appear in this order, separated by line breaks in
        // screenText's output.
        waitFor("account", () -> screenText(neft).contains("EXAMPLE BENEFICIARY CO.\n001122334455\nEXMP0001234\nExample Bank, Pune Branch"));
        assertTrue(screenText(neft).startsWith("NEFT DETAILS"));
        assertEquals(View.GONE, neft.findViewById(R.id.rl_bank_detail_error).getVisibility());

        TestSessions.loginDealer("DLR1002", "5555"); // no NEFT account yet
        // Built without an intent, so the account it asks for depends only on the session from the
        // login above.
        NeftDetailsActivity none = Robolectric.buildActivity(NeftDetailsActivity.class).setup().get();
        waitFor("error panel", () -> none.findViewById(R.id.rl_bank_detail_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.rl_bank_details).getVisibility());

        TestSessions.setNetwork(false);
        // The count is taken after the network is turned off, so the equality at the end shows the
        // offline screen sent nothing.
        int sent = BackendStub.requestCount();
        NeftDetailsActivity offline = Robolectric.buildActivity(NeftDetailsActivity.class).setup().get();
        waitFor("snackbar", () -> screenText(offline).contains("No Internet"));
        // Offline, the screen still falls back to the error panel, as it does when there is no
        // account.
        assertEquals(View.VISIBLE, offline.findViewById(R.id.rl_bank_detail_error).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.rl_bank_details).getVisibility());
        assertEquals(sent, BackendStub.requestCount());
    }
}
