/*
 * Tests the dealer's referral form, opened from the drawer through ExchangeTest.openFromDrawer.
 * The helpers type into a field, or submit and read back the error left on a field. The first test
 * shows that the four fields are checked one at a time in a fixed order, that an unknown code
 * brings back the backend's rejection, and that a known code stores exactly one claim. The second
 * test expires the token before the submit and still expects the claim to be stored.
 */
package com.melvator.hondadealer.customer;

import android.widget.EditText;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The dealer submits a customer referral from the drawer. */
public class ReferralTest extends BackendTestBase {

    /**
     * Submits and returns the error on the given field. String.valueOf yields "null" when there is
     * none, so a missing error fails the assertEquals.
     */
    private static String submitError(DashBoardDealerActivity dashboard, int field) {
        dashboard.findViewById(R.id.action_referral_submit).performClick();
        return String.valueOf(((EditText) dashboard.findViewById(field)).getError());
    }

    private static void type(DashBoardDealerActivity dashboard, int field, String value) {
        ((EditText) dashboard.findViewById(field)).setText(value);
    }

    @Test
    public void referralNeedsAllFourFieldsAndShowsTheBackendsAnswer() throws Exception {
        DashBoardDealerActivity dashboard = ExchangeTest.openFromDrawer(R.id.referred_customer, R.id.ed_unique_code);

        // The checks run in the order unique code, mobile number, engine number and frame number.
        // The messages are matched exactly as the app spells them.
        assertEquals("Unique referal code is Mandatory", submitError(dashboard, R.id.ed_unique_code));
        type(dashboard, R.id.ed_unique_code, "REF9999");
        assertEquals("Mobile number is Mandatory", submitError(dashboard, R.id.ed_mobile_customer));
        type(dashboard, R.id.ed_mobile_customer, "9123456783");
        assertEquals("Engine number is Mandatory", submitError(dashboard, R.id.ed_engine));
        type(dashboard, R.id.ed_engine, "ENG0001");
        assertEquals("Frame number can't be empty", submitError(dashboard, R.id.ed_frame));
        type(dashboard, R.id.ed_frame, "FRM0001");
        dashboard.findViewById(R.id.action_referral_submit).performClick();
        // With all fields filled, REF9999 passes the local checks and is refused only by the
        // backend's answer.
        waitForToast("Invalid referral code");

        type(dashboard, R.id.ed_unique_code, "REF1001");
        dashboard.findViewById(R.id.action_referral_submit).performClick();
        waitForToast("Referral submitted successfully");
        // The rejected REF9999 submit stored nothing, so the one claim is from REF1001. Its JSON
        // carries the mobile number typed in.
        assertEquals(1, BackendStub.claims().size());
        assertTrue(BackendStub.claims().get(0), BackendStub.claims().get(0).contains("\"phone\":\"9123456783\""));
    }

    @Test
    public void referralSubmittedWithAnExpiredTokenIsStoredAfterTheRefresh() throws Exception {
        DashBoardDealerActivity dashboard = ExchangeTest.openFromDrawer(R.id.referred_customer, R.id.ed_unique_code);
        type(dashboard, R.id.ed_unique_code, "REF1001");
        type(dashboard, R.id.ed_mobile_customer, "9123456783");
        type(dashboard, R.id.ed_engine, "ENG0001");
        type(dashboard, R.id.ed_frame, "FRM0001");
        // The token expires just before the submit, so the claim count of one shows the request
        // was retried after the refresh and not stored twice.
        BackendStub.expireToken(null);
        dashboard.findViewById(R.id.action_referral_submit).performClick();
        waitForToast("Referral submitted successfully");
        assertEquals(1, BackendStub.claims().size());
    }
}
