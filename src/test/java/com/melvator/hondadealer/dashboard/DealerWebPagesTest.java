/*
 * Opens the help desk, FAQ and about pages of the dealer dashboard. For each, it checks that the
 * WebView was pointed at a URL the backend stub really serves, by fetching that URL over HTTP and
 * matching text in the body. The helpers of DealerDrawerTest build the dashboard, tap drawer items
 * and return the fragment shown. It also checks that the help desk's WebViewClient sends the
 * stored auth token as an Authorization header when opening a link on the same host.
 */
package com.melvator.hondadealer.dashboard;

import android.webkit.WebView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.fragments.common.dashboardFragments.FAQFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.HelpDeskFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.WebViewFragment;
import com.melvator.hondadealer.fragments.dealer.dashboard.DealerHome;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help desk, FAQ and "about the programme" pages come from the backend. */
public class DealerWebPagesTest extends BackendTestBase {

    /** The page the screen's WebView was told to load, after checking that the backend serves it. */
    private static String servedPage(DashBoardDealerActivity dashboard) throws Exception {
        // All three pages put their WebView under the id web_faq in the shown fragment;
        // getLastLoadedUrl returns whatever loadUrl received last.
        WebView web = DealerDrawerTest.shown(dashboard).getView().findViewById(R.id.web_faq);
        String url = shadowOf(web).getLastLoadedUrl();
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // The URL is passed as the assertion message, so a failure names the page that did not
        // answer 200.
        assertEquals(url, 200, page.getResponseCode());
        // With the \\A delimiter, next() returns the whole body as one token; an empty body would
        // make next() throw NoSuchElementException.
        try (InputStream in = page.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    @Test
    public void helpDeskFaqAndAboutPagesLoadFromTheBackend() throws Exception {
        DashBoardDealerActivity dashboard = DealerDrawerTest.dashboard();
        DealerDrawerTest.tap(dashboard, R.id.helpdesk);
        waitFor("help desk", () -> DealerDrawerTest.shown(dashboard) instanceof HelpDeskFragment);
        assertTrue(servedPage(dashboard).contains("Help desk"));
        assertEquals("Contact Us", dashboard.toolbar.getTitle().toString());
        // A link on the same site is opened with the stored authorisation, "Bearer <token>".
        WebView web = DealerDrawerTest.shown(dashboard).getView().findViewById(R.id.web_faq);
        ShadowWebView shadow = shadowOf(web);
        // The WebView's own client is called with a link under HOST_URL, as a tap inside the page
        // would call it; the shadow then records the headers passed with that load.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, RestEngineGenerator.HOST_URL + "pages/faq-dealer");
        assertEquals(new SharedPrefManager(dashboard).getAuthToken(), shadow.getLastAdditionalHttpHeaders().get("Authorization"));

        DealerDrawerTest.tap(dashboard, R.id.faq);
        waitFor("FAQ", () -> DealerDrawerTest.shown(dashboard) instanceof FAQFragment);
        assertTrue(servedPage(dashboard).contains("How do I earn points?"));
        assertEquals("FAQ", dashboard.toolbar.getTitle().toString());

        DealerDrawerTest.tap(dashboard, R.id.dashboard);
        waitFor("home", () -> DealerDrawerTest.shown(dashboard) instanceof DealerHome);
        // The about page opens from ivMelvaTor on the home screen, so the test first returns to
        // the dashboard item and waits for DealerHome.
        dashboard.findViewById(R.id.ivMelvaTor).performClick();
        waitFor("about the programme", () -> DealerDrawerTest.shown(dashboard) instanceof WebViewFragment);
        assertTrue(servedPage(dashboard).contains("Partner dealers earn points"));
    }
}
