/*
 * Loads a picture through Glide as a bitmap and replaces Glide's default display with a rounded
 * drawable.
 */
package com.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ImageLoad {

    /** Loads the picture centre-cropped, its corners rounded by radius pixels. */
    public static void glideLoader(final Context context, ImageView imageView, String url, final int radius) {
        // asBitmap makes Glide deliver a Bitmap, which RoundedBitmapDrawableFactory needs.
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                // The corners are rounded on the already cropped picture.
                drawable.setCornerRadius(radius);
                // view is the target's ImageView; setting the drawable here replaces the target's
                // plain bitmap display.
                view.setImageDrawable(drawable);
            }
        });
    }
}
