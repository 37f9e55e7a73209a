package com.melvator.hondadealer.advisors;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.fragments.dealer.dashboard.ManageAdvisor;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the advisor-management tests share: the dealer's advisor list from the drawer, a return to it, the next screen. */
abstract class AdvisorsTestBase extends BackendTestBase {

    /** The seeded advisors of DLR1001 in list order: 10 on the first page, Sunita Rao on the second. */
    static final String ALL = "Amit Verma\nActive\nNeha Joshi\nInActive\nRahul Mehta\nActive\nKiran Rao\nInActive\n"
            + "Pooja Rao\nInActive\nSanjay Rao\nInActive\nMeera Rao\nInActive\nVikram Rao\nInActive\nAnita Rao\nInActive\n"
            + "Deepak Rao\nInActive\nSunita Rao\nInActive\n";

    /** Logs DLR1001 in, opens his dashboard and taps "Manage Advisor" in the drawer; waits for both pages. */
    static ActivityController<DashBoardDealerActivity> advisorList() throws Exception {
        TestSessions.loginDealer("DLR1001", "1234");
        ActivityController<DashBoardDealerActivity> controller = Robolectric.buildActivity(DashBoardDealerActivity.class).setup();
        DashBoardDealerActivity dashboard = TestSessions.homeLoaded(controller.get());
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.mng_advisor, 0);
        waitFor("advisor list", () -> dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_dealer) instanceof ManageAdvisor
                && listText(list(dashboard)).contains("Sunita Rao"));
        return controller;
    }

    static RecyclerView list(Activity dashboard) {
        return dashboard.findViewById(R.id.rec_manage_advisor);
    }

    /** Back on the list from another screen (or the device): the dashboard pauses and resumes, and the list reloads. */
    static void returnTo(ActivityController<DashBoardDealerActivity> controller) {
        controller.pause().resume();
    }

    /** Waits until the screen starts the next one, checks which, and builds it from that very intent. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }
}
