/*
 * Shared test helper. start() clears Glide's static instance, starts one HTTP server per JVM over
 * stubs/server/data, and points Constant.BASE_URL at that server. signIn() stores a user id in the
 * user preferences. waitUntil() polls a condition, draining the main looper between checks.
 */
package com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.common.Constant;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** The server stand-in, started once in this process, and a wait for work that OkHttp posts back. */
public final class TestServer {

    /**
     * Static, so the server outlives each test in the same JVM. It starts on first use, and no
     * code here ever stops it.
     */
    private static HttpServer server;

    /**
     * Starts the stand-in if needed, points the app at it and returns its base address. Also
     * drops Glide's singleton, which would outlive the test's application.
     */
    public static String start() throws Exception {
        // Clears the field through reflection on every call, before the server check, so each test
        // gets a fresh Glide even when the server is already running.
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
        if (server == null) {
            // Port 0 lets the system pick a free port. The port actually chosen is read back
            // below.
            server = AppServer.start(0, new File("stubs/server/data"));
        }
        // Set on every call because a test may overwrite BASE_URL, for example with an unreachable
        // address. Resetting it here keeps later tests on the real server.
        Constant.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return Constant.BASE_URL;
    }

    public static void signIn(Context context) {
        // commit() writes synchronously, so code that reads the preference right after this call
        // sees the new value.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("user_id", "7").commit();
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives a ten-second budget. Each round checks the condition first, fails on timeout, then
        // sleeps 20 ms and drains the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Callbacks posted to the main looper run only when the looper is idled, so without
            // this line the condition could never change.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
