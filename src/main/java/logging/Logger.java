package logging;

import android.util.Log;

/**
 * The app's log: errors go to logcat under the tag "NewsPost", messages under a tag of their own.
 */
public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void log(String message) {
        Log.d(tag, message);
    }

    public static void error(Throwable throwable) {
        Log.e("NewsPost", throwable.getMessage(), throwable);
    }
}
