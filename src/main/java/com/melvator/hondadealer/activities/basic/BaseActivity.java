package com.melvator.hondadealer.activities.basic;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

import com.melvator.hondadealer.utils.DialogFactory;
import com.melvator.hondadealer.utils.DismissDialog;

/**
 * Common parent of the app's screens. It owns one progress dialog that subclasses (and fragments
 * through their host) show with a message while work is running, and hide again.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    /**
     * Shows the progress dialog with the given message. The dialog is built on first use and
     * reused afterwards; nothing is shown once the screen is finishing.
     */
    public void showDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = DialogFactory.getProgressDialog(this);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideDialog() {
        DismissDialog.dismissWithCheck(progressDialog);
    }

    @Override
    protected void onDestroy() {
        // A dialog left open would leak the window of the destroyed screen.
        hideDialog();
        super.onDestroy();
    }
}
