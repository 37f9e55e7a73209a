package com.melvator.hondadealer.advisor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.fragments.advisor.dashboard.home.AdvisorDashHome;
import com.melvator.hondadealer.fragments.common.customer.ManageCustomers;
import com.melvator.hondadealer.fragments.common.dashboardFragments.MyPointsFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.NewsAndEvent;
import com.melvator.hondadealer.fragments.common.dashboardFragments.WebViewFragment;
import com.melvator.hondadealer.fragments.dealer.dashboard.Rewards;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.stub.BackendStub;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import fr.ganfra.materialspinner.MaterialSpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The advisor's home (AdvisorDashHome): header, stored keys, update and type dialogs, tiles. */
public class AdvisorHomeTest extends BackendTestBase {

    @Test
    public void homeShowsAndStoresTheHeaderAndItsTilesOpenTheirScreens() throws Exception {
        // The returned prefs are the same store the home writes into, so the keys it stores can be
        // read back below.
        SharedPrefManager prefs = TestSessions.loginAdvisor("9876511111", "1234");
        DashboardAdvisorActivity dashboard = Robolectric.buildActivity(DashboardAdvisorActivity.class).setup().get();
        waitFor("header", () -> screenText(dashboard).contains("Smart Points 1,500"));
        String shown = screenText(dashboard);
        // The join date is expected in the form the app's own formatter gives the raw date, not as
        // a fixed string.
        String joined = Utility.changeDateZoneFromUTC("2020-01-10");
        for (String value : new String[]{"Amit Verma", "ADV1001", "DLR1001", joined}) {
            assertTrue(value + " in\n" + shown, shown.contains(value));
        }
        // The drawer header is compared whole, because screenText puts each visible text on its
        // own line in view-tree order.
        assertEquals("Amit Verma\nADV1001\nPoints Available\n1,500\n", screenText(dashboard.navigationView.getHeaderView(0)));
        // The date of birth, formatted the same way, must not appear anywhere on the dashboard.
        assertFalse("date of birth shown", shown.contains(Utility.changeDateZoneFromUTC("1985-06-15")));
        assertTrue(dashboard.toolbar.getTitle().toString().endsWith(" Smart Advisor"));
        assertEquals("ADV1001", prefs.getStringvalue(dashboard, "advisor_id"));
        assertEquals("1500", prefs.getStringvalue(dashboard, "wallet"));
        assertEquals("Amit Verma", prefs.getStringvalue(dashboard, "advisorName"));
        // The separately stored id must match the id inside the user-info JSON, so both come from
        // the same answer.
        assertTrue(prefs.getUserInfo().contains("\"id\":\"" + prefs.getStringvalue(dashboard, "id") + "\""));
        assertNull(dialogWith(R.id.spinner_AdvisorType)); // the type is known
        assertNull(dialogWith(R.id.update)); // the app is current

        // The two arrays run in parallel: each tile pairs with the fragment class it must open.
        int[] tiles = {R.id.rl_advisor_manage_customer, R.id.rl_advisor_myrewards, R.id.rl_advisor_myscorecard, R.id.rl_advisor_news, R.id.ivMelvaTor};
        Class<?>[] screens = {ManageCustomers.class, Rewards.class, MyPointsFragment.class, NewsAndEvent.class, WebViewFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            dashboard.findViewById(tiles[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment screen = dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_advisor);
            assertTrue(screen.getClass().getName(), screens[i].isInstance(screen));
            if (screen instanceof Rewards) { // the toolbar shows the cart and its count
                // The cart badge may appear after a later answer, so the test polls for it instead
                // of checking once.
                waitFor("cart badge", () -> dashboard.findViewById(R.id.cart_Count).getVisibility() == View.VISIBLE);
                assertEquals("Rewards Catalogue", dashboard.toolbar.getTitle().toString());
            }
            if (screen instanceof WebViewFragment) {
                // The web tile passes the advisor's about-us address in its url argument.
                assertEquals(RestEngineGenerator.ABOUT_US_URL_ADVISOR, screen.getArguments().getString("url"));
            }
            // Back must pop the tile's screen and leave the home in the frame again.
            dashboard.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_advisor) instanceof AdvisorDashHome);
            TestSessions.homeLoaded(dashboard); // the home asks for the user info again on its return
        }
        // Once the home has settled again after the rewards screen, its cart icon must be hidden.
        waitFor("cart hidden on the home", () -> dashboard.findViewById(R.id.img_cart_icon).getVisibility() == View.GONE);
    }

    @Test
    public void advisorWithoutTypeChoosesOneAndAnOutdatedAppIsAskedToUpdate() throws Exception {
        BackendStub.setMinimumVersion("1.2");
        SharedPrefManager prefs = TestSessions.loginAdvisor("9876522222", "4321"); // no advisor type yet
        DashboardAdvisorActivity dashboard = Robolectric.buildActivity(DashboardAdvisorActivity.class).setup().get();
        waitFor("update dialog", () -> dialogWith(R.id.update) != null);
        Dialog update = dialogWith(R.id.update);
        // Non-cancelable means Back or a tap outside cannot dismiss the dialog, so only its button
        // can close it.
        assertFalse(shadowOf(update).isCancelable());
        assertEquals("1.2", ((TextView) update.findViewById(R.id.version_name)).getText().toString());
        // Tapping update opens the store page with ACTION_VIEW and closes the dialog.
        update.findViewById(R.id.update).performClick();
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.melvator.hondadealer", store.getDataString());
        assertFalse(update.isShowing());

        // The type dialog is looked up after the update dialog is gone, so dialogWith finds the
        // type dialog and not the update one.
        waitFor("type dialog", () -> dialogWith(R.id.spinner_AdvisorType) != null);
        Dialog type = dialogWith(R.id.spinner_AdvisorType);
        assertFalse(shadowOf(type).isCancelable());
        ((MaterialSpinner) type.findViewById(R.id.spinner_AdvisorType)).setSelection(2); // the hint row comes first
        // Idling lets the spinner's selection callback run before submit reads the chosen type.
        shadowOf(Looper.getMainLooper()).idle();
        type.findViewById(R.id.btn_add_advisor_submit).performClick();
        // Here index 2 turns out to be Service Advisor, shown by the stored user info after
        // submit, which reloads the header.
        waitFor("type dialog closed", () -> !type.isShowing());
        waitFor("header reloaded", () -> prefs.getUserInfo().contains("\"advisorType\":\"Service Advisor\""));
        assertNull(dialogWith(R.id.spinner_AdvisorType));
    }

    @Test
    public void typeDialogOpensOnceAcrossResumesAndClosesWhenATypeIsChosen() throws Exception {
        SharedPrefManager prefs = TestSessions.loginAdvisor("9876522222", "4321"); // no advisor type yet
        ActivityController<DashboardAdvisorActivity> controller = Robolectric.buildActivity(DashboardAdvisorActivity.class).setup();
        DashboardAdvisorActivity dashboard = controller.get();
        waitFor("type dialog", () -> dialogWith(R.id.spinner_AdvisorType) != null);
        // Clearing the title lets homeLoaded tell the answer that comes after the resume apart
        // from the one already shown.
        dashboard.toolbar.setTitle("");
        controller.pause().resume(); // the home asks for the user info again
        TestSessions.homeLoaded(dashboard);

        // The dialog is fetched after the resume and must still be open to take the type choice.
        Dialog type = dialogWith(R.id.spinner_AdvisorType);
        ((MaterialSpinner) type.findViewById(R.id.spinner_AdvisorType)).setSelection(1); // the hint row comes first
        shadowOf(Looper.getMainLooper()).idle();
        type.findViewById(R.id.btn_add_advisor_submit).performClick();
        waitFor("type stored", () -> prefs.getUserInfo().contains("\"advisorType\":\"Sales Advisor\""));
        // No showing dialog still holds the spinner, so choosing Sales Advisor (index 1) closed
        // it.
        assertNull(dialogWith(R.id.spinner_AdvisorType));
    }

    /** The newest dialog on screen that holds a view with this id, or null. */
    private static Dialog dialogWith(int viewId) {
        // The shadow lists every dialog shown during the test, closed ones included. The scan
        // therefore runs from the newest and skips any dialog that is no longer showing.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) return shown.get(i);
        }
        return null;
    }
}
