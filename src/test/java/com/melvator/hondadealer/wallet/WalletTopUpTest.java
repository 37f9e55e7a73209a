package com.melvator.hondadealer.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.activities.payment.AddToWalletActivity;
import com.melvator.hondadealer.activities.payment.AddToWalletNewActivity;
import com.melvator.hondadealer.activities.payment.NeftDetailsActivity;
import com.melvator.hondadealer.activities.payment.PaymentWebViewActivity;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.stub.BackendStub;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;
import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Top-up by online payment (billing stand-in) or NEFT, with the GST and bank details asked first when missing. */
public class WalletTopUpTest extends BackendTestBase {

    /**
     * BackendStub.setPaymentPaid is never called here, so the billing page answers unpaid. The
     * screen must toast a failure, start nothing, and leave DLR1001's 50000 balance as it was.
     */
    @Test
    public void homeTileTopUpReachesTheBillingPageWhichAnswersUnpaid() throws Exception {
        AddToWalletNewActivity wallet = addCreditFromHome();
        // The new wallet screen shows the NEFT account itself. Waiting for it means the screen's
        // request has been answered before the amount is typed.
        waitFor("NEFT panel", () -> screenText(wallet).contains("001122334455\nEXMP0001234\nExample Bank, Pune Branch"));

        ((EditText) wallet.findViewById(R.id.et_amount)).setText("3000");
        wallet.findViewById(R.id.cb_terms).performClick();
        wallet.findViewById(R.id.action_pay_online).performClick();
        dialogWith(R.id.btn_pay_online).findViewById(R.id.btn_pay_online).performClick();
        // peekNextStartedActivityForResult leaves the start queued, so pay below can still take
        // it.
        ShadowActivity.IntentForResult page = shadowOf(wallet).peekNextStartedActivityForResult();
        assertEquals(110, page.requestCode);
        assertEquals("Payment", page.intent.getStringExtra("title"));
        assertEquals(RestEngineGenerator.PAYMENT_URL, page.intent.getStringExtra("url"));
        JsonObject data = new JsonParser().parse(page.intent.getStringExtra("data")).getAsJsonObject();
        // The data extra carries the typed amount together with the logged-in dealer's phone and
        // name.
        assertEquals(3000, data.get("amount").getAsInt());
        assertEquals("9876500001", data.get("phone").getAsString());
        assertEquals("Sunrise Motors", data.get("name").getAsString());

        pay(wallet);
        waitForToast("payment Failed");
        assertNull(shadowOf(wallet).getNextStartedActivity());
        // The unpaid answer must not credit anything, so the balance is still exactly 50000.
        assertEquals(50000.0, info().getAsJsonObject("wallet").get("totalAmount").getAsDouble(), 0);
    }

    /**
     * Each step fixes only the condition that failed, so each message shows every earlier check
     * passed. The checks run in this order: empty amount gives a field error, then no network
     * gives a snackbar, then unchecked terms give a toast, then an amount under the minimum gives
     * a toast and no dialog. For DLR1001, whose balance is above zero, the minimum is 2500.0, so
     * 2000 is refused and 2500.5 passes.
     */
    @Test
    public void amountIsCheckedInOrderAndPayOfflineLeadsToNeft() throws Exception {
        AddToWalletNewActivity wallet = addCreditFromHome();
        EditText amount = wallet.findViewById(R.id.et_amount);
        wallet.findViewById(R.id.action_pay_online).performClick();
        assertEquals("please enter amount", amount.getError().toString());

        amount.setText("2000");
        TestSessions.setNetwork(false);
        wallet.findViewById(R.id.action_pay_online).performClick();
        // Network is restored at once so the later clicks reach the terms and amount checks.
        waitFor("snackbar", () -> screenText(wallet).contains("No Internet"));
        TestSessions.setNetwork(true);
        wallet.findViewById(R.id.action_pay_online).performClick();
        assertEquals("Accept Terms and Conditions", ShadowToast.getTextOfLatestToast());
        wallet.findViewById(R.id.cb_terms).performClick();
        wallet.findViewById(R.id.action_pay_online).performClick();
        assertEquals("balance above zero: a tenth of the kit value", "Entered amount cannot be less than 2500.0",
                ShadowToast.getTextOfLatestToast());
        // A refused amount must not open the charges dialog.
        assertNull(dialogWith(R.id.btn_pay_online));

        amount.setText("2500.5");
        wallet.findViewById(R.id.action_pay_online).performClick();
        // The offline button in the charges dialog leads to NeftDetailsActivity instead of the
        // billing page.
        dialogWith(R.id.btn_pay_offline).findViewById(R.id.btn_pay_offline).performClick();
        assertEquals(NeftDetailsActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.action_pay_online).performClick();
        dialogWith(R.id.btn_pay_online).findViewById(R.id.btn_pay_online).performClick();
        Intent page = shadowOf(wallet).getNextStartedActivity();
        // 2500.5 is sent as 2500. The comma after the number rules out 2500.5 and any longer
        // number that starts with 2500.
        assertTrue("whole rupees: " + page.getStringExtra("data"), page.getStringExtra("data").contains("\"amount\":2500,"));
    }

