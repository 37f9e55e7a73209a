/*
 * Tests the customer search reached from a dashboard's "Manage Customer" tile. The helpers open
 * the screen, type a query and tap search, and read the first result row and its status icon.
 * CustomerSignUpTest reuses them, with the advisor dashboard's tile. The tests cover lookup by
 * mobile number, by loyalty id typed with or without dashes and by acknowledgement id. They also
 * cover the local input errors, the not-found toast and a search retried after a token refresh.
 */
package com.melvator.hondadealer.customer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer searches a customer from the dashboard's "Manage Customer" tile. */
public class SearchCustomerTest extends BackendTestBase {

    /** Logs DLR1001 in and opens ManageCustomers from the dealer dashboard's tile. */
    static DashBoardDealerActivity openManageCustomers() throws Exception {
        // Logs in dealer DLR1001 before building the dashboard, then opens the tile through the
        // generic overload.
        TestSessions.loginDealer("DLR1001", "1234");
        return openManageCustomers(Robolectric.buildActivity(DashBoardDealerActivity.class).setup().get(),
                R.id.rl_dealer_manage_customer);
    }

    /**
     * Generic over the activity type so that both the dealer and the advisor dashboards can be
     * passed in. It waits first for the tile and then for the search field, because both appear
     * only after asynchronous loading.
     */
    static <T extends Activity> T openManageCustomers(T dashboard, int tile) {
        waitFor("home screen", () -> dashboard.findViewById(tile) != null);
        dashboard.findViewById(tile).performClick();
        waitFor("Manage Customer", () -> dashboard.findViewById(R.id.edit_search) != null);
        return dashboard;
    }

    static void search(Activity dashboard, String text) {
        ((EditText) dashboard.findViewById(R.id.edit_search)).setText(text);
        dashboard.findViewById(R.id.img_search_customers).performClick();
    }

    static String row(Activity dashboard) {
        // RecyclerView creates its rows only during layout, and nothing lays out views here. The
        // list is measured and laid out at 1000x1000 by hand before the first row is read, and an
        // empty list yields "".
        RecyclerView list = dashboard.findViewById(R.id.rec_manage_customer);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.getChildCount() == 0 ? "" : screenText(list.getChildAt(0));
    }

    private static int statusIcon(DashBoardDealerActivity dashboard) {
        // Assumes row(...) has already laid the list out, so child 0 exists. The Robolectric
        // shadow reports which drawable resource the icon was created from.
        ImageView icon = ((RecyclerView) dashboard.findViewById(R.id.rec_manage_customer)).getChildAt(0).findViewById(R.id.ivStatus);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dealerFindsCustomerByMobileLoyaltyIdAndAcknowledgementId() throws Exception {
        DashBoardDealerActivity dashboard = openManageCustomers();

        search(dashboard, "9876600001");
        waitFor("Ravi by mobile", () -> row(dashboard).contains("Ravi"));
        assertTrue(row(dashboard), row(dashboard).contains("Loyalty Id:- 1234-5678-9012-3456"));
        // Ravi's status shows the active icon, and Asha's below shows paymentpending.
        assertEquals(R.drawable.active, statusIcon(dashboard));

        search(dashboard, "9876600002");
        waitFor("Asha by mobile", () -> row(dashboard).contains("Asha"));
        // The sixteen digits without dashes must match the loyalty id shown as
        // 1234-5678-9012-3456.
        search(dashboard, "1234567890123456");
        waitFor("Ravi by loyalty id typed without dashes", () -> row(dashboard).contains("Ravi"));

        search(dashboard, "ACK00000000001002");
        waitFor("Asha by acknowledgement id", () -> row(dashboard).contains("Asha"));
        assertTrue(row(dashboard), row(dashboard).contains("Acknowledgement Id:- ACK00000000001002"));
        assertTrue(row(dashboard), row(dashboard).contains("ADV1001"));
        assertEquals(R.drawable.paymentpending, statusIcon(dashboard));
    }

    @Test
    public void badEntriesAreRefusedAndTheRetryAfterRefreshKeepsTheLoyaltyIdFormat() throws Exception {
        DashBoardDealerActivity dashboard = openManageCustomers();
        EditText field = dashboard.findViewById(R.id.edit_search);

        // Three local errors appear without a backend call: an empty query, ten characters
        // containing a letter, and nine digits, which is neither a mobile number nor a loyalty id.
        search(dashboard, "");
        assertEquals("Enter Loyalty Id or Mobile No.", String.valueOf(field.getError()));
        search(dashboard, "98766x0001");
        assertEquals("Enter Valid Mobile No.", String.valueOf(field.getError()));
        search(dashboard, "987660000");
        assertEquals("Enter Valid Loyalty Id or Mobile No", String.valueOf(field.getError()));
        // A well-formed ten-digit number that matches no customer reaches the backend and ends in
        // the not-found toast.
        search(dashboard, "9999999999");
        waitForToast("Customer not found");

        // After the token expires, a loyalty-id search must still find Ravi. This shows the
        // retried request keeps the loyalty id in a form the backend matches.
        BackendStub.expireToken(null);
        search(dashboard, "1234567890123456");
        waitFor("Ravi after the token refresh", () -> row(dashboard).contains("Ravi"));
    }
}
