/*
 * Reads the picker's result paths and keeps only files that both decode as bitmaps and read whole.
 * It records their Base64 text and suffixes in static fields for the getters. That state is
 * replaced only when at least one picture succeeds, so after a failed call the getters still
 * return the previous batch.
 */
package com.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

/**
 * Decodes the pictures that the picker returned and holds what the upload posts: each file's
 * bytes in Base64 and its suffix, in the picker's order, joined by commas.
 */
public class GetImgUrlBase64 {

    /**
     * Static, so one batch is shared across the app; empty until getImageWay first succeeds.
     */
    private static String base64 = "";
    private static String suffix = "";

    /** The decoded pictures of the picker's "select_result", or null when none decodes. */
    public static List<Bitmap> getImageWay(Intent data) {
        List<Bitmap> bitmaps = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        List<String> suffixes = new ArrayList<>();
        ArrayList<String> paths = data.getStringArrayListExtra("select_result");
        for (String path : paths == null ? new ArrayList<String>() : paths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // Files that fail to decode are dropped before anything is added, which keeps the
            // three lists aligned.
            if (bitmap == null) {
                continue;
            }
            try (BufferedSource source = Okio.buffer(Okio.source(new File(path)))) {
                // NO_WRAP keeps each code on one line, so the commas alone separate them.
                codes.add(Base64.encodeToString(source.readByteArray(), Base64.NO_WRAP));
            } catch (IOException e) {
                // A read failure also skips the picture before its bitmap or suffix is added.
                continue;
            }
            bitmaps.add(bitmap);
            // For example, IMG_1.JPG gives jpg, while a path with no dot gives the whole path in
            // lower case.
            suffixes.add(path.substring(path.lastIndexOf('.') + 1).toLowerCase());
        }
        if (bitmaps.isEmpty()) {
            return null;
        }
        base64 = TextUtils.join(",", codes);
        suffix = TextUtils.join(",", suffixes);
        return bitmaps;
    }

    public static String getBase64() {
        return base64;
    }

    public static String getSuffix() {
        return suffix;
    }
}