    /**
     * DLR1002 has balance 0, so the minimum is the whole kit value and 24999 is refused. Since the
     * dealer has no GSTIN, confirming the charges opens the GST and bank dialog instead of the
     * billing page. Once that dialog is saved, the charges popup returns and the 25000 payment
     * goes through.
     */
    @Test
    public void dealerWithoutGstinGivesGstAndBankDetailsThenPaysAndSeesTheDashboard() throws Exception {
        SharedPrefManager prefs = TestSessions.loginDealer("DLR1002", "5555"); // wallet 0, no GSTIN
        DashBoardDealerActivity home = Robolectric.buildActivity(DashBoardDealerActivity.class).setup().get();
        waitFor("low-balance prompt", () -> dialogWith(R.id.btn_action_add_wallet) != null);
        dialogWith(R.id.btn_action_add_wallet).findViewById(R.id.btn_action_add_wallet).performClick();
        AddToWalletActivity wallet = Robolectric.buildActivity(AddToWalletActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        EditText amount = wallet.findViewById(R.id.et_amount);
        amount.setText("24999");
        wallet.findViewById(R.id.cb_terms).performClick();
        wallet.findViewById(R.id.action_pay_online).performClick();
        assertEquals("balance zero: the whole kit value", "Entered amount cannot be less than 25000", ShadowToast.getTextOfLatestToast());
        amount.setText("25000");
        wallet.findViewById(R.id.action_pay_online).performClick();
        dialogWith(R.id.btn_pay_online).findViewById(R.id.btn_pay_online).performClick();

        Dialog gst = dialogWith(R.id.btnSubmit_GST);
        // The online click must have started nothing yet; the GST dialog stands in the way.
        assertNull("no payment without a GSTIN", shadowOf(wallet).getNextStartedActivity());
        String[][] fields = {{"et_Billing_Name", "Lakeside Autos"}, {"et_Billing_Address", "4 Marine Drive, Mumbai"},
                {"et_GSTIN_number", "27LAKES1234F1Z5"}, {"et_PAN_Number", "LAKES1234"}, {"et_Account_holder", "Lakeside Autos"},
                {"et_Account_Number", "99887766"}, {"et_IFSC_Code", "EXMP000987"}, {"et_Bank_Name", "Example Bank"}};
        // With every field empty, the first refusal is the generic one.
        submit(gst, "Please fill all details");
        // id resolves each R.id name by reflection, so the table can hold field names as strings.
        for (String[] f : fields) ((EditText) gst.findViewById(id(f[0]))).setText(f[1]);
        submit(gst, "Please fill all details"); // no state picked yet
        gst.findViewById(R.id.tv_Billing_State).performClick();
        waitFor("state list", () -> dialogWith(R.id.list_alert) != null);
        ListView states = dialogWith(R.id.list_alert).findViewById(R.id.list_alert);
        // Index 1 picks the second entry of the list. In the order noted, that is the state
        // asserted on the next line.
        states.performItemClick(states.getAdapter().getView(1, null, states), 1, 1); // sorted by name: Delhi, Karnataka, Maharashtra
        assertEquals("Karnataka", ((TextView) gst.findViewById(R.id.tv_Billing_State)).getText().toString());
        // A nine-character PAN is refused; the ten-character one set next is accepted.
        submit(gst, "Please enter correct PAN number");
        ((EditText) gst.findViewById(R.id.et_PAN_Number)).setText("LAKES1234F");
        // A ten-character IFSC is refused and an eleven-character one accepted. The GSTIN, valid
        // until now, is then cut to 14 characters to reach its own refusal.
        submit(gst, "Please enter correct IFSC code");
        ((EditText) gst.findViewById(R.id.et_IFSC_Code)).setText("EXMP0009876");
        ((EditText) gst.findViewById(R.id.et_GSTIN_number)).setText("27LAKES1234F1Z");
        submit(gst, "Please enter correct GSTIN number");
        ((EditText) gst.findViewById(R.id.et_GSTIN_number)).setText("27LAKES1234F1Z5");
        // All fields are now accepted, so the dialog saves and toasts instead of refusing.
        gst.findViewById(R.id.btnSubmit_GST).performClick();
        waitForToast("Bank details saved successfully");

        JsonObject dealer = info().getAsJsonObject("dealer");
        assertEquals("27LAKES1234F1Z5", dealer.get("gstin").getAsString());
        assertEquals("2", dealer.get("billingState").getAsString());
        assertEquals("LAKES1234F", dealer.get("pan").getAsString());
        JsonObject account = call(engine().getNEFTDetails(prefs.getAuthToken(), "hmsi", "self", "REIMBURSEMENT"))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("99887766 EXMP0009876 Example Bank Lakeside Autos", account.get("accountNumber").getAsString() + " "
                + account.get("ifscCode").getAsString() + " " + account.get("name").getAsString() + " " + account.get("accountHolder").getAsString());
        // The app's stored user info must also carry the new GSTIN, not only the backend.
        assertTrue(prefs.getUserInfo(), prefs.getUserInfo().contains("\"gstin\":\"27LAKES1234F1Z5\""));

        BackendStub.setPaymentPaid(true);
        // After saving, the charges popup must be confirmed again before the billing page is
        // started.
        dialogWith(R.id.btn_pay_online).findViewById(R.id.btn_pay_online).performClick(); // the charges popup again
        pay(wallet);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.matches("Payment Successful\\.Your Transaction id isBRN\\d+\\. "));
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(DashBoardDealerActivity.class.getName(), next.getComponent().getClassName());
        // The balance goes from 0 to exactly the 25000 paid.
        assertEquals(25000.0, info().getAsJsonObject("wallet").get("totalAmount").getAsDouble(), 0);
    }

