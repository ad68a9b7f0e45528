/*
 * Copies every character from a Reader into a Writer through a fixed-size buffer and counts them.
 * readText builds on that copy to load a Reader's whole content into a String. readText goes
 * through copyTo$default, whose mask picks the 8192-char default buffer. Neither method closes the
 * reader or the writer.
 */
package io;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import kotlin.jvm.internal.Intrinsics;

public final class Readers {

    public static final long copyTo(Reader reader, Writer writer, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "<this>");
        Intrinsics.checkNotNullParameter(writer, "out");
        char[] buffer = new char[bufferSize];
        long charsCopied = 0;
        // Loops until read returns -1 at end of stream, adding each chunk's length to the count.
        // For example, reads of 8192 and then 1808 chars write both chunks and return 10000.
        for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
            writer.write(buffer, 0, read);
            charsCopied += read;
        }
        return charsCopied;
    }

    public static long copyTo$default(Reader reader, Writer writer, int bufferSize, int mask, Object ignored) throws IOException {
        // bit 2 of the mask marks bufferSize as not given
        if((mask & 2) != 0) {
            bufferSize = 8192;
        }
        return copyTo(reader, writer, bufferSize);
    }

    public static final String readText(Reader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "<this>");
        StringWriter stringWriter = new StringWriter();
        // Mask 2 makes copyTo$default replace the 0 passed here with 8192; the returned count is
        // not needed.
        copyTo$default(reader, stringWriter, 0, 2, null);
        String text = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
        return text;
    }
}
