package io;

import java.io.Closeable;
import java.io.IOException;

public final class Closeables {

    /**
     * A null closeable does nothing. Without a cause, a close failure is thrown to the caller.
     * With a cause, a close failure is never thrown.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause ) throws IOException{
        if(closeable == null) {
            return;
        }
        if(cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeException) {
            // keep the original failure and attach the close failure to it
            kotlin.ExceptionsKt.addSuppressed(cause, closeException);
        }
    }
}
