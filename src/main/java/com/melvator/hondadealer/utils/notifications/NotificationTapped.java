/*
 * OneSignal open handler that logs the full notification JSON when a notification is tapped,
 * parses its payload.additionalData.data object into NotificationData with Gson, and reads the id.
 * A missing key throws, and the exception is only printed.
 */
package com.melvator.hondadealer.utils.notifications;

import android.util.Log;

import com.google.gson.Gson;
import com.melvator.hondadealer.api.common.commonResponse.NotificationData;
import com.melvator.hondadealer.utils.HondaDealerApplication;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationTapped implements OneSignal.NotificationOpenedHandler {
    private static HondaDealerApplication mInstance = HondaDealerApplication.getInstance();

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        if (result != null) {
            try {
                Log.d("Payload", result.notification.toJSONObject().toString());
                JSONObject title = result.notification.toJSONObject();
                // The same nested path is used by NotificationRecieved, so both handlers expect
                // the same push payload shape.
                JSONObject data = title.getJSONObject("payload").getJSONObject("additionalData").getJSONObject("data");
                Gson gson = new Gson();
                NotificationData pushNotificationBean = gson.fromJson(data.toString(), NotificationData.class);
                String id = pushNotificationBean.getId();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
