/*
 * Treats a user as signed in when the stored user id is non-empty; a missing key counts as signed
 * out.
 */
package com.common;

import android.content.Context;
import android.text.TextUtils;

/**
 * The signed-in user is the one stored under "user_id" in the "user" preferences.
 */
public class UserUntil {

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("user_id", ""));
    }
}
