/*
 * Stand-in for EasyPermissions' PermissionRequest (pub.devrel.easypermissions, the 1.x/2.x API on
 * the support library). No registry serves that version: the only one served needs AndroidX.
 * Holds one request for runtime permissions from an Activity or a support Fragment.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import java.util.Arrays;

/**
 * Holds one runtime-permission request that is put together through Builder and then only read.
 * Any text left unset is filled in once at build time: the button texts from the platform's OK and
 * Cancel strings, read through the Builder's context.
 */
public final class PermissionRequest {

    private final Object host;
    private final int requestCode;
    private final String[] perms;
    private final String rationale;
    private final String positiveButtonText;
    private final String negativeButtonText;

    private PermissionRequest(Builder builder) {
        host = builder.host;
        requestCode = builder.requestCode;
        perms = builder.perms.clone();
        // When no rationale was set, this stub puts in a fixed English sentence, unlike
        // EasyPermissions, which reads a string resource of its own.
        rationale = builder.rationale != null ? builder.rationale
                : "This app needs these permissions to continue.";
        positiveButtonText = builder.positiveButtonText != null ? builder.positiveButtonText
                : builder.context.getString(android.R.string.ok);
        negativeButtonText = builder.negativeButtonText != null ? builder.negativeButtonText
                : builder.context.getString(android.R.string.cancel);
    }

    /** The Activity or support Fragment that asks. */
    Object getHost() {
        return host;
    }

    @NonNull
    public String[] getPerms() {
        return perms.clone();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getRationale() {
        return rationale;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    @Override
    public String toString() {
        return "PermissionRequest{requestCode=" + requestCode + ", perms=" + Arrays.toString(perms) + "}";
    }

    public static final class Builder {
        private final Object host;
        private final Context context;
        private final int requestCode;
        private final String[] perms;
        private String rationale;
        private String positiveButtonText;
        private String negativeButtonText;

        public Builder(@NonNull Activity activity, int requestCode, @NonNull String... perms) {
            this.host = activity;
            this.context = activity;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        public Builder(@NonNull Fragment fragment, int requestCode, @NonNull String... perms) {
            this.host = fragment;
            this.context = fragment.getContext();
            this.requestCode = requestCode;
            this.perms = perms;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setRationale(@StringRes int resId) {
            this.rationale = context.getString(resId);
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            this.positiveButtonText = text;
            return this;
        }

        public Builder setPositiveButtonText(@StringRes int resId) {
            this.positiveButtonText = context.getString(resId);
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            this.negativeButtonText = text;
            return this;
        }

        public Builder setNegativeButtonText(@StringRes int resId) {
            this.negativeButtonText = context.getString(resId);
            return this;
        }

        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
