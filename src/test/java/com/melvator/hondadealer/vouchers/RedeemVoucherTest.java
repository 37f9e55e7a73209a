/*
 * Redeems a customer's voucher for one vehicle with the OTP the customer got. An empty code is
 * refused on the screen without any backend request, as the stub's request count shows; a valid
 * code shows the customer, loyalty id, expiry and vehicles. Using it needs a picked vehicle and
 * then an OTP: a wrong one is refused, the one the stub sent redeems the voucher and returns home.
 * The same code is then refused, and the voucher shows as a third unbilled one.
 */
package com.melvator.hondadealer.vouchers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.fragments.common.dashboardFragments.ReimbursementFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.ValidateVoucherFragment;
import com.melvator.hondadealer.fragments.dealer.dashboard.DealerHome;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The dealer redeems a customer's voucher for one of the customer's vehicles with the OTP the customer got; it is then unbilled. */
public class RedeemVoucherTest extends VouchersTestBase {

    @Test
    public void dealerRedeemsAVoucherForAVehicleWithTheCustomersOtp() throws Exception {
        DashBoardDealerActivity dashboard = open(R.id.use_voucher, ValidateVoucherFragment.class);
        assertEquals("Redeem Voucher", dashboard.toolbar.getTitle().toString());
        EditText code = dashboard.findViewById(R.id.etVoucherCode);
        View check = dashboard.findViewById(R.id.action_use_voucher);
        // The request count before the tap, so the empty-code tap can be shown to have sent
        // nothing.
        int sent = BackendStub.requestCount();
        check.performClick();
        assertEquals("Voucher Code is mandatory", code.getError().toString());
        assertEquals(sent, BackendStub.requestCount());

        code.setText("VCHR0001");
        check.performClick();
        waitFor("customer", () -> screenText(dashboard).contains("Ravi Kumar"));
        assertNull(code.getError());
        // Expiry is now plus 335 days; 86400000L is a day in milliseconds and must be long, since
        // 335 × 86,400,000 = 28,944,000,000 is past the int range.
        String expiry = new SimpleDateFormat("dd-MM-yyyy").format(new Date(System.currentTimeMillis() + 335 * 86400000L));
        assertTrue(screenText(dashboard), screenText(dashboard).contains("Ravi Kumar\nLoyalty Id:- 1234-5678-9012-3456\n" + expiry));
        RecyclerView vehicles = dashboard.findViewById(R.id.rec_use_voucher);
        // Exactly one vehicle; its registration digits vary, so they are matched with \d+.
        assertTrue(rows(vehicles), rows(vehicles).matches("Motorcycle 125\nENG0002\nFRM0002\nMH12AB\\d+\n"));

        // Tapping use before any vehicle is picked gives a toast and no OTP dialog.
        dashboard.findViewById(R.id.action_select_to_use_voucher).performClick();
        waitForToast("Please select a vehicle to use this voucher");
        View vehicle = row(vehicles, "ENG0002").findViewById(R.id.llInnerView);
        vehicle.performClick();
        View picked = row(vehicles, "ENG0002").findViewById(R.id.llInnerView);
        // The row is found again after the click; a picked vehicle's inner view has the md_red_100
        // background.
        assertEquals(dashboard.getResources().getColor(R.color.md_red_100), ((ColorDrawable) picked.getBackground()).getColor());

        // A wrong OTP is refused; a fresh one, as the customer got it, redeems the voucher.
        enterOtp(dashboard, "000000");
        waitForToast("OTP Entered is Incorrect");
        // A wrong OTP leaves the redeem screen showing, so the second attempt keeps the same
        // voucher and picked vehicle.
        assertTrue(shown(dashboard) instanceof ValidateVoucherFragment);
        // null makes enterOtp tap use again and submit the last OTP the stub sent, the fresh one
        // from this attempt.
        enterOtp(dashboard, null);
        waitForToast("Voucher redeemed successfully");
        waitFor("back home", () -> shown(dashboard) instanceof DealerHome);

        // Used once, the voucher is refused.
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.use_voucher, 0);
        waitFor("redeem screen", () -> shown(dashboard) instanceof ValidateVoucherFragment);
        ((EditText) dashboard.findViewById(R.id.etVoucherCode)).setText("VCHR0001");
        dashboard.findViewById(R.id.action_use_voucher).performClick();
        // Redeeming VCHR0001 a second time is refused with this toast.
        waitForToast("This voucher has already been used");

        // The redeemed voucher waits among the dealer's unbilled ones.
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.voucher_reimburse, 0);
        // The fragment shows before its list has loaded, so the wait needs both the fragment and a
        // known row.
        waitFor("unbilled", () -> shown(dashboard) instanceof ReimbursementFragment
                && rows(dashboard.findViewById(R.id.rvReimburseVouchers)).contains("Accessory Voucher"));
        // The two vouchers unbilled before, with the newly redeemed Free Service Voucher of 500
        // last.
        assertEquals("Free Service Voucher\n\u20B9 500\nAccessory Voucher\n\u20B9 750\nFree Service Voucher\n\u20B9 500\n",
                rows(dashboard.findViewById(R.id.rvReimburseVouchers)));
    }

    /** Taps "use voucher" for the picked vehicle, waits for the OTP dialog and submits the code (null: the one the customer got). */
    private static void enterOtp(DashBoardDealerActivity dashboard, String otp) {
        // Drops the toasts Robolectric recorded so far, so each attempt starts with none.
        ShadowToast.reset();
        // The dialog only counts once the stub's outbox has grown, that is once a new OTP was
        // sent, and the latest dialog has the pin view and is showing.
        int outbox = BackendStub.outbox().size();
        dashboard.findViewById(R.id.action_select_to_use_voucher).performClick();
        waitFor("OTP dialog", () -> BackendStub.outbox().size() > outbox && ShadowDialog.getLatestDialog().findViewById(R.id.pinView) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pinView)).setText(otp != null ? otp : BackendStub.lastOtp("9876600001"));
        dialog.findViewById(R.id.btn_validate_otp).performClick();
    }
}
