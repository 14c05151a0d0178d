/*
 * Robolectric tests of the rich-text editing screen. PageScripts replaces
 * WebView.evaluateJavascript so that no page script runs. It records each script in a static list
 * that open() clears, and the tests assert on the joined scripts. Because no page ever loads,
 * open() reports the page as finished itself, so the editor proceeds as if it had loaded.
 */
package com.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.TestServer;
import com.common.Constant;

import java.io.File;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.unionapp.fbs.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import jp.wasabeef.richeditor.RichEditor;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActivityImageViewTextTest.PageScripts.class)
public class ActivityImageViewTextTest {

    /** Stands in for the editor's page: keeps every script that the editor sends to it. */
    @Implements(WebView.class)
    public static class PageScripts extends ShadowWebView {
        /**
         * Static and shared by all tests. The result callback is dropped, so code that waits for a
         * script's result never hears back.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
        }
    }

    private ActivityImageViewText activity;
    private RichEditor editor;

    private void open(Intent intent) {
        PageScripts.scripts.clear();
        activity = Robolectric.buildActivity(ActivityImageViewText.class, intent).setup().get();
        editor = (RichEditor) activity.findViewById(R.id.mEditor);
        // Calls the editor's own WebViewClient, so the editor's ready-handling runs as it would
        // after a real load.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor.html");
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void editReturnsThePreviewTextOrAsksForText() throws Exception {
        open(new Intent());
        // With no edit reported yet, Edit only shows the 请编辑 toast and the screen stays open.
        activity.findViewById(R.id.btnEdit).performClick();
        assertEquals("请编辑", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // What the page sends back after an edit.
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + URLEncoder.encode("<b>你好</b>", "UTF-8"));
        activity.findViewById(R.id.btnEdit).performClick();
        // Result code 1 is the screen's own value, not RESULT_OK, which is -1.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("<b>你好</b>", shadowOf(activity).getResultIntent().getStringExtra("name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startsWithTheGivenHtmlAndStylesTheText() {
        // The imgtv extra supplies the editor's starting HTML.
        open(new Intent().putExtra("imgtv", "<p>旧</p>"));
        activity.findViewById(R.id.rb2).performClick();
        activity.findViewById(R.id.toButton).performClick();
        // Idling the looper for 200 ms lets any script posted with a delay reach
        // evaluateJavascript before the list is read.
        shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        String sent = String.join("\n", PageScripts.scripts);
        // setHtml receives the starting HTML percent-encoded, so the expected text is that encoded
        // form. rb2 gives red #FF0000 and toButton gives bold.
        assertTrue(sent, sent.contains("RE.setHtml('%3Cp%3E%E6%97%A7%3C%2Fp%3E')"));
        assertTrue(sent, sent.contains("RE.setTextColor('#FF0000')"));
        assertTrue(sent, sent.contains("RE.setBold()"));
    }

    /**
     * Clicks the picture button and captures the picker Intent it starts. It then returns
     * RESULT_OK with the given paths under select_result, the same way the selector returns them.
     */
    private Intent pick(File... files) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        activity.findViewById(R.id.ivImage).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        return picker;
    }

    @Test
    public void pickedPicturesAreUploadedAndInsertedInOrder() throws Exception {
        open(new Intent());
        File first = new File("stubs/server/data/files/pic1.png");
        File second = new File("stubs/server/data/files/pic2.png");
        Intent picker = pick(first, second);
        // The first pick opens the selector with the camera shown, up to 5 pictures, count mode 1,
        // and no preselection.
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("show_camera", false));
        assertEquals(5, picker.getIntExtra("max_select_count", 0));
        assertEquals(1, picker.getIntExtra("select_count_mode", 0));
        assertFalse(picker.hasExtra("default_list"));

        // The upload runs off the main thread, so this waits until an insertImage script appears.
        TestServer.waitUntil(() -> String.join("", PageScripts.scripts).contains("RE.insertImage"));
        // Captures each inserted URL, fetches it from the server, and compares the bytes with the
        // picked files in order. Uploads must therefore come back and be inserted in pick order,
        // and exactly two are inserted.
        Matcher m = Pattern.compile("RE.insertImage\\('([^']*)'").matcher(String.join("\n", PageScripts.scripts));
        for (File file : new File[]{first, second}) {
            assertTrue(m.find());
            assertArrayEquals(Files.readAllBytes(file.toPath()), new URL(m.group(1)).openStream().readAllBytes());
        }
        assertFalse(m.find());
        // A second click passes the two earlier picks back as default_list.
        activity.findViewById(R.id.ivImage).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("default_list").size());
    }

    @Test
    public void aRefusedOrFailedUploadSaysSo() throws Exception {
        open(new Intent());
        // A file named like a picture that holds only plain text, which the server refuses.
        File bad = new File(activity.getCacheDir(), "bad.png");
        Files.write(bad.toPath(), "not a picture".getBytes());
        pick(bad);
        // The server's refusal shows up as the 图片无法解析 toast.
        TestServer.waitUntil(() -> "图片无法解析".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is expected to listen on loopback port 1, so the next upload cannot connect.
        // start() in setUp puts BASE_URL back for later tests.
        Constant.BASE_URL = "http://127.0.0.1:1/";
        pick(bad);
        TestServer.waitUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // The last dialog the screen showed must be closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
