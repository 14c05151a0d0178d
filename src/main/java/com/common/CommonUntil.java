/*
 * Static helpers shared by the screens: clipboard, toasts, picture download, screen metrics, and a
 * tap debounce. savePicture works on its own thread and posts its toast back through a main-looper
 * handler.
 */
package com.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CommonUntil {

    /** Taps closer together than this are taken as one. */
    private static final long CLICK_INTERVAL = 1000;
    /**
     * One value for the whole process, so a tap on one button can swallow a tap on another within
     * the interval.
     */
    private static long lastClick;

    public static void copy(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static void Toast(Context context, String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Downloads the picture off the main thread into the pictures folder, under the last part of
     * its URL, and toasts the outcome on the main thread.
     */
    public static void savePicture(final Context context, final String url) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String msg;
            try {
                // execute blocks until the reply arrives, which is why this runs on its own
                // thread; each download uses a fresh client.
                Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                // A non-2xx reply becomes an IOException, so it shares the failure toast.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The result of mkdirs is ignored; a missing folder shows up as an IOException
                // when the file opens.
                dir.mkdirs();
                // For example, .../a/b/photo.jpg is saved as photo.jpg, replacing any file of that
                // name.
                File file = new File(dir, Uri.parse(url).getLastPathSegment());
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The whole body is held in memory before it is written.
                    out.write(response.body().bytes());
                }
                msg = "图片已保存至" + file.getAbsolutePath();
            } catch (IOException e) {
                msg = "图片保存失败";
            }
            final String text = msg;
            // Toasts need the main thread, so this goes through the handler.
            main.post(() -> Toast(context, text));
        }).start();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds the result: 10 dp at density 2.75 is 27.5, and adding 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** True when this tap follows the last one within CLICK_INTERVAL, so it should be ignored. */
    public static boolean onClick() {
        long now = SystemClock.elapsedRealtime();
        // For example, taps at 5000 and 5600 ms make the second return true. The timestamp updates
        // even on ignored taps, so steady taps every 900 ms are all ignored after the first.
        boolean tooSoon = now - lastClick < CLICK_INTERVAL;
        lastClick = now;
        return tooSoon;
    }
}
