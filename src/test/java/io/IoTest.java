/*
 * Checks Closeables.closeFinally and the Readers helpers on null, failing and long input.
 */
package io;

import static org.junit.Assert.*;

import java.io.*;
import org.junit.Test;

public class IoTest {
    /**
     * A closeable whose close always throws an IOException with the message "close".
     */
    private static final Closeable FAILING = () -> { throw new IOException("close"); };

    @Test
    public void closesCopiesAndReads() throws Exception {
        // A null closeable with a null cause does nothing and throws nothing.
        Closeables.closeFinally(null, null);
        // With no cause, the close failure is thrown.
        assertThrows(IOException.class, () -> Closeables.closeFinally(FAILING, null));
        Exception cause = new IllegalStateException("work");
        // With a cause, the close failure is added to it as a suppressed exception instead of
        // being thrown.
        Closeables.closeFinally(FAILING, cause);
        assertEquals("close", cause.getSuppressed()[0].getMessage());
        String text = "x".repeat(10000);
        StringWriter out = new StringWriter();
        // The returned count equals the 10000 characters copied, with 3 passed as the third
        // argument.
        assertEquals(10000, Readers.copyTo(new StringReader(text), out, 3));
        assertEquals(text, out.toString());
        assertEquals(text, Readers.readText(new StringReader(text)));
        // A null reader ends in a NullPointerException.
        assertThrows(NullPointerException.class, () -> Readers.readText(null));
    }
}
