/*
 * Tests the shell of the home screen: its bottom bar and pager per city, the cart badge and
 * message dot, double back to exit, and logout on an unknown token. Badges are found inside the
 * bar's item views. Lifecycle pause and resume drive the refreshes that the message dot depends
 * on.
 */
package com.zalvalio.publicsecuritylogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.activity.LoginActivity;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends AppTest {

    private static TextView badge(BottomNavigationView bar, int tab) {
        // The bar's first child holds one view per menu item; the badge is the count view inside
        // the item at the given index.
        return ((ViewGroup) bar.getChildAt(0)).getChildAt(tab).findViewById(R.id.tv_msg_count);
    }

    private static int pages(HomeActivity home) {
        return ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount();
    }

    @Test
    public void wuxiHasFourTabsAndYixingThree() throws Exception {
        login("13800000001");
        HomeActivity wuxi = start(HomeActivity.class);
        BottomNavigationView bar = wuxi.findViewById(R.id.bottomNavigationView);
        assertEquals(4, bar.getMenu().size());
        assertEquals(4, pages(wuxi));
        bar.setSelectedItemId(R.id.item_bottom_2);
        // Selecting the second bar item moves the pager to page 1.
        assertEquals(1, ((ViewPager) wuxi.findViewById(R.id.viewPager)).getCurrentItem());

        // Changing the stored city before a new home starts hides the first bar and shows the
        // second bar, with three tabs and three pages.
        SharedPreferencesUtil.putData("city", "宜兴");
        HomeActivity yixing = start(HomeActivity.class);
        assertEquals(View.GONE, yixing.findViewById(R.id.bottomNavigationView).getVisibility());
        assertEquals(3, ((BottomNavigationView) yixing.findViewById(R.id.bottomNavigationView2)).getMenu().size());
        assertEquals(3, pages(yixing));
    }

    @Test
    public void cartBadgeCountsTheCartLinesAndTheMessageDotShowsNewNotices() throws Exception {
        login("13800000001");
        int lines = 0;
        for (JsonElement line : backend.area("canteen").getAsJsonObject("food").getAsJsonArray("cart")) {
            // Counts the seeded cart lines of user U1, so the badge is compared with backend data
            // rather than a fixed number.
            lines += line.getAsJsonObject().get("userId").getAsString().equals("U1") ? 1 : 0;
        }
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        BottomNavigationView bar = controller.get().findViewById(R.id.bottomNavigationView);
        TextView cart = waitFor(() -> badge(bar, 1));
        assertEquals(String.valueOf(lines), cart.getText().toString());
        TextView dot = waitFor(() -> badge(bar, 2));
        // The dot shows while there are unseen notices; opening the messages tab hides it, and a
        // resume with no new notice keeps it hidden.
        assertTrue(dot.isShown());
        bar.setSelectedItemId(R.id.item_bottom_3);
        waitFor(() -> !dot.isShown());
        controller.pause().resume();
        settle();
        assertFalse(dot.isShown());
        // A notice added to the backend brings the dot back on the next resume.
        backend.area("core").getAsJsonArray("notices").add(JsonParser.parseString("{\"createTime\": \"2025-05-01 08:00:00\", \"noticeTitle\": \"新通知\", \"noticeContent\": \"内容\", \"noticeType\": \"0\"}"));
        controller.pause().resume();
        waitFor(dot::isShown);
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        login("13800000001");
        HomeActivity home = start(HomeActivity.class);
        // The first back only shows a toast and keeps home open; the second finishes it.
        home.onBackPressed();
        assertEquals("再按一次离开", lastToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void anUnknownTokenLogsOutToOneLoginScreen() throws Exception {
        // A stored user whose token the backend doesn't know.
        SharedPreferencesUtil.putData("userBeanJsonString", "{\"token\":\"unknown\",\"userType\":\"2\"}");
        HomeActivity home = start(HomeActivity.class);
        next(LoginActivity.class);
        waitFor(home::isFinishing);
        settle();
        // Only one login screen is started, and the stored user is cleared.
        assertNull(nextStarted());
        assertEquals("", SharedPreferencesUtil.getData("userBeanJsonString", ""));
    }
}
