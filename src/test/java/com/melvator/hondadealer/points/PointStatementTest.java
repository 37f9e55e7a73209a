/*
 * Exercises the point statement's three tabs for a dealer and an advisor, comparing each tab's
 * list text with rows built by row and day. tab masks the digits of each transaction id, so rows
 * compare without the backend's ids. page and list reach the pager's fragments through its
 * adapter. The tests check that paging stops after the last page, via BackendStub.requestCount,
 * along with the empty text of a tab without rows and the cached rows shown offline.
 */
package com.melvator.hondadealer.points;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.fragments.common.dashboardFragments.MyPointsFragment;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The point statement (All / Earning / Spent), 10 a page, newest first, cached for offline use. */
public class PointStatementTest extends BackendTestBase {

    static String day(int days) {
        // Dates are relative to now in the default zone, as dd-MM-yyyy.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    static String row(String title, int points, int days) {
        // The id line is written already masked, matching what tab produces.
        return title + "\n" + points + " Points\nTransaction Id:- TXN\n" + day(days) + "\n";
    }

    /** The rows of a tab, each transaction id shown as "TXN". */
    static String tab(Activity dashboard, int position) {
        // Only digits directly after TXN and before the line end are dropped. For example,
        // "Transaction Id:- TXN4821\n" becomes "Transaction Id:- TXN\n".
        return listText(list(dashboard, position)).replaceAll("Transaction Id:- TXN\\d+\n", "Transaction Id:- TXN\n");
    }

    static Fragment page(Activity dashboard, int position) {
        ViewPager pager = dashboard.findViewById(R.id.vp_my_points);
        // getView is read from the returned fragment, so this depends on the adapter handing back
        // the fragment it already shows.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    static RecyclerView list(Activity dashboard, int position) {
        return page(dashboard, position).getView().findViewById(R.id.rv_frg_my_points_pager);
    }

    static int errorShown(Activity dashboard, int position) {
        return page(dashboard, position).getView().findViewById(R.id.tvError).getVisibility();
    }

    /** The seeded advisor logs in and opens his point statement from the home's score card. */
    static DashboardAdvisorActivity openAdvisorStatement() throws Exception {
        TestSessions.loginAdvisor("9876511111", "1234");
        DashboardAdvisorActivity dashboard = Robolectric.buildActivity(DashboardAdvisorActivity.class).setup().get();
        // The statement is opened only once the home's score card tile exists.
        waitFor("home", () -> dashboard.findViewById(R.id.rl_advisor_myscorecard) != null);
        dashboard.findViewById(R.id.rl_advisor_myscorecard).performClick();
        return dashboard;
    }

    @Test
    public void dealerPagesThroughAllEarnedAndSpentPoints() throws Exception {
        TestSessions.loginDealer("DLR1001", "1234");
        DashBoardDealerActivity dashboard = TestSessions.dealerDashboard();
        dashboard.findViewById(R.id.rl_dealer_myscorecard).performClick();
        waitFor("point statement", () -> dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_dealer) instanceof MyPointsFragment);
        assertEquals("Point Statement", dashboard.toolbar.getTitle().toString());
        ViewPager pager = dashboard.findViewById(R.id.vp_my_points);
        assertEquals("All Earning Spent", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1) + " " + pager.getAdapter().getPageTitle(2));

        // Nine monthly bonuses follow two bonuses, dated 100 + 30i days back (i = 1 gives -130, i
        // = 9 gives -370). That makes 11 earning rows, two pages of 10.
        StringBuilder earned = new StringBuilder(row("Quarterly sales bonus", 3000, -15) + row("Customer enrolment bonus", 10000, -35));
        for (int i = 1; i <= 9; i++) earned.append(row("Monthly target bonus " + i, 100 * i, -100 - 30 * i));
        // The single spend is the newest entry, five days old, so it leads the All tab.
        String spent = row("Redeemed: Shopping Voucher 1000", -1000, -5);
        // Reaching the end of the first page (10 rows) brings the second, the last: nothing more is asked for.
        waitFor("all, both pages", () -> (spent + earned).equals(tab(dashboard, 0)));
        waitFor("earned, both pages", () -> earned.toString().equals(tab(dashboard, 1)));
        waitFor("spent", () -> spent.equals(tab(dashboard, 2)));
        // The request count is taken once every tab is complete. Reading the lists again and
        // running pending work must not raise it, since the last pages are already in.
        int requests = BackendStub.requestCount();
        tab(dashboard, 0);
        tab(dashboard, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requests, BackendStub.requestCount());
        assertEquals(View.GONE, errorShown(dashboard, 0));
    }

    @Test
    public void advisorsEmptyTabShowsTheEmptyTextAndTheCachedRowsShowOffline() throws Exception {
        DashboardAdvisorActivity dashboard = openAdvisorStatement();
        String earned = row("Customer enrolment bonus", 1500, -12) + row("Joining bonus", 500, -200);
        waitFor("all", () -> earned.equals(tab(dashboard, 0)));
        waitFor("earned", () -> earned.equals(tab(dashboard, 1)));
        waitFor("nothing spent", () -> errorShown(dashboard, 2) == View.VISIBLE);
        // The Spent tab's page shows nothing but the empty text.
        assertEquals("No data found\n", screenText(page(dashboard, 2).getView()));

        TestSessions.setNetwork(false);
        DashboardAdvisorActivity offline = Robolectric.buildActivity(DashboardAdvisorActivity.class).setup().get();
        offline.findViewById(R.id.rl_advisor_myscorecard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(earned, tab(offline, 0));
        assertEquals(earned, tab(offline, 1));
        // Nothing was spent, so nothing was cached for the Spent tab and its list is empty
        // offline.
        assertEquals("", tab(offline, 2));
    }

    @Test
    public void rowsShownBeforeTheNetworkDropsAreNotRepeatedByTheCachedRows() throws Exception {
        DashboardAdvisorActivity dashboard = openAdvisorStatement();
        String earned = row("Customer enrolment bonus", 1500, -12) + row("Joining bonus", 500, -200);
        waitFor("earned", () -> earned.equals(tab(dashboard, 1)));

        // Offline, the advisor leaves the statement and comes back to it: its tabs show the cached rows.
        TestSessions.setNetwork(false);
        // The statement fragment is kept so its child tabs can be read after the advisor comes
        // back to it.
        Fragment statement = dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_advisor);
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.leaderboard, 0);
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        for (int position = 0; position < 2; position++) {
            // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
            // the tabs are found through the statement's child manager. Only the two tabs with
            // rows are checked.
            Fragment tab = statement.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_my_points + ":" + position);
            RecyclerView rows = tab.getView().findViewById(R.id.rv_frg_my_points_pager);
            // Exact equality fails if the rows shown before the network dropped remain alongside
            // the cached ones.
            assertEquals(earned, listText(rows).replaceAll("Transaction Id:- TXN\\d+\n", "Transaction Id:- TXN\n"));
        }
    }
}
