/*
 * Drives the login screen's version check against the backend's minimum version. Each start of
 * LoginSignUp waits until the progress dialog shown during the check closes, and then the shown
 * dialogs are searched for one holding the update button. The minimum first equals the app's
 * version, so no dialog is expected. It is then raised, and the test expects a dialog that cannot
 * be cancelled, names the required version and closes on dismiss.
 */
package com.melvator.hondadealer.login;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** LoginSignUp checks the app's version at start; only forceUpdate 1 brings the update dialog. */
public class VersionCheckTest extends BackendTestBase {

    @Test
    public void onlyAVersionBelowTheMinimumIsToldToUpdate() {
        startLogin(); // the app's 1.0 is the backend's minimum
        assertNull(updateDialog());

        // Raising the minimum above the app's 1.0 puts the second start below it.
        BackendStub.setMinimumVersion("1.2");
        startLogin();
        Dialog dialog = updateDialog();
        assertEquals("1.2", ((TextView) dialog.findViewById(R.id.version_name)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.dismiss).performClick();
        assertFalse(dialog.isShowing());
    }

    private static void startLogin() {
        // Clearing the recorded dialogs makes index 0 below, and updateDialog, see only this
        // start's dialogs.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginSignUp.class, new Intent(RuntimeEnvironment.getApplication(), LoginSignUp.class)
                .putExtra("userType", "Dealer")).setup();
        // The check's answer counts as arrived once this first dialog stops showing.
        Dialog progress = ShadowDialog.getShownDialogs().get(0); // shown as the check is sent
        waitFor("version check answered", () -> !progress.isShowing());
    }

    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a dialog that is still showing and contains the update view counts, so the
            // closed progress dialog is never returned.
            if (d.isShowing() && d.findViewById(R.id.update) != null) return d;
        }
        return null;
    }
}
