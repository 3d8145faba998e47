/*
 * Checks the four tabs of the home screen against the test backend. On the home tab it checks the
 * promo tiles, notice, carousels and menu grid, and on the cart tab the line edits and checkout.
 * It also checks the notice list of the messages tab and the masked profile and version check of
 * the my tab. Tests open home on a chosen tab with home(), or build it with Robolectric when they
 * need to pause and resume it. A click is checked through the next started intent and one of its
 * extras. Backend data is edited before a screen loads to steer what it shows.
 */
package com.zalvalio.publicsecuritylogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.youth.banner.Banner;
import com.zalvalio.publicsecuritylogistics.activity.AboutUsDetail2Activity;
import com.zalvalio.publicsecuritylogistics.activity.AboutUsDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkGoodDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.FoodOrderPayDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.FoodServiceActivity;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.activity.HousekeepingMallDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.TakeOutDetailActivity;
import com.zalvalio.publicsecuritylogistics.adapter.MenuAdapter;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutResultBean;
import com.zalvalio.publicsecuritylogistics.utils.DateTimeUtils;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeTabTest extends AppTest {

    /**
     * Set by each test before the helpers below read it.
     */
    private HomeActivity home;

    /** The activity the view's click started, with the extra of the given name. */
    private String opened(View view, Class<?> screen, String extra) {
        // The intent is read at once, not waited for, so the click must already have started its
        // screen; the started class must match exactly.
        view.performClick();
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(extra);
    }

    private View menu(String name) {
        RecyclerView grid = home.findViewById(R.id.rv_menu);
        MenuAdapter adapter = (MenuAdapter) grid.getAdapter();
        // Finds the position by menu name in the adapter's data and returns the row view there; a
        // missing name fails the test with that name as the message.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getMenuName().equals(name)) {
                return row(grid, i);
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void theHomeTabShowsTheBackendsContentAndOpensItsServices() throws Exception {
        // Without menuPerms the haircut tile starts no screen, as asserted near the end.
        find(backend.area("core").getAsJsonArray("menus"), "menuName", "理发服务").remove("menuPerms");
        home = home("13800000001", 0);
        for (int tile : new int[]{R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four}) {
            // Each tile is waited on until it has text, since the tiles fill in only after the
            // backend answers.
            waitFor(() -> text(home, tile).length() > 0);
        }
        assertEquals("美食佳肴", text(home, R.id.tv_one));
        assertEquals("家政商城", text(home, R.id.tv_two));
        assertEquals("烘焙饮品", text(home, R.id.tv_three));
        assertEquals("今日特价", text(home, R.id.tv_four));
        waitFor(() -> text(home, R.id.tv_notify).length() > 0);
        assertEquals("食堂五一期间供餐时间调整通知", text(home, R.id.tv_notify));
        FrameLayout carousel = home.findViewById(R.id.fl_sone);
        waitFor(() -> carousel.getChildCount() == 3);
        waitFor(() -> ((FrameLayout) home.findViewById(R.id.fl_stwo)).getChildCount() == 2);
        Banner<?, ?> banner = home.findViewById(R.id.banner);
        assertEquals(2, waitFor(banner::getAdapter).getRealCount());

        assertEquals("G1", opened(home.findViewById(R.id.img_one), TakeOutDetailActivity.class, "id"));
        assertEquals("J1", opened(home.findViewById(R.id.img_two), HousekeepingMallDetailActivity.class, "id"));
        assertEquals("D1", opened(home.findViewById(R.id.img_three), DrinkGoodDetailActivity.class, "id"));
        assertEquals("68be0819a05211eb9820fa163eccf33e", opened(home.findViewById(R.id.fl_stwo), AboutUsDetailActivity.class, "id"));

        // menu() reads the grid without waiting, so loaded text is waited for first.
        waitFor(() -> findText("翠山食堂"));
        assertEquals("M01", opened(menu("餐饮服务"), FoodServiceActivity.class, "menuCode"));
        // Web menus pass a url built from the customer's mobile number.
        assertEquals("http://127.0.0.1:8087/wx/#/order?mobile=13800000001", opened(menu("订餐服务"), AboutUsDetail2Activity.class, "url"));
        assertEquals("http://127.0.0.1:8087/wx/#/parkIndex?mobile=13800000001", opened(menu("泊位查询"), AboutUsDetailActivity.class, "url"));
        menu("理发服务").performClick();
        // No intent at all is started for the tile stripped of its menuPerms.
        assertNull(nextStarted());
        menu("生鲜预购").performClick();
        // This menu only shows a notice; dismissing it must leave no dialog text behind.
        waitFor(() -> findText("知道了")).performClick();
        waitFor(() -> findText("知道了") == null);
        assertFalse(home.findViewById(R.id.home_gird).isShown());
    }

    @Test
    public void thePromoTilesFollowTheUserType() throws Exception {
        // The first seeded user gets type 6 before home loads, which changes which promo tiles are
        // filled.
        backend.area("core").getAsJsonArray("users").get(0).getAsJsonObject().addProperty("type", "6");
        home = home("13800000001", 0);
        waitFor(() -> text(home, R.id.tv_one).length() > 0);
        waitFor(() -> text(home, R.id.tv_two).length() > 0);
        // Lets remaining work finish, so the empty third and fourth tiles are final and not just
        // still loading.
        settle();
        assertEquals("美食佳肴", text(home, R.id.tv_one));
        assertEquals("", text(home, R.id.tv_three));
        assertEquals("", text(home, R.id.tv_four));
    }

    @Test
    public void theCartTabChangesItsLinesAndChecksOutTheCheckedOnes() throws Exception {
        login("13800000001");
        // The controller is kept for the pause and resume at the end; the flag extra of 1 opens
        // home on the cart tab.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class).putExtra("flag", 1)).setup();
        home = controller.get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("￥25.00", text(home, R.id.tv_totalprice));
        // Deleting the first line leaves the second, whose count one add takes from 2 to 3: 3 ×
        // 6.50 = 19.50 in the total.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View line = list.findViewHolderForAdapterPosition(0).itemView;
        TextView count = line.findViewById(R.id.tv_num);
        line.findViewById(R.id.fl_add).performClick();
        waitFor(() -> count.getText().toString().equals("3"));
        assertEquals("￥19.50", text(home, R.id.tv_totalprice));
        // Steps the count down to 2 and then 1, waiting for each before the next click.
        for (String left : new String[]{"2", "1"}) {
            line.findViewById(R.id.fl_reduce).performClick();
            waitFor(() -> count.getText().toString().equals(left));
        }
        // At 1 the count can't fall further: a toast refuses it and the backend cart line stays at
        // count 1.
        line.findViewById(R.id.fl_reduce).performClick();
        assertEquals("不能再减了", lastToast());
        JsonArray cart = backend.area("canteen").getAsJsonObject("food").getAsJsonArray("cart");
        assertEquals("C2", cart.get(0).getAsJsonObject().get("detailCode").getAsString());
        assertEquals(1, cart.get(0).getAsJsonObject().get("count").getAsInt());

        // Unchecking the only line drops the total to 0.00, and checking out with nothing checked
        // is refused with a toast.
        line.findViewById(R.id.fl_check).performClick();
        assertEquals("￥0.00", text(home, R.id.tv_totalprice));
        home.findViewById(R.id.button).performClick();
        assertEquals("请选择要提交购买的商品", lastToast());
        line.findViewById(R.id.fl_check).performClick();
        settle();
        // Checked again, the line checks out at 1 × 6.50; afterwards the backend cart starts with
        // C3, so the ordered line left the cart.
        home.findViewById(R.id.button).performClick();
        Intent pay = next(FoodOrderPayDetailActivity.class);
        assertEquals("6.50", ((TakeOutResultBean) pay.getSerializableExtra("order")).getNewOrder().getoOrderMoney());
        assertEquals("C3", cart.get(0).getAsJsonObject().get("detailCode").getAsString());
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(0);
        // Pause and resume must not send the pager back to the cart tab that the flag chose.
        controller.pause().resume();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theMessagesTabListsTheNoticesWithTheirRemarks() throws Exception {
        home = home("13800000001", 2);
        RecyclerView list = home.findViewById(R.id.message_recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertNotNull(findText("系统通知"));
        assertNotNull(findText("理发提醒"));
        View remarks = findText("红烧肉 x1\n清炒时蔬 x2");
        View row = (View) remarks.getParent();
        // Climbs from the remark text to the row that is a direct child of the list, so that row's
        // own content view can be checked.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        assertEquals(View.GONE, row.findViewById(R.id.tv_content).getVisibility());
        // The stored message count matches the three notices listed.
        assertEquals("3", SharedPreferencesUtil.getData("msgNum", ""));
    }

    @Test
    public void theFirstHomeOfTheDayChecksTheVersion() throws Exception {
        login("13800000001");
        // Clearing today's key makes this the first home of the day, which runs the version check
        // and then sets the key to "data".
        SharedPreferencesUtil.putData(DateTimeUtils.getDay(), "");
        start(HomeActivity.class);
        waitFor(() -> findText("发现新版本，点击确认去更新！"));
        assertEquals("data", SharedPreferencesUtil.getData(DateTimeUtils.getDay(), ""));
    }

    @Test
    public void theMyTabShowsTheMaskedUserAndChecksTheVersion() throws Exception {
        home = home("13800000001", 3);
        assertEquals("张伟", text(home, R.id.my_name_tv));
        assertEquals("320********1234", text(home, R.id.id_card_tv));
        assertEquals("138****0001", text(home, R.id.mobile_tv));

        home.findViewById(R.id.ll_check).performClick();
        waitFor(() -> findText("发现新版本，点击确认去更新！"));
        findText("确定").performClick();
        // Confirming the update dialog opens the release download as a view intent.
        Intent update = nextStarted();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("http://127.0.0.1:8087/app/release.apk", update.getDataString());

        // With the backend's Android version lowered to 1.0, the check reports that the app is
        // already current.
        backend.area("core").getAsJsonObject("version").addProperty("android_version", "1.0");
        home.findViewById(R.id.ll_check).performClick();
        toast("已经是最新版本");
    }
}
