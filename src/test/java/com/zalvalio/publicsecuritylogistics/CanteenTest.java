/*
 * Tests the default canteen's screens (hub, weekly menu, take-out goods, cart, payment, order
 * list, order detail and rating) as seeded user U1. Each test logs in on a fresh backend and
 * clears the pay plugin's last request. Screens are driven by finding shown text and tapping rows,
 * and the intents they start are read off the queue. Backend state is read and, between taps,
 * edited through find on the canteen area's "food" entry. This lets tests check the rules the
 * server enforces, such as stock, purchase limits and which order status may be paid or cancelled.
 */
package com.zalvalio.publicsecuritylogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.zalvalio.publicsecuritylogistics.activity.AboutUsDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.CardRechargeActivity;
import com.zalvalio.publicsecuritylogistics.activity.FoodOrderPayDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.FoodServiceActivity;
import com.zalvalio.publicsecuritylogistics.activity.FoodShoppingCartActivity;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.activity.MineCommentActivity;
import com.zalvalio.publicsecuritylogistics.activity.NutritionKnowledgeActivity;
import com.zalvalio.publicsecuritylogistics.activity.ShoppingCartActivity;
import com.zalvalio.publicsecuritylogistics.activity.TakeOutActivity;
import com.zalvalio.publicsecuritylogistics.activity.TakeOutCommentActivity;
import com.zalvalio.publicsecuritylogistics.activity.TakeOutDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.TakeOutOrderActivity;
import com.zalvalio.publicsecuritylogistics.activity.TakeOutOrderDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.WeekMenuActivity;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutResultBean;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;

import backend.Backend;

/** The default canteen and the rules its jobs rest on. Seeded user U1 (…01). */
public class CanteenTest extends AppTest {

    @Before
    public void logIn() throws Exception {
        login("13800000001");
        // UnifyPayPlugin.lastRequest is static, so it is cleared to keep pay assertions from
        // seeing an earlier test's request.
        UnifyPayPlugin.lastRequest = null;
    }

    static void click(String text) {
        // findText returns only shown views, so no isShown check is needed before the click.
        waitFor(() -> findText(text)).performClick();
    }

    static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the runtime class, so fields declared in a superclass
            // are not found. Every reflective failure becomes a test failure.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** An entry of a canteen's list (goods, cart, orders) in the backend's state, or null. */
    static JsonObject find(Backend backend, String canteen, String list, String key, String value) {
        // A canteen or list name not in the backend's state leads to a NullPointerException rather
        // than a null result.
        return find(backend.area("canteen").getAsJsonObject(canteen).getAsJsonArray(list), key, value);
    }

    JsonObject find(String list, String key, String value) {
        return find(backend, "food", list, key, value);
    }

    /** The pay screen the cart's checkout opens for the user's whole cart. */
    static Intent checkout(String total) throws Exception {
        // Waiting for the total ensures the cart has loaded, so the checkout acts on the user's
        // whole cart. The started intent is returned without a type check.
        waitFor(() -> findText(total));
        click("去结算");
        return waitFor(AppTest::nextStarted);
    }

