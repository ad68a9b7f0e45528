package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.util.TypedValue;

import androidx.preference.PreferenceManager;

import com.garrovik.newspost.NewsPost;

import java.util.HashSet;

/**
 * App-wide helpers over the application context and its settings.
 */
public class AppUtils {

    public static boolean isNetworkConnected() {
        ConnectivityManager manager =
                (ConnectivityManager) NewsPost.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The content languages chosen in the intro or the settings ("languagecontent"), comma-joined. */
    public static String joinLanguages() {
        return String.join(",", PreferenceManager.getDefaultSharedPreferences(NewsPost.getContext())
                .getStringSet("languagecontent", new HashSet<>()));
    }

    /** Whether the text is a web address (http, https or a bare host and path). */
    public static boolean isUrl(String url) {
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    /** The content languages sent with every feed request ("lang"): the ones joinLanguages gives. */
    public static String getUserContentLang() {
        return joinLanguages();
    }

    /** That percent of the screen's height, in px. */
    public static int heightPercent(int percent) {
        return Resources.getSystem().getDisplayMetrics().heightPixels * percent / 100;
    }

    /** That percent of the screen's width, in px. */
    public static int widthPercent(int percent) {
        return Resources.getSystem().getDisplayMetrics().widthPixels * percent / 100;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The theme's colour for attr, or fallback when the theme does not set it. */
    public static int getThemeColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : fallback;
    }
}
