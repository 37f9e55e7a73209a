/*
 * Drives the dealer's Transaction History screen. row and credits build the expected text for the
 * seeded wallet entries, DEBITS and ALL cover the other two tabs, and tab reaches each pager
 * fragment's RecyclerView. The single test pages through all three tabs and checks that no request
 * follows the last page. It then checks that a pause and resume reload does not duplicate rows and
 * downloads a credit's invoice into Downloads, opening it through a content URI. Finally it
 * rebuilds the screen offline to compare each tab's cached rows.
 */
package com.melvator.hondadealer.points;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.fragments.common.dashboardFragments.TransactionHistory;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import static com.melvator.hondadealer.points.PointStatementTest.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer's wallet history (All / Credit / Debit), 10 a page, cached for offline use; a credit's invoice. */
public class WalletHistoryTest extends BackendTestBase {

    static String row(String name, String amount, int days) {
        // The Download Invoice line appears only when the amount has no leading minus and the name
        // lacks "Reversal". For example, row("Wallet recharge", "15000", -20) ends with that line,
        // while the reversal row ends after its date.
        return name + "\n\u20B9 " + amount + "\n" + day(days) + "\n" + (amount.startsWith("-") || name.contains("Reversal") ? "" : "Download Invoice\n");
    }

    /** DLR1001's seeded wallet history, newest first: a debit, recharges, and an old reversal. */
    static String credits() {
        // Two recent recharges come first, then eight of 1000i dated 100 + 30i days back (-130 to
        // -340), then the reversal at -400. That makes 11 credit rows.
        StringBuilder sb = new StringBuilder(row("Wallet recharge", "15000", -20) + row("Wallet recharge", "40000", -40));
        for (int i = 1; i <= 8; i++) sb.append(row("Wallet recharge", String.valueOf(1000 * i), -100 - 30 * i));
        return sb + row("Enrolment fee Reversal", "5000", -400);
    }

    /**
     * The debit is ten days old, newer than any credit, so ALL starts with it and holds 12 rows
     * over two pages.
     */
    static final String DEBITS = row("Customer enrolment fee", "-5000", -10);
    /**
     * Both constants are built when the class loads, so their dates come from that moment.
     */
    static final String ALL = DEBITS + credits();

    static DashBoardDealerActivity openHistory(DashBoardDealerActivity dashboard) {
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.transaction, 0);
        waitFor("history", () -> dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_dealer) instanceof TransactionHistory);
        return dashboard;
    }

    static RecyclerView tab(DashBoardDealerActivity dashboard, int position) {
        ViewPager pager = dashboard.findViewById(R.id.vp_transaction_history);
        // getView is read from the returned fragment, so this depends on the adapter handing back
        // the fragment it already shows.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.rv_account_statement);
    }

    @Test
    public void dealerPagesThroughEachTabDownloadsACreditsInvoiceAndSeesTheCacheOffline() throws Exception {
        TestSessions.loginDealer("DLR1001", "1234");
        ActivityController<DashBoardDealerActivity> controller = Robolectric.buildActivity(DashBoardDealerActivity.class);
        DashBoardDealerActivity dashboard = openHistory(TestSessions.homeLoaded(controller.setup().get()));
        assertEquals("Transaction History", dashboard.toolbar.getTitle().toString());
        ViewPager pager = dashboard.findViewById(R.id.vp_transaction_history);
        assertEquals("All Credit Debit", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1) + " " + pager.getAdapter().getPageTitle(2));

        // Reaching the end of the first page brings the second, the last: nothing more is asked for.
        waitFor("all, both pages", () -> ALL.equals(listText(tab(dashboard, 0))));
        waitFor("credits, both pages", () -> credits().equals(listText(tab(dashboard, 1))));
        waitFor("debits", () -> DEBITS.equals(listText(tab(dashboard, 2))));
        // An empty log for this tag is taken to mean no row failed while it was shown.
        assertTrue("no row failed to show", ShadowLog.getLogsForTag("Crashlytics").isEmpty());
        // Re-reading the lists and running pending work must send no request once the last pages
        // are in.
        int requests = BackendStub.requestCount();
        listText(tab(dashboard, 0));
        listText(tab(dashboard, 1));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(requests, BackendStub.requestCount());

        // Leaving and coming back reloads the page each tab stands on; its rows are not added twice.
        controller.pause().resume();
        // 13 is the All tab's 12 rows plus the footer, checked straight after resume.
        assertEquals("a footer while the page reloads", 13, tab(dashboard, 0).getAdapter().getItemCount());
        // The reload is done once All is no longer at 13 and Credit no longer at its 11 rows plus
        // footer.
        waitFor("reloaded", () -> tab(dashboard, 0).getAdapter().getItemCount() != 13 && tab(dashboard, 1).getAdapter().getItemCount() != 12);
        assertEquals(ALL, listText(tab(dashboard, 0)));
        assertEquals(credits(), listText(tab(dashboard, 1)));

        // A credit's link fetches its invoice, keeps it in Downloads and opens it in a PDF viewer.
        String id = ((com.melvator.hondadealer.adapters.list_adapter.TransactionPagerFrgAdapter) tab(dashboard, 0).getAdapter()).getItem(1).getId();
        rowWith(tab(dashboard, 0), "15000").findViewById(R.id.tvDownloadInvoice).performClick();
        // peekNextStartedActivity leaves the intent queued for the read that follows.
        waitFor("viewer", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent view = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The viewer gets a content URI from the app's FileProvider, not a file path, naming the
        // invoice by the credit's id.
        assertEquals("content://com.melvator.hondadealer.fileprovider/downloads/Invoice_" + id + ".pdf", view.getData().toString());
        // The read grant lets the outside viewer open the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File pdf = new File(dashboard.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Invoice_" + id + ".pdf");
        // ISO-8859-1 maps every byte to one character, so the PDF's binary parts read without
        // decoding errors.
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(text, text.startsWith("%PDF") && text.contains("Wallet invoice " + id) && text.contains("Amount: Rs 15000"));
        // The latest dialog, shown during the download, has closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Offline each tab shows what it cached (up to 20 rows), the All tab its own rows.
        TestSessions.setNetwork(false);
        DashBoardDealerActivity offline = openHistory(Robolectric.buildActivity(DashBoardDealerActivity.class).setup().get());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Each tab's cache holds both of its pages, so the offline text matches the online text.
        assertEquals(ALL, listText(tab(offline, 0)));
        assertEquals(credits(), listText(tab(offline, 1)));
        assertEquals(DEBITS, listText(tab(offline, 2)));
    }
}