    @Test
    public void hubShowsBannerTextMenuAndTiles() throws Exception {
        start(HomeActivity.class);
        row("餐饮服务").performClick();
        Intent hub = next(FoodServiceActivity.class);
        assertEquals("M01", hub.getStringExtra("menuCode"));
        FoodServiceActivity activity = start(hub);
        row("外卖订单").performClick();
        next(TakeOutOrderActivity.class);
        row("意见反馈").performClick();
        // The feedback page's url ends with the logged-in user's mobile as a query parameter.
        assertTrue(next(AboutUsDetailActivity.class).getStringExtra("url").endsWith("/wx/#/feedback?mobile=13800000001"));
        Banner banner = activity.findViewById(R.id.banner);
        assertEquals(1, waitFor(banner::getAdapter).getRealCount());
        String url = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        // The WebView's last URL is fetched from the backend to check the page it serves, since
        // Robolectric does not render it.
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("食堂供餐时间"));
        int[] tiles = {R.id.grid_item_weekly_menu, R.id.grid_item_recharge_meal_card, R.id.grid_item_take_out_order,
                R.id.grid_item_my_order, R.id.grid_item_nutrition_knowledge};
        Class<?>[] screens = {WeekMenuActivity.class, CardRechargeActivity.class, TakeOutActivity.class,
                TakeOutOrderActivity.class, NutritionKnowledgeActivity.class};
        // tiles and screens are paired by index. Each click must start its screen, and next takes
        // that intent off the queue before the following tile.
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            next(screens[i]);
        }
    }

    @Test
    public void weekMenuByDayAndMealRatesADish() throws Exception {
        WeekMenuActivity activity = start(WeekMenuActivity.class);
        waitFor(() -> findText("豆浆油条"));
        assertNotNull(findText("一号窗口"));
        // Breakfast has 小米粥 on days 1, 3, 5, 7 and 馄饨 on 2, 4, 6: open a day of the other kind than today.
        boolean odd = LocalDate.now().getDayOfWeek().getValue() % 2 == 1;
        // For example, on a Wednesday (day value 3, odd) the test opens 星期二 and expects 馄饨 and no
        // 小米粥.
        row(odd ? "星期二" : "星期一").performClick();
        waitFor(() -> findText(odd ? "馄饨" : "小米粥"));
        assertNull(findText(odd ? "小米粥" : "馄饨"));
        activity.findViewById(R.id.rb_two).performClick();
        row("番茄炒蛋").findViewById(R.id.btn_comment).performClick();
        // The rating dialog is found by its label, whose parent holds the RatingBar.
        rate((View) waitFor(() -> findText("菜品评分")).getParent(), 5);
        click("提交");
        assertEquals("评论成功", waitFor(AppTest::lastToast));
        waitFor(() -> text(row("番茄炒蛋"), R.id.btn_comment).equals("已点评"));
        assertEquals(5.0, find("menuLogs", "ecode", "E5").get("logStar").getAsDouble(), 0);
        activity.findViewById(R.id.fl_comment).performClick();
        next(MineCommentActivity.class);
    }

    @Test
    public void takeOutListsGoodsByCategoryAddsToCartAndBuysNow() throws Exception {
        TakeOutActivity activity = start(TakeOutActivity.class);
        waitFor(() -> findText("红烧肉"));
        assertNull(findText("我知道了"));
        for (int i = 0; i < 5; i++) {
            // The notice is absent at first and shows only after the looper's clock has moved five
            // seconds, one second per step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        click("我知道了");
        assertEquals("价格:￥12.00", text(row("红烧肉"), R.id.tv_price));
        row("面点").performClick();
        View bun = row("鲜肉包");
        // Choosing the 面点 category replaces the list, so the first category's goods are no longer
        // shown.
        assertNull(findText("红烧肉"));
        bun.findViewById(R.id.btn_cart).performClick();
        waitFor(() -> find("cart", "gcode", "G3") != null);
        // badgeView is private to the activity and read by reflection. It reaches "3" once the
        // cart request answers.
        waitFor(() -> "3".contentEquals(((TextView) field(activity, "badgeView")).getText()));
        bun.findViewById(R.id.btn_buy).performClick();
        waitFor(() -> findText("您现在预约的是2025-05-06的订单"));
        assertNotNull(findText("(限购10个) 库存180个"));
        ((View) findText("＋").getParent()).performClick();
        click("确定");
        TakeOutResultBean order = (TakeOutResultBean) next(FoodOrderPayDetailActivity.class).getSerializableExtra("order");
        assertEquals("3.00", order.getNewOrder().getoOrderMoney());
        // Buying two units costs 3.00 and takes the stock from 180 to 178.
        assertEquals("178", find("goods", "gcode", "G3").get("gCoutsLast").getAsString());
    }

    @Test
    public void detailByBeanOrIdAddsBuysAndOpensTheCartTab() throws Exception {
        start(TakeOutActivity.class);
        row("清炒时蔬").findViewById(R.id.img).performClick();
        // Opened from a list row, the detail takes its goods from the intent. The one below gets
        // only an id and loads G1 from the backend.
        TakeOutDetailActivity byBean = start(next(TakeOutDetailActivity.class));
        assertEquals("库存:80", text(byBean, R.id.tv_store));
        TakeOutDetailActivity activity = start(new Intent(app(), TakeOutDetailActivity.class).putExtra("id", "G1"));
        waitFor(() -> text(activity, R.id.tv_name).equals("红烧肉"));
        assertEquals("￥12.00", text(activity, R.id.tv_price));
        activity.findViewById(R.id.tv_add).performClick();
        // The seeded cart already holds one G1, so adding makes two.
        waitFor(() -> find("cart", "gcode", "G1").get("count").getAsInt() == 2);
        activity.findViewById(R.id.tv_buy).performClick();
        click("确定");
        next(FoodOrderPayDetailActivity.class);
        activity.findViewById(R.id.fl_cart).performClick();
        // The cart button returns to HomeActivity with flag 1 and finishes the detail screen.
        assertEquals(1, next(HomeActivity.class).getIntExtra("flag", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cartCountsDeletesSelectsAndChecksOut() throws Exception {
        ShoppingCartActivity activity = start(ShoppingCartActivity.class);
        waitFor(() -> findText("￥25.00"));
        assertNotNull(findText("您现在预约的是2025-05-06的订单"));
        row("红烧肉").findViewById(R.id.fl_add).performClick();
        // One more 红烧肉 at 12.00 takes the total from 25.00 to 37.00.
        waitFor(() -> findText("￥37.00"));
        assertEquals(2, find("cart", "detailCode", "C1").get("count").getAsInt());
        row("清炒时蔬").findViewById(R.id.btnDelete).performClick();
        // Deleting the 清炒时蔬 line removes its 13.00: 37.00 - 13.00 = 24.00.
        waitFor(() -> findText("￥24.00"));
        assertNull(find("cart", "detailCode", "C2"));
        click("编辑");
        assertEquals(View.GONE, activity.findViewById(R.id.button).getVisibility());
        // Everything starts selected, so the first press deselects all (total 0.00) and the second
        // selects all again.
        activity.findViewById(R.id.ll_all).performClick();
        waitFor(() -> findText("￥0.00"));
        activity.findViewById(R.id.ll_all).performClick();
        click("完成");
        TakeOutResultBean order = (TakeOutResultBean) checkout("￥24.00").getSerializableExtra("order");
        assertEquals("24.00", order.getNewOrder().getoOrderMoney());
        assertTrue(activity.isFinishing());
        // The checkout takes the bought lines out of the backend's cart.
        assertNull(find("cart", "detailCode", "C1"));
    }

    @Test
    public void payShowsTheOrderAndHandsItToThePayServices() throws Exception {
        start(ShoppingCartActivity.class);
        FoodOrderPayDetailActivity activity = start(checkout("￥25.00"));
        String orderno = text(activity, R.id.tv_orderno);
        assertEquals("￥25.00", text(activity, R.id.tv_shifu));
        assertEquals("2025-05-06 11:00:00", text(activity, R.id.tv_qutime));
        // With the order set to status "2", the pay attempt below is refused and the button stays
        // enabled for another try.
        find("orders", "orderno", orderno).addProperty("orderStatus", "2");
        click("立即支付");
        click("支付宝支付");
        toast("该订单不能支付");
        assertTrue(activity.findViewById(R.id.button).isEnabled());
        // Back at status "1", the order can be paid again.
        find("orders", "orderno", orderno).addProperty("orderStatus", "1");
        click("立即支付");
        click("银联快捷");
        assertEquals("支付失败", waitFor(AppTest::lastToast));
        assertTrue(activity.findViewById(R.id.button).isEnabled());
        click("立即支付");
        click("支付宝支付");
        waitFor(activity::isFinishing);
        // A successful hand-off finishes the screen and records channel "04" and a payData
        // carrying the app's return scheme. The stored status stays "1".
        assertEquals("04", UnifyPayPlugin.lastRequest.payChannel);
        assertTrue(UnifyPayPlugin.lastRequest.payData.contains("\"appScheme\":\"publicsecuritylogistics://pay?orderCode"));
        assertEquals("1", find("orders", "orderno", orderno).get("orderStatus").getAsString());
    }

    @Test
    public void ordersByTabWithTheirActions() throws Exception {
        TakeOutOrderActivity activity = start(TakeOutOrderActivity.class);
        // row waits for the list to load before it returns.
        View unpaid = row("下单时间: 2025-05-05 10:00:00");
        assertEquals("去支付", text(unpaid, R.id.btn_pay));
        assertEquals(View.GONE, unpaid.findViewById(R.id.img_qr).getVisibility());
        row("下单时间: 2025-05-05 09:30:00").findViewById(R.id.img_qr).performClick();
        waitFor(() -> findText("取餐号：0001"));
        XTabLayout tabs = activity.findViewById(R.id.tablayout);
        // Tabs 1 to 3 each list one seeded order that is checked by its order time. The done
        // order's detail gets type 4.
        tabs.getTabAt(1).select();
        View toRate = row("下单时间: 2025-05-04 09:30:00");
        assertEquals("去评价", text(toRate, R.id.btn_pay));
        toRate.findViewById(R.id.btn_pay).performClick();
        next(TakeOutCommentActivity.class);
        tabs.getTabAt(2).select();
        row("下单时间: 2025-05-03 09:30:00");
        tabs.getTabAt(3).select();
        row("下单时间: 2025-05-02 09:30:00").performClick();
        Intent done = next(TakeOutOrderDetailActivity.class);
        assertEquals(4, done.getIntExtra("type", 0));
        start(done);
        // The detail shows the stars stored for the 红烧肉 line.
        assertEquals(5, ((RatingBar) row("红烧肉").findViewById(R.id.ratingbar)).getRating(), 0);
    }

    /** The detail screen of an order, opened from its row in the order list's first tab. */
    static Intent detail(String time) throws Exception {
        // The row must be on the currently shown tab. The intent is not type-checked.
        row(time).performClick();
        return waitFor(AppTest::nextStarted);
    }

    @Test
    public void detailPaysOrCancelsAnUnpaidOrder() throws Exception {
        start(TakeOutOrderActivity.class);
        Intent unpaid = detail("下单时间: 2025-05-05 10:00:00");
        TakeOutOrderDetailActivity paying = start(unpaid);
        assertEquals("x3", text(row("鲜肉包"), R.id.tv_num));
        click("去支付");
        click("微信支付");
        waitFor(paying::isFinishing);
        assertEquals("01", UnifyPayPlugin.lastRequest.payChannel);
        // The same intent starts the detail again, so it can be cancelled after the pay flow
        // finished the first one.
        TakeOutOrderDetailActivity activity = start(unpaid);
        click("取消订单");
        click("确定");
        assertEquals("取消成功", waitFor(AppTest::lastToast));
        assertTrue(activity.isFinishing());
        assertEquals("4", find("orders", "orderCode", "O5").get("orderStatus").getAsString());
        // The cancelled order held three buns, so G3's stock rises from the seeded 180 to 183.
        assertEquals("183", find("goods", "gcode", "G3").get("gCoutsLast").getAsString());
    }

    @Test
    public void ratingStoresEachLinesStars() throws Exception {
        TakeOutOrderActivity list = start(TakeOutOrderActivity.class);
        // Waiting for the first tab's row ensures the list has loaded before switching tabs.
        row("下单时间: 2025-05-05 09:30:00");
        ((XTabLayout) list.findViewById(R.id.tablayout)).getTabAt(1).select();
        row("下单时间: 2025-05-04 09:30:00").findViewById(R.id.btn_pay).performClick();
        TakeOutCommentActivity activity = start(next(TakeOutCommentActivity.class));
        View rated = row("清炒时蔬");
        rate(rated, 3);
        // The other line shows 0 stars when bound to the reused holder. This shows that stars are
        // kept per order line, not per row view.
        assertEquals(0, starsOfTheOtherLine(rated), 0);
        assertEquals(3, ((RatingBar) rated.findViewById(R.id.ratingbar)).getRating(), 0);
        click("提交");
        waitFor(activity::isFinishing);
        JsonObject order = find("orders", "orderCode", "O2");
        assertEquals("3", order.get("orderStatus").getAsString());
        // Submitting sets the order's status to "3" and stores a logStar for each line.
        assertEquals(3.0, order.getAsJsonArray("scPosOrdersLogList").get(0).getAsJsonObject().get("logStar").getAsDouble(), 0);
        assertEquals(4.0, order.getAsJsonArray("scPosOrdersLogList").get(1).getAsJsonObject().get("logStar").getAsDouble(), 0);
    }

    @Test
    public void foodShoppingCartShowsItsEmptyList() throws Exception {
        FoodShoppingCartActivity activity = start(FoodShoppingCartActivity.class);
        assertNotNull(findText("购物车"));
        // This cart screen has no items to show.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void soldOutGoodsCannotBeAddedOrBought() throws Exception {
        start(TakeOutActivity.class);
        View soldOut = row("糖醋排骨");
        assertFalse(soldOut.findViewById(R.id.btn_buy).isEnabled());
        soldOut.findViewById(R.id.btn_cart).performClick();
        // The toast is read without waiting, so it is already there when the click returns, with
        // no backend round trip.
        assertEquals("没有库存了，请选择其他商品", lastToast());
        soldOut.findViewById(R.id.img).performClick();
        TakeOutDetailActivity detail = start(next(TakeOutDetailActivity.class));
        detail.findViewById(R.id.tv_add).performClick();
        assertEquals("没有库存了，请选择其他商品", waitFor(AppTest::lastToast));
        // The refused add leaves no G4 line in the cart.
        assertNull(find("cart", "gcode", "G4"));
    }

    @Test
    public void cartCountStopsAtOne() throws Exception {
        start(ShoppingCartActivity.class);
        row("红烧肉").findViewById(R.id.fl_reduce).performClick();
        // 红烧肉 starts at 1, so reducing is refused at once. 清炒时蔬 goes from 2 to 1 through the
        // backend.
        assertEquals("不能再减了", lastToast());
        row("清炒时蔬").findViewById(R.id.fl_reduce).performClick();
        waitFor(() -> text(row("清炒时蔬"), R.id.tv_num).equals("1"));
        assertEquals(1, find("cart", "detailCode", "C1").get("count").getAsInt());
        assertEquals(1, find("cart", "detailCode", "C2").get("count").getAsInt());
    }

    @Test
    public void deleteAndCheckoutNeedASelection() throws Exception {
        ShoppingCartActivity activity = start(ShoppingCartActivity.class);
        waitFor(() -> findText("￥25.00"));
        click("编辑");
        // Everything starts selected, so this press leaves nothing selected and both actions below
        // are refused.
        activity.findViewById(R.id.ll_all).performClick();
        activity.findViewById(R.id.btn_delete).performClick();
        assertEquals("请选择要删除的商品", lastToast());
        click("完成");
        click("去结算");
        assertEquals("请选择要提交购买的商品", lastToast());
        // The refused checkout starts no screen.
        assertNull(nextStarted());
        click("编辑");
        activity.findViewById(R.id.ll_all).performClick();
        activity.findViewById(R.id.btn_delete).performClick();
        // After the delete, the list returns out of edit mode, so "编辑" shows again.
        waitFor(() -> findText("编辑"));
        assertNull(find("cart", "detailCode", "C1"));
        assertNull(find("cart", "detailCode", "C2"));
    }

    @Test
    public void buyNowNeedsAQuantityWithinTheLimit() throws Exception {
        start(TakeOutActivity.class);
        row("红烧肉").findViewById(R.id.btn_buy).performClick();
        View minus = (View) waitFor(() -> findText("－")).getParent();
        EditText count = ((View) minus.getParent()).findViewById(R.id.et_num);
        // At the minimum of 1, the minus keeps the count at 1.
        minus.performClick();
        assertEquals("1", count.getText().toString());
        count.setText("");
        click("确定");
        // An empty count is refused at once, before any request.
        assertEquals("请输入数量", lastToast());
        count.setText("3");
        click("确定");
        // A count of 3 passes the screen but is refused with a toast naming a limit of 2 for this
        // item, and no order screen starts.
        assertEquals("每人限购2份", waitFor(AppTest::lastToast));
        assertNull(nextStarted());
    }

    @Test
    public void onlyAnUnpaidOrderCanBeCancelled() throws Exception {
        start(TakeOutOrderActivity.class);
        TakeOutOrderDetailActivity paid = start(detail("下单时间: 2025-05-05 09:30:00"));
        assertEquals(View.GONE, paid.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.btn_pay).getVisibility());
        Intent unpaid = detail("下单时间: 2025-05-05 10:00:00");
        TakeOutOrderDetailActivity stale = start(unpaid);
        // Starting the same order twice leaves two details. findText searches the topmost window
        // first, so the cancel below acts on the newer one.
        start(unpaid);
        click("取消订单");
        click("确定");
        assertEquals("取消成功", waitFor(AppTest::lastToast));
        // The older screen still shows the cancel button, but the backend now refuses because the
        // order is no longer unpaid.
        stale.findViewById(R.id.btn_cancel).performClick();
        click("确定");
        assertEquals("只有未支付的订单可以取消", waitFor(AppTest::lastToast));
    }
}
