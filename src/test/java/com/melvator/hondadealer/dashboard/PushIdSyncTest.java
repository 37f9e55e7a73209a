package com.melvator.hondadealer.dashboard;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** On resume the dashboard sends a changed OneSignal player id and keeps it once the backend took it. */
public class PushIdSyncTest extends BackendTestBase {

    @Test
    public void changedPlayerIdIsSentAndStored() throws Exception {
        SharedPrefManager prefs = TestSessions.loginDealer("DLR1001", "1234");
        prefs.setDeviceId("player-1");
        prefs.setNewDeviceId("player-2"); // as OneSignal's ids callback stores it
        Robolectric.buildActivity(DashBoardDealerActivity.class).setup();
        waitFor("new player id stored", () -> "player-2".equals(prefs.getDeviceId()));
    }
}
