/*
 * Follows the dealer's order tracking in Robolectric. The first test goes from the drawer to the
 * my-orders list, expands an order in place, and opens the product and voucher tracking screens
 * from the very intents the app starts, checking the AWB and voucher-code copies and the courier
 * and redeem links. The second test builds both tracking screens from hand-made intents carrying a
 * ProductBean and a DataBean under "product_detail" and "order_detail", to check which steps light
 * up for a status and that the courier link opens without an AWB. The screen-walking helpers come
 * from RewardsTestBase.
 */
package com.melvator.hondadealer.rewards;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.activities.trackOrder.TrackProductOrderActivity;
import com.melvator.hondadealer.activities.trackOrder.TrackVoucherActivity;
import com.melvator.hondadealer.activities.trackOrder.VoucherDetailActivity;
import com.melvator.hondadealer.api.common.commonResponse.TrackOrderResponse.DataBean;
import com.melvator.hondadealer.api.common.commonResponse.TrackOrderResponse.DataBean.ProductBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer tracks his order from the drawer: product steps and AWB, voucher codes. */
public class TrackOrderTest extends RewardsTestBase {

    @Test
    public void dealerTracksHisSpeakerAndOpensHisVoucherCodes() throws Exception {
        DashBoardDealerActivity home = dealerHome();
        home.navigationView.getMenu().performIdentifierAction(R.id.my_order, 0);
        // The order list answers asynchronously, so the test waits on it; rows lays the list out
        // 1000 by 20000 first, so rows below a phone-sized screen are still built and found.
        waitFor("orders", () -> rows(home.findViewById(R.id.rec_my_orders)).contains("Order Status : Processing"));
        View order = row(home.findViewById(R.id.rec_my_orders), "Order Status : Processing");
        assertTrue(screenText(order).contains("Points : 4000"));
        // Clicking llRow expands the order inside the list, so the products list is looked up in
        // this same row view rather than on a new screen.
        order.findViewById(R.id.llRow).performClick();
        RecyclerView products = order.findViewById(R.id.rcTrackOrderList);
        waitFor("products", () -> rows(products).contains("Product Name : Bluetooth Speaker"));
        // Points and status are adjacent in the row text, so this checks that 3000 points and
        // Dispatched belong to one product.
        assertTrue(rows(products).contains("Total Points : 3000\nDispatched"));

        row(products, "Bluetooth Speaker").performClick();
        // next waits until home starts an activity, asserts it is TrackProductOrderActivity and
        // builds it from that intent, so the screen gets exactly the extras the app put in.
        TrackProductOrderActivity speaker = next(home, TrackProductOrderActivity.class);
        assertTrue(screenText(speaker).contains("Order Status - Dispatched"));
        // Removes the label so awb holds only what the copy button should put on the clipboard; if
        // the label text differs, replace changes nothing and the clipboard check fails.
        String awb = text(speaker, R.id.tvAWB).replace("AWB No -", "");
        speaker.findViewById(R.id.tvCopy).performClick();
        assertEquals(awb, clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        speaker.findViewById(R.id.tvTrackOrder).performClick();
        assertEquals("http://127.0.0.1/track", shadowOf(speaker).getNextStartedActivity().getDataString());

        // The speaker's intent was already taken by the earlier next, so the next intent home
        // starts is the voucher screen's.
        row(products, "Shopping Voucher 1000").performClick();
        TrackVoucherActivity voucher = next(home, TrackVoucherActivity.class);
        voucher.findViewById(R.id.tvShowMyVouchers).performClick();
        // The codes screen is started by the voucher screen, not home, so next reads the voucher
        // activity's started intents.
        VoucherDetailActivity codes = next(voucher, VoucherDetailActivity.class);
        RecyclerView list = codes.findViewById(R.id.rvVoucherDetailList);
        waitFor("codes", () -> rows(list).contains("1000 Points"));
        String code = ((TextView) list.getChildAt(0).findViewById(R.id.tvVoucherCode)).getText().toString();
        assertTrue(code, code.startsWith("GV"));
        list.getChildAt(0).findViewById(R.id.tvCopy).performClick();
        // The "Copied!" toast is awaited before the clipboard is read, so the copy has surely run.
        waitForToast("Copied!");
        assertEquals(code, clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        list.getChildAt(0).findViewById(R.id.tvClickHereToRedeem).performClick();
        assertEquals("http://127.0.0.1/redeem", shadowOf(codes).getNextStartedActivity().getDataString());
    }

    @Test
    public void stepsFollowTheStatusAndTheCourierOpensWithoutAnAwb() {
        // Digital flag "1" with status Confirmed. tvDelivered, a step reached under neither status
        // checked here, gives the grey colour the other steps are compared with.
        TrackVoucherActivity confirmed = Robolectric.buildActivity(TrackVoucherActivity.class, track(TrackVoucherActivity.class, "Confirmed", "1")).setup().get();
        int grey = ((TextView) confirmed.findViewById(R.id.tvDelivered)).getCurrentTextColor();
        assertNotEquals(grey, ((TextView) confirmed.findViewById(R.id.tvOrderConfirm)).getCurrentTextColor());
        assertEquals(grey, ((TextView) confirmed.findViewById(R.id.tvProcessing)).getCurrentTextColor());
        // While only confirmed, tapping for the vouchers shows a toast instead of starting a
        // screen.
        confirmed.findViewById(R.id.tvShowMyVouchers).performClick();
        waitForToast("You are not able to show voucher till it gets delivered.");
        // Processing lights both Confirmed and Processing; Delivered stays grey.
        TrackVoucherActivity processing = Robolectric.buildActivity(TrackVoucherActivity.class, track(TrackVoucherActivity.class, "Processing", "1")).setup().get();
        assertNotEquals(grey, ((TextView) processing.findViewById(R.id.tvOrderConfirm)).getCurrentTextColor());
        assertNotEquals(grey, ((TextView) processing.findViewById(R.id.tvProcessing)).getCurrentTextColor());
        assertEquals(grey, ((TextView) processing.findViewById(R.id.tvDelivered)).getCurrentTextColor());

        TrackProductOrderActivity product = Robolectric.buildActivity(TrackProductOrderActivity.class, track(TrackProductOrderActivity.class, "Confirmed", "0")).setup().get();
        // track sets no AWB, yet tapping still starts a view of the courier URL.
        product.findViewById(R.id.tvTrackOrder).performClick(); // no AWB yet
        assertEquals("http://127.0.0.1/track", shadowOf(product).getNextStartedActivity().getDataString());
    }

    /**
     * Builds a tracking intent for one item of 500 points with the given status and digital flag
     * and a local courier URL; the order carries only its date, in ISO form with a zone offset.
     */
    private static Intent track(Class<?> screen, String status, String digital) {
        ProductBean item = new ProductBean();
        item.setName("Item");
        item.setItemId("1");
        item.setQty("1");
        item.setPurchasePoint("500");
        item.setIs_digital(digital);
        item.setItemStatusLabel(status);
        item.setCourier_url("http://127.0.0.1/track");
        DataBean order = new DataBean();
        order.setOrderDate("2026-01-10T10:00:00+0000");
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("product_detail", item).putExtra("order_detail", order);
    }

    /**
     * The clipboard is the application-wide system service, so a copy made on any of the
     * activities is read back here.
     */
    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
