/*
 * Opens the soft keyboard on demand by asking the system input method service to toggle it with
 * SHOW_FORCED.
 */
package com.friendcicle.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    public static void showInputMethod(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so a call made while the keyboard is
        // already showing can hide it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
