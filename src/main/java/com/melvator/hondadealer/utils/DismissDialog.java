package com.melvator.hondadealer.utils;

import android.app.Dialog;
import android.util.Log;

/**
 * Dismisses a progress dialog that may be null, already closed, or left by a finished activity.
 */
public class DismissDialog {

    public static void dismissWithCheck(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            Log.e("DismissDialog", "dismiss failed", e);
        }
    }
}
