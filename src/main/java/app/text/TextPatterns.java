package app.text;

import com.twitter.twittertext.Regex;

import java.util.regex.Pattern;

/**
 * The URL patterns of EntityExtractor, taken from twitter-text. In URL, group 2 is the text before
 * the URL, group 3 the URL and group 4 its protocol.
 */
final class TextPatterns {
    static final Pattern URL = Regex.VALID_URL;
    static final Pattern INVALID_WITHOUT_PROTOCOL = Regex.INVALID_URL_WITHOUT_PROTOCOL_MATCH_BEGIN;
    static final Pattern URL_TRIM = Regex.VALID_TCO_URL;

    private TextPatterns() {
    }
}