    /** DLR1001 (wallet 50000, GSTIN set) taps "add credit" on his home. */
    private static AddToWalletNewActivity addCreditFromHome() throws Exception {
        // The balance text is awaited so the home has loaded the dealer before the tile is
        // clicked.
        TestSessions.loginDealer("DLR1001", "1234");
        Activity home = Robolectric.buildActivity(DashBoardDealerActivity.class).setup().get();
        waitFor("dealer's home", () -> screenText(home).contains("Wallet Balance 50,000"));
        home.findViewById(R.id.txt_dealer_home_add_credit).performClick();
        return Robolectric.buildActivity(AddToWalletNewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Also asserts the dialog stays open, so each correction is typed into the same dialog.
     */
    private static void submit(Dialog gst, String refusal) {
        gst.findViewById(R.id.btnSubmit_GST).performClick();
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        assertTrue(gst.isShowing());
    }

    /**
     * As the host does: the billing page the WebView was given is fetched from the stand-in, its result
     * address handed to the WebView's client, and the finished screen's result handed back to the caller.
     */
    static void pay(Activity caller) throws Exception {
        // Takes the for-result start the online button recorded. A caller that peeked earlier
        // still finds it here.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).getNextStartedActivity(); // the same start, as a plain start
        PaymentWebViewActivity page = Robolectric.buildActivity(PaymentWebViewActivity.class, request).setup().get();
        WebView web = page.findViewById(R.id.web_payment);
        String html;
        // The URL the WebView was told to load is fetched over a real connection. Using the \A
        // delimiter reads the whole stream as one token.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // Only the first anchor with id result is used; a page without one fails the test with the
        // HTML as its message.
        Matcher result = Pattern.compile("<a id=\"result\" href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, result.find());
        // Feeding that address to the WebView's client must be intercepted (return true) and must
        // finish the payment screen.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, result.group(1)));
        assertTrue(page.isFinishing());
        // The toasts and starts the tests check after pay come from the caller handling this
        // delivered result.
        shadowOf(caller).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    /** The newest dialog on screen that holds a view with this id, or null. */
    static Dialog dialogWith(int viewId) {
        // getShownDialogs lists dialogs ever shown, so the search runs from newest to oldest and
        // isShowing skips any since dismissed.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) return shown.get(i);
        }
        return null;
    }

    private static int id(String name) throws Exception {
        // A name with no R.id field throws NoSuchFieldException and fails the test.
        return R.id.class.getField(name).getInt(null);
    }

    private static RestEngine engine() {
        // Built by the app's own generator, so these requests go where the app's requests go.
        return RestEngineGenerator.createEngine(RestEngine.class);
    }

    /** The stand-in's user info (data) for the logged-in user. */
    private static JsonObject info() throws Exception {
        // The token comes from the app's shared preferences, so info always describes whoever is
        // logged in at that moment.
        return call(engine().getUserDetails(new SharedPrefManager(RuntimeEnvironment.getApplication()).getAuthToken(), "hmsi")).getAsJsonObject("data");
    }

    private static JsonObject call(Call<ResponseBody> call) throws Exception {
        // Retrofit gives no body() for a non-2xx reply, so such a reply fails the test here.
        // Otherwise the trimmed text is decrypted before parsing.
        return new JsonParser().parse(BackendStub.decrypt(call.execute().body().string().trim())).getAsJsonObject();
    }
}
