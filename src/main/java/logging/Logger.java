package logging;

import android.util.Log;

/**
 * The app's log: errors go to logcat under the tag "NewsPost".
 */
public final class Logger {
    private Logger() {
    }

    public static void error(Throwable throwable) {
        Log.e("NewsPost", throwable.getMessage(), throwable);
    }
}
