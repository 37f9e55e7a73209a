/*
 * Realm-stored wrapper around a single RealmList of NotificationData. The list type requires
 * NotificationData to be a Realm model, and managed writes need a transaction.
 */
package com.melvator.hondadealer.models.realm;

import com.melvator.hondadealer.api.common.commonResponse.NotificationData;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 *
 * Realm model class for notification array list
 */

public class RealmNotificationList extends RealmObject {
    private RealmList<NotificationData> allList;

    public RealmList<NotificationData> getAllList() {
        return allList;
    }

    public void setAllList(RealmList<NotificationData> allList) {
        this.allList = allList;
    }


}
