/*
 * Finishes the activity on a second back press within three seconds of the first, and otherwise
 * shows a snackbar asking for another press. The last press time is one static value shared by all
 * callers.
 */
package app.util;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.garrovik.newspost.ui.home.HomeActivity;

public class DoubleBackExit {

    private static long lastBackPressTime = 0;
    private static String exitMessage = "Press back again to close";
    private static long exitIntervalMillis = 3000;

    /**
     * Example: a press at t=0 shows the snackbar, a press at 2500 ms finishes, but one at 3500 ms
     * shows the snackbar again and restarts the window.
     */
    private static void handleBackPress(Activity activity, String message, long exitIntervalMillis) {
        if (lastBackPressTime + exitIntervalMillis > System.currentTimeMillis()) {
            activity.finish();
        } else {
            showExitSnackbar(activity, message);
            lastBackPressTime = System.currentTimeMillis();
        }

    }

    private static void showExitSnackbar(Activity caller, String message) {
        // The caller must be a HomeActivity, whose binding supplies the snackbar's views; any
        // other activity throws ClassCastException here.
        HomeActivity activity = ((HomeActivity) caller);
        Snackbar
                .make(activity.binding.snackbarParent, message, BaseTransientBottomBar.LENGTH_SHORT)
                .setAction("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setAnchorView( activity.binding.snackbarAnchor)
                .show();
    }

    public static void exitOnDoubleBack(Activity activity) {
        if (activity != null) {
            handleBackPress(activity, exitMessage, exitIntervalMillis);
        }
    }

}
