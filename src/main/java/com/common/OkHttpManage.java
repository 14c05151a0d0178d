/*
 * Holds one OkHttpClient for all server calls and builds POST requests against Constant.BASE_URL.
 * The address is read at each call, so a changed address affects later requests. The caller gets
 * an unstarted Call and chooses between enqueue and execute. Picture loads go through Glide using
 * the image view's own context.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

/**
 * Server calls, picture loading and screen starts shared by the whole app.
 */
public class OkHttpManage {

    private final OkHttpClient client = new OkHttpClient();

    /** Posts the form to Constant.BASE_URL + path. */
    public Call getHttpCall(String path, FormEncodingBuilder builder) {
        // For example, path apps/news/detail becomes BASE_URL followed by apps/news/detail; no
        // slash is added.
        Request request = new Request.Builder().url(Constant.BASE_URL + path).post(builder.build()).build();
        return client.newCall(request);
    }

    public void LoadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public void LoadImage(ImageView imageView, String url, int width, int height) {
        Glide.with(imageView.getContext()).load(url).override(width, height).into(imageView);
    }

    public void StartActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting a screen from a context that is not an activity, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
