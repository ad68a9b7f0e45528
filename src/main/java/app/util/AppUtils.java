package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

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
}
