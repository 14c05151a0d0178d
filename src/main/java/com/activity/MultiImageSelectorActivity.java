/*
 * Shows a grid of the device's MediaStore pictures. onCreate reads the options, wires the grid to
 * an inline adapter, and loads the paths once the read permission is held. Grid positions map to
 * paths through imageAt, shifted by one when the camera tile is shown. Taps go to onPick, which
 * toggles a tick, enforces the cap, opens the camera or finishes; a camera shot comes back through
 * onActivityResult. mSelected drives both the ticks and the result.
 */
package com.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import org.unionapp.fbs.R;

/**
 * Picks the device's pictures: "show_camera" puts a camera tile first, "select_count_mode" 0
 * returns the first tap, 1 ticks up to "max_select_count", "default_list" comes ticked. Returns
 * RESULT_OK with the paths in "select_result".
 */
public class MultiImageSelectorActivity extends BaseActivity {

    /**
     * Matches the camera's answer in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;

    /**
     * Paths, filled once by loadImages; empty until the permission handling calls it.
     */
    private final ArrayList<String> mImages = new ArrayList<>();
    /**
     * Starts from "default_list" and is returned as "select_result"; new picks are appended in tap
     * order.
     */
    private ArrayList<String> mSelected;
    private boolean mShowCamera;
    private int mMax;
    private int mMode;
    /**
     * Set by openCamera and read when the camera reports back.
     */
    private File mCameraFile;
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // For example, 20 pictures plus the camera tile give 21 cells.
            return mImages.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_select_image, parent, false);
            }
            String path = imageAt(position);
            CheckBox check = view.findViewById(R.id.check);
            // The camera tile covers the picture that a reused cell may still hold.
            view.findViewById(R.id.camera).setVisibility(path == null ? View.VISIBLE : View.GONE);
            // Ticks show only in multi mode, and never on the camera tile.
            check.setVisibility(path != null && mMode == 1 ? View.VISIBLE : View.GONE);
            // mSelected never holds null, so the camera tile is never shown ticked.
            check.setChecked(mSelected.contains(path));
            if (path != null) {
                LoadImage((ImageView) view.findViewById(R.id.image), path);
            }
            return view;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        Intent intent = getIntent();
        mShowCamera = intent.getBooleanExtra("show_camera", false);
        // Defaults are up to 9 pictures, multi mode, and no camera tile.
        mMax = intent.getIntExtra("max_select_count", 9);
        mMode = intent.getIntExtra("select_count_mode", 1);
        ArrayList<String> defaults = intent.getStringArrayListExtra("default_list");
        // This is a copy, so ticking never changes the caller's list.
        mSelected = defaults == null ? new ArrayList<String>() : new ArrayList<>(defaults);
        View commit = findViewById(R.id.commit);
        // Only multi mode needs the commit button; single mode finishes on the first pick.
        commit.setVisibility(mMode == 1 ? View.VISIBLE : View.GONE);
        commit.setOnClickListener(v -> finishWithResult());
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onPick(imageAt(position)));
        // From API 33 the picture permission is READ_MEDIA_IMAGES; before that it is the external
        // storage read permission.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Loads on any answer, granted or not, and for any request code.
        loadImages();
    }

    /** The device's pictures, newest first. */
    private void loadImages() {
        // The cursor is closed on leaving the block, even after an exception.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor.moveToNext()) {
                mImages.add(cursor.getString(0));
            }
        }
        // This must follow the additions, or the grid keeps its old count.
        mAdapter.notifyDataSetChanged();
    }

    /** The picture's path at a grid position, or null for the camera tile. */
    private String imageAt(int position) {
        // With the camera tile, position 0 gives index -1, which means null; position 3 gives
        // picture 2.
        int index = mShowCamera ? position - 1 : position;
        return index < 0 ? null : mImages.get(index);
    }

    private void onPick(String path) {
        // A tap on a ticked picture unticks it before the cap is checked, so unticking still works
        // when the selection is full.
        if (mMode == 1 && mSelected.remove(path)) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        // For example, with mMax 9 and nine ticked, a tenth tap only shows a toast. This check
        // comes before the camera check, so the camera tile is also refused when full.
        if (mMode == 1 && mSelected.size() >= mMax) {
            Toast("最多选择" + mMax + "张图片");
            return;
        }
        if (path == null) {
            openCamera();
            return;
        }
        // Single mode replaces any default with the tapped picture and returns at once.
        if (mMode == 0) {
            mSelected.clear();
            mSelected.add(path);
            finishWithResult();
            return;
        }
        mSelected.add(path);
        mAdapter.notifyDataSetChanged();
    }

    /** The camera app writes into a file of this app's, shared through its FileProvider. */
    private void openCamera() {
        // The current time makes the name unique, and the file goes in this app's own external
        // pictures folder.
        mCameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority, the package name plus ".fileprovider", must match the provider declared
        // for this app.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mCameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot changes nothing and leaves the picker open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // Single mode returns only the photo. Multi mode adds it to the ticks without
            // rechecking mMax, because onPick refused the camera when the selection was full.
            if (mMode == 0) {
                mSelected.clear();
            }
            mSelected.add(mCameraFile.getAbsolutePath());
            finishWithResult();
        }
    }

    private void finishWithResult() {
        // The result is sent even when the list is empty, for example after a commit with nothing
        // ticked.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", mSelected));
        finish();
    }
}
