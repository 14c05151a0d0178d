/*
 * Hosts a rich-text editor, seeded from the "imgtv" extra, where the user colours and bolds text,
 * inserts uploaded images and returns the result to the caller. Inserting an image runs as a
 * chain. selectImage opens MultiImageSelectorActivity, onActivityResult encodes the picks on a
 * worker thread, and handler message 4 starts getImageUrl. A successful upload stores the parsed
 * reply in mEntity and posts message 1, which inserts each returned URL into the editor. The
 * handler carries both the worker thread's and the HTTP callback's results back to the main
 * thread.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.GetImgUrlBase64;
import com.entity.GetImageUrlEntity;
import com.friendcicle.utils.InputMethodUtils;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.unionapp.fbs.R;
import org.unionapp.fbs.databinding.ActivityImageViewTextBinding;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Description :集成图文编辑页面
 */
public class ActivityImageViewText extends BaseActivity {

    /**
     * Set in onCreate before any init method runs; every other method reaches the views through
     * it.
     */
    private ActivityImageViewTextBinding mBinding = null;

    private static final int REQUEST_ONE = 1;
    /**
     * Request code that onActivityResult matches to recognise the picker's reply.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Paths from the last picker result; selectImage passes them back as "default_list" so earlier
     * picks start preselected.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Kept in a field so the worker thread started in onActivityResult can read the picker's
     * reply.
     */
    private Intent mSelectPathdata;

    /**
     * Only checked for null before the upload starts; getImageUrl reads its payload from
     * GetImgUrlBase64 instead.
     */
    private List<Bitmap> list;
    /**
     * Starts non-null and is replaced with the parsed upload reply before message 1 is sent.
     */
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();

    /**
     * Created on the main thread without an explicit Looper, so it runs on the main looper. Code 1
     * inserts the uploaded URLs, code 4 starts the upload, and any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Inserts the URLs in reply order, each with alt text "s"; a reply with three URLs
                // adds three images at the cursor.
                for (int i = 0; i < mEntity.getList().getImgUrl().size(); i++) {
                    mBinding.mEditor.insertImage(mEntity.getList().getImgUrl().get(i), "s");
                    Log(mEntity.getList().getImgUrl().get(i));
                }

            }

            if (msg.what == 4) {
                getImageUrl();
            }
        }
    };
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initBundle, because initBundle writes HTML into the
        // editor.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_view_text);
        initBundle();
        initToolBar(mBinding.toolbar);
        initView();
        initClick();

    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Without extras the editor starts empty and shows the placeholder set in initView.
            mBinding.mEditor.setHtml(bundle.getString("imgtv"));
        }

    }

    private void initView() {
        mBinding.mEditor.setEditorHeight(200);
        mBinding.mEditor.setEditorFontSize(18);
        mBinding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        mBinding.mEditor.setPadding(10, 10, 10, 10);
        mBinding.mEditor.setPlaceholder("图文并茂更受欢迎哦！");
        InputMethodUtils.showInputMethod(context);//显示软键盘

    }

    private void initClick() {
        mBinding.rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on every checked-state change, including unchecking, and always applies
                // the dark text colour.
                mBinding.mEditor.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
            }
        });

        mBinding.rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.mEditor.setTextColor(Color.RED);
            }
        });

        mBinding.rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.mEditor.setTextColor(Color.BLUE);
            }
        });


        mBinding.toButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Called on each change of the toggle, whichever way it goes.
                mBinding.mEditor.setBold();
            }
        });

       mBinding.mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
           @Override
           public void onTextChange(String text) {
               // The preview mirrors the editor text, and btnEdit returns this mirrored text to
               // the caller.
               mBinding.preview.setText(text);
           }
       });

        mBinding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is tested on the editor HTML, yet the value returned below is the
                // preview text.
                if (TextUtils.isEmpty(mBinding.mEditor.getHtml())) {
                    Toast("请编辑");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", mBinding.preview.getText().toString());
                    // Returns result code 1 with the text under the key "name", then closes the
                    // editor.
                    SetResult(1, bundle);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the image picker is handled; a cancelled pick leaves
        // mSelectPath and the editor unchanged.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                mSelectPathdata = data;
                mSelectPath = data.getStringArrayListExtra("select_result");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Encoding runs off the main thread; a null result ends the chain with no
                        // upload and no message.
                        list = GetImgUrlBase64.getImageWay(mSelectPathdata);
                        if (list != null) {
                            mHandler.sendEmptyMessage(4);
                        }
                    }
                }).start();

            }
        }
    }

    private void getImageUrl() {
        // The loading indicator started here is stopped in both the failure and the response
        // callback.
        startLoad(2);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // These getters are read after getImageWay has run on the worker thread, which is what
        // leads to message 4.
        builder.add("img_stream", GetImgUrlBase64.getBase64());
        builder.add("suffix", GetImgUrlBase64.getSuffix());
        Log(GetImgUrlBase64.getSuffix() + "===");
        Call call = getHttpCall("apps/general/uploadImage", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络连接失败");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String object = response.body().string();
                Log(object);
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    // Only code "40000" counts as success; any other code shows the server's
                    // "hint". A body that is not JSON only prints a stack trace.
                    if (jsonObject.optString("code").equals("40000")) {
                        // mEntity is replaced before message 1 is posted, so the handler reads
                        // this reply.
                        mEntity = JSON.parseObject(object, GetImageUrlEntity.class);
                        mHandler.sendEmptyMessage(1);
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 多张图片选择
     */
    void selectImage() {
        // Mode 1 with a cap of 5 images; both values go into the picker intent below.
        int selectedMode = 1;
        int maxNum = 5;
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", maxNum);
        // 选择模式
        intent.putExtra("select_count_mode", selectedMode);
        // 默认选择
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

}
