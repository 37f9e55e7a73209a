/*
 * Stand-in for Crashlytics (com.crashlytics.android.Crashlytics, the Fabric SDK), which no
 * registry serves. Reports go nowhere: each exception handed in is written to the log (tag
 * Crashlytics) with its stack trace.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    /** Records a caught (non-fatal) exception. */
    public static void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal exception", throwable);
    }
}
