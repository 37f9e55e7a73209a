/*
 * Keeps the push player id registered on the server in step with the id OneSignal reports.
 * checkDeviceIdOneSignal compares the new id with the stored confirmed id in SharedPrefManager and
 * sends the new one through NotificationTokenUpdateApi when both are present and differ. If either
 * id is missing or empty, it asks OneSignal through manageDeviceId, whose callback stores the
 * reported id and runs the check again.
 */
package com.melvator.hondadealer.utils.notifications;

import android.content.Context;
import android.util.Log;

import com.melvator.hondadealer.api.common.commonController.NotificationTokenUpdateApi;
import com.melvator.hondadealer.models.UpdateDeviceIdRequest;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.onesignal.OneSignal;

public class CheckForPushId {
    private final Context mContext;
    private final SharedPrefManager prefManager;

    public CheckForPushId(Context mContext) {
        this.mContext=mContext;
        prefManager=new SharedPrefManager(mContext);
    }

    private void manageDeviceId(){
        // When no confirmed id is stored yet, it is seeded with "default". The recheck then sees
        // two non-empty ids, and because they differ it uploads the new one. A null userId stores
        // nothing and ends the cycle.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(final String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                if (userId!=null){
                    if (prefManager.getDeviceId()==null){
                        prefManager.setDeviceId("default");
                    }
                    prefManager.setNewDeviceId(userId);
                    checkDeviceIdOneSignal();
                }
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });
    }

    public void checkDeviceIdOneSignal() {

        String newDeviceId=prefManager.getNewDeviceId();
        String oldDeviceId=prefManager.getDeviceId();
        if (newDeviceId !=null && oldDeviceId !=null && !newDeviceId.isEmpty() && !oldDeviceId.isEmpty()){
            // Equal ids mean the server already has this id, so no request is made.
            if (!newDeviceId.equals(oldDeviceId)){
                UpdateDeviceIdRequest updateDeviceIdRequest=new UpdateDeviceIdRequest();
                updateDeviceIdRequest.setDeviceId(newDeviceId);

                NotificationTokenUpdateApi updateDeviceIdAPI=new NotificationTokenUpdateApi(mContext);
                updateDeviceIdAPI.updatePlayerId(updateDeviceIdRequest);
            }
        }else {
            manageDeviceId();
        }
    }

}
