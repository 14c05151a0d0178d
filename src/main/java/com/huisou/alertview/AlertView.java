/*
 * Builds a platform AlertDialog whose entries are the destructive labels followed by the close
 * labels, and shows a dialog from that builder on each show(). Only a tap on a destructive entry
 * reaches the listener, with its index in destructive.
 */
package com.huisou.alertview;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dialog listing the items: tapping item i reports position i to the listener; the close
 * buttons below them only close it.
 */
public class AlertView {

    public enum Style {
        Alert
    }

    private final AlertDialog.Builder builder;

    public AlertView(String title, String msg, String cancel, final String[] destructive, String[] others,
                     String[] closes, Context context, Style style, final OnItemClickListener listener) {
        // Destructive entries go first, so a tap index below destructive.length equals that
        // entry's index. With two destructive entries and one close entry, a tap on 0 or 1 is
        // reported and a tap on 2 is not. Both arrays must be non-null for Arrays.asList.
        List<String> items = new ArrayList<>(Arrays.asList(destructive));
        items.addAll(Arrays.asList(closes));
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    if (which < destructive.length) {
                        listener.onItemClick(AlertView.this, which);
                    }
                });
    }

    public void show() {
        builder.show();
    }
}
