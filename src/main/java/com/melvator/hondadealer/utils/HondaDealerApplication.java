package com.melvator.hondadealer.utils;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.melvator.hondadealer.utils.notifications.NotificationRecieved;
import com.melvator.hondadealer.utils.notifications.NotificationTapped;
import com.onesignal.OneSignal;

import io.realm.Realm;

import java.io.File;

/**
 * App-wide start: the instance used by static helpers, the Realm cache, OneSignal with its
 * received/tapped handlers, and GlobalValues.netState kept current from ConnectivityManager.
 */
public class HondaDealerApplication extends Application {

    private static HondaDealerApplication mInstance;

    public static HondaDealerApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        // Set first: the notification handlers read the instance when their classes load.
        mInstance = this;
        super.onCreate();

        Realm.init(this);

        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new NotificationRecieved())
                .setNotificationOpenedHandler(new NotificationTapped())
                .init();

        updateNetState(this);
        // CONNECTIVITY_ACTION is a system broadcast, so it still reaches a receiver that is not
        // exported (the flag is required from API 33 on).
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(connectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(connectivityReceiver, filter);
        }
    }

    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNetState(context);
        }
    };

    /**
     * netState is true while the active network is connected (or connecting).
     */
    private static void updateNetState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        GlobalValues.netState = networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Wipes what the app stored: every Realm row, then the app's data folder (shared preferences,
     * files, databases, caches) except the lib folder.
     */
    public void clearApplicationData() {
        try {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
            realm.close();
            // Screens read the list holders that RealmController puts in on creation; put them
            // back for the next login in this process.
            if (RealmController.getInstance() != null)
                new RealmController(this);
        } catch (Exception e) {
            Log.e("HondaDealerApplication", "Clearing Realm failed", e);
        }
        File appDir = new File(getApplicationInfo().dataDir);
        String[] children = appDir.list();
        if (children != null) {
            for (String child : children) {
                if (!child.equals("lib"))
                    deleteDir(new File(appDir, child));
            }
        }
    }

    private static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
        }
        return dir.delete();
    }
}
