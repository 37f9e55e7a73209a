/*
 * Stand-in for EasyPermissions' AppSettingsDialog (pub.devrel.easypermissions, the 1.x/2.x API on
 * the support library). No registry serves that version: the only one served needs AndroidX.
 * Shows a dialog that sends the user to this app's settings screen to grant a permission denied
 * for good. The settings screen is started for result with DEFAULT_SETTINGS_REQ_CODE, so the host
 * hears onActivityResult with that code when the user comes back; cancelling only closes the
 * dialog.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {

    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Object host;

    private AppSettingsDialog(Object host) {
        this.host = host;
    }

    public void show() {
        final Activity activity = (Activity) EasyPermissions.contextOf(host);
        new AlertDialog.Builder(activity)
                .setTitle("Permissions Required")
                .setMessage("Some features need permissions that were denied. You can allow them on this app's settings screen.")
                .setCancelable(false)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        if (host instanceof Fragment) {
                            ((Fragment) host).startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                        } else {
                            activity.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Object host;

        public Builder(@NonNull Activity activity) {
            this.host = activity;
        }

        public Builder(@NonNull Fragment fragment) {
            this.host = fragment;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(host);
        }
    }
}
