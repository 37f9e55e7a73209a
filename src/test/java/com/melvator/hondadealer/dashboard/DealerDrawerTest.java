/*
 * Tests the dealer dashboard's navigation drawer: which screen each item opens, the back stack and
 * Back-button behaviour, the cart icon, the welcome-kit download and sign-out. dashboard() logs in
 * and builds the dashboard. tap opens the drawer, fires an item and lets the drawer settle closed.
 * settleDrawer advances the main looper and forces the drawer's scroll step, because the slide
 * animation needs frames that never come here. shown returns the fragment currently in
 * frame_dealer, which the assertions compare by class.
 */
package com.melvator.hondadealer.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.basic.IntroSelection;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.activities.dealerDash.MyOrderDetail;
import com.melvator.hondadealer.fragments.common.TrackOrder.TrackOrderFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.ExchangeFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.FAQFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.HelpDeskFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.LeaderBoardAdvisorFragement;
import com.melvator.hondadealer.fragments.common.dashboardFragments.LeaderBoardFragement;
import com.melvator.hondadealer.fragments.common.dashboardFragments.MyReimbursementsFragments;
import com.melvator.hondadealer.fragments.common.dashboardFragments.NewsAndEvent;
import com.melvator.hondadealer.fragments.common.dashboardFragments.NotificationFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.ReferredCustomer;
import com.melvator.hondadealer.fragments.common.dashboardFragments.ReimbursementFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.TransactionHistory;
import com.melvator.hondadealer.fragments.common.dashboardFragments.ValidateVoucherFragment;
import com.melvator.hondadealer.fragments.dealer.dashboard.DealerHome;
import com.melvator.hondadealer.fragments.dealer.dashboard.EditProfileDealer;
import com.melvator.hondadealer.fragments.dealer.dashboard.ManageAdvisor;
import com.melvator.hondadealer.stub.BackendStub;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer drawer's items and controls, the welcome kit and signing out. */
public class DealerDrawerTest extends BackendTestBase {

    static DashBoardDealerActivity dashboard() throws Exception {
        // Dealer DLR1001 must be logged in before TestSessions builds the dashboard.
        TestSessions.loginDealer("DLR1001", "1234");
        return TestSessions.dealerDashboard();
    }

    /** Opens the drawer and taps an item, as the user does; the drawer then closes. */
    static void tap(DashBoardDealerActivity dashboard, int itemId) {
        // Opening without animation and idling 100 ms leaves the drawer laid out fully open before
        // the item is fired.
        dashboard.drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // laid out open
        dashboard.navigationView.getMenu().performIdentifierAction(itemId, 0);
        // Every tapped item must leave the drawer closed.
        assertFalse(settleDrawer(dashboard));
    }

    /** Lets the drawer's slide run to its end (nothing draws frames here) and tells whether it is open. */
    static boolean settleDrawer(DashBoardDealerActivity dashboard) {
        // One second of looper time covers the close animation. computeScroll then applies the
        // final drawer position, and a last idle runs any callbacks that this posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dashboard.drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard.drawer.isDrawerOpen(GravityCompat.START);
    }

