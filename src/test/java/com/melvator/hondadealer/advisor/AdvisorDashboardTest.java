package com.melvator.hondadealer.advisor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.basic.IntroSelection;
import com.melvator.hondadealer.fragments.advisor.dashboard.home.AdvisorDashHome;
import com.melvator.hondadealer.fragments.common.TrackOrder.TrackOrderFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.ContactUsFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.LeaderBoardAdvisorSideFragement;
import com.melvator.hondadealer.fragments.common.dashboardFragments.MyProfileFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.NotificationFragment;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The advisor's dashboard (DashboardAdvisorActivity): drawer screens, Back to exit, sign-out. */
public class AdvisorDashboardTest extends BackendTestBase {

    @Test
    public void drawerOpensTheAdvisorsScreensAndSignOutReturnsToTheLauncher() throws Exception {
        // Logging in first stores the tokens and user info that the dashboard reads when it is
        // built.
        SharedPrefManager prefs = TestSessions.loginAdvisor("9876511111", "1234");
        DashboardAdvisorActivity dashboard = Robolectric.buildActivity(DashboardAdvisorActivity.class).setup().get();
        // Waiting for the home's points line makes sure its user-info answer has landed before the
        // drawer replaces the home.
        waitFor("home", () -> screenText(dashboard).contains("Smart Points 1,500"));
        Menu drawer = dashboard.navigationView.getMenu();

        // The three arrays run in parallel. Index i pairs a drawer item with the fragment class
        // and toolbar title it must produce.
        int[] items = {R.id.leaderboard, R.id.notification, R.id.my_order, R.id.contact_us, R.id.my_profile};
        Class<?>[] screens = {LeaderBoardAdvisorSideFragement.class, NotificationFragment.class, TrackOrderFragment.class,
                ContactUsFragment.class, MyProfileFragment.class};
        String[] titles = {" Advisor Leaderboard", "Notification", "Track Your Order", "Contact Us", "My Profile"};
        for (int i = 0; i < items.length; i++) {
            drawer.performIdentifierAction(items[i], 0);
            // Fragment commits are posted to the main looper, so idling lets the drawer's
            // transaction finish before the frame is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screens[i].getName(), screens[i].isInstance(shown(dashboard)));
            assertEquals(titles[i], dashboard.toolbar.getTitle().toString());
            if (i == 0) { // the advisor's own header comes from the keys the home stored
                assertTrue(screenText(dashboard), screenText(dashboard).contains("Amit Verma\nADV1001\nPoints Earned - 1500"));
            }
            if (screens[i] == ContactUsFragment.class) {
                dashboard.findViewById(R.id.ivCall).performClick();
                // The dial intent is only recorded, so its action and tel: data can be read back
                // without a phone app.
                Intent dial = shadowOf(dashboard).getNextStartedActivity();
                assertEquals(Intent.ACTION_DIAL, dial.getAction());
                assertEquals("tel:18005550100", dial.getDataString());
                dashboard.findViewById(R.id.ivMail).performClick();
                // The mail tap starts a wrapper intent that carries the real SENDTO intent in
                // EXTRA_INTENT, so the inner intent is unwrapped and checked.
                Intent mail = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SENDTO, mail.getAction());
                assertEquals("mailto", mail.getData().getScheme());
                assertEquals("helpdesk@dealer-support.example", mail.getData().getSchemeSpecificPart());
            }
        }
        assertEquals(3, ((ViewPager) dashboard.findViewById(R.id.vp_my_profile)).getAdapter().getCount()); // the banners
        Field timer = MyProfileFragment.class.getDeclaredField("timer"); // its auto-scroll never stops by itself
        timer.setAccessible(true);
        ((Timer) timer.get(shown(dashboard))).cancel();

        // Dashboard returns to the home; there the first Back only warns and the second leaves.
        drawer.performIdentifierAction(R.id.dashboard, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(dashboard) instanceof AdvisorDashHome);
        // A single back-stack entry shows that the Dashboard item brings the home back as the only
        // screen instead of stacking another.
        assertEquals(1, dashboard.getSupportFragmentManager().getBackStackEntryCount());
        dashboard.onBackPressed();
        // The warning is a toast, so the test waits for its text and then checks that the activity
        // stays open.
        waitForToast("Press Again to exit");
        assertFalse(dashboard.isFinishing());

        drawer.performIdentifierAction(R.id.signout, 0);
        // Sign-out first asks for confirmation. The newest shown dialog is that confirm dialog,
        // and its OK button performs the sign-out.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_alert_ok).performClick();
        Intent launcher = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(IntroSelection.class.getName(), launcher.getComponent().getClassName());
        // Together these flags start the launcher in a fresh task and clear the dashboard's task,
        // so the launcher does not lead back to the dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, launcher.getFlags());
        // The token read from the same preferences the login wrote is now empty, so sign-out
        // cleared the session.
        assertEquals("", prefs.getAuthToken());

        // This is the second Back since the warning, so this time the dashboard finishes.
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    /**
     * Returns whichever fragment currently sits in the dashboard's content frame.
     */
    private static Fragment shown(DashboardAdvisorActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_advisor);
    }
}
