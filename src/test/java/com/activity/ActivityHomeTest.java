/*
 * Robolectric tests of the home screen against the test server. setUp starts the activity and
 * waits until the sections container holds ten children. Each test then finds views by their
 * visible text, clicks them, and checks the started Intent or the toast. Because taps are
 * throttled through CommonUntil.onClick(), the tests advance the shadow clock by two seconds
 * wherever a fresh tap has to count.
 */
package com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.TestServer;
import com.common.CommonUntil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.unionapp.fbs.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityHomeTest {

    private ActivityHome activity;
    private String base;

    @Before
    public void setUp() throws Exception {
        base = TestServer.start();
        activity = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // Ten is the number of section views built from the server's home data. Without this wait,
        // the tests would run before the asynchronous load has created them.
        TestServer.waitUntil(() -> ((ViewGroup) activity.findViewById(R.id.sections)).getChildCount() == 10);
        // The last tap that CommonUntil.onClick() saw, in any earlier test, is long past.
        CommonUntil.onClick();
        // Two seconds after the recorded tap, the throttle accepts the test's first tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    /**
     * findViewsWithText collects every view under sections whose text contains the string,
     * ignoring case.
     */
    private ArrayList<View> shown(String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.sections).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /**
     * Climbs from the first matching view to the direct child of its RecyclerView, which is the
     * row that gets the click. It then clicks that row and returns the next started Intent, or
     * null if none started. It throws if no view shows the text.
     */
    private Intent tap(String text) {
        View item = shown(text).get(0);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Compares class names taken from the Intent's component. Passing null as value asserts that
     * the extra is absent, since getStringExtra returns null for a missing key.
     */
    private static void assertOpens(Class<?> screen, String key, String value, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(value, started.getStringExtra(key));
    }

    @Test
    public void everySectionShowsItsItems() {
        // Each title must appear exactly once, so a missing or duplicated section gives a count
        // other than 1.
        for (String title : Arrays.asList("新品发布会", "行业资讯", "产品列表", "企业分类", "精选好货", "保温杯", "限时抢购", "秒杀专场")) {
            assertEquals(title, 1, shown(title).size());
        }
        // Two carousel pages and two marquee entries, as given by the server's home data.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.ivCarousel)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.viewfli)).getChildCount());
    }

    @Test
    public void itemsOpenWhatTheyName() {
        assertOpens(ActivityProductDetail.class, "id", "12", tap("精选好货"));
        assertOpens(ActivityWeb.class, "url", base + "files/news1.html", tap("外链商品"));
        // An item with nothing to open starts no activity and shows the 暂无企业 toast instead.
        assertNull(tap("空企业"));
        assertEquals("暂无企业", ShadowToast.getTextOfLatestToast());
        // Before sign-in, 我的钱包 starts no activity.
        assertNull(tap("我的钱包"));
        TestServer.signIn(activity);
        // The clock is advanced because the earlier 我的钱包 tap opened a new throttle interval.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertOpens(ActivityMywallet.class, "id", null, tap("我的钱包"));
    }

    @Test
    public void aSecondTableTapWithinTheIntervalIsIgnored() {
        // The first tap opens category 31. The second tap, with no clock advance, is dropped.
        // After two seconds, a third tap opens again, and this time the title extra is checked.
        assertOpens(ActivityCategoryProduct.class, "cid", "31", tap("产品列表"));
        assertNull(tap("产品列表"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertOpens(ActivityCategoryProduct.class, "title", "产品列表", tap("产品列表"));
    }

    @Test
    public void activityBlocksShowDaysAndOpenForASignedInUser() {
        // The two activity blocks show the day counts 2 and 3 from the server's data.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_time2_rusp3)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_time2_rusp5)).getText().toString());
        // Without a signed-in user, the block starts no activity.
        activity.findViewById(R.id.rl_1_rusp3).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestServer.signIn(activity);
        activity.findViewById(R.id.rl_1_rusp3).performClick();
        assertOpens(ActivityTimelimit.class, "id", null, shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.rl_2_rusp3).performClick();
        // The coupon block passes an empty companyid, not a missing one.
        assertOpens(ActivityGetCoupon.class, "companyid", "", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void marqueeAndCarouselTapsOpenTheirItems() {
        // Clicking the flipper opens its current entry. After showNext, the second entry opens a
        // web page instead of an information.
        activity.findViewById(R.id.viewfli).performClick();
        assertOpens(ActivityInformationsDetails.class, "id", "1", shadowOf(activity).getNextStartedActivity());
        ((ViewFlipper) activity.findViewById(R.id.viewfli)).showNext();
        activity.findViewById(R.id.viewfli).performClick();
        assertOpens(ActivityWeb.class, "url", base + "files/news1.html", shadowOf(activity).getNextStartedActivity());
        ViewPager carousel = (ViewPager) activity.findViewById(R.id.ivCarousel);
        // Child 0 is the first carousel page, which opens product 11.
        carousel.getChildAt(0).performClick();
        assertOpens(ActivityProductDetail.class, "id", "11", shadowOf(activity).getNextStartedActivity());
    }
}
