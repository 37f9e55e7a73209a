/*
 * Takes over display of every incoming OneSignal push and applies an extender that makes the
 * notification auto-cancel on tap and sets its accent color. Returning true tells OneSignal that
 * the push has been handled, so OneSignal does not show its own copy.
 */
package com.melvator.hondadealer.utils.notifications;

import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationReceivedResult;

import java.math.BigInteger;

public class PushExtenderService extends NotificationExtenderService {
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult notification) {

        OverrideSettings overrideSettings = new OverrideSettings();
        overrideSettings.extender = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                builder.setAutoCancel(true);
                // The eight-digit hex value is too large for Integer.parseInt, which would throw.
                // BigInteger accepts it, and intValue keeps the low 32 bits, which yields the
                // negative signed int the builder expects.
                return builder.setColor(new BigInteger("FFFF0000", 16).intValue());
            }
        };

        OSNotificationDisplayedResult displayedResult = displayNotification(overrideSettings);
        Log.d("OneSignalExample", "Notification displayed with id: " + displayedResult.androidNotificationId);

        return true;
    }
}