    static Fragment shown(DashBoardDealerActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_dealer);
    }

    @Test
    public void eachItemOpensItsScreenAndBackPopsThenExitsOnASecondPress() throws Exception {
        DashBoardDealerActivity dashboard = dashboard();
        // Fifteen pairs of menu item and expected fragment class, tapped in this order. The last
        // two, ExchangeFragment then TrackOrderFragment, are what the back presses below return
        // through.
        Object[][] items = {{R.id.leaderboard_advisor, LeaderBoardAdvisorFragement.class}, {R.id.leaderboard, LeaderBoardFragement.class},
                {R.id.my_reimburse, MyReimbursementsFragments.class}, {R.id.voucher_reimburse, ReimbursementFragment.class},
                {R.id.edit, EditProfileDealer.class}, {R.id.transaction, TransactionHistory.class}, {R.id.mng_advisor, ManageAdvisor.class},
                {R.id.helpdesk, HelpDeskFragment.class}, {R.id.faq, FAQFragment.class}, {R.id.use_voucher, ValidateVoucherFragment.class},
                {R.id.news, NewsAndEvent.class}, {R.id.referred_customer, ReferredCustomer.class},
                {R.id.notification, NotificationFragment.class}, {R.id.exchangeCode, ExchangeFragment.class},
                {R.id.my_order, TrackOrderFragment.class}};
        for (Object[] item : items) {
            tap(dashboard, (Integer) item[0]);
            waitFor(((Class<?>) item[1]).getSimpleName(), () -> ((Class<?>) item[1]).isInstance(shown(dashboard)));
        }
        // Each item adds one back-stack entry on top of the home entry, so 15 taps give 16
        // entries.
        assertEquals(items.length + 1, dashboard.getSupportFragmentManager().getBackStackEntryCount());

        dashboard.findViewById(R.id.img_cart_icon).performClick();
        // The cart icon starts MyOrderDetail with comingFrom set to "SignUp".
        Intent cart = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MyOrderDetail.class.getName(), cart.getComponent().getClassName());
        assertEquals("SignUp", cart.getStringExtra("comingFrom"));

        // Back first closes an open drawer, then pops one screen.
        dashboard.drawer.openDrawer(GravityCompat.START, false);
        // The drawer is opened without an item tap, so the first Back has an open drawer to close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        dashboard.onBackPressed();
        // The first Back only closes the drawer and leaves TrackOrderFragment in place. The second
        // Back pops back to ExchangeFragment.
        assertFalse(settleDrawer(dashboard));
        assertTrue(shown(dashboard) instanceof TrackOrderFragment);
        dashboard.onBackPressed();
        waitFor("previous screen", () -> shown(dashboard) instanceof ExchangeFragment);

        // "Dashboard" goes back to the home entry; there Back exits only on a second press.
        tap(dashboard, R.id.dashboard);
        waitFor("home", () -> shown(dashboard) instanceof DealerHome);
        // The Dashboard item clears the stack down to the single home entry.
        assertEquals(1, dashboard.getSupportFragmentManager().getBackStackEntryCount());
        // At home, the first Back only shows a toast and the activity keeps running. The second
        // Back finishes it.
        dashboard.onBackPressed();
        waitForToast("Press Again to exit");
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void welcomeKitIsDownloadedOnceThenOpenedFromTheDevice() throws Exception {
        DashBoardDealerActivity dashboard = dashboard();
        // The kit is expected at this fixed name in the app's external Downloads directory. The
        // FileProvider URI below maps to it.
        File kit = new File(dashboard.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "WelcomeKit.pdf");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no PDF viewer installed
        tap(dashboard, R.id.welcome_kit);
        waitForToast("No Application available to view PDF");
        // The first tap downloads the file, even though no viewer exists. The bytes read as
        // ISO-8859-1 must begin with the PDF signature.
        assertTrue(kit.length() > 0);
        assertTrue(new String(java.nio.file.Files.readAllBytes(kit.toPath()), "ISO-8859-1").startsWith("%PDF"));

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // The request count taken before the second tap proves the stored file is reused without
        // asking the backend again.
        int requests = BackendStub.requestCount();
        tap(dashboard, R.id.welcome_kit);
        Intent view = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The viewer gets a content URI from the app's FileProvider, never the raw file path,
        // along with read permission on it.
        assertEquals("content://com.melvator.hondadealer.fileprovider/downloads/WelcomeKit.pdf", view.getData().toString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("the stored kit is opened without a download", requests, BackendStub.requestCount());
    }

    @Test
    public void signOutAsksThenClearsTheSessionAndStartsAfresh() throws Exception {
        DashBoardDealerActivity dashboard = dashboard();
        // An empty cache.json is created in the files directory so that sign-out can be shown to
        // delete it.
        File saved = new File(dashboard.getFilesDir(), "cache.json");
        new FileOutputStream(saved).close();

        tap(dashboard, R.id.signout);
        Dialog ask = DealerHomeTest.shownDialogWith(R.id.btn_alert_ok);
        assertTrue(screenText(ask.getWindow().getDecorView()).contains("You sure you want to Logout ?"));
        // Cancel closes the dialog and keeps the session: the stored token still begins with
        // "Bearer ".
        ask.findViewById(R.id.btn_alert_cancel).performClick();
        assertFalse(ask.isShowing());
        SharedPrefManager prefs = new SharedPrefManager(dashboard);
        assertTrue(prefs.getAuthToken().startsWith("Bearer "));

        tap(dashboard, R.id.signout);
        // Confirming starts IntroSelection in a new, cleared task. The token and user info become
        // empty, the device id is removed and cache.json is deleted.
        DealerHomeTest.shownDialogWith(R.id.btn_alert_ok).findViewById(R.id.btn_alert_ok).performClick();
        Intent intro = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(IntroSelection.class.getName(), intro.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intro.getFlags());
        assertEquals("", prefs.getAuthToken());
        assertEquals("", prefs.getUserInfo());
        assertNull(prefs.getDeviceId());
        assertFalse(saved.exists());
    }
}
