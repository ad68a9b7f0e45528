/*
 * Checks and requests runtime permissions.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean isPermissionGranted(String permission, Context context) {
        // Below Android 6.0 (API 23) permissions are granted at install time, so this returns true
        // without checking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(String[] permissions, int requestCode, Activity activity) {
        activity.requestPermissions(permissions, requestCode);
    }
}
