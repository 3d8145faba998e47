/*
 * Robolectric UI tests drive the CuiShan hub and its two canteens' take-out screens by clicking
 * views. Each test checks the intents that get started, the text on screen and the JSON rows in
 * the fake backend. Every test logs in as the same account first. CuiShan data lives in the
 * backend area "hjf" and KaiLai data in "kl". Several tests assert that a write lands in one area
 * and not in the other. Shared steps such as checkout, detail and click come from CanteenTest.
 */
package com.zalvalio.publicsecuritylogistics;

import static com.zalvalio.publicsecuritylogistics.CanteenTest.checkout;
import static com.zalvalio.publicsecuritylogistics.CanteenTest.click;
import static com.zalvalio.publicsecuritylogistics.CanteenTest.detail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.zalvalio.publicsecuritylogistics.activity.CuiShanFoodOrderPayDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.CuiShanServiceActivity;
import com.zalvalio.publicsecuritylogistics.activity.CuiShanShoppingCartActivity;
import com.zalvalio.publicsecuritylogistics.activity.CuiShanTakeOutActivity;
import com.zalvalio.publicsecuritylogistics.activity.CuiShanTakeOutDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.CuiShanTakeOutOrderActivity;
import com.zalvalio.publicsecuritylogistics.activity.CuiShanTakeOutOrderDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.activity.KaiLaiFoodOrderPayDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.KaiLaiShoppingCartActivity;
import com.zalvalio.publicsecuritylogistics.activity.KaiLaiTakeOutActivity;
import com.zalvalio.publicsecuritylogistics.activity.KaiLaiTakeOutDetailActivity;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutResultBean;

import org.junit.Before;
import org.junit.Test;

/** The CuiShan hub with its CuiShan (hjf) and KaiLai (kl) canteens. */
public class CuiShanKaiLaiTest extends AppTest {

    @Before
    public void logIn() throws Exception {
        login("13800000001");
        // Clearing the last payment request means a later assertion on it can only match a request
        // made during the current test.
        UnifyPayPlugin.lastRequest = null;
    }

    /**
     * Delegates to CanteenTest.find with this test's backend; the tests treat a null result as "no
     * such row in that canteen's list".
     */
    JsonObject find(String canteen, String list, String key, String value) {
        return CanteenTest.find(backend, canteen, list, key, value);
    }

    @Test
    public void hubShowsBannerInfoAndOpensBothCanteens() throws Exception {
        start(HomeActivity.class);
        row("翠山食堂").performClick();
        Intent hub = next(CuiShanServiceActivity.class);
        assertEquals("M02", hub.getStringExtra("menuCode"));
        CuiShanServiceActivity activity = start(hub);
        assertEquals("惠警坊", text(activity, R.id.second_title_name));
        Banner banner = activity.findViewById(R.id.banner);
        // The banner fills asynchronously, so the test waits for its adapter and then expects
        // exactly one real slide.
        assertEquals(1, waitFor(banner::getAdapter).getRealCount());
        WebView info = activity.findViewById(R.id.webView);
        // The info panel is loaded through loadDataWithBaseURL, so the shadow's last loaded data
        // is where the HTML text can be checked.
        assertTrue(waitFor(() -> shadowOf(info).getLastLoadDataWithBaseURL()).data.contains("惠警坊为干警提供"));
        // The four arrays run in parallel: index i pairs a menu row, a grid tile, the title extra
        // that tile passes, and the screen both of them open. A menu row passes its own text as
        // the title. A tile passes its own title, and null for the CuiShan tile.
        String[] menus = {"翠山外卖", "凯莱外卖", "配送订单"};
        int[] tiles = {R.id.grid_item_weekly_menu, R.id.grid_item_kailai_menu, R.id.grid_item_recharge_meal_card};
        String[] tileTitles = {null, "凯莱配送", "我的订单"};
        Class<?>[] screens = {CuiShanTakeOutActivity.class, KaiLaiTakeOutActivity.class, CuiShanTakeOutOrderActivity.class};
        for (int i = 0; i < menus.length; i++) {
            row(menus[i]).performClick();
            assertEquals(menus[i], next(screens[i]).getStringExtra("title"));
            activity.findViewById(tiles[i]).performClick();
            // assertEquals accepts the null expected for the first tile, so this checks that the
            // CuiShan tile sends no title extra at all.
            assertEquals(tileTitles[i], next(screens[i]).getStringExtra("title"));
        }
    }

