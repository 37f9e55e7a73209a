/*
 * Covers the notifications screen for a dealer and an advisor, and how OneSignal pushes are stored
 * and posted. seeded and day build the expected list text, and list and shown locate the
 * RecyclerView and the dealer's current fragment. The dealer test checks order, unread dots, a row
 * that opens a link and a row that opens a detail with its image. The advisor test hands a push to
 * NotificationRecieved, then rebuilds the dashboard offline to find it stored at the top. The last
 * test feeds a raw payload to PushExtenderService and inspects the system notification it posts.
 */
package com.melvator.hondadealer.notifications;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.fragments.common.dashboardFragments.NotificationDetailFragment;
import com.melvator.hondadealer.utils.notifications.NotificationRecieved;
import com.melvator.hondadealer.utils.notifications.PushExtenderService;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notifications screen, and pushes received and shown. */
public class NotificationsTest extends BackendTestBase {

    /** What the stand-in seeds for each dealer and advisor, newest first; the oldest one has been read. */
    static String seeded() {
        // Each row reads as title and body on one line, separated by a space, with its date on the
        // next line. The items are 2, 10 and 30 days old.
        return "Redemption window open The rewards catalogue is open for redemption this month.\n" + day(-2)
                + "\nHelp desk Questions about points or rewards? Ask the help desk.\n" + day(-10)
                + "\nWelcome to the programme Your account is ready. Earn points on every enrolment.\n" + day(-30) + "\n";
    }

    static String day(int days) {
        // This uses the default time zone, unlike the UTC days of the news list.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    static RecyclerView list(Activity dashboard) {
        // findViewById returns null while the list is not on screen, which the advisor test checks
        // for after coming back.
        return dashboard.findViewById(R.id.rec_notification);
    }

