package com.huisou.alertview;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dialog listing items: tapping item i reports position i to the listener (the items first,
 * then the others); the close buttons below them and the cancel button only close it.
 */
public class AlertView {

    public enum Style {
        Alert
    }

    private final AlertDialog.Builder builder;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     String[] closes, Context context, Style style, final OnItemClickListener listener) {
        final List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        final int itemCount = items.size();
        if (closes != null) {
            items.addAll(Arrays.asList(closes));
        }
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    if (which < itemCount) {
                        listener.onItemClick(AlertView.this, which);
                    }
                });
        if (cancel != null) {
            builder.setNegativeButton(cancel, null);
        }
    }

    public void show() {
        builder.show();
    }
}