    @Test
    public void cuiShanListsGoodsByCategoryAddsAndBuys() throws Exception {
        CuiShanTakeOutActivity activity = start(new Intent(app(), CuiShanTakeOutActivity.class).putExtra("title", "翠山外卖"));
        assertEquals("翠山配送", text(activity, R.id.second_title_name));
        assertEquals("惠警价:￥19.90", text(row("苹果"), R.id.tv_price));
        // Picking the category reloads the right-hand list, and only then can the rice row be
        // found.
        row("粮油").performClick();
        View rice = row("东北大米");
        rice.findViewById(R.id.btn_cart).performClick();
        // The add-to-cart call is asynchronous, so the test polls the hjf cart until a line with
        // gcode H3 appears.
        waitFor(() -> find("hjf", "cart", "gcode", "H3"));
        rice.findViewById(R.id.btn_buy).performClick();
        // Buying first shows a booking-date confirmation dialog; the order is created only after
        // "确定" is clicked.
        waitFor(() -> findText("您现在预约的是2025-05-08的订单"));
        click("确定");
        // The pay screen receives the created order as a serialized TakeOutResultBean, and its
        // money is read from the new order inside it.
        TakeOutResultBean order = (TakeOutResultBean) next(CuiShanFoodOrderPayDetailActivity.class).getSerializableExtra("order");
        assertEquals("45.00", order.getNewOrder().getoOrderMoney());
    }

