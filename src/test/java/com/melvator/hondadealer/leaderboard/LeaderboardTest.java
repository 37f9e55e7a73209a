/*
 * Checks the dealer and advisor leaderboards inside each dashboard's frame. It covers the header
 * with the user's own rank and points, the Quarterly and Monthly lists held by a ViewPager, and
 * the My Performance details opened from the header or a row. The static helpers find the fragment
 * in a frame, reach a tab's list through the child fragment manager, and open and close the
 * details while returning their text. Expected strings are the joined texts of rows or screens, so
 * their order and line breaks matter.
 */
package com.melvator.hondadealer.leaderboard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.fragments.common.dashboardFragments.LeaderBoardDetailsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The dealer and advisor leaderboards (Quarterly and Monthly tabs) and an entry's "My Performance". */
public class LeaderboardTest extends BackendTestBase {

    static Fragment shown(FragmentActivity host, int frame) {
        // Returns whatever fragment is in the frame right now; the frame id differs per dashboard
        // (frame_dealer or frame_advisor).
        return host.getSupportFragmentManager().findFragmentById(frame);
    }

    /** The list of a tab (0 Quarterly, 1 Monthly) of the leaderboard shown. */
    static RecyclerView tab(FragmentActivity host, int frame, int index) {
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so a tab is
        // found without the adapter; a page the pager has not created yet gives null here.
        Fragment tab = shown(host, frame).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_my_points + ":" + index);
        return tab.getView().findViewById(R.id.rvDealerLeaderboard);
    }

    /** Taps a row or the header, waits for "My Performance" and returns what it shows. */
    static String performance(FragmentActivity host, int frame, android.view.View tapped) {
        tapped.performClick();
        waitFor("My Performance", () -> shown(host, frame) instanceof LeaderBoardDetailsFragment);
        String shown = screenText(shown(host, frame).getView());
        // Going back and waiting until the details leave the frame restores the leaderboard, so
        // callers can tap again.
        host.onBackPressed();
        waitFor("leaderboard again", () -> !(shown(host, frame) instanceof LeaderBoardDetailsFragment));
        return shown;
    }

    /**
     * Each advisor row is name, code, location lines and the rank line, and the same two advisors
     * are expected in the dealer's and the advisor's views.
     */
    static final String ADVISORS = "Amit Verma\nADV1001\nPune\nMaharashtra\nPune\nRank:- 1\n"
            + "Rahul Mehta\nADV1003\nPune\nMaharashtra\nPune\nRank:- 2\n";

    /** My Performance of an advisor with rank and 1,500 points from one enrolment: no parameter 5. */
    static String advisorPerformance(String advisorId, int rank) {
        // For ADV1003 at rank 2: the id twice, then 2, a total of 1,500, and only four parameter
        // values (1, 1500, 0, 0).
        return "Advisor Id\n" + advisorId + "\n" + advisorId + "\n" + rank + "\n1,500\n1\n1500\n0\n0\n";
    }

    @Test
    public void dealerSeesHisRankAndTheBoardsAndOpensPerformance() throws Exception {
        TestSessions.loginDealer("DLR1001", "1234");
        DashBoardDealerActivity dashboard = TestSessions.dealerDashboard();
        // Runs the drawer item's action straight from the menu, without opening the drawer.
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.leaderboard, 0);
        String dealers = "Sunrise Motors\nDLR1001\nPune\nMaharashtra\nPune\nRank:- 1\nLakeside Autos\nDLR1002\nMumbai\nMaharashtra\nMumbai\nRank:- 2\n";
        // Both tabs must list the same two dealers; the header shows his points ungrouped (13000),
        // while My Performance groups the total (13,000).
        waitFor("dealer board", () -> screenText(dashboard).contains("Sunrise Motors Pune\nDLR1001\nPoints Earned - 13000\nRank:- 1\n")
                && dealers.equals(listText(tab(dashboard, R.id.frame_dealer, 0))) && dealers.equals(listText(tab(dashboard, R.id.frame_dealer, 1))));
        assertEquals(" Dealer Leaderboard", dashboard.toolbar.getTitle().toString());
        // His own entry: dealer code twice, rank, total, parameters 1 to 5.
        assertEquals("DLR1001\nDLR1001\n1\n13,000\n1\n13000\n1\n0\n0\n", performance(dashboard, R.id.frame_dealer, dashboard.findViewById(R.id.llDealer)));

        // The dealer's advisors: an advisor's row opens that advisor's performance.
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.leaderboard_advisor, 0);
        // In the dealer dashboard, the advisor board also sits in frame_dealer.
        waitFor("advisor board", () -> ADVISORS.equals(listText(tab(dashboard, R.id.frame_dealer, 0))));
        assertEquals("Top 10 Advisor", ((android.widget.TextView) dashboard.findViewById(R.id.tvTopTen)).getText().toString());
        // Tapping the second row opens that advisor's details, ADV1003 at rank 2, not the dealer's
        // own.
        assertEquals(advisorPerformance("ADV1003", 2),
                performance(dashboard, R.id.frame_dealer, rowWith(tab(dashboard, R.id.frame_dealer, 0), "Rahul Mehta")));
    }

    @Test
    public void advisorSeesHisRankAndOpensPerformance() throws Exception {
        TestSessions.loginAdvisor("9876511111", "1234");
        DashboardAdvisorActivity dashboard = Robolectric.buildActivity(DashboardAdvisorActivity.class).setup().get();
        // The wait for the home's Smart Points line makes sure the home finished loading before
        // the drawer action.
        waitFor("home", () -> screenText(dashboard).contains("Smart Points 1,500"));
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.leaderboard, 0);
        waitFor("advisor board", () -> screenText(dashboard).contains("Amit Verma\nADV1001\nPoints Earned - 1500\nRank:- 1\n")
                && ADVISORS.equals(listText(tab(dashboard, R.id.frame_advisor, 0))));
        // Both the header and the Amit Verma row on the Monthly tab must open the same details,
        // ADV1001 at rank 1.
        assertEquals(advisorPerformance("ADV1001", 1), performance(dashboard, R.id.frame_advisor, dashboard.findViewById(R.id.llDealer)));
        assertEquals(advisorPerformance("ADV1001", 1),
                performance(dashboard, R.id.frame_advisor, rowWith(tab(dashboard, R.id.frame_advisor, 1), "Amit Verma")));
    }
}
