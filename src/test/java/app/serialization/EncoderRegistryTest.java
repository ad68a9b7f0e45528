/*
 * Checks that EncoderRegistry turns a registered ObjectEncoder into JSON. Strings, dates (as
 * ISO-8601 UTC text with milliseconds), booleans and nulls appear in the order they are added.
 * Indentation can be switched on for a writer that was already created.
 */
package app.serialization;

import static org.junit.Assert.*;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import java.io.StringWriter;
import java.util.Date;
import org.junit.Test;

public class EncoderRegistryTest {
    static final class Item {
        final String name = "news";
        final Date when = new Date(0);
        final String none = null;
    }

    @Test
    public void encodesObjectToJson() {
        EncoderRegistry registry = new EncoderRegistry().install(config -> config.registerEncoder(Item.class,
                (Item item, com.google.firebase.encoders.ObjectEncoderContext ctx) -> ctx.add("name", item.name)
                        .add("when", item.when).add("ok", true).add("none", item.none)));
        DataEncoder writer = registry.newWriter();
        assertEquals("{\"name\":\"news\",\"when\":\"1970-01-01T00:00:00.000Z\",\"ok\":true,\"none\":null}", writer.encode(new Item()));
        // The writer created before this call still picks up the change, so the indent setting is
        // read from the registry each time it encodes.
        registry.setIndent(true);
        assertEquals("{\n  \"name\": \"news\",\n  \"when\": \"1970-01-01T00:00:00.000Z\",\n  \"ok\": true,\n  \"none\": null\n}",
                writer.encode(new Item()));
        // A type with no registered encoder fails with EncodingException.
        assertThrows(EncodingException.class, () -> writer.encode(new Object(), new StringWriter()));
    }
}
