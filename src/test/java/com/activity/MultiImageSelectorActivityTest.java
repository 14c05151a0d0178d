/*
 * Robolectric tests of the multi-picture selector. Media is registered as the media provider and
 * answers every query with three paths, a, b and c. open() starts the selector with the camera
 * cell, at most two picks, the given mode, and a.jpg preselected. The grid therefore holds four
 * cells with the camera first, so cell 1 is a.jpg, cell 2 is b.jpg and cell 3 is c.jpg.
 */
package com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.unionapp.fbs.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MultiImageSelectorActivityTest {

    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Takes its column names from the caller's projection but fills one value per row, so
            // the query's projection must have exactly one column, or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String name : new String[]{"a", "b", "c"}) {
                cursor.addRow(new Object[]{"/sdcard/DCIM/" + name + ".jpg"});
            }
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        // Registered under the media authority, so the selector's MediaStore queries reach this
        // provider.
        ShadowContentResolver.registerProviderInternal("media", new Media());
        // Grants the image read permission, so the selector loads without asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    private MultiImageSelectorActivity open(int mode) {
        Intent intent = new Intent().putExtra("show_camera", true).putExtra("max_select_count", 2)
                .putExtra("select_count_mode", mode)
                .putStringArrayListExtra("default_list", new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg")));
        return Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
    }

    private static void tap(Activity activity, int position) {
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        // Three pictures plus the camera cell.
        assertEquals(4, grid.getAdapter().getCount());
        // Clicks by position with no view, passing the position as the id as well.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void ticksUpToTheMaximumAndReturnsThem() {
        MultiImageSelectorActivity activity = open(1);
        // With a.jpg preselected, tapping b makes two picks. Tapping c would exceed the maximum of
        // 2, so it shows the toast instead.
        tap(activity, 2);
        tap(activity, 3);
        assertEquals("最多选择2张图片", ShadowToast.getTextOfLatestToast());
        // Tapping a deselects it, leaving only b, so c now fits.
        tap(activity, 1);
        tap(activity, 3);
        activity.findViewById(R.id.commit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result lists b and then c, in the order they were ticked.
        assertEquals(Arrays.asList("/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("select_result"));
    }

    @Test
    public void oneTapPicksInSingleMode() {
        // Mode 0 is single mode: one tap returns only that picture and finishes, ignoring the
        // preselected a.jpg.
        MultiImageSelectorActivity activity = open(0);
        tap(activity, 3);
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("/sdcard/DCIM/c.jpg"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("select_result"));
    }
}
