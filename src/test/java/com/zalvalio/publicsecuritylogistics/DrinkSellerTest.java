/*
 * UI tests for the seller side of the bakery and drink shop. A seller account opens the seller
 * centre, the pending-order list, the own-order list and their search screens, then accepts and
 * finishes orders. Each result is read back from the backend's "drink" orders. The screen field
 * holds the current activity, and list, order, listed and search all work on it. open sets the
 * field, but a test that starts another screen must assign it itself. Status codes checked here:
 * accepting a pickup order gives "2", accepting a booking gives "3", finishing either gives "7",
 * and a non-seller is refused.
 */
package com.zalvalio.publicsecuritylogistics;

import static com.zalvalio.publicsecuritylogistics.DrinkShopTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zalvalio.publicsecuritylogistics.activity.DrinkCenterMyOrderActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkCenterMyOrderSearchActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkCenterPOrderActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkCenterPOrderSearchActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkCenterServiceActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkSellerOrderDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;

import org.junit.Test;

public class DrinkSellerTest extends AppTest {

    /**
     * The activity that the list, row and search helpers read from; it is null until open or a
     * test assigns it.
     */
    private Activity screen;

    private <T extends Activity> T open(Class<T> type) throws Exception {
        // Logs in with the seller account before every start, so a test that later logs in as
        // someone else does so on purpose.
        login("13800000002");
        T activity = start(type);
        screen = activity;
        return activity;
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.recycler_view);
    }

    /**
     * Order rows are matched by their "订单编号: " label, so the order number must be the full number
     * shown.
     */
    private View order(String orderno) {
        return row(list(), "订单编号: " + orderno);
    }

    private void listed(int count) {
        // Lists load asynchronously, so this polls until the adapter holds exactly count items.
        waitFor(() -> list().getAdapter().getItemCount() == count);
    }

    private String status(String code) {
        // Reads the order's status straight from the backend, not from the screen, to check the
        // server-side effect.
        return find(backend.area("drink").getAsJsonArray("orders"), "orderCode", code).get("orderStatus").getAsString();
    }

    private void search(String text) {
        // Types into the search box and then clicks the search button; typing alone does not
        // filter.
        type(screen, R.id.et_search, text);
        screen.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void theSellerCentreShowsItsBannerMenuAndTiles() throws Exception {
        login("13800000002");
        start(HomeActivity.class);
        tap("烘焙商家");
        DrinkCenterServiceActivity centre = start(next(DrinkCenterServiceActivity.class));
        tap("订单管理");
        next(DrinkCenterPOrderActivity.class);
        assertEquals(2, ((RecyclerView) centre.findViewById(R.id.rv_menu)).getAdapter().getItemCount());
        Banner<?, ?> banner = centre.findViewById(R.id.banner);
        // The banner's adapter is set only after its load returns, so it is checked for null
        // before its count is read.
        waitFor(() -> banner.getAdapter() != null && banner.getRealCount() == 2);
        centre.findViewById(R.id.grid_item_order_item).performClick();
        // The tile's target is read from the last started intent without being checked by next.
        assertEquals(DrinkCenterMyOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void acceptingAndFinishingMoveTheOrdersOn() throws Exception {
        open(DrinkCenterPOrderActivity.class);
        listed(2);
        View paid = order("HB2025051005");
        assertEquals("取货信息: 取货码1005 张伟 13800000001", text(paid, R.id.tv_address));
        tap("接单");
        // Accepting a pickup order turns its button into "取货完成" and sets the status to "2".
        waitFor(() -> text(order("HB2025051005"), R.id.btn_confirm).equals("取货完成"));
        assertEquals("2", status("BO5"));
        order("HB2025050803").findViewById(R.id.btn_confirm).performClick();
        // Confirming pickup removes the order from the pending list, leaving one row, and sets the
        // status to "7".
        listed(1);
        assertEquals("7", status("BO3"));
        tap("预约订单");
        tap("接单");
        // A booking order, once accepted, offers "配送完成" and has status "3"; finishing it empties
        // the booking tab.
        waitFor(() -> findText("配送完成"));
        assertEquals("3", status("BO4"));
        tap("配送完成");
        listed(0);
        assertEquals("7", status("BO4"));
    }

    @Test
    public void theSearchMatchesWhatTheSellerTypes() throws Exception {
        open(DrinkCenterPOrderSearchActivity.class);
        listed(3);
        search("蛋糕");
        // A product name such as "蛋糕" matches one order. A pickup code such as "1005" also matches
        // one order.
        listed(1);
        order("HB2025050904");
        search("1005");
        order("HB2025051005");
        listed(1);
        tap("接单");
        waitFor(() -> findText("取货完成"));
        assertEquals("2", status("BO5"));
    }

    @Test
    public void ownOrdersAreThoseTheSellerHandled() throws Exception {
        DrinkCenterMyOrderActivity mine = open(DrinkCenterMyOrderActivity.class);
        // Orders this seller handled show their own status labels. The booking tab holds none of
        // them.
        listed(3);
        assertEquals("待评价", text(order("HB2025050702"), R.id.tv_status));
        assertEquals("待取货", text(order("HB2025050803"), R.id.tv_status));
        tap("预约订单");
        listed(0);
        mine.findViewById(R.id.fl_search).performClick();
        // The search screen becomes the current screen, so the helpers read its list.
        screen = start(next(DrinkCenterMyOrderSearchActivity.class));
        listed(3);
        search("可颂");
        listed(1);
        assertEquals("待评价", text(order("HB2025050702"), R.id.tv_status));
    }

    @Test
    public void theSellerDetailDialsAndAccepts() throws Exception {
        open(DrinkCenterPOrderActivity.class);
        tap("订单编号: HB2025051005");
        DrinkSellerOrderDetailActivity detail = start(next(DrinkSellerOrderDetailActivity.class));
        waitFor(() -> findText("1005"));
        detail.findViewById(R.id.fl_phone1).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone entry starts a dial intent with a tel URI, not a direct call.
        assertEquals("tel:13800000001", dial.getData().toString());
        tap("接单");
        waitFor(detail::isFinishing);
        assertEquals("2", status("BO5"));
    }

    @Test
    public void theButtonsFollowTheStatusAndTheServerHoldsTheRules() throws Exception {
        open(DrinkCenterPOrderActivity.class);
        listed(2);
        // Setting the fifth order's status to "9" straight in the backend makes the next confirm
        // hit a changed order. The server answers with the refresh toast instead of accepting.
        backend.area("drink").getAsJsonArray("orders").get(4).getAsJsonObject().addProperty("orderStatus", "9");
        order("HB2025051005").findViewById(R.id.btn_confirm).performClick();
        toast("订单状态已改变，请刷新");
        screen = start(DrinkCenterMyOrderActivity.class);
        tap("订单编号: HB2025050702");
        DrinkSellerOrderDetailActivity detail = start(next(DrinkSellerOrderDetailActivity.class));
        // A handled order's detail screen does not show its pay button.
        assertFalse(detail.findViewById(R.id.btn_pay).isShown());
        login("13800000001");
        start(DrinkCenterPOrderActivity.class);
        // A customer account opening the seller list gets the no-permission toast.
        toast("没有商家权限");
    }
}
