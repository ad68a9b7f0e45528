package text;

import android.text.Html;

/** Text for display: with html, tags are dropped and entities decoded; the result is trimmed. */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String format(String text, boolean html) {
        if (text == null) return "";
        return (html ? Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString() : text).trim();
    }
}
