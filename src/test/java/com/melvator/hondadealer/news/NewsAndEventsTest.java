/*
 * Checks the News & Events screen on both dashboards by comparing each list's whole text with an
 * expected string built from the seeded items. day, row, news and events build that text. tab,
 * list and loading reach through the NewsAndEvent fragment's child fragments to a tab's
 * RecyclerView, and banners counts the slider's indicator dots. The dealer test covers two-page
 * loading, the reload after pause and resume, opening a detail and coming back. The advisor test
 * opens the screen from its home tile.
 */
package com.melvator.hondadealer.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daimajia.slider.library.SliderLayout;
import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.fragments.common.dashboardFragments.EventFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.NewsAndEvent;
import com.melvator.hondadealer.fragments.common.dashboardFragments.NewsAndEventsDetail;
import com.melvator.hondadealer.fragments.common.dashboardFragments.NewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** News & Events, 10 a page, with the banner slider of the items that have an image. */
public class NewsAndEventsTest extends BackendTestBase {

    /** The stand-in's date (UTC) that many days from now, as a row shows it. */
    static String day(int days) throws Exception {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Formatting in UTC and parsing back in the default zone keeps the UTC calendar day. For
        // example, at 23:30 UTC on the 5th with a zone two hours ahead, the local day is the 6th,
        // but the result still shows the 5th. The long literal keeps days times milliseconds from
        // overflowing int.
        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(utc.format(new Date(System.currentTimeMillis() + days * 86400000L)));
        // MMM gives the month abbreviation of the default locale.
        return new SimpleDateFormat("dd-MMM-yyyy").format(date);
    }

    /** A row: title, the body's text (a paragraph ends in blank lines) and the date. */
    static String row(String title, String body, String date) {
        return title + "\n" + body + "\n\n\n" + date + "\n";
    }

    /** The seeded news, newest first: two pages. */
    static String news() throws Exception {
        // Two dated items plus ten tips make 12 rows, more than one page of 10, so the expected
        // text spans both pages.
        StringBuilder sb = new StringBuilder(row("New rewards added", "Electronics and travel rewards are now in the catalogue.", day(-3))
                + row("Programme update", "Points now credit within 24 hours.", day(-20)));
        // Tip i is dated 20 + i days back (i = 3 gives -23, i = 12 gives -32), so every tip is
        // older than the two items before it and newest-first order holds.
        for (int i = 3; i <= 12; i++) sb.append(row("Programme tip " + i, "Enrol customers to earn more points.", day(-20 - i)));
        return sb.toString();
    }

    /** The seeded events, latest start first: two pages. */
    static String events() throws Exception {
        // One upcoming event plus ten past workshops make 11 rows, again two pages.
        StringBuilder sb = new StringBuilder(row("Dealer meet", "Annual dealer meet with awards.", day(10) + " To " + day(11)));
        // Workshop i starts 31 + i days back (i = 2 gives -33 To -32, i = 11 gives -42 To -41), so
        // later workshops start earlier and the list stays latest start first.
        for (int i = 2; i <= 11; i++) sb.append(row("Regional workshop " + i, "Product training for dealers.", day(-31 - i) + " To " + day(-30 - i)));
        return sb.toString();
    }

