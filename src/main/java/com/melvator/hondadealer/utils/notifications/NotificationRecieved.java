/*
 * OneSignal receive handler that parses each push's nested data object into NotificationData with
 * Gson. It copies the body, title, greeting image and external URL from the attributes onto
 * top-level fields, then writes the record in a single Realm transaction. Any exception, including
 * a missing JSON key, is printed and that push is dropped.
 */
package com.melvator.hondadealer.utils.notifications;

import android.util.Log;

import com.google.gson.Gson;
import com.melvator.hondadealer.api.common.commonResponse.NotificationData;
import com.melvator.hondadealer.models.realm.RealmNotificationList;
import com.melvator.hondadealer.utils.HondaDealerApplication;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import io.realm.Realm;

import org.json.JSONObject;

/**
 * Stores each received notification's payload.additionalData.data object in Realm as
 * NotificationData, first in the stored notification list.
 */
public class NotificationRecieved implements OneSignal.NotificationReceivedHandler {

    private static HondaDealerApplication mInstance = HondaDealerApplication.getInstance();
    @Override
    public void notificationReceived(OSNotification notification) {
        if (notification != null) {
            try {
                JSONObject title = notification.toJSONObject();
                Log.e("Notification", "payload" + title);

                // getJSONObject throws a JSONException if payload, additionalData or data is
                // absent; the catch below then skips the push.
                JSONObject data = title.getJSONObject("payload").getJSONObject("additionalData").getJSONObject("data");
                Gson gson = new Gson();
                NotificationData pushNotificationBean = gson.fromJson(data.toString(), NotificationData.class);


                // Pushes without an id are not stored. A null attributes object throws on the next
                // line, before the transaction begins, so nothing is written.
                if (pushNotificationBean != null && pushNotificationBean.getId() != null) {
                    pushNotificationBean.setBody(pushNotificationBean.getAttributes().getBody());
                    pushNotificationBean.setTitle(pushNotificationBean.getAttributes().getTitle());
                    pushNotificationBean.setGreetingsImage(pushNotificationBean.getAttributes().getGreetingImage());
                    pushNotificationBean.setExternalUrl(pushNotificationBean.getAttributes().getExternalUrl());

                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    realm.insertOrUpdate(pushNotificationBean);
                    // Offline the notifications screen shows the stored notification list, so the
                    // push goes first into that list (put in here if no screen has made it yet).
                    RealmNotificationList notificationList = realm.where(RealmNotificationList.class).findFirst();
                    if (notificationList == null) notificationList = realm.copyToRealm(new RealmNotificationList());
                    // Inserting at index 0 keeps the newest push at the head of the list.
                    notificationList.getAllList().add(0, pushNotificationBean);
                    realm.commitTransaction();
                    realm.close();

                    Log.d("Bean", pushNotificationBean.getAttributes().getBody());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
