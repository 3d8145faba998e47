/*
 * Drives the read-only information screens end to end through the shared AppTest helpers: the
 * full-screen picture viewer reached from a laundry order's banner, the nutrition-knowledge list
 * and detail, the home notice, the About page and the user's own menu comments. Each test logs in
 * with a seeded phone number, starts a screen, waits for its asynchronous load, then checks what
 * is shown, the intent extras handed to the next screen, and sometimes the backend's state.
 */
package com.zalvalio.publicsecuritylogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;
import com.zalvalio.publicsecuritylogistics.activity.AboutUsActivity;
import com.zalvalio.publicsecuritylogistics.activity.BigPicActivity;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.activity.LaundryOrderConfirmActivity;
import com.zalvalio.publicsecuritylogistics.activity.LaundryOrderDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.MineCommentActivity;
import com.zalvalio.publicsecuritylogistics.activity.NotifyActivity;
import com.zalvalio.publicsecuritylogistics.activity.NutritionKnowledgeActivity;
import com.zalvalio.publicsecuritylogistics.activity.NutritionKnowledgeDetailActivity;

import org.junit.Test;

import java.util.Arrays;

public class InfoScreensTest extends AppTest {

    /**
     * Returns the drawable resource the i-th indicator's background was created from, read through
     * its Robolectric shadow, so a test can compare it with R.drawable.dot_select or
     * R.drawable.dot_nor.
     */
    private static int dot(LinearLayout dots, int i) {
        return shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId();
    }

    @Test
    public void pictureViewerPagesWithDotsAndClosesOnATap() throws Exception {
        login("13800000001");
        start(LaundryOrderConfirmActivity.class);
        row("订单编号: XY202504260002").performClick();
        LaundryOrderDetailActivity detail = start(next(LaundryOrderDetailActivity.class));
        Banner<?, ?> banner = detail.findViewById(R.id.banner);
        // The banner fills asynchronously, so before its adapter exists there is no page to select
        // or click.
        waitFor(banner::getAdapter);
        // The test expects banner position 2 to open the viewer at index 1, the second of the
        // three URLs asserted below.
        banner.setCurrentItem(2, false);
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, which is how the
        // page's view holder is reached here.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        View image = waitFor(() -> pages.findViewHolderForAdapterPosition(2)).itemView.findViewById(R.id.img);
        // The image must be laid out and visible before the click, or the tap could land on a page
        // that is not yet bound.
        waitFor(image::isShown);
        image.performClick();
        Intent opened = next(BigPicActivity.class);
        assertEquals(Arrays.asList("http://127.0.0.1:8087/cms/laundry_price1.jpg", "http://127.0.0.1:8087/cms/laundry_price2.jpg",
                "http://127.0.0.1:8087/cms/laundry_notice.jpg"), opened.getStringArrayListExtra("urls"));
        // The viewer receives the whole URL list plus the starting index, not just the tapped
        // image.
        assertEquals(1, opened.getIntExtra("index", -1));
        BigPicActivity viewer = start(opened);
        ViewPager pager = viewer.findViewById(R.id.pic_viewpager);
        LinearLayout dots = viewer.findViewById(R.id.pic_dotlayout);
        assertEquals(3, pager.getAdapter().getCount());
        // The viewer opens on the passed index, and only that indicator dot is selected.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.dot_select, dot(dots, 1));
        // Turning to page 0 moves the selected drawable to dot 0 and resets dot 1.
        pager.setCurrentItem(0);
        assertEquals(R.drawable.dot_select, dot(dots, 0));
        assertEquals(R.drawable.dot_nor, dot(dots, 1));
        // Tapping the page itself closes the viewer.
        pager.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void nutritionKnowledgeListsTextsAndOpensOne() throws Exception {
        login("13800000001");
        NutritionKnowledgeActivity list = start(NutritionKnowledgeActivity.class);
        Banner<?, ?> banner = list.findViewById(R.id.banner);
        View title = waitFor(() -> findText("早餐吃好，一天精神好"));
        waitFor(() -> banner.getAdapter() != null);
        // This seed has a single banner entry, so the real count is 1.
        assertEquals(1, banner.getRealCount());
        row(title).performClick();
        Intent open = nextStarted();
        // The list passes only the article id; the detail screen loads the title and body itself.
        assertEquals("nk01", open.getStringExtra("id"));
        NutritionKnowledgeDetailActivity detail = start(open);
        TextView shown = detail.findViewById(R.id.tv_title);
        // The title is filled asynchronously, so the test waits until it is non-empty.
        waitFor(() -> shown.getText().length() > 0);
        assertEquals("早餐吃好，一天精神好", shown.getText().toString());
        // The article body is fed to the WebView as raw HTML data, so the exact markup is
        // compared.
        assertEquals("<p>早餐宜有主食、蛋白质和蔬果。</p>", shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void homeNoticeOpensItsDetail() throws Exception {
        login("13800000001");
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> findText("食堂五一期间供餐时间调整通知"));
        home.findViewById(R.id.ll_notify).performClick();
        NotifyActivity notice = start(nextStarted());
        assertEquals("食堂五一期间供餐时间调整通知", text(notice, R.id.tv_title));
        // Only a fragment of the notice body is checked, so the surrounding HTML may change
        // freely.
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("早餐7:00-8:30"));
    }

    @Test
    public void aboutUsFromTheMyTabShowsTheVersion() throws Exception {
        // The test name calls tab 3 of the home screen the My tab, where the About entry sits.
        home("13800000001", 3).findViewById(R.id.ll_about).performClick();
        AboutUsActivity about = start(next(AboutUsActivity.class));
        assertEquals("版本号：1.0", text(about, R.id.tv_version));
    }

    @Test
    public void myMenuCommentsListAndDeleteThem() throws Exception {
        // A different seeded user, the one who owns the menu comment.
        login("13800000002");
        MineCommentActivity mine = start(MineCommentActivity.class);
        waitFor(() -> findText("宫保鸡丁"));
        assertEquals("2025-05-05", text(row(findText("宫保鸡丁")), R.id.tv_date));
        mine.findViewById(R.id.fl_delete).performClick();
        // Deleting finishes the screen with RESULT_OK and empties the backend's menuLogs array.
        waitFor(mine::isFinishing);
        assertEquals("删除成功", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(mine).getResultCode());
        assertEquals(0, backend.area("canteen").getAsJsonObject("food").getAsJsonArray("menuLogs").size());

        // A fresh screen now has nothing to delete, so the button only shows a toast and the
        // screen stays open.
        MineCommentActivity none = start(MineCommentActivity.class);
        none.findViewById(R.id.fl_delete).performClick();
        toast("暂无点评");
        assertFalse(none.isFinishing());
    }
}
