/*
 * Stand-in for EasyPermissions (pub.devrel.easypermissions, the 1.x/2.x API on the support
 * library). No registry serves that version: the only one served needs AndroidX. It hands on to
 * Android's runtime permissions (ContextCompat, ActivityCompat, support Fragment) and turns the
 * results into PermissionCallbacks calls.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {

    /** Told which of the asked permissions were granted and which denied. */
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    /**
     * @return true when every one of perms is granted (always before Android 6, where permissions
     * are granted at install)
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks the Activity's user for perms, with rationale shown first where Android advises it. */
    public static void requestPermissions(@NonNull Activity host, @NonNull String rationale,
                                          int requestCode, @NonNull String... perms) {
        requestPermissions(new PermissionRequest.Builder(host, requestCode, perms)
                .setRationale(rationale)
                .build());
    }

    /**
     * When every permission is already granted, the host hears onPermissionsGranted at once.
     * Otherwise, when Android advises a rationale for any of them, a dialog shows it first
     * (its negative button counts as a denial); then the system request runs and its answer comes
     * back through the host's onRequestPermissionsResult.
     */
    public static void requestPermissions(@NonNull final PermissionRequest request) {
        final Object host = request.getHost();
        String[] perms = request.getPerms();
        if (hasPermissions(contextOf(host), perms)) {
            int[] grantResults = new int[perms.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(request.getRequestCode(), perms, grantResults, host);
            return;
        }
        if (shouldShowRationale(host, perms)) {
            new AlertDialog.Builder(contextOf(host))
                    .setMessage(request.getRationale())
                    .setCancelable(false)
                    .setPositiveButton(request.getPositiveButtonText(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            directRequest(host, request.getRequestCode(), request.getPerms());
                        }
                    })
                    .setNegativeButton(request.getNegativeButtonText(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (host instanceof PermissionCallbacks) {
                                ((PermissionCallbacks) host).onPermissionsDenied(request.getRequestCode(),
                                        Arrays.asList(request.getPerms()));
                            }
                        }
                    })
                    .show();
        } else {
            directRequest(host, request.getRequestCode(), perms);
        }
    }

    /**
     * Sorts a request's answer into granted and denied permissions and tells each receiver that
     * is a PermissionCallbacks: granted ones first, then denied ones, each only when not empty.
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults, @NonNull Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }

    /**
     * A denied permission for which Android no longer advises a rationale was denied with
     * "don't ask again": only the app settings screen can grant it now.
     */
    public static boolean somePermissionPermanentlyDenied(@NonNull Activity host, @NonNull List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(host, perm)) {
                return true;
            }
        }
        return false;
    }

    public static boolean somePermissionPermanentlyDenied(@NonNull Fragment host, @NonNull List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (!host.shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    static Context contextOf(Object host) {
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        return (Activity) host;
    }

    private static boolean shouldShowRationale(Object host, String[] perms) {
        for (String perm : perms) {
            boolean show = host instanceof Fragment
                    ? ((Fragment) host).shouldShowRequestPermissionRationale(perm)
                    : ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, perm);
            if (show) {
                return true;
            }
        }
        return false;
    }

    private static void directRequest(Object host, int requestCode, String[] perms) {
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        }
    }
}
