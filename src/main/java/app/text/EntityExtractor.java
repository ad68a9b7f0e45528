/*
 * Finds URLs in a piece of text and returns each as an Entity holding the matched string, its
 * start and end offsets and the URL type. extractEntities first rejects text that cannot hold a
 * URL, then walks every TextPatterns.URL match, keeps the ones that pass the protocol check, and
 * trims each kept match with URL_TRIM. Entity is a value object whose equality and hash both use
 * type, value, start and end.
 */
package app.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

public class EntityExtractor {
    /**
     * When true, matches without the group-4 part can still be kept, and the quick pre-check looks
     * for '.' instead of ':'.
     */
    protected boolean urlWithoutProtocol = true;

    public List<EntityExtractor.Entity> extractEntities(final String text) {
        // Null, empty, or text lacking the needed character returns an immutable empty list
        // instead of a new ArrayList.
        if (text != null && text.length() != 0 && text.indexOf(this.urlWithoutProtocol ? '.' : ':') != -1) {
            List<EntityExtractor.Entity> entities = new ArrayList<>();
            Matcher matcher = TextPatterns.URL.matcher(text);

            // The outer loop body runs once, since it returns as soon as the matcher has no more
            // finds.
            while(true) {
                while(matcher.find()) {
                    // A match is kept if group 4 matched, or if protocol-less URLs are allowed and
                    // group 2 does not wholly match INVALID_WITHOUT_PROTOCOL.
                    if (matcher.group(4) != null || this.urlWithoutProtocol && !TextPatterns.INVALID_WITHOUT_PROTOCOL.matcher(matcher.group(2)).matches()) {
                        String url = matcher.group(3);
                        int start = matcher.start(3);
                        int end = matcher.end(3);
                        Matcher validMatcher = TextPatterns.URL_TRIM.matcher(url);
                        if (validMatcher.find()) {
                            url = validMatcher.group();
                            // Only end moves: with start 10 and a trimmed URL of 7 characters, end
                            // becomes 17.
                            end = start + url.length();
                        }

                        entities.add(new EntityExtractor.Entity(start, end, url, EntityExtractor.Entity.EntityType.URL));
                    }
                }

                return entities;
            }
        } else {
            return Collections.emptyList();
        }
    }

    public static class Entity {
        protected final EntityExtractor.Entity.EntityType type;
        protected final String value;
        protected int start;
        protected int end;

        public Entity(final int start, final int end, final String value, final EntityExtractor.Entity.EntityType type) {
            this(start, end, value, (String)null, type);
        }

        public Entity(final int start, final int end, final String value, final String list, final EntityExtractor.Entity.EntityType type) {
            this.start = start;
            this.end = end;
            this.value = value;
            this.type = type;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof EntityExtractor.Entity)) {
                return false;
            } else {
                EntityExtractor.Entity entity = (EntityExtractor.Entity)obj;
                // All four fields must match, so the same URL at two different offsets gives two
                // unequal entities.
                return this.type.equals(entity.type) && this.start == entity.start && this.end == entity.end && this.value.equals(entity.value);
            }
        }

        @Override
        public int hashCode() {
            // Summing the parts used by equals keeps equal entities at equal hash codes.
            return this.type.hashCode() + this.value.hashCode() + this.start + this.end;
        }

        @Override
        public String toString() {
            // Produces text such as "a.com(URL) [0,5]".
            StringBuilder builder = new StringBuilder();
            builder.append(this.value);
            builder.append("(");
            builder.append(this.type);
            builder.append(") [");
            builder.append(this.start);
            builder.append(",");
            builder.append(this.end);
            builder.append("]");
            return builder.toString();
        }

        public enum EntityType {
            URL,
            HASHTAG,
            MENTION,
            CASHTAG
        }
    }
}
