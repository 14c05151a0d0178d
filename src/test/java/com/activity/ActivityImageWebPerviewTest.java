/*
 * Robolectric tests of the picture preview. open() starts it on three server URLs at position 2,
 * with a flag extra that each test varies. longPress waits until the shown photo has its picture,
 * sends a touch down, idles one second so the long press fires, and returns the menu dialog.
 */
package com.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.TestServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.unionapp.fbs.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class ActivityImageWebPerviewTest {

    private String base;

    @Before
    public void setUp() throws Exception {
        base = TestServer.start();
    }

    private ActivityImageWebPerview open(String flag) {
        // Position 2 is the third and last page, pic2.png. The first two URLs are the same
        // picture.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(base + "files/pic1.png", base + "files/pic1.png", base + "files/pic2.png"));
        Intent intent = new Intent().putStringArrayListExtra("list", list).putExtra("position", 2).putExtra("flag", flag);
        return Robolectric.buildActivity(ActivityImageWebPerview.class, intent).setup().get();
    }

    /** The photo of the page that was shown first, which the pager adds first. */
    private static PhotoView shownPhoto(ActivityImageWebPerview activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.imagePreview);
        // Child 0 is the first page the pager created, the one at the starting position. It is not
        // necessarily the current page after a page change.
        return (PhotoView) pager.getChildAt(0).findViewById(R.id.img_photo_view);
    }

    private static AlertDialog longPress(ActivityImageWebPerview activity) throws Exception {
        // Waits until the picture has loaded from the server, so the press acts on a picture that
        // is actually there.
        TestServer.waitUntil(() -> shownPhoto(activity).getDrawable() != null);
        // Only ACTION_DOWN is sent. Idling one second past it lets the platform's long-press
        // timeout fire without any ACTION_UP.
        shownPhoto(activity).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void labelFollowsThePagesAndATapCloses() {
        ActivityImageWebPerview activity = open("flag");
        TextView label = (TextView) activity.findViewById(R.id.tvImgPostion);
        // The label is position plus one over the size: start position 2 shows 3/3, and page 1
        // shows 2/3.
        assertEquals("3/3", label.getText().toString());
        ((ViewPager) activity.findViewById(R.id.imagePreview)).setCurrentItem(1);
        assertEquals("2/3", label.getText().toString());
        // A single photo tap finishes the screen.
        shownPhoto(activity).getOnPhotoTapListener().onPhotoTap(null, 0, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareToTheCircleNeedsASignedInUser() throws Exception {
        ActivityImageWebPerview activity = open("flagtwo");
        // Item 1 of the flagtwo menu shares to the circle. Without a signed-in user, it starts no
        // activity.
        shadowOf(longPress(activity)).clickOnItem(1);
        assertNull(shadowOf(activity).getNextStartedActivity());

        TestServer.signIn(activity);
        // After sign-in, the same item opens the publish screen with only the shown picture's URL.
        shadowOf(longPress(activity)).clickOnItem(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityFriendCiclePublish.class.getName(), started.getComponent().getClassName());
        assertEquals(Arrays.asList(base + "files/pic2.png"), started.getStringArrayListExtra("list"));
    }

    @Test
    public void saveWritesTheShownPicture() throws Exception {
        ActivityImageWebPerview activity = open("flagthree");
        AlertDialog menu = longPress(activity);
        // Item 0 of the flagthree menu is 保存图片.
        assertEquals("保存图片", shadowOf(menu).getItems()[0].toString());
        shadowOf(menu).clickOnItem(0);
        // The saved file goes into the public Pictures directory and takes the URL's last path
        // segment as its name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "pic2.png");
        // Waits first for the file to exist and then for it to be non-empty, because it can appear
        // before its bytes are written. The saved bytes must equal the served picture.
        TestServer.waitUntil(saved::isFile);
        TestServer.waitUntil(() -> saved.length() > 0);
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/pic2.png").toPath()), Files.readAllBytes(saved.toPath()));
    }
}
