/*
 * Checks the dealer's invoice list, which loads 11 invoices over two pages, and the first invoice:
 * 1250, reimbursed 45 days ago, complete. It opens that invoice's details, downloads its PDF to
 * the app's external downloads folder and checks the viewer intent, which goes through a
 * FileProvider content URI with read permission. Going back keeps every row, and leaving for
 * another screen and coming back loads the same rows again.
 */
package com.melvator.hondadealer.vouchers;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.fragments.common.dashboardFragments.InvoiceDetailsFragment;
import com.melvator.hondadealer.fragments.common.dashboardFragments.MyReimbursementsFragments;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dealer's reimbursement invoices, 10 a page; an invoice's details; its PDF downloaded and opened. */
public class ReimbursementInvoicesTest extends VouchersTestBase {

    @Test
    public void dealerPagesThroughHisInvoicesOpensOneAndDownloadsItsPdf() throws Exception {
        DashBoardDealerActivity dashboard = open(R.id.my_reimburse, MyReimbursementsFragments.class);
        assertEquals("Manage Finance", dashboard.toolbar.getTitle().toString());
        RecyclerView list = dashboard.findViewById(R.id.rec_notification);
        // The wait lasts until the row with Total Amount 1000 shows, which the wait takes as the
        // sign that both pages are in.
        waitFor("both pages", () -> rows(list).contains("Total Amount : 1000"));
        String all = rows(list);
        // Splitting on the row label gives one more piece than there are rows, so 11 rows: a full
        // page of 10 and one more.
        assertEquals(all, 11, all.split("Order ID : ").length - 1);
        // The reimbursed date is 45 days back, in dd-MMM-yyyy, with long arithmetic as for any day
        // count in milliseconds.
        String reimbursed = new SimpleDateFormat("dd-MMM-yyyy").format(new Date(System.currentTimeMillis() - 45 * 86400000L));
        // indexOf from 1 skips the label at position 0 and finds the second row, so first is the
        // first row's text only.
        String first = all.substring(0, all.indexOf("Order ID : ", 1));
        assertTrue(first, first.matches("Order ID : (\\d+)\nTotal Amount : 1250\nReimbursed At : " + reimbursed + "\nStatus : Complete\nDownload Invoice\n"));
        // (?s) lets . match newlines, so the whole text is replaced by the captured order number.
        String id = first.replaceAll("(?s)Order ID : (\\d+)\n.*", "$1");

        row(list, "Total Amount : 1250").performClick();
        waitFor("details", () -> shown(dashboard) instanceof InvoiceDetailsFragment);
        assertEquals("Invoice Details", dashboard.toolbar.getTitle().toString());
        String details = screenText(dashboard);
        assertTrue(details, details.contains("Order Id : " + id + "\nTotal Amount : 1250\nStatus : Complete\nReimbursed At : " + reimbursed));

        // The file's path is known in advance, so its bytes can be read once the viewer has been
        // started.
        File pdf = new File(dashboard.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Invoice_" + id + ".pdf");
        dashboard.findViewById(R.id.txt_download_invoice).performClick();
        waitFor("viewer", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent view = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The URI is the FileProvider authority, then "downloads", then the file name, not a file
        // path.
        assertEquals("content://com.melvator.hondadealer.fileprovider/downloads/Invoice_" + id + ".pdf", view.getData().toString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // ISO-8859-1 turns each byte into one char, so the binary PDF bytes cannot break the
        // string search.
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(text.startsWith("%PDF") && text.contains("Reimbursement invoice " + id));

        // Back on the list, every row the dealer had seen is there again.
        dashboard.onBackPressed();
        waitFor("list again", () -> shown(dashboard) instanceof MyReimbursementsFragments);
        RecyclerView again = dashboard.findViewById(R.id.rec_notification);
        // Back from the details, the list shows exactly the rows of both pages, not just the
        // first.
        assertEquals(all, rows(again));

        // Back from another screen, the list loads again from its first page.
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.notification, 0);
        // Waiting for another fragment ensures the invoice list has really been left before going
        // back.
        waitFor("another screen", () -> !(shown(dashboard) instanceof MyReimbursementsFragments));
        dashboard.onBackPressed();
        // Coming back reloads the list from its first page, so the wait lasts until it again
        // matches all rows seen before.
        waitFor("both pages again", () -> shown(dashboard) instanceof MyReimbursementsFragments
                && all.equals(rows(dashboard.findViewById(R.id.rec_notification))));
    }
}
