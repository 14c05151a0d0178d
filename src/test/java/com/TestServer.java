package com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.common.Constant;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** The server stand-in, started once in this process, and a wait for work that OkHttp posts back. */
public final class TestServer {

    private static HttpServer server;

    /** Starts the stand-in if needed, points the app at it and returns its base address. */
    public static String start() throws IOException {
        if (server == null) {
            server = AppServer.start(0, new File("stubs/server/data"));
        }
        Constant.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return Constant.BASE_URL;
    }

    /** Runs the main looper until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