    @Test
    public void cuiShanDetailAddsBuysAndOpensItsCart() throws Exception {
        start(CuiShanTakeOutActivity.class);
        // The item's image is the view that opens the detail screen.
        row("苹果").findViewById(R.id.img).performClick();
        CuiShanTakeOutDetailActivity activity = start(next(CuiShanTakeOutDetailActivity.class));
        assertEquals("库存:60", text(activity, R.id.tv_store));
        activity.findViewById(R.id.tv_add).performClick();
        waitFor(() -> find("hjf", "cart", "gcode", "H1"));
        activity.findViewById(R.id.tv_buy).performClick();
        click("确定");
        next(CuiShanFoodOrderPayDetailActivity.class);
        activity.findViewById(R.id.fl_cart).performClick();
        next(CuiShanShoppingCartActivity.class);
        // Opening the cart from the detail screen also finishes the detail screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cuiShanCartCountsAndChecksOut() throws Exception {
        CuiShanShoppingCartActivity activity = start(CuiShanShoppingCartActivity.class);
        row("香蕉").findViewById(R.id.fl_add).performClick();
        // One more banana makes the cart total "￥19.80". checkout returns the intent it started,
        // which is then checked for the CuiShan pay screen.
        Intent pay = checkout("￥19.80");
        assertEquals(CuiShanFoodOrderPayDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Checking out removes the cart line C4 from the hjf backend area.
        assertNull(find("hjf", "cart", "detailCode", "C4"));
    }

    @Test
    public void cuiShanPayHandsTheOrderToThePayService() throws Exception {
        start(CuiShanShoppingCartActivity.class);
        // Without any change, the seeded cart checks out at "￥9.90", and the test then starts the
        // pay screen from that intent.
        CuiShanFoodOrderPayDetailActivity activity = start(checkout("￥9.90"));
        String orderno = text(activity, R.id.tv_orderno);
        click("立即支付");
        click("支付宝支付");
        waitFor(activity::isFinishing);
        // The payment request's payData carries an app scheme that points back into the app with
        // the order code.
        assertTrue(UnifyPayPlugin.lastRequest.payData.contains("\"appScheme\":\"publicsecuritylogistics://pay?orderCode"));
        // The pay plugin only records the request and returns no result. The order therefore keeps
        // status "1", the value DrinkShopTest expects of a freshly created unpaid order.
        assertEquals("1", find("hjf", "orders", "orderno", orderno).get("orderStatus").getAsString());
    }

    @Test
    public void ordersListBothCanteensWithTheirLabels() throws Exception {
        CuiShanTakeOutOrderActivity activity = start(new Intent(app(), CuiShanTakeOutOrderActivity.class).putExtra("title", "配送订单"));
        assertEquals("配送订单", text(activity, R.id.second_title_name));
        // Each order row joins the price and the canteen label in one text. An unpaid CuiShan
        // order shows a "去支付" button.
        assertEquals("去支付", text(row("价格: ￥45.00   [翠山配送]"), R.id.btn_pay));
        // Tapping a KaiLai order's QR image opens a dialog that shows its pick-up number.
        row("取餐号: 0007   [凯莱配送]").findViewById(R.id.img_qr).performClick();
        waitFor(() -> findText("取餐号：0007"));
    }

    @Test
    public void orderDetailPaysOrCancelsAndNamesTheCanteen() throws Exception {
        start(CuiShanTakeOutOrderActivity.class);
        // detail returns the intent that the row started; it is started twice below, once to pay
        // and once to cancel.
        Intent unpaid = detail("价格: ￥45.00   [翠山配送]");
        CuiShanTakeOutOrderDetailActivity paying = start(unpaid);
        assertEquals("翠山配送", text(paying, R.id.tv_shangjia));
        click("去支付");
        click("微信支付");
        waitFor(paying::isFinishing);
        // Choosing WeChat pay sends payChannel "01".
        assertEquals("01", UnifyPayPlugin.lastRequest.payChannel);
        // The payment never completed, so a new detail screen for the same order can still cancel
        // it.
        CuiShanTakeOutOrderDetailActivity activity = start(unpaid);
        click("取消订单");
        click("确定");
        assertEquals("取消成功", waitFor(AppTest::lastToast));
        // Cancelling sets the order to status "4" and returns its goods to stock, which brings
        // H3's gCoutsLast to 21.
        assertEquals("4", find("hjf", "orders", "orderCode", "HO1").get("orderStatus").getAsString());
        assertEquals("21", find("hjf", "goods", "gcode", "H3").get("gCoutsLast").getAsString());
        CuiShanTakeOutOrderDetailActivity kaiLai = start(detail("取餐号: 0007   [凯莱配送]"));
        assertEquals("凯莱配送", text(kaiLai, R.id.tv_shangjia));
        // The KaiLai order in this row hides its pay button.
        assertEquals(View.GONE, kaiLai.findViewById(R.id.btn_pay).getVisibility());
    }

    @Test
    public void kaiLaiListsGoodsAddsAndBuys() throws Exception {
        KaiLaiTakeOutActivity activity = start(new Intent(app(), KaiLaiTakeOutActivity.class).putExtra("title", "凯莱外卖"));
        assertEquals("凯莱外卖", text(activity, R.id.second_title_name));
        View cake = row("桃酥");
        assertEquals("惠警价:￥12.50", text(cake, R.id.tv_price));
        cake.findViewById(R.id.btn_cart).performClick();
        waitFor(() -> find("kl", "cart", "gcode", "K1"));
        // The cart write goes only to the kl area; the hjf and food carts get no line K1.
        assertNull(find("hjf", "cart", "gcode", "K1"));
        assertNull(find("food", "cart", "gcode", "K1"));
        cake.findViewById(R.id.btn_buy).performClick();
        click("确定");
        next(KaiLaiFoodOrderPayDetailActivity.class);
    }

    @Test
    public void kaiLaiDetailAddsAndOpensItsCart() throws Exception {
        start(KaiLaiTakeOutActivity.class);
        row("熟食").performClick();
        row("卤牛肉").findViewById(R.id.img).performClick();
        KaiLaiTakeOutDetailActivity activity = start(next(KaiLaiTakeOutDetailActivity.class));
        activity.findViewById(R.id.tv_add).performClick();
        // Line C5 is already in the kl cart, so the detail screen's add raises its count to 2
        // rather than creating a new line.
        waitFor(() -> find("kl", "cart", "detailCode", "C5").get("count").getAsInt() == 2);
        activity.findViewById(R.id.fl_cart).performClick();
        next(KaiLaiShoppingCartActivity.class);
    }

    @Test
    public void kaiLaiCartCountsAndChecksOut() throws Exception {
        start(KaiLaiShoppingCartActivity.class);
        row("卤牛肉").findViewById(R.id.fl_add).performClick();
        // With one more beef the total is "￥76.00"; checking out then removes line C5 from the kl
        // cart.
        Intent pay = checkout("￥76.00");
        assertEquals(KaiLaiFoodOrderPayDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertNull(find("kl", "cart", "detailCode", "C5"));
    }

    @Test
    public void kaiLaiPayShowsTheUnpaidResultAndTheOrderIsListedAtCuiShan() throws Exception {
        start(KaiLaiShoppingCartActivity.class);
        KaiLaiFoodOrderPayDetailActivity activity = start(checkout("￥38.00"));
        click("立即支付");
        click("银联快捷");
        // The UnionPay quick option fails in this setup and shows "支付失败". The pay button is
        // enabled again so the user can retry.
        assertEquals("支付失败", waitFor(AppTest::lastToast));
        assertTrue(activity.findViewById(R.id.button).isEnabled());
        start(CuiShanTakeOutOrderActivity.class);
        // The unpaid KaiLai order appears in the CuiShan order list under its own label, still
        // payable.
        assertEquals("去支付", text(row("价格: ￥38.00   [凯莱配送]"), R.id.btn_pay));
    }
}
