package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.garrovik.newspost.NewsPost;
import com.garrovik.newspost.data.models.Article;
import com.garrovik.newspost.data.models.CompleteSuggestion;
import com.garrovik.newspost.data.models.Item;
import com.garrovik.newspost.data.models.TrendingItem;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /** Whether lang is one of the chosen content languages (joinLanguages). */
    public static boolean isLanguageSelected(String lang) {
        return lang != null && Arrays.asList(joinLanguages().split(",")).contains(lang);
    }

    /** The notification settings: alerts on unless turned off, the LED only when turned on. */
    public static boolean isNotificationEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(NewsPost.getContext()).getBoolean("notification", true);
    }

    public static boolean isLedEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(NewsPost.getContext()).getBoolean("led", false);
    }

    /** The YouTube video id of a watch, short or embed link, or null. */
    public static String extractVideoId(String link) {
        Matcher matcher = Pattern.compile("(?:v=|youtu\\.be/|embed/)([\\w-]{11})").matcher(link == null ? "" : link);
        return matcher.find() ? matcher.group(1) : null;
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

    /** Whether videos play without sound; the video screens' volume item flips it. */
    public static boolean isMuted;

    public static void mute() {
        isMuted = true;
    }

    public static void unmute() {
        isMuted = false;
    }

    /** The server's "yyyy-MM-dd HH:mm:ss" date, or null when it does not parse. */
    public static Date parseDate(String datetime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(datetime);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** How long ago the server's datetime was ("5 minutes ago"), or "" when it does not parse. */
    public static String timeAgo(String datetime) {
        Date date = parseDate(datetime);
        return date == null ? "" : DateUtils.getRelativeTimeSpanString(date.getTime()).toString();
    }

    /** The URL-decoded text (UTF-8), or the text as it is when it does not decode. */
    public static String urlDecode(String text) {
        try {
            return text == null ? null : URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /** An ISO 8601 duration as YouTube gives it ("PT1H2M3S") as a clock ("1:02:03"), or "". */
    public static String convertYouTubeDuration(String duration) {
        Matcher matcher = Pattern.compile("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?").matcher(duration == null ? "" : duration);
        if (!matcher.matches() || duration.equals("PT")) return "";
        int[] parts = new int[3];
        for (int i = 0; i < 3; i++) parts[i] = matcher.group(i + 1) == null ? 0 : Integer.parseInt(matcher.group(i + 1));
        return parts[0] > 0 ? String.format(Locale.US, "%d:%02d:%02d", parts[0], parts[1], parts[2])
                : String.format(Locale.US, "%d:%02d", parts[1], parts[2]);
    }

    /**
     * Where the list's ad placeholders are (the server marks them hasAd): the positions of the
     * native ones (adtype 1), then of the banners (adtype 2).
     */
    public static List<List<Integer>> insertAdPlaceholders(List<Article> articles) {
        List<List<Integer>> positions = Arrays.asList(new ArrayList<>(), new ArrayList<>());
        for (int i = 0; i < articles.size(); i++) {
            Article article = articles.get(i);
            if (article.isHasAd() && (article.getAdtype() == 1 || article.getAdtype() == 2)) {
                positions.get(article.getAdtype() - 1).add(i);
            }
        }
        return positions;
    }

    /** A text file of the app's assets, read as UTF-8. */
    public static String readAssetFile(String name, Context context) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the image to the gallery as a JPEG and says so. */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "NewsPost_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(context, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, "Image saved to gallery", Toast.LENGTH_SHORT).show();
    }

    /** The trending feed's items as search suggestions, by title. */
    public static List<TrendingItem> itemsToTrendingItems(List<Item> items) {
        List<TrendingItem> trendingItems = new ArrayList<>();
        for (Item item : items) trendingItems.add(new TrendingItem(item.getTitle()));
        return trendingItems;
    }

    /** The suggestion service's completions as search suggestions. */
    public static List<TrendingItem> suggestionsToTrendingItems(List<CompleteSuggestion> suggestions) {
        List<TrendingItem> trendingItems = new ArrayList<>();
        for (CompleteSuggestion suggestion : suggestions) trendingItems.add(new TrendingItem(suggestion.getSuggestion()));
        return trendingItems;
    }
}
