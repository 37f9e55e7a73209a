/*
 * Tests the dealer's advisor list, loaded 10 rows a page, with each advisor's status. After
 * advisorList has loaded both pages, each return to the dashboard reloads the list. Offline, a
 * return shows the cached rows once, with no request sent, and going back online reloads from the
 * backend. Going offline before the second page loads shows the cached first page once. A row for
 * an advisor who is not yet active refuses both edit and delete with a toast.
 */
package com.melvator.hondadealer.advisors;

import android.support.v7.widget.RecyclerView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The dealer's advisors, 10 a page, with their status; the cached rows when offline; inactive rows refuse changes. */
public class AdvisorListTest extends AdvisorsTestBase {

    @Test
    public void dealerPagesThroughHisAdvisorsAndSeesTheCachedRowsOffline() throws Exception {
        ActivityController<DashBoardDealerActivity> controller = advisorList();
        DashBoardDealerActivity dashboard = controller.get();
        RecyclerView list = list(dashboard);
        // After advisorList the list holds both pages in order, with no row repeated.
        assertEquals("the second page keeps the first page's last row", ALL, listText(list));

        // back on the list it loads afresh, and so does the cache
        returnTo(controller);
        // The reload is asynchronous, so the test waits for the last row to appear before
        // comparing the whole list.
        waitFor("list again", () -> listText(list).contains("Sunita Rao"));
        assertEquals(ALL, listText(list));

        // offline: the cached rows, once each, on every return; nothing is sent
        int sent = BackendStub.requestCount();
        TestSessions.setNetwork(false);
        // Two offline returns in a row each show the cached list exactly once, so a repeated
        // return does not add the cached rows again.
        for (int i = 0; i < 2; i++) {
            returnTo(controller);
            assertEquals(ALL, listText(list));
        }
        assertEquals(sent, BackendStub.requestCount());

        TestSessions.setNetwork(true);
        returnTo(controller);
        // Once online, a return must send at least one request and end with the same rows.
        waitFor("list from the backend", () -> BackendStub.requestCount() > sent && ALL.equals(listText(list)));
    }

    @Test
    public void goingOfflineWhilePagingShowsTheCachedRowsOnce() throws Exception {
        TestSessions.loginDealer("DLR1001", "1234");
        DashBoardDealerActivity dashboard = TestSessions.homeLoaded(Robolectric.buildActivity(DashBoardDealerActivity.class).setup().get());
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.mng_advisor, 0);
        // This test builds the dashboard itself and waits only for the first page of 10 rows.
        waitFor("first page", () -> list(dashboard) != null && list(dashboard).getAdapter().getItemCount() == 10);

        // scrolling on without a network asks for the second page: the cached first page shows instead
        TestSessions.setNetwork(false);
        // The returned text is discarded; only the call's effect on the list matters here.
        listText(list(dashboard));
        // The cached first page is not appended a second time, so the count stays at 10.
        assertEquals("the cached first page, once", 10, list(dashboard).getAdapter().getItemCount());
    }

    @Test
    public void anAdvisorNotYetEnrolledCanBeNeitherEditedNorDeleted() throws Exception {
        DashBoardDealerActivity dashboard = advisorList().get();
        for (int button : new int[]{R.id.img_all_advisor_edit, R.id.img_all_advisor_delete}) {
            // Clearing the toasts keeps the second button from passing on the toast left by the
            // first.
            ShadowToast.reset();
            // The chosen row is one marked InActive in ALL.
            rowWith(list(dashboard), "Neha Joshi").findViewById(button).performClick();
            waitForToast("This advisor is not yet active");
            // Neither button may open another screen for an inactive advisor.
            assertNull(shadowOf(dashboard).getNextStartedActivity());
        }
    }
}