    static Fragment shown(DashBoardDealerActivity dashboard) {
        // This is whatever fragment currently fills the dealer's content frame.
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_dealer);
    }

    @Test
    public void dealerSeesNotificationsNewestFirstAndOpensTheirLinkOrDetail() throws Exception {
        TestSessions.loginDealer("DLR1001", "1234");
        DashBoardDealerActivity dashboard = TestSessions.dealerDashboard();
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.notification, 0);
        waitFor("notifications", () -> seeded().equals(listText(list(dashboard))));
        assertEquals("Notification", dashboard.toolbar.getTitle().toString());
        int[] dots = {View.VISIBLE, View.VISIBLE, View.INVISIBLE}; // unread, unread, read
        for (int i = 0; i < dots.length; i++) {
            // getChildAt indexes the attached row views from the top, matched here against the
            // three seeded rows in order.
            assertEquals(dots[i], list(dashboard).getChildAt(i).findViewById(R.id.img_read_icon).getVisibility());
        }

        rowWith(list(dashboard), "Help desk").performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the next click's
        // checks do not see it.
        Intent link = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1:8089/pages/help-desk", link.getDataString());

        // A row without a link opens the in-app detail instead of an outside viewer.
        rowWith(list(dashboard), "Welcome to the programme").performClick();
        waitFor("detail", () -> shown(dashboard) instanceof NotificationDetailFragment);
        String detail = screenText(shown(dashboard).getView());
        assertEquals("Welcome to the programme\nYour account is ready. Earn points on every enrolment.\n", detail);
        ImageView greeting = dashboard.findViewById(R.id.imgNotification); // the greeting's picture replaces the placeholder
        waitFor("greeting image", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // Picasso hands results over in timed batches
            // The placeholder resource differing from the drawable's source shows that the loaded
            // image replaced it.
            return shadowOf(greeting.getDrawable()).getCreatedFromResId() != R.drawable.dashboardplaceholder;
        });

        dashboard.onBackPressed();
        // Back pops the detail, and the list is rebuilt with the same seeded rows.
        waitFor("the list again", () -> seeded().equals(listText(list(dashboard))));
    }

    /** A notification as OneSignal 3.x hands it to the app's received handler: the backend's notification under additionalData.data. */
    static OSNotification push(String id, String title, String body) throws Exception {
        OSNotification notification = new OSNotification();
        notification.displayType = OSNotification.DisplayType.Notification;
        notification.payload = new OSNotificationPayload();
        // The "os-" prefix keeps OneSignal's own id apart from the backend id placed in the data.
        notification.payload.notificationID = "os-" + id;
        notification.payload.title = title;
        notification.payload.body = body;
        notification.payload.additionalData = new JSONObject().put("data", data(id, title, body));
        return notification;
    }

    static JSONObject data(String id, String title, String body) throws Exception {
        // createdAt is the current time with a numeric offset, and Locale.US keeps the digits
        // ASCII. This is why the stored push later shows today's date. The contact information
        // matches the advisor logged in below.
        return new JSONObject().put("id", id).put("createdAt", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date()))
                .put("notificationType", "general").put("contactInformation", "9876511111")
                .put("attributes", new JSONObject().put("title", title).put("body", body));
    }

    @Test
    public void advisorsPushIsStoredAndShownOfflineWhileTheListLeftComesBackAfterADetail() throws Exception {
        TestSessions.loginAdvisor("9876511111", "1234");
        DashboardAdvisorActivity dashboard = Robolectric.buildActivity(DashboardAdvisorActivity.class).setup().get();
        dashboard.navigationView.getMenu().performIdentifierAction(R.id.notification, 0);
        waitFor("notifications", () -> seeded().equals(listText(list(dashboard))));

        // The push goes straight to the app's received handler, as OneSignal calls it while the
        // app is open.
        new NotificationRecieved().notificationReceived(push("nt-push-1", "Customer enrolled", "Meera Nair was enrolled."));
        // Reading a notification meanwhile and coming back shows the list as it was left.
        rowWith(list(dashboard), "Redemption window open").performClick();
        waitFor("detail", () -> screenText(dashboard).contains("The rewards catalogue is open for redemption this month."));
        dashboard.onBackPressed();
        // After back the list view may not exist yet, so it is checked for null before its text is
        // read.
        waitFor("the list left", () -> list(dashboard) != null && seeded().equals(listText(list(dashboard))));

        // Offline the screen shows what is stored: the push first.
        TestSessions.setNetwork(false);
        // A fresh activity with the network off can only fill its list from what was stored
        // earlier.
        DashboardAdvisorActivity offline = Robolectric.buildActivity(DashboardAdvisorActivity.class).setup().get();
        offline.navigationView.getMenu().performIdentifierAction(R.id.notification, 0);
        // Idling runs the queued main-thread work, so the list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The push comes first with today's date, ahead of the three seeded rows, so it was stored
        // together with them.
        assertEquals("Customer enrolled Meera Nair was enrolled.\n" + day(0) + "\n" + seeded(), listText(list(offline)));
    }

    @Test
    public void pushIsShownAutoCancellingInRed() throws Exception {
        // The app is in the background (OneSignal keeps its focus flag from earlier tests in a static).
        Field foreground = OneSignal.class.getDeclaredField("foreground");
        // setAccessible allows the field to be written regardless of its declared access.
        foreground.setAccessible(true);
        // The target is null because the field is static.
        foreground.set(null, false);
        // OneSignal hands the push host's payload to the app's extender service as its work intent.
        JSONObject fcm = new JSONObject().put("alert", "Meera Nair was enrolled.").put("title", "Customer enrolled")
                .put("custom", new JSONObject().put("i", "3f1c2a9e-0000-4000-8000-000000000001")
                        .put("a", new JSONObject().put("data", data("nt-push-2", "Customer enrolled", "Meera Nair was enrolled."))).toString());
        // create runs the service's onCreate, so it is ready to handle work.
        PushExtenderService service = Robolectric.buildService(PushExtenderService.class).create().get();
        // getDeclaredMethod does not search superclasses, so the method is looked up on
        // NotificationExtenderService, where it is declared, and not on the app's subclass.
        Method work = NotificationExtenderService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        // The payload travels as a JSON string under json_payload, and the timestamp is given in
        // seconds.
        work.invoke(service, new Intent().putExtra("json_payload", fcm.toString()).putExtra("timestamp", System.currentTimeMillis() / 1000));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Exactly one notification is posted for the single payload.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Customer enrolled", shadowOf(shown).getContentTitle().toString());
        assertEquals("Meera Nair was enrolled.", shadowOf(shown).getContentText().toString());
        // With FLAG_AUTO_CANCEL set, Android removes the notification when it is tapped.
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The colour is compared as a packed ARGB int.
        assertEquals(0xFFFF0000, shown.color);
    }
}
