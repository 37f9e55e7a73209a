/*
 * Tests the 401 handling. When the backend reports an expired token, the tokens are refreshed,
 * stored and the call is retried. When the refresh itself is refused, a session-expired dialog
 * appears; confirming it clears the stored session and restarts at IntroSelection in a new task.
 * Both tests log in through TestSessions and observe the result through SharedPrefManager.
 */
package com.melvator.hondadealer.api;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.basic.IntroSelection;
import com.melvator.hondadealer.activities.payment.NeftDetailsActivity;
import com.melvator.hondadealer.stub.BackendStub;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A call answered 401 refreshes the tokens through RefreshTokenApi (started by RetrofitErrorHandler). */
public class TokenRefreshTest extends BackendTestBase {

    @Test
    public void expiredTokenIsRefreshedStoredAndTheCallRetried() throws Exception {
        SharedPrefManager prefs = TestSessions.loginDealer("DLR1001", "1234");
        String token = prefs.getAuthToken(), refresh = prefs.getAuthRefreshToken();
        // The stub answers 401 to calls carrying this token, so the NEFT screen's first request
        // fails.
        BackendStub.expireToken(token);

        NeftDetailsActivity neft = Robolectric.buildActivity(NeftDetailsActivity.class).setup().get();
        EditText account = neft.findViewById(R.id.etBenefiaciaryAcNumber);
        // The account number appears only after the refresh and the retried call.
        waitFor("NEFT details after the refresh", () -> "001122334455".equals(account.getText().toString()));
        // The new token is stored with its "Bearer " prefix, and both tokens differ from the ones
        // before.
        assertTrue(prefs.getAuthToken().startsWith("Bearer "));
        assertNotEquals(token, prefs.getAuthToken());
        assertNotEquals(refresh, prefs.getAuthRefreshToken());
    }

    @Test
    public void refusedRefreshEndsTheSession() throws Exception {
        SharedPrefManager prefs = TestSessions.loginDealer("DLR1001", "1234");
        BackendStub.expireToken(null);
        prefs.setAuthRefreshToken("revoked"); // a refresh token the backend no longer knows

        NeftDetailsActivity neft = Robolectric.buildActivity(NeftDetailsActivity.class).setup().get();
        // The dialog is raised asynchronously, so the test polls its decor view's text.
        waitFor("session-expired dialog", () -> screenText(ShadowAlertDialog.getLatestAlertDialog().getWindow()
                .getDecorView()).contains("Your session has expired please login again"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the button's click handler finish before the prefs are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The session is cleared: both values are stored as empty strings.
        assertEquals("", prefs.getAuthToken());
        assertEquals("", prefs.getUserInfo());
        Intent next = shadowOf(neft).getNextStartedActivity();
        assertEquals(IntroSelection.class.getName(), next.getComponent().getClassName());
        // Masking the flags checks that both bits are set, whatever other flags the intent
        // carries.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, next.getFlags() & flags);
    }
}
