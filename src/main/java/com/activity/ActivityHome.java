/*
 * Posts an empty form to apps/index/index and parses the reply into HomeNewEntity with fastjson on
 * OkHttp's thread. It then moves to the main thread and adds one RecyclerView per section to the
 * container. A network failure only shows a toast, and nothing is retried. Each list's item layout
 * is looked up by name at run time, so a new section type needs a matching item_home_ layout.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.adapter.homeadapter.HomeNewItemAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.entity.HomeNewEntity;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.unionapp.fbs.R;

/**
 * The home page: loads the sections from the server and shows each one as a list of its items,
 * in the item layout named after its type (item_home_ + section_type).
 */
public class ActivityHome extends BaseActivity {

    /**
     * Receives one RecyclerView per section, appended in the server's order.
     */
    private LinearLayout mSections;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mSections = findViewById(R.id.sections);
        getHttpCall("apps/index/index", new FormEncodingBuilder()).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("网络连接失败");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // This runs on OkHttp's background thread, so views are touched only through
                // runOnUiThread.
                HomeNewEntity entity = JSON.parseObject(response.body().string(), HomeNewEntity.class);
                runOnUiThread(() -> showSections(entity));
            }
        });
    }

    private void showSections(HomeNewEntity entity) {
        for (HomeNewEntity.ListBean.SectionBean section : entity.getList().getSection()) {
            String type = section.getSection_type();
            // getIdentifier returns 0 when no layout of that name exists; for example, type
            // "banner" needs item_home_banner.
            int layout = getResources().getIdentifier("item_home_" + type, "layout", getPackageName());
            RecyclerView list = new RecyclerView(this);
            // Tables and pages show two items to a row.
            list.setLayoutManager(type.equals("table") || type.equals("page")
                    ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
            // Leaves scrolling to the outer container rather than to each list.
            list.setNestedScrollingEnabled(false);
            list.setAdapter(new HomeNewItemAdapter(this, layout, section.getSection_datas(), type, section));
            mSections.addView(list);
        }
    }
}
