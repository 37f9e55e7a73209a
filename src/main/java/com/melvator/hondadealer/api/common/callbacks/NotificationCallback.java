/*
 * Listener for notifications, given the NotificationResponse on success or a failure message
 * string otherwise.
 */
package com.melvator.hondadealer.api.common.callbacks;

import com.melvator.hondadealer.api.common.commonResponse.NotificationResponse;

public interface NotificationCallback {
    void onNotificationCallback(NotificationResponse allNotification);

    void onNotificationFailed(String message);
}
