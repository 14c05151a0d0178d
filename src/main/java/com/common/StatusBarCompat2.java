/*
 * Colours the status bar from API 21, where Window.setStatusBarColor exists; earlier versions keep
 * their default.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import org.unionapp.fbs.R;

public class StatusBarCompat2 {

    /** Gives the activity's status bar the app bar's colour. */
    public static void setStatusBarColor(Context context) {
        // The context must be an Activity, or the cast throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((Activity) context).getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.app_bar));
        }
    }
}
