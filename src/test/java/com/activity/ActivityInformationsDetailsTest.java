/*
 * Loads information 1 from the test server, then opens its share dialog again and again to check
 * each row on its own. A second test checks the toast for an unknown id, and a third checks the
 * company screen's guide dialog.
 */
package com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.unionapp.fbs.R;

/** The share dialog of an information's page, and the guide of a company's page. */
@RunWith(RobolectricTestRunner.class)
public class ActivityInformationsDetailsTest {

    private String base;

    @Before
    public void setUp() throws Exception {
        base = TestServer.start();
    }

    private static ActivityInformationsDetails open(String id) {
        return Robolectric.buildActivity(ActivityInformationsDetails.class, new Intent().putExtra("id", id)).setup().get();
    }

    /**
     * Returns whichever dialog was shown last, which is expected to be the one the btnShare click
     * opened.
     */
    private static Dialog share(ActivityInformationsDetails activity) {
        activity.findViewById(R.id.btnShare).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void shareDialogCopiesTheLinkAndOpensTheCircle() throws Exception {
        ActivityInformationsDetails activity = open("1");
        TextView title = (TextView) activity.findViewById(R.id.tvTitle);
        // The title arrives asynchronously from the server, so this waits until it is set.
        TestServer.waitUntil(() -> title.getText().length() > 0);
        assertEquals("行业资讯：新品发布会", title.getText().toString());

        Dialog dialog = share(activity);
        // The four social rows are hidden; the test uses only copy, cancel and the circle row.
        for (int row : new int[]{R.id.llWEIXIN, R.id.llWEIXIN_CIRCLE, R.id.LLQQ, R.id.llQZINE}) {
            assertEquals(View.GONE, dialog.findViewById(row).getVisibility());
        }
        dialog.findViewById(R.id.llCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the information's link, a page on the test server, as the first clip item,
        // shows a toast and closes the dialog.
        assertEquals(base + "files/news1.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制链接成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        dialog = share(activity);
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());

        // The circle row is checked only after sign-in. There it closes the dialog and opens the
        // publish screen.
        TestServer.signIn(activity);
        dialog = share(activity);
        dialog.findViewById(R.id.llSINA).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ActivityFriendCiclePublish.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownInformationToastsTheHint() throws Exception {
        open("404");
        // Id 404 is unknown to the server's data, so loading ends with the 资讯不存在 toast.
        TestServer.waitUntil(() -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void companyPageShowsTheGuideUntilATapOutside() {
        // The company screen shows its guide dialog as soon as it starts, with no further step.
        Robolectric.buildActivity(ActivityCompanyNew.class).setup();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // -1 is MATCH_PARENT, so the guide spans the full window width.
        assertEquals(-1, guide.getWindow().getAttributes().width);
        // An ACTION_UP at -50,-50 lies outside the dialog, and that outside touch must close it.
        guide.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -50, -50, 0));
        assertFalse(guide.isShowing());
    }
}
