/*
 * Marks the access token as expired in the backend stub, then opens the dealer dashboard and waits
 * for the wallet line. That line can only appear if the user-info call got past its 401 by
 * refreshing the token. Afterwards the stored token must differ from the expired one and still
 * carry the Bearer prefix.
 */
package com.melvator.hondadealer.login;

import android.app.Activity;
import android.widget.TextView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.stub.BackendStub;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The dealer's home asks for user info with an expired token: 401, token refresh, and the request goes on. */
public class SessionExpiryTest extends BackendTestBase {

    @Test
    public void dealerHomeRefreshesAnExpiredTokenAndLoadsTheUserInfo() throws Exception {
        SharedPrefManager prefs = TestSessions.loginDealer("DLR1001", "1234");
        String token = prefs.getAuthToken();
        // Only this token is marked expired, so the refreshed token stored later passes.
        BackendStub.expireToken(token);

        Activity dashboard = Robolectric.buildActivity(DashBoardDealerActivity.class).setup().get();
        TextView wallet = dashboard.findViewById(R.id.txt_dealer_wallet_bal);
        // Polls on the exact text of the balance view, so a partly filled header does not count.
        waitFor("user info after the refresh", () -> "Wallet Balance 50,000".equals(wallet.getText().toString()));
        assertTrue(screenText(dashboard).contains("Sunrise Motors Pune"));
        assertNotEquals(token, prefs.getAuthToken());
        assertTrue(prefs.getAuthToken().startsWith("Bearer "));
    }
}
