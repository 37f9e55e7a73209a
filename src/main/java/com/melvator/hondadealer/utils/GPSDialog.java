/*
 * Shows a two-button prompt asking the user to turn on location: the positive button opens the
 * system location settings and the negative one only closes the prompt. The method returns as soon
 * as the prompt is shown and never reports the user's choice or whether location was turned on.
 */
package com.melvator.hondadealer.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.melvator.hondadealer.R;

/**
 * Asks the user to turn location on, and opens the location settings when they agree.
 */
public class GPSDialog {

    public static void displayPromptForEnablingGPS(final Activity activity) {
        try {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.loc_prompt)
                    .setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The settings screen opens on top of the passed activity; the prompt
                            // is dismissed after the screen is started.
                            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.not, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // cancel instead of dismiss would also run a cancel listener, but none
                            // is set here.
                            dialog.cancel();
                        }
                    })
                    .create()
                    .show();
        } catch (Exception e) {
            // Any failure building or showing the prompt goes to Utility.catchException instead of
            // crashing the caller.
            Utility.catchException(e, activity);
        }
    }
}
