package com.garrovik.newspost;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrovik.newspost.server.NewsServer;

import java.util.function.BooleanSupplier;

/**
 * The replacement API server on loopback, started once per test run, with Remote Config's hosts
 * pointed at it before the application starts.
 */
public final class LocalServer {
    private static NewsServer server;

    public static synchronized NewsServer start() throws Exception {
        if (server == null) {
            server = new NewsServer(0).start();
            System.setProperty("remoteconfig.host", server.url());
            System.setProperty("remoteconfig.suggestHost", server.url() + "/");
            System.setProperty("remoteconfig.trendsHost", server.url() + "/");
        }
        return server;
    }

    /** Runs work with the server down, then serves again on its port (with empty stores). */
    public static synchronized void whileDown(Runnable work) throws Exception {
        int port = server.port();
        server.stop();
        try {
            work.run();
        } finally {
            server = new NewsServer(port).start();
        }
    }

    /** Runs the main looper until the condition holds, for callbacks posted from network threads. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
