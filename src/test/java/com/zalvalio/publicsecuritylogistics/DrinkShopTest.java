/*
 * Customer-side UI tests for the drink and bakery shop cover browsing, cart, checkout, payment,
 * order tabs, cancelling and reviews. Most tests open DrinkActivity, kept in shop, and switch
 * pages with its bottom tabs: item_bottom_1 is goods, item_bottom_2 is cart and item_bottom_3 is
 * orders. good, line and myOrder look up rows in the list of the page that is shown. Server-side
 * effects such as stock, cart lines, order status and payment fields are read from the backend's
 * "drink" area through find and order. Some tests edit that area before opening the shop to set up
 * stock limits.
 */
package com.zalvalio.publicsecuritylogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unionpay.UPPayAssistEx;
import com.zalvalio.publicsecuritylogistics.activity.AddressListActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkGoodDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkOrderCommentActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkOrderConfirmActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkOrderDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;

import org.junit.Test;

public class DrinkShopTest extends AppTest {

    private DrinkActivity shop;

    /** Clicks the shown view with this text, or the row or button that holds it. */
    static void tap(String text) {
        // Waits until the text is shown, then climbs the parent chain to the first view with a
        // click listener. A label inside a row or button therefore triggers that row's or button's
        // action.
        View view = waitFor(() -> findText(text));
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    JsonObject find(String list, String key, String value) {
        // Searches one named list in the drink area, such as goods, cart, orders or logs.
        return find(backend.area("drink").getAsJsonArray(list), key, value);
    }

    JsonObject order(String code) {
        return find("orders", "orderCode", code);
    }

    private void openShop(int page) throws Exception {
        login("13800000001");
        shop = start(DrinkActivity.class);
        shop.findViewById(page).performClick();
    }

    private View good(String name) {
        return row(shop.findViewById(R.id.rv_right), name);
    }

    private View line(String name) {
        return row(shop.findViewById(R.id.recyclerView), name);
    }

    private View myOrder(String orderno) {
        return row(shop.findViewById(R.id.recycler_view), "订单编号: " + orderno);
    }

    /** The orders page, once its two first loads (tab and resume) have both answered. */
    private RecyclerView orders() {
        // The orders tab loads once when it is selected and once again on resume. settle lets both
        // answers arrive, so later assertions are not overwritten by the second load.
        shop.findViewById(R.id.item_bottom_3).performClick();
        RecyclerView list = shop.findViewById(R.id.recycler_view);
        waitFor(list::getAdapter);
        settle();
        return list;
    }

    @Test
    public void theShopOpensFromTheHomeTabWithItsCartBadge() throws Exception {
        login("13800000001");
        start(HomeActivity.class);
        tap("烘焙饮品");
        shop = start(next(DrinkActivity.class));
        TextView badge = waitFor(() -> shop.findViewById(R.id.tv_msg_count));
        waitFor(badge::isShown);
        // The badge counts cart lines, and the seeded cart has two.
        assertEquals("2", badge.getText().toString());
        shop.findViewById(R.id.item_bottom_3).performClick();
        waitFor(() -> findText("已下单"));
    }

    @Test
    public void categoriesAndGoodsShowDiscountSoldOutAndRating() throws Exception {
        openShop(R.id.item_bottom_1);
        View latte = good("拿铁");
        // The discount is the price over the old price: 16.0 / 20.00 = 0.8, shown as "8.0折".
        assertEquals("￥16.0", text(latte, R.id.tv_price));
        assertEquals("￥20.00", text(latte, R.id.tv_oldprice));
        assertEquals("8.0折", text(latte, R.id.tv_zhekou));
        assertEquals("月销120", text(latte, R.id.tv_salenum));
        assertTrue(latte.findViewById(R.id.btn_select).isShown());
        // A sold-out item shows its sold-out overlay.
        assertTrue(good("柠檬茶").findViewById(R.id.ll_saleout).isShown());
        // The rating of 4.0 comes from the goods data, and the test allows no tolerance.
        assertEquals(4.0f, ((RatingBar) good("美式咖啡").findViewById(R.id.ratingbar)).getRating(), 0);
        tap("预约蛋糕");
        View cake = good("生日蛋糕");
        assertTrue(cake.findViewById(R.id.tv_tip).isShown());
        assertEquals("9.0折", text(cake, R.id.tv_zhekou_down));
        // Switching to the booking category replaces the list, so the latte row is gone.
        assertNull(findText("拿铁"));
    }

    @Test
    public void addsPlainAndWithASpecButNotWhenSoldOut() throws Exception {
        openShop(R.id.item_bottom_1);
        // Adding the sold-out lemon tea creates no cart line. The badge goes from 2 only to 3, and
        // that step comes from the latte below.
        good("柠檬茶").findViewById(R.id.fl_add).performClick();
        good("拿铁").findViewById(R.id.btn_select).performClick();
        tap("加入购物车");
        // An item with specs cannot be added until a temperature is chosen.
        toast("请选择温度");
        tap("冰");
        tap("奶盖");
        // Adding the "奶盖" option raises the shown price to ￥18.4, and this is the price stored
        // with the cart line.
        waitFor(() -> findText("￥18.4"));
        tap("加入购物车");
        toast("添加成功");
        TextView badge = shop.findViewById(R.id.tv_msg_count);
        waitFor(() -> badge.getText().toString().equals("3"));
        tap("面包");
        good("可颂").findViewById(R.id.fl_add).performClick();
        waitFor(() -> badge.getText().toString().equals("4"));
        JsonArray cart = backend.area("drink").getAsJsonArray("cart");
        // The third cart line stores the chosen specs joined by commas and the price with two
        // decimals, "18.40".
        assertEquals("冰,奶盖", cart.get(2).getAsJsonObject().get("detailGuige").getAsString());
        assertEquals("18.40", cart.get(2).getAsJsonObject().get("price").getAsString());
        assertEquals("D4", cart.get(3).getAsJsonObject().get("gcode").getAsString());
    }

    @Test
    public void theGoodsDetailShowsAndAddsToTheCart() throws Exception {
        openShop(R.id.item_bottom_1);
        tap("美式咖啡");
        DrinkGoodDetailActivity detail = start(next(DrinkGoodDetailActivity.class));
        TextView store = detail.findViewById(R.id.tv_store);
        assertEquals("库存:50", store.getText().toString());
        assertEquals("月销:86", text(detail, R.id.tv_salenum));
        detail.findViewById(R.id.tv_buy).performClick();
        toast("添加成功");
        // The coffee was already in the cart with a count of 2, so adding it from the detail
        // screen makes 3.
        assertEquals(3, find("cart", "gcode", "D2").get("count").getAsInt());
        press(detail.findViewById(R.id.fl_cart));
        Intent opened = next(DrinkActivity.class);
        // The cart button starts the shop with only FLAG_ACTIVITY_CLEAR_TOP, which reuses the
        // existing shop screen.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, opened.getFlags());
        shop = start(opened);
        assertEquals("3", text(line("美式咖啡"), R.id.tv_num));
        // The reopened shop shows the cart page with the new count, and its intent has no "flag"
        // extra.
        assertFalse(shop.getIntent().hasExtra("flag"));
    }

    @Test
    public void goodsByIdAreLoadedAndAnUnknownIdToastsAndCloses() throws Exception {
        login("13800000001");
        DrinkGoodDetailActivity detail = start(new Intent(app(), DrinkGoodDetailActivity.class).putExtra("id", "D1"));
        waitFor(() -> findText("拿铁"));
        // The latte has specs, so the detail screen's buy button reads "选规格" instead of adding
        // directly.
        assertEquals("选规格", text(detail, R.id.tv_buy));
        DrinkGoodDetailActivity unknown = start(new Intent(app(), DrinkGoodDetailActivity.class).putExtra("id", "D9"));
        // An id the backend doesn't know shows "没有该商品" and finishes the screen.
        toast("没有该商品");
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void theCartCountsTotalsAndSelects() throws Exception {
        openShop(R.id.item_bottom_2);
        TextView total = waitFor(() -> shop.findViewById(R.id.tv_totalprice));
        // Both seeded lines are selected at first. The coffee line is 2 × 15.00 = 30.00, so the
        // latte line makes up the other 17.60 of the 47.60 total.
        waitFor(() -> total.getText().toString().equals("￥47.60"));
        line("美式咖啡").findViewById(R.id.fl_add).performClick();
        waitFor(() -> text(line("美式咖啡"), R.id.tv_num).equals("3"));
        assertEquals(3, find("cart", "gcode", "D2").get("count").getAsInt());
        line("拿铁").findViewById(R.id.fl_check).performClick();
        // After the add, the coffee line is 3 × 15.00 = 45.00; unchecking the latte leaves only
        // that line.
        assertEquals("￥45.00", total.getText().toString());
        shop.findViewById(R.id.ll_all).performClick();
        // The first select-all click checks every line: 45.00 + 17.60 = 62.60. The second click
        // unchecks them all, which gives 0.00.
        assertEquals("￥62.60", total.getText().toString());
        shop.findViewById(R.id.ll_all).performClick();
        assertEquals("￥0.00", total.getText().toString());
        line("拿铁").findViewById(R.id.btnDelete).performClick();
        waitFor(() -> ((RecyclerView) shop.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        assertNull(find("cart", "gcode", "D1"));
        // Deleting a line removes it from the backend cart too, and the badge drops to the one
        // line left.
        assertEquals("1", text(shop, R.id.tv_msg_count));
    }

    @Test
    public void theCountStopsAtOneAndAtTheStock() throws Exception {
        // Stock for D2 is lowered to 2, matching its cart count of 2, so any further add must be
        // refused.
        find("goods", "gcode", "D2").addProperty("gCounts", 2);
        openShop(R.id.item_bottom_2);
        line("拿铁").findViewById(R.id.fl_reduce).performClick();
        // The count cannot go below 1; the minus button shows a toast and leaves the backend count
        // at 1.
        toast("不能再减了");
        line("美式咖啡").findViewById(R.id.fl_add).performClick();
        toast("美式咖啡库存不足");
        assertEquals("2", text(line("美式咖啡"), R.id.tv_num));
        assertEquals(1, find("cart", "gcode", "D1").get("count").getAsInt());
    }

    @Test
    public void checkoutCreatesAnUnpaidOrderAndHandsItToThePayment() throws Exception {
        UnifyPayPlugin.lastRequest = null;
        openShop(R.id.item_bottom_2);
        waitFor(() -> findText("拿铁"));
        tap("结算");
        tap("到店自取");
        DrinkOrderConfirmActivity confirm = start(next(DrinkOrderConfirmActivity.class));
        // The confirm screen reads the two selected lines from the cart list held in
        // MyApplication.
        assertEquals(2, MyApplication.getInstance().getDrinkCartList().size());
        assertTrue(confirm.findViewById(R.id.ll_qucan).isShown());
        tap("提交订单");
        // An order cannot be submitted until a delivery time is picked.
        toast("请选择配送时间");
        tap("请选择");
        tap("确定");
        tap("提交订单");
        tap("支付宝支付");
        waitFor(() -> UnifyPayPlugin.lastRequest);
        JsonArray orders = backend.area("drink").getAsJsonArray("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("1", order.get("orderStatus").getAsString());
        // orderType2 is "0" for pickup here and "1" for delivery in the next test.
        assertEquals("0", order.get("orderType2").getAsString());
        assertEquals("47.60", order.get("oOrderMoney").getAsString());
        assertEquals(2, order.getAsJsonArray("lines").size());
        // In this flow the Alipay choice sends payChannel "04".
        assertEquals("04", UnifyPayPlugin.lastRequest.payChannel);
        // The appScheme in payData is built from the order's payTn and its amount.
        assertEquals("pay?tn=" + order.get("payTn").getAsString() + "&amount=47.60",
                JsonParser.parseString(UnifyPayPlugin.lastRequest.payData).getAsJsonObject().get("appScheme").getAsString());
        // A successful submit empties user U1's cart and deducts the ordered count from D1's
        // stock, leaving 29.
        assertNull(find("cart", "userId", "U1"));
        assertEquals(29, find("goods", "gcode", "D1").get("gCounts").getAsInt());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void deliveryGoesToTheAddressPickedFromTheBook() throws Exception {
        openShop(R.id.item_bottom_2);
        waitFor(() -> findText("拿铁"));
        tap("结算");
        tap("商品配送");
        DrinkOrderConfirmActivity confirm = start(next(DrinkOrderConfirmActivity.class));
        waitFor(() -> findText("无锡市梁溪区 人民中路100号"));
        confirm.findViewById(R.id.ll_address).performClick();
        Intent pick = waitFor(AppTest::nextStarted);
        AddressListActivity book = start(pick);
        tap("无锡市滨湖区 太湖大道8号");
        // Robolectric does not hand an activity result back by itself, so the address book's
        // result code and intent are given to the confirm screen by hand.
        shadowOf(confirm).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        waitFor(() -> findText("无锡市滨湖区 太湖大道8号"));
        tap("请选择");
        tap("确定");
        tap("提交订单");
        tap("银联快捷");
        toast("支付失败");
        JsonArray orders = backend.area("drink").getAsJsonArray("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("1", order.get("orderType2").getAsString());
        // The delivery order stores the picked address, A2, not the default one that was shown
        // first.
        assertEquals("A2", order.getAsJsonObject("scFrameUserAddr").get("addrCode").getAsString());
    }

    @Test
    public void checkoutRefusesNothingChosenNoStockAndMixedGoods() throws Exception {
        // D2 has no stock, so checkout must stop on the coffee line first.
        find("goods", "gcode", "D2").addProperty("gCounts", 0);
        openShop(R.id.item_bottom_1);
        // Waits for the goods list to load before switching category.
        good("拿铁");
        tap("预约蛋糕");
        good("生日蛋糕").findViewById(R.id.fl_add).performClick();
        toast("添加成功");
        shop.findViewById(R.id.item_bottom_2).performClick();
        waitFor(() -> findText("生日蛋糕"));
        tap("结算");
        toast("美式咖啡没有库存，请确认后重新提交");
        line("美式咖啡").findViewById(R.id.fl_check).performClick();
        tap("结算");
        // With the coffee line unchecked, the latte and the booking cake are still selected.
        // Current and booking goods cannot be bought together.
        toast("不能同时购买预约商品和现货商品，请分开购买");
        shop.findViewById(R.id.ll_all).performClick();
        // Two select-all clicks leave nothing selected, so the last checkout asks for a choice.
        shop.findViewById(R.id.ll_all).performClick();
        tap("结算");
        toast("请选择要提交购买的商品");
        // None of the refused checkouts starts another screen.
        assertNull(nextStarted());
    }

    @Test
    public void myOrdersListTheFourTabs() throws Exception {
        openShop(R.id.item_bottom_3);
        RecyclerView orders = orders();
        assertEquals(3, orders.getAdapter().getItemCount());
        View paid = myOrder("HB2025051005");
        assertEquals("待接单", text(paid, R.id.tv_status));
        assertEquals("取货码: 1005", text(paid, R.id.tv_quhuono));
        // A paid order waiting for the seller shows its pickup code and no confirm button.
        assertFalse(paid.findViewById(R.id.btn_confirm).isShown());
        int[] counts = {2, 0, 1};
        String[] tabs = {"已接单", "已取消", "已完成"};
        for (int i = 0; i < 3; i++) {
            // Copied into a local so the lambda below captures the count for this pass.
            int count = counts[i];
            tap(tabs[i]);
            waitFor(() -> orders.getAdapter().getItemCount() == count);
        }
    }

    @Test
    public void cancelAsksFirstAndGivesTheStockBack() throws Exception {
        openShop(R.id.item_bottom_3);
        orders();
        myOrder("HB2025051006").findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> findText("确定取消订单吗?"));
        tap("取消");
        // "取消" only closes the dialog, so the order keeps status "1".
        assertEquals("1", order("BO6").get("orderStatus").getAsString());
        myOrder("HB2025051006").findViewById(R.id.btn_cancel).performClick();
        tap("确定");
        waitFor(() -> findText("订单编号: HB2025051006") == null);
        assertEquals("9", order("BO6").get("orderStatus").getAsString());
        // Confirming sets the order to status "9" and returns its goods to stock, bringing D4 to
        // 41.
        assertEquals(41, find("goods", "gcode", "D4").get("gCounts").getAsInt());
        tap("订单编号: HB2025050904");
        DrinkOrderDetailActivity detail = start(next(DrinkOrderDetailActivity.class));
        tap("取消");
        tap("确定");
        waitFor(detail::isFinishing);
        // Cancelling from the detail screen also sets status "9" and closes that screen.
        assertEquals("9", order("BO4").get("orderStatus").getAsString());
    }

    @Test
    public void theOrderDetailPaysAnUnpaidOrder() throws Exception {
        openShop(R.id.item_bottom_3);
        orders();
        myOrder("HB2025051006").findViewById(R.id.btn_confirm).performClick();
        DrinkOrderDetailActivity detail = start(next(DrinkOrderDetailActivity.class));
        assertEquals("需付款", text(detail, R.id.tv_pay_title));
        // UnionPay is set to report success on its next result, so the flow ends in "支付成功" instead
        // of the failure seen in other tests.
        UPPayAssistEx.nextResult = "success";
        tap("去支付");
        tap("银联快捷");
        toast("支付成功");
        assertTrue(detail.isFinishing());
        // A UnionPay payment records payType "3" on the order.
        assertEquals("3", order("BO6").get("payType").getAsString());
    }

    @Test
    public void aReviewStoresTheStarsOfEachLine() throws Exception {
        openShop(R.id.item_bottom_3);
        orders();
        tap("已接单");
        tap("订单编号: HB2025050702");
        DrinkOrderDetailActivity detail = start(next(DrinkOrderDetailActivity.class));
        tap("去评价");
        DrinkOrderCommentActivity comment = start(next(DrinkOrderCommentActivity.class));
        // Opening the review screen finishes the order detail screen.
        assertTrue(detail.isFinishing());
        View rated = row(comment.findViewById(R.id.recyclerView), "可颂");
        rate(rated, 3);
        // Rating one line leaves the other line's stars at 0.
        assertEquals(0, starsOfTheOtherLine(rated), 0);
        assertEquals(3, ((RatingBar) rated.findViewById(R.id.ratingbar)).getRating(), 0);
        tap("提交");
        waitFor(comment::isFinishing);
        assertEquals("8", order("BO2").get("orderStatus").getAsString());
        // Submitting sets the order to status "8" and stores the given stars in a log row for the
        // order.
        assertEquals(3.0, find("logs", "orderCode", "BO2").get("logStar").getAsDouble(), 0);
    }
}
