/*
 * Bills the dealer's unbilled vouchers end to end. From the Reimbursement screen with two vouchers
 * totalling 1250, Bill Now shows the billing page, and Generate Invoice finishes the dashboard and
 * starts the thank-you screen with an invoice number in its message. Back from there a fresh
 * dashboard is built; its unbilled list is empty and the invoice list starts with the new bill,
 * pending. The invoice number is read from the message and reused to find the bill.
 */
package com.melvator.hondadealer.vouchers;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.ThankYouActivity;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.fragments.common.dashboardFragments.BillingPageFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.MyReimbursementsFragments;
import com.melvator.hondadealer.fragments.common.dashboardFragments.ReimbursementFragment;
import com.melvator.hondadealer.fragments.dealer.dashboard.DealerHome;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer bills his unbilled vouchers; they leave the unbilled list and the bill joins his invoices. */
public class BillVouchersTest extends VouchersTestBase {

    @Test
    public void dealerBillsHisUnbilledVouchersAndTheBillJoinsHisInvoices() throws Exception {
        // open takes a drawer item id and the fragment class expected to show, and returns the
        // dashboard.
        DashBoardDealerActivity dashboard = open(R.id.voucher_reimburse, ReimbursementFragment.class);
        assertEquals("Reimbursement", dashboard.toolbar.getTitle().toString());
        RecyclerView vouchers = dashboard.findViewById(R.id.rvReimburseVouchers);
        waitFor("unbilled vouchers", () -> rows(vouchers).contains("Accessory Voucher"));
        // An exact match fixes both the order and that only two vouchers are unbilled; 500 + 750
        // gives the 1250 checked below.
        assertEquals("Free Service Voucher\n\u20B9 500\nAccessory Voucher\n\u20B9 750\n", rows(vouchers));
        assertEquals("2", text(dashboard, R.id.txt_totalitem));
        // Must match to the character: two spaces after ":-" and the rupee sign right before the
        // amount.
        assertEquals("Total Amount:-  \u20B91250", text(dashboard, R.id.txtTotalAmount));

        dashboard.findViewById(R.id.btnBillNow).performClick();
        waitFor("billing page", () -> shown(dashboard) instanceof BillingPageFragment);
        assertEquals("Billing Page", dashboard.toolbar.getTitle().toString());
        // Each billing row shows the name and then the amount twice; this page's total has no
        // rupee sign.
        assertEquals("Free Service Voucher\n500\n500\nAccessory Voucher\n750\n750\n", rows(dashboard.findViewById(R.id.rvBilling)));
        assertEquals("Total Amount:-  1250", text(dashboard, R.id.txtGrandTotalAmount));

        dashboard.findViewById(R.id.btnGenerateInvoice).performClick();
        waitFor("thank-you screen", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        // The dashboard is already finishing, so the test goes on from the intent it started
        // rather than from this screen.
        assertTrue(dashboard.isFinishing());
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ThankYouActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        String message = intent.getStringExtra("message");
        // The invoice number may be any digits, but the count must be 2, one per voucher billed.
        assertTrue(message, message.matches("Invoice \\d+ has been generated for 2 voucher\\(s\\)"));
        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, intent).setup().get();
        assertEquals(message, text(thanks, R.id.txt_thank_you_message));

        // Back on the dashboard: nothing is left to bill, and the bill is among the invoices, pending.
        thanks.findViewById(R.id.btn_thank_you_back).performClick();
        // The back button starts the dashboard again; a new one is built from that intent because
        // the old one finished.
        Intent back = shadowOf(thanks).getNextStartedActivity();
        assertEquals(DashBoardDealerActivity.class.getName(), back.getComponent().getClassName());
        DashBoardDealerActivity again = Robolectric.buildActivity(DashBoardDealerActivity.class, back).setup().get();
        waitFor("dealer home", () -> shown(again) instanceof DealerHome);
        again.navigationView.getMenu().performIdentifierAction(R.id.voucher_reimburse, 0);
        // With nothing to bill, the no-data text shows, and the list header and Bill Now footer
        // are gone.
        waitFor("no data", () -> again.findViewById(R.id.txtNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.llReimburseHeader).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.llFooterBillNow).getVisibility());

        again.navigationView.getMenu().performIdentifierAction(R.id.my_reimburse, 0);
        waitFor("invoices", () -> shown(again) instanceof MyReimbursementsFragments);
        RecyclerView invoices = again.findViewById(R.id.rec_notification);
        // split(" ")[1] takes the second word of the message: "Invoice 123 has been..." gives
        // "123".
        String bill = "Order ID : " + message.split(" ")[1] + "\nTotal Amount : 1250\nStatus : Pending\n";
        // startsWith: the new bill must be the first row; older invoices may follow.
        waitFor("the new bill first", () -> rows(invoices).startsWith(bill));
    }

    /**
     * Reads the text of the TextView with this id on the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
