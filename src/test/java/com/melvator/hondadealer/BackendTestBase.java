package com.melvator.hondadealer;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvator.hondadealer.stub.BackendStub;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a freshly seeded backend stand-in on the base-URL setting's port.
 * Retrofit answers on the main looper, so tests wait by idling it until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

    public static final int PORT = 8089;

    @Before
    public void startBackend() throws Exception {
        // Robolectric keeps the app's classes, and their static fields, from one test to the next
        // but gives each test a new Application and new preferences: SharedPrefManager's static
        // preferences and editor would still write into the previous test's.
        for (String name : new String[]{"sharedPreferences", "editor"}) {
            Field field = SharedPrefManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The Realm stand-in's store is process-wide too: rows cached by one test's screens would
        // show in the next. Empty it, and let RealmController seed its container rows afresh.
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
        Field controller = com.melvator.hondadealer.utils.RealmController.class.getDeclaredField("instance");
        controller.setAccessible(true);
        controller.set(null, null);
        // FileProvider keeps its roots in a static cache; each test's app has other folders.
        Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // The terms tick is shared through a static flag that a new process starts unticked.
        com.melvator.hondadealer.utils.GlobalValues.setTermsCondition(false);
        BackendStub.start(PORT);
    }

    @After
    public void stopBackend() {
        BackendStub.stop();
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (Exception ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Idles the main looper until no call to the backend is in flight and every answer has reached
     * its screen. The stand-in keeps an OTP in its outbox before it answers, so a code read there
     * may come before the screen holds the token the answer brings.
     */
    protected static void waitForAnswers() throws Exception {
        Field client = com.melvator.hondadealer.retrofit.RestEngineGenerator.class.getDeclaredField("httpClient");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        waitFor("backend answers", () -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected static void waitForToast(final String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Every text shown in the view tree, one line each (visible views only). */
    public static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    /**
     * Lays a list out tall enough for every row (as scrolling to its end would, so a paged list
     * may then ask for its next page) and returns the row showing the text, or null.
     */
    public static View rowWith(android.support.v7.widget.RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 40000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screenText(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The text of every row of a list, laid out as by {@link #rowWith}. */
    public static String listText(android.support.v7.widget.RecyclerView list) {
        rowWith(list, "\u0000");
        return screenText(list);
    }

    public static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) sb.append(t).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