    static Fragment tab(FragmentActivity host, Class<? extends Fragment> type) {
        // The NewsAndEvent fragment must already be attached, since findFragmentByTag returns null
        // otherwise and the call on it would fail. That is why the advisor test waits for the tag
        // first.
        for (Fragment f : host.getSupportFragmentManager().findFragmentByTag("NewsAndEvent").getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    static RecyclerView list(FragmentActivity host, Class<? extends Fragment> type) {
        return tab(host, type).getView().findViewById(R.id.recycler_view);
    }

    /** Whether the list's last row is the loading footer. */
    static boolean loading(FragmentActivity host, Class<? extends Fragment> type) {
        RecyclerView.Adapter adapter = list(host, type).getAdapter();
        // Only the last position is inspected, and view type 1 is taken as the footer.
        return adapter.getItemViewType(adapter.getItemCount() - 1) == 1;
    }

    static int banners(FragmentActivity host) {
        // The indicator holds one child per slide, so its child count is the number of banners.
        return ((SliderLayout) host.findViewById(R.id.slider_news)).getPagerIndicator().getChildCount();
    }

    @Test
    public void dealerPagesNewsAndEventsWithTheirBannersAndReadsAnItem() throws Exception {
        TestSessions.loginDealer("DLR1001", "1234");
        ActivityController<DashBoardDealerActivity> controller = Robolectric.buildActivity(DashBoardDealerActivity.class);
        DashBoardDealerActivity dashboard = TestSessions.homeLoaded(controller.setup().get());
        // Selecting the drawer's news item programmatically opens the screen as a tap would.
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.news, 0);
        String news = news(), events = events();
        // The expected strings are built once, so every poll compares against the same text.
        waitFor("both news pages", () -> news.equals(listText(list(dashboard, NewsFragment.class))));
        // A gone error view shows the list loaded without an error message.
        assertEquals(View.GONE, tab(dashboard, NewsFragment.class).getView().findViewById(R.id.tvError).getVisibility());
        waitFor("both event pages", () -> events.equals(listText(list(dashboard, EventFragment.class))));
        assertEquals("News & Events", dashboard.toolbar.getTitle().toString());
        assertEquals("News", ((ViewPager) dashboard.findViewById(R.id.container)).getAdapter().getPageTitle(0));
        assertEquals("one slide for each item with an image", 2, banners(dashboard));

        // Leaving and coming back reloads the page each tab stands on; its rows are not added twice.
        controller.pause().resume();
        // Checked right after resume, before any waiting, while both tabs still show their
        // footers.
        assertTrue("footers while the pages reload", loading(dashboard, NewsFragment.class) && loading(dashboard, EventFragment.class));
        waitFor("reloaded", () -> !loading(dashboard, NewsFragment.class) && !loading(dashboard, EventFragment.class));
        // Exact equality after the reload fails if the reloaded page's rows were appended to those
        // already shown.
        assertEquals(news, listText(list(dashboard, NewsFragment.class)));
        assertEquals(events, listText(list(dashboard, EventFragment.class)));

        rowWith(list(dashboard, NewsFragment.class), "New rewards added").performClick();
        waitFor("detail", () -> dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_dealer) instanceof NewsAndEventsDetail);
        // The detail shows the title and body only, without the date.
        assertEquals("New rewards added\nElectronics and travel rewards are now in the catalogue.\n\n\n",
                screenText(dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_dealer).getView()));

        // Back: the news rows left, the events loaded again (both pages), and the banners once each.
        dashboard.onBackPressed();
        // The tab's view can still be null while the fragments are recreated after back, and list
        // would fail on it, so that is checked first.
        waitFor("lists again", () -> tab(dashboard, NewsFragment.class).getView() != null
                && news.equals(listText(list(dashboard, NewsFragment.class))) && events.equals(listText(list(dashboard, EventFragment.class))));
        // Exactly 2, not 4, shows the slider was not filled a second time on return.
        waitFor("banners again", () -> banners(dashboard) == 2);
    }

    @Test
    public void advisorReadsNewsFromTheHomeTile() throws Exception {
        TestSessions.loginAdvisor("9876511111", "1234");
        DashboardAdvisorActivity dashboard = Robolectric.buildActivity(DashboardAdvisorActivity.class).setup().get();
        waitFor("home", () -> dashboard.findViewById(R.id.rl_advisor_news) != null);
        dashboard.findViewById(R.id.rl_advisor_news).performClick();
        String news = news();
        // The NewsAndEvent tag is checked first because list reaches the tab through that
        // fragment.
        waitFor("news", () -> dashboard.getSupportFragmentManager().findFragmentByTag("NewsAndEvent") != null
                && news.equals(listText(list(dashboard, NewsFragment.class))));
        waitFor("banners", () -> banners(dashboard) == 2);
    }
}
