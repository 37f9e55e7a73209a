/*
 * Runs an advisor's full redemption under Robolectric: the dashboard's rewards tile, the product
 * detail, the cart and the order confirmation. The cart is seeded with one voucher before the
 * dashboard opens, so the badge reads 1 and the cart total reaches exactly the advisor's 1,500
 * points. The test then checks that the dashboard shows 0 points after the order.
 */
package com.melvator.hondadealer.rewards;

import android.widget.CheckBox;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.dealerDash.MyOrderDetail;
import com.melvator.hondadealer.activities.dealerDash.OrderConfirmationActivity;
import com.melvator.hondadealer.activities.dealerDash.RewardsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** For an advisor: vouchers from the advisor's rewards tile, ordered at once, using every point he has. */
public class AdvisorRedemptionTest extends RewardsTestBase {

    @Test
    public void advisorSpendsAllHisPointsOnVouchers() throws Exception {
        TestSessions.loginAdvisor("9876511111", "1234"); // 1,500 points
        // Added before the dashboard opens, so the badge already counts it and the cart holds 500
        // plus the 1000 voucher added below.
        addToCart("VCH-500");
        DashboardAdvisorActivity home = Robolectric.buildActivity(DashboardAdvisorActivity.class).setup().get();
        waitFor("advisor home", () -> screenText(home).contains("Smart Points 1,500"));
        home.findViewById(R.id.rl_advisor_myrewards).performClick();
        // The grid rows arrive after the rewards tap, so the voucher row is waited for before it
        // is tapped.
        waitFor("grid", () -> row(home.findViewById(R.id.recycler_view), "Shopping Voucher 1000") != null);
        waitFor("cart badge 1", () -> text(home, R.id.cart_Count).equals("1")); // its own answer, apart from the grid's
        row(home.findViewById(R.id.recycler_view), "Shopping Voucher 1000").findViewById(R.id.action_view).performClick();

        RewardsDetailsActivity detail = next(home, RewardsDetailsActivity.class);
        waitFor("detail", () -> screenText(detail).contains("VCH-1000"));
        waitForAnswers(); // the redemption window's status, asked for after the product
        ((CheckBox) detail.findViewById(R.id.cb_terms)).setChecked(true);
        detail.findViewById(R.id.action_add_cart).performClick();

        MyOrderDetail cart = next(detail, MyOrderDetail.class);
        // The cart value is 1000 + 500 = 1500, the advisor's whole balance.
        waitFor("cart", () -> text(cart, R.id.tvTotalCartVal).equals("1500"));
        // The points left after the cart: 1500 - 1500 = 0.
        assertEquals("0", text(cart, R.id.tvTotalPrice));
        cart.findViewById(R.id.action_pay_online).performClick();

        OrderConfirmationActivity done = next(cart, OrderConfirmationActivity.class);
        assertTrue(screenText(done).contains("order ID " + done.getIntent().getStringExtra("transaction_id")));
        // The toolbar icon leads back to the advisor dashboard.
        done.findViewById(R.id.img_toolbar_icon).performClick();
        DashboardAdvisorActivity again = next(done, DashboardAdvisorActivity.class);
        waitFor("points spent", () -> screenText(again).contains("Smart Points 0"));
    }
}
