/*
 * Drives the dealer dashboard under Robolectric against the backend stub and checks the home
 * header, the drawer header, the values the home writes to shared preferences, and the low-balance
 * prompt. The first test builds three dashboards in turn: online, then with GlobalValues.netState
 * cleared, then with the stub stopped. Each later case reads the preferences that the online load
 * stored. The second test logs in a dealer with an empty wallet, answers the prompt, tops up
 * through the stub's payment endpoint and resumes the same activity to get the prompt again.
 * shownDialogWith is also used by EditProfileDealerTest to find a dialog by a view it contains.
 */
package com.melvator.hondadealer.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.activities.payment.AddToWalletActivity;
import com.melvator.hondadealer.stub.BackendStub;
import com.melvator.hondadealer.utils.GlobalValues;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer's home header and drawer header, what they store, and the low-balance prompt. */
public class DealerHomeTest extends BackendTestBase {

    /** The newest dialog on screen that holds a view with this id, or null. */
    static Dialog shownDialogWith(int viewId) {
        // Robolectric's list of shown dialogs can still hold dialogs that were since dismissed, so
        // each entry is checked with isShowing. The loop walks from the end so the newest matching
        // dialog wins.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) return shown.get(i);
        }
        // Null means no showing dialog holds the id; callers either poll until it is non-null or
        // assert that it stays null.
        return null;
    }

    @Test
    public void homeShowsAndStoresTheHeaderAndFallsBackToItOfflineOrOnFailure() throws Exception {
        // Logs DLR1001 in through the stub and keeps the preferences handle, so the test can read
        // what the home screen stores.
        SharedPrefManager prefs = TestSessions.loginDealer("DLR1001", "1234");
        DashBoardDealerActivity home = Robolectric.buildActivity(DashBoardDealerActivity.class).setup().get();
        // The header fills in asynchronously, so the test polls for the formatted wallet text
        // before reading anything else.
        waitFor("home header", () -> screenText(home).contains("Wallet Balance 50,000"));
        // The wallet appears as "Wallet Balance 50,000" on the home and split over two lines in
        // the drawer header, as the failure case below checks again.
        String shown = screenText(home) + screenText(home.navigationView.getHeaderView(0)); // the closed drawer is hidden
        for (String value : new String[]{"Wallet Balance\n50,000", "Points Available\n12,000", "Sunrise Motors Pune\nDLR1001", "Points Available 12,000", "Pune"}) {
            assertTrue(value + " in\n" + shown, shown.contains(value));
        }
        assertEquals("Partner Dealer", home.toolbar.getTitle().toString());
        // With 50,000 in the wallet, the threshold named in the message is not crossed, so no
        // dialog holding txt_wallet_alert may be showing.
        assertNull("wallet above a tenth of the kit value: no prompt", shownDialogWith(R.id.txt_wallet_alert));
        // The stored id must match the "id" string field inside the cached user-info JSON, which
        // ties that JSON to this dealer.
        String id = prefs.getStringvalue(home, "id");
        assertTrue(id, prefs.getUserInfo().contains("\"id\":\"" + id + "\""));
        // "wallet" holds the points (12000) and "wallet_recharge" holds the balance as a double
        // string (50000.0), which is why the offline header later shows 50000.0 ungrouped.
        assertEquals("12000", prefs.getStringvalue(home, "wallet"));
        assertEquals("50000.0", prefs.getStringvalue(home, "wallet_recharge"));
        assertEquals("Sunrise Motors Pune", prefs.getStringvalue(home, "dealer_name"));
        assertEquals("Pune", prefs.getStringvalue(home, "dealer_city"));
        assertEquals("DLR1001", prefs.getStringvalue(home, "dealer_code"));

        // Offline: the header comes from the stored keys.
        GlobalValues.netState = false;
        // netState is a static flag, so this new activity sees it false; the test sets it back to
        // true before the next case.
        DashBoardDealerActivity offline = Robolectric.buildActivity(DashBoardDealerActivity.class).setup().get();
        // The offline header prints the stored strings as they are, hence 50000.0 and 12000
        // without grouping.
        waitFor("stored header", () -> screenText(offline).contains("Wallet Balance 50000.0"));
        shown = screenText(offline);
        // "No Internet" on screen confirms that the offline path ran rather than an online load.
        for (String value : new String[]{"Points Available 12000", "Sunrise Motors Pune", "DLR1001", "Pune", "No Internet"}) {
            assertTrue(value + " in\n" + shown, shown.contains(value));
        }

        // Online but the backend does not answer: the header comes from the stored user info, points included.
        GlobalValues.netState = true;
        // With the stub stopped, the user-info request fails while the device still counts as
        // online.
        BackendStub.stop();
        DashBoardDealerActivity failed = Robolectric.buildActivity(DashBoardDealerActivity.class).setup().get();
        // From the stored user-info JSON the home renders "50000.0 wallet" and "12000 points",
        // while the drawer header still shows the grouped balance.
        waitFor("header from stored user info", () -> screenText(failed).contains("50000.0 wallet"));
        assertTrue(screenText(failed), screenText(failed).contains("12000 points"));
        assertTrue(screenText(failed.navigationView.getHeaderView(0)).contains("Wallet Balance\n50,000"));
    }

    @Test
    public void lowBalancePromptQuotesTheMinimumAndLeadsToTopUp() throws Exception {
        TestSessions.loginDealer("DLR1002", "5555"); // wallet 0, kit value 25000
        // The controller is kept so that this same activity can be paused and resumed later, which
        // runs the balance check again.
        ActivityController<DashBoardDealerActivity> controller = Robolectric.buildActivity(DashBoardDealerActivity.class).setup();
        DashBoardDealerActivity home = controller.get();
        // With a zero wallet, the prompt appears by itself once the home has loaded.
        waitFor("low-balance prompt", () -> shownDialogWith(R.id.txt_wallet_alert) != null);
        Dialog prompt = shownDialogWith(R.id.txt_wallet_alert);
        // At a zero wallet the message quotes the whole kit value, 25000, not the tenth that is
        // quoted after the top-up.
        assertEquals(home.getString(R.string.you_need_to_maintain_a_minimum_of_balance_in_your_wallet_please_recharge_at_the_earliest, "25000"),
                ((TextView) prompt.findViewById(R.id.txt_wallet_alert)).getText().toString());
        // Skip only closes the prompt; no activity may start.
        prompt.findViewById(R.id.btn_action_skip).performClick();
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // A top-up of 1000 leaves the wallet under a tenth of the kit value: the prompt quotes that tenth.
        BackendStub.setPaymentPaid(true);
        // The payment goes straight to the stub over HTTP on the base class's PORT, with the JSON
        // URL-encoded into the data parameter; setPaymentPaid(true) comes first so the stub treats
        // the payment as paid.
        HttpURLConnection pay = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/payment?data="
                + URLEncoder.encode("{\"amount\":1000,\"phone\":\"9876500002\"}", "UTF-8")).openConnection();
        assertEquals(200, pay.getResponseCode());
        // The pause and resume rerun the check: 1000 is below 2500, a tenth of 25000, so the
        // prompt returns and quotes 2500.
        controller.pause().resume();
        waitFor("prompt again", () -> shownDialogWith(R.id.txt_wallet_alert) != null);
        prompt = shownDialogWith(R.id.txt_wallet_alert);
        assertEquals(home.getString(R.string.you_need_to_maintain_a_minimum_of_balance_in_your_wallet_please_recharge_at_the_earliest, "2500"),
                ((TextView) prompt.findViewById(R.id.txt_wallet_alert)).getText().toString());
        // Add to wallet closes the prompt and starts AddToWalletActivity, which is read back from
        // the shadow's started intents.
        prompt.findViewById(R.id.btn_action_add_wallet).performClick();
        assertFalse(prompt.isShowing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddToWalletActivity.class.getName(), next.getComponent().getClassName());
    }
}
