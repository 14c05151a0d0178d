/*
 * Posts the intent's "id" to apps/news/detail and reads title, content and share_url from the
 * reply's "list" object. On the main thread it stores these and fills the views. The share button
 * hands the three stored strings to a new share presenter, with this screen as the view that it
 * calls back. shareIndustryCircle then opens the publish screen, but only for a signed-in user.
 */
package com.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.base.BaseActivity;
import com.common.UserUntil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zalmevan.presenter.InformationsNewDetailsSharePresenter;
import com.zalmevan.view.IInformationsShare;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.unionapp.fbs.R;

/**
 * An information's page: loads it by "id", shows its title and content, and shares its link.
 */
public class ActivityInformationsDetails extends BaseActivity implements IInformationsShare {

    /**
     * These stay empty until the detail arrives, so a share tapped earlier passes empty strings.
     */
    private String mTitle = "";
    private String mContent = "";
    private String mLink = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informations_details);
        // A new presenter is built on every tap and reads the fields at tap time, not when the
        // listener is set.
        findViewById(R.id.btnShare).setOnClickListener(v ->
                new InformationsNewDetailsSharePresenter(this, this).initShare(mTitle, mContent, mLink, true));
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("id", getIntent().getStringExtra("id"));
        getHttpCall("apps/news/detail", builder).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("网络连接失败");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    // Any code other than "40000", including a missing one (optString gives ""),
                    // is treated as a refusal and shows the server's "hint".
                    if (!object.optString("code").equals("40000")) {
                        Toast(object.optString("hint"));
                        return;
                    }
                    // getJSONObject throws when "list" is missing; the catch below only prints it,
                    // so the page stays blank.
                    JSONObject info = object.getJSONObject("list");
                    // optString gives "" for missing keys, so a missing field shows as blank.
                    runOnUiThread(() -> show(info.optString("title"), info.optString("content"), info.optString("share_url")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void show(String title, String content, String link) {
        mTitle = title;
        mContent = content;
        mLink = link;
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvContent)).setText(Html.fromHtml(content));
    }

    @Override
    public void shareIndustryCircle() {
        // When no user is signed in, the tap does nothing here.
        if (UserUntil.isLogin(context)) {
            StartActivity(ActivityFriendCiclePublish.class);
        }
    }
}
