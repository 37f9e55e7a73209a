/*
 * Runs a dealer's reward orders under Robolectric, starting from the dealer dashboard built by
 * dealerHome. One test takes the speaker from the rewards grid to the cart, adds a new address
 * found by pincode, confirms the order, and finds the points taken and the order in the dealer's
 * order list. The other test seeds the cart and two saved addresses, edits one, deletes the other,
 * and orders to the edited one. Both move between screens with next, which takes the activity the
 * previous screen started.
 */
package com.melvator.hondadealer.rewards;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.activities.dealerDash.MyOrderDetail;
import com.melvator.hondadealer.activities.dealerDash.OrderConfirmationActivity;
import com.melvator.hondadealer.activities.dealerDash.RewardsDetailsActivity;
import com.melvator.hondadealer.activities.deliveryAddress.AddAddressActivity;
import com.melvator.hondadealer.activities.deliveryAddress.DeliveryAddressListActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A dealer takes a reward into the cart and orders it to a delivery address. */
public class DealerRedemptionTest extends RewardsTestBase {

    @Test
    public void dealerOrdersASpeakerToANewAddress() throws Exception {
        // The dealer session holds 12,000 points, the wallet figure checked in the cart.
        DashBoardDealerActivity home = dealerHome();
        home.findViewById(R.id.rl_dealer_myrewards).performClick();
        waitFor("grid", () -> row(home.findViewById(R.id.recycler_view), "Bluetooth Speaker") != null);
        row(home.findViewById(R.id.recycler_view), "Bluetooth Speaker").findViewById(R.id.action_view).performClick();

        RewardsDetailsActivity detail = next(home, RewardsDetailsActivity.class);
        waitFor("detail", () -> screenText(detail).contains("ELC-SPK"));
        waitForAnswers(); // the redemption window's status, asked for after the product
        // Each expected text on the detail screen is checked separately, naming the missing one in
        // the failure.
        for (String s : new String[]{"Bluetooth Speaker", "Electronics", "3000 Points", "Weight : 1.2 kg"}) {
            assertTrue(s, screenText(detail).contains(s));
        }
        ((CheckBox) detail.findViewById(R.id.cb_terms)).setChecked(true);
        detail.findViewById(R.id.action_add_cart).performClick();

        MyOrderDetail cart = next(detail, MyOrderDetail.class);
        // Points left after the cart: 12000 - 3000 = 9000.
        waitFor("cart", () -> text(cart, R.id.tvTotalPrice).equals("9000"));
        assertEquals("12000", text(cart, R.id.tvWalletPrice));
        assertEquals("3000", text(cart, R.id.tvTotalCartVal));
        assertTrue(rows(cart.findViewById(R.id.rvOrder)).contains("Bluetooth Speaker"));
        cart.findViewById(R.id.action_pay_online).performClick();

        DeliveryAddressListActivity list = next(cart, DeliveryAddressListActivity.class);
        list.findViewById(R.id.llAddNewAddress).performClick();
        AddAddressActivity add = next(list, AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_address1)).setText("12 MG Road");
        ((EditText) add.findViewById(R.id.et_address2)).setText("Camp");
        EditText pin = add.findViewById(R.id.et_pin_code);
        pin.requestFocus(); // the user taps the field (Robolectric's activity reports the focus only when told)
        shadowOf(add).setCurrentFocus(pin);
        // Setting the pincode while the field has focus triggers the lookup that fills district
        // and state.
        pin.setText("411001");
        waitFor("pincode lookup", () -> text(add, R.id.et_district).equals("Pune"));
        assertEquals("Maharashtra", text(add, R.id.et_state));
        add.findViewById(R.id.tvDeliveryAdd).performClick();
        // Ordering asks for confirmation in a dialog, answered by confirm.
        confirm("Are you sure you want to confirm the order?");

        OrderConfirmationActivity done = next(add, OrderConfirmationActivity.class);
        String orderId = done.getIntent().getStringExtra("transaction_id");
        assertTrue(screenText(done).contains("Your order has been placed with order ID " + orderId));
        // Back from the confirmation returns to the dealer dashboard.
        done.onBackPressed();
        DashBoardDealerActivity again = next(done, DashBoardDealerActivity.class);
        // The dashboard's balance reflects the 3000 points spent.
        waitFor("points taken", () -> screenText(again).contains("Points Available 9,000"));
        again.navigationView.getMenu().performIdentifierAction(R.id.my_order, 0);
        // The order id is matched between newlines so only the whole id on its own line counts.
        waitFor("order tracked", () -> rows(again.findViewById(R.id.rec_my_orders)).contains("\n" + orderId + "\n"));
        assertTrue(rows(again.findViewById(R.id.rec_my_orders)).contains("Bluetooth Speaker"));
    }

    @Test
    public void dealerEditsDeletesAndPicksASavedAddress() throws Exception {
        DashBoardDealerActivity home = dealerHome();
        // Cart and addresses are seeded before the list opens, so the speaker makes the 9000 left
        // seen in the cart.
        addToCart("ELC-SPK");
        addAddress("1 First Street", true);
        addAddress("2 Second Street", false);
        home.findViewById(R.id.img_cart_icon).performClick();
        MyOrderDetail cart = next(home, MyOrderDetail.class);
        waitFor("cart", () -> text(cart, R.id.tvTotalPrice).equals("9000"));
        cart.findViewById(R.id.action_pay_online).performClick();

        // start returns the list's controller so the screen can be paused and resumed later to
        // reload it.
        ActivityController<DeliveryAddressListActivity> listScreen = start(cart, DeliveryAddressListActivity.class);
        DeliveryAddressListActivity list = listScreen.get();
        RecyclerView addresses = list.findViewById(R.id.rvDeliveryAddressList);
        waitFor("addresses", () -> rows(addresses).contains("2 Second Street, Camp"));
        // Each row shows the city, state and pincode line as well as the street lines.
        assertTrue(rows(addresses).contains("Pune,Maharashtra,411001"));

        row(addresses, "2 Second").findViewById(R.id.edit_button).performClick();
        AddAddressActivity edit = next(list, AddAddressActivity.class);
        waitFor("address loaded", () -> text(edit, R.id.et_address1).equals("2 Second Street"));
        // Opened for editing, the add-address screen's button reads as an update.
        assertEquals("Update The Address", text(edit, R.id.tvDeliveryAdd));
        ((EditText) edit.findViewById(R.id.et_address1)).setText("22 Second Street");
        edit.findViewById(R.id.tvDeliveryAdd).performClick();
        confirm("Are you sure to update delivery address?");
        waitForToast("Address updated successfully");
        // A successful update finishes the edit screen.
        assertTrue(edit.isFinishing());
        // Pausing and resuming the list makes it show the updated address.
        listScreen.pause().resume();
        waitFor("edited address", () -> rows(addresses).contains("22 Second Street, Camp, \nPune,Maharashtra,411001"));

        row(addresses, "1 First").findViewById(R.id.delete_button).performClick();
        confirm("Are you sure you want to delete this address?");
        waitForToast("Address deleted successfully");
        // The deleted row is gone from the list.
        assertFalse(rows(addresses).contains("1 First"));

        // Tapping a row's deliver button orders to that address after confirmation.
        row(addresses, "22 Second").findViewById(R.id.tvDeliveryAdd).performClick();
        confirm("Are you sure you want to confirm the order?");
        OrderConfirmationActivity done = next(list, OrderConfirmationActivity.class);
        assertTrue(screenText(done).contains("order ID " + done.getIntent().getStringExtra("transaction_id")));
    }
}
