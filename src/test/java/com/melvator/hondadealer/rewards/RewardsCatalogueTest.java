package com.melvator.hondadealer.rewards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.activities.dealerDash.RewardsDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rewards catalogue from the dealer's home tile: categories, a paged grid, the cart badge. */
public class RewardsCatalogueTest extends RewardsTestBase {

    @Test
    public void dealerPagesThroughTheCatalogueAndFiltersByCategory() throws Exception {
        DashBoardDealerActivity home = dealerHome();
        RecyclerView grid = firstPage(home);
        String first = rows(grid);
        assertTrue(first, first.startsWith("Smart Watch\n8000 Points\nView\nBluetooth Speaker\n3000 Points"));
        assertEquals(first, 10, first.split(" Points").length - 1);
        String shown = screenText(home);
        for (String s : new String[]{"Rewards Catalogue", "All", "Shopping Vouchers", "Travel"}) assertTrue(shown.contains(s));
        waitFor("cart badge 0", () -> text(home, R.id.cart_Count).equals("0")); // its own answer, apart from the grid's

        // the end of the first page brings the second, and the first page keeps its last reward
        waitFor("second page", () -> rows(grid).contains("Shopping Voucher 100\n"));
        assertTrue(rows(grid).contains("Shopping Voucher 200"));
        assertEquals(rows(grid), 11, rows(grid).split(" Points").length - 1);

        // out of stock: marked, dimmed and not clickable
        View bag = row(grid, "Travel Bag");
        assertEquals(View.VISIBLE, bag.findViewById(R.id.ivOutStock).getVisibility());
        assertEquals(0.5f, bag.findViewById(R.id.action_view).getAlpha(), 0);
        assertFalse(bag.findViewById(R.id.action_view).isClickable());

        row(home.findViewById(R.id.rvProductCategory), "Travel").performClick();
        waitFor("Travel only", () -> rows(grid).equals("Travel Bag\n2500 Points\nView\n"));
        assertEquals(View.VISIBLE, row(grid, "Travel Bag").findViewById(R.id.ivOutStock).getVisibility());
        row(home.findViewById(R.id.rvProductCategory), "Electronics").performClick();
        waitFor("Electronics only", () -> rows(grid).equals("Smart Watch\n8000 Points\nView\nBluetooth Speaker\n3000 Points\nView\n"));
        assertEquals(View.GONE, row(grid, "Smart Watch").findViewById(R.id.ivOutStock).getVisibility());

        // back from another drawer screen, the grid is there again and still leads to the detail
        home.navigationView.getMenu().performIdentifierAction(R.id.my_order, 0);
        waitFor("Track Your Order", () -> screenText(home).contains("Track Your Order"));
        home.onBackPressed();
        waitFor("grid again", () -> rows(home.findViewById(R.id.recycler_view)).contains("Bluetooth Speaker"));
        row(home.findViewById(R.id.recycler_view), "Bluetooth Speaker").findViewById(R.id.action_view).performClick();
        assertEquals("203", next(home, RewardsDetailsActivity.class).getIntent().getStringExtra("CartItemId"));
    }

    @Test
    public void categoryPickedWhileTheNextPageLoadsShowsOnlyThatCategory() throws Exception {
        DashBoardDealerActivity home = dealerHome();
        RecyclerView grid = firstPage(home); // laid out to its end, the first page asks for the second
        row(home.findViewById(R.id.rvProductCategory), "Travel").performClick();
        waitForAnswers();
        assertEquals("Travel Bag\n2500 Points\nView\n", rows(grid));
    }

    /** Opens the catalogue from the home tile and waits for the grid's first page. */
    static RecyclerView firstPage(DashBoardDealerActivity home) {
        home.findViewById(R.id.rl_dealer_myrewards).performClick();
        waitFor("categories", () -> screenText(home).contains("Electronics"));
        RecyclerView grid = home.findViewById(R.id.recycler_view);
        waitFor("first page", () -> rows(grid).contains("Shopping Voucher 200"));
        return grid;
    }
}
