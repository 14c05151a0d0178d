/*
 * Every screen extends this base. onCreate stores the activity as context, so subclass code after
 * super.onCreate can use it. Toast and stopLoad move to the main thread, so network callbacks may
 * call them; startLoad does not, so it must be called on the main thread. Screen starts, picture
 * loads and server calls all go through the static OkHttpManage, which MyApplication must have
 * created first.
 */
package com.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toolbar;

import com.MyApplication;
import com.common.CommonUntil;
import com.custom.Loger;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;

import org.unionapp.fbs.R;

/**
 * Base of every screen: the context, logging, toasts and the loading dialog (both safe from
 * OkHttp's threads), the toolbar, results, screen starts, pictures and server calls.
 */
public class BaseActivity extends Activity {

    protected Context context;
    /**
     * Created on the first startLoad and reused, so repeated loads share one dialog.
     */
    private ProgressDialog mLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public void Log(String msg) {
        Loger.e(msg);
    }

    public void Toast(final String msg) {
        runOnUiThread(() -> CommonUntil.Toast(context, msg));
    }

    /** Shows the loading dialog; every type shows the same one. */
    public void startLoad(int type) {
        if (mLoad == null) {
            mLoad = new ProgressDialog(this);
        }
        mLoad.show();
    }

    public void stopLoad() {
        runOnUiThread(() -> {
            // A stopLoad before any startLoad finds no dialog and does nothing.
            if (mLoad != null) {
                mLoad.dismiss();
            }
        });
    }

    public void initToolBar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        // The back arrow closes this screen.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void SetResult(int resultCode, Bundle bundle) {
        setResult(resultCode, new Intent().putExtras(bundle));
    }

    public void StartActivity(Class<?> cls) {
        StartActivity(cls, null);
    }

    public void StartActivity(Class<?> cls, Bundle bundle) {
        // Passes this activity, so OkHttpManage adds no new-task flag.
        MyApplication.okHttpManage.StartActivity(this, cls, bundle);
    }

    public void LoadImage(ImageView imageView, String url) {
        MyApplication.okHttpManage.LoadImage(imageView, url);
    }

    public Call getHttpCall(String path, FormEncodingBuilder builder) {
        return MyApplication.okHttpManage.getHttpCall(path, builder);
    }
}
