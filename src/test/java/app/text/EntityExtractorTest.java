/*
 * Checks that EntityExtractor finds URLs, with their offsets, both with and without a protocol,
 * and returns an empty list for text without links or for null.
 */
package app.text;

import static org.junit.Assert.*;

import app.text.EntityExtractor.Entity;
import java.util.Arrays;
import org.junit.Test;

public class EntityExtractorTest {
    @Test
    public void findsUrls() {
        String text = "Read https://news.example.com/a?id=1 or www.garrovik.com today";
        EntityExtractor extractor = new EntityExtractor();
        // Offsets run from an inclusive start to an exclusive end: the first URL has 31 characters
        // and spans 5 to 36.
        assertEquals(Arrays.asList(new Entity(5, 36, "https://news.example.com/a?id=1", Entity.EntityType.URL),
                new Entity(40, 56, "www.garrovik.com", Entity.EntityType.URL)), extractor.extractEntities(text));
        // With urlWithoutProtocol off, only the match that has a protocol remains.
        extractor.urlWithoutProtocol = false;
        assertEquals(1, extractor.extractEntities(text).size());
        assertTrue(extractor.extractEntities("no links here").isEmpty());
        assertTrue(extractor.extractEntities(null).isEmpty());
    }
}
