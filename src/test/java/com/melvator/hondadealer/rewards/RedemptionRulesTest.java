/*
 * Checks the rules a reward redemption must pass under Robolectric: the cart may not cost more
 * points than the dealer holds, a closed redemption window blocks adding and ordering, the terms
 * must be accepted, and a dealer may keep at most ten addresses. Each test seeds a session and the
 * cart or addresses through the base class and BackendStub, then opens a screen directly. Refusals
 * are proven by a toast or dialog message and by no activity being started.
 */
package com.melvator.hondadealer.rewards;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.basic.TermsAndConditions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.activities.dealerDash.MyOrderDetail;
import com.melvator.hondadealer.activities.dealerDash.RewardsDetailsActivity;
import com.melvator.hondadealer.activities.deliveryAddress.DeliveryAddressListActivity;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the redemption rests on: points, the redemption window, terms, ten addresses at most. */
public class RedemptionRulesTest extends RewardsTestBase {

    @Test
    public void pointsMustCoverTheCartAndMayAllBeSpent() throws Exception {
        DashBoardDealerActivity home = dealerHome(); // 12,000 points
        for (String sku : new String[]{"ELC-WCH", "ELC-SPK", "VCH-1000", "VCH-500"}) addToCart(sku);
        home.findViewById(R.id.img_cart_icon).performClick();
        MyOrderDetail cart = next(home, MyOrderDetail.class);
        // The four items cost 12,500 points against 12,000, so the points left show -500.
        waitFor("cart", () -> text(cart, R.id.tvTotalPrice).equals("-500"));
        cart.findViewById(R.id.action_pay_online).performClick();
        waitForToast("You do not  have sufficient dealer points to redeem this product.");
        // The refused order starts no next screen.
        assertNull(shadowOf(cart).peekNextStartedActivity());

        RecyclerView items = cart.findViewById(R.id.rvOrder);
        row(items, "Shopping Voucher 500").findViewById(R.id.ivDelete).performClick();
        // Removing the 500 voucher leaves exactly 0 points, and ordering then proceeds to the
        // address list.
        waitFor("voucher removed", () -> text(cart, R.id.tvTotalPrice).equals("0"));
        assertFalse(rows(items).contains("Shopping Voucher 500"));
        cart.findViewById(R.id.action_pay_online).performClick();
        next(cart, DeliveryAddressListActivity.class);
    }

    @Test
    public void closedWindowStopsAddingAndOrdering() throws Exception {
        TestSessions.loginDealer("DLR1001", "1234");
        // Set before the detail screen opens, so the window status it asks for is closed.
        BackendStub.setRedemptionOpen(false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RewardsDetailsActivity.class).putExtra("CartItemId", "201");
        ActivityController<RewardsDetailsActivity> screen = Robolectric.buildActivity(RewardsDetailsActivity.class, open).setup();
        RewardsDetailsActivity detail = screen.get();
        // The closed window is announced in a dialog on opening the detail screen.
        waitFor("closed window", () -> messageShown().contains("Next Redemption window will be open on "));
        assertTrue(messageShown().contains("Earn More Redeem Big!"));
        // The dialog is dismissed so the add-to-cart tap below reaches the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();

        // Unaccepted terms are refused first, before the window is checked.
        detail.findViewById(R.id.action_add_cart).performClick();
        waitForToast("Accept Terms & Conditions");
        detail.findViewById(R.id.txt_TandC).performClick();
        TermsAndConditions terms = next(detail, TermsAndConditions.class);
        // The terms screen is told it was opened from the rewards detail.
        assertEquals("Rewards", terms.getIntent().getStringExtra("comingFrom"));
        terms.findViewById(R.id.btn_accept_terms).performClick();
        // Pausing and resuming the detail screen, as returning from the terms screen does, leaves
        // the box checked.
        screen.pause().resume();
        assertTrue(((CheckBox) detail.findViewById(R.id.cb_terms)).isChecked());
        detail.findViewById(R.id.action_add_cart).performClick();
        // With the terms accepted, the closed window is the refusal, and nothing is started.
        assertTrue(messageShown().contains("Next Redemption window will be open on "));
        assertNull(shadowOf(detail).peekNextStartedActivity());

        addToCart("VCH-500");
        MyOrderDetail cart = Robolectric.buildActivity(MyOrderDetail.class).setup().get();
        waitFor("cart", () -> rows(cart.findViewById(R.id.rvOrder)).contains("Shopping Voucher 500"));
        // Dismisses the dialog shown when the cart opened, so the pay tap reaches the cart.
        ShadowDialog.getLatestDialog().dismiss();
        cart.findViewById(R.id.action_pay_online).performClick();
        waitFor("closed window", () -> messageShown().contains("Next Redemption window will be open on "));
        assertNull(shadowOf(cart).peekNextStartedActivity());

        // Open, with no points stored on this device yet: the cart stays as it is.
        BackendStub.setRedemptionOpen(true);
        // The pay tap is repeated after the window opens; the cart still starts no screen.
        cart.findViewById(R.id.action_pay_online).performClick();
        waitForAnswers();
        assertNull(shadowOf(cart).peekNextStartedActivity());
    }

    @Test
    public void tenAddressesAreTheMost() throws Exception {
        TestSessions.loginDealer("DLR1001", "1234");
        // Ten addresses are stored, with the flag set only on the first.
        for (int i = 1; i <= 10; i++) addAddress(i + " Main Street", i == 1);
        DeliveryAddressListActivity list = Robolectric.buildActivity(DeliveryAddressListActivity.class).setup().get();
        waitFor("ten addresses", () -> rows(list.findViewById(R.id.rvDeliveryAddressList)).contains("10 Main Street"));
        list.findViewById(R.id.llAddNewAddress).performClick();
        // An eleventh address is refused with a toast and no add-address screen is started.
        waitForToast("You cannot add more than 10 addresses");
        assertNull(shadowOf(list).peekNextStartedActivity());
    }
}
