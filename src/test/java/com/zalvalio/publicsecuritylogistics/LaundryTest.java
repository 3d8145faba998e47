/*
 * Covers the laundry flow against the in-process backend: the hub opened from the home tab, the
 * pickup request with its agreement countdown, the order lists, cancelling by status, and
 * confirming and paying an order. Tests read and change the backend's "laundry" orders array
 * through order(), find list rows by their displayed order number through row(), and use click()
 * to tap and then drain the main looper so that posted work has run before the next check.
 */
package com.zalvalio.publicsecuritylogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youth.banner.Banner;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.activity.LaundryApplyActivity;
import com.zalvalio.publicsecuritylogistics.activity.LaundryOrderActivity;
import com.zalvalio.publicsecuritylogistics.activity.LaundryOrderConfirmActivity;
import com.zalvalio.publicsecuritylogistics.activity.LaundryOrderDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.LaundryServiceActivity;
import com.zalvalio.publicsecuritylogistics.net.bean.LaundryOrderBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

public class LaundryTest extends AppTest {

    /** The home tab's 洗衣服务 opens the hub, with its banner, menu and tiles. */
    @Test
    public void laundryHomeFromHomeTab() throws Exception {
        login("13800000001");
        start(HomeActivity.class);
        // The label's parent, the tile holding the text, is what gets clicked.
        click(waitFor(() -> findText("洗衣服务")).getParent());
        Intent hub = nextStarted();
        // The hub is opened with its menu code as an extra.
        assertEquals("M08", hub.getStringExtra("menuCode"));
        Activity home = start(hub);
        assertTrue(home instanceof LaundryServiceActivity);
        click(waitFor(() -> findText("订单确认")).getParent());
        // Only the outgoing intent is checked; the confirm screen itself is not started here.
        assertEquals(LaundryOrderConfirmActivity.class.getName(), nextStarted().getComponent().getClassName());
        Banner banner = home.findViewById(R.id.banner);
        // Two banner images are seeded for the hub.
        assertEquals(2, waitFor(banner::getAdapter).getRealCount());
        home.findViewById(R.id.grid_item_apply_menu).performClick();
        assertEquals(LaundryApplyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** After the countdown the agreement is ticked and the prefilled request is sent. */
    @Test
    public void applyForPickup() throws Exception {
        login("13800000001");
        LaundryApplyActivity apply = start(LaundryApplyActivity.class);
        // The phone field is prefilled from the logged-in user.
        assertEquals("13800000001", text(apply, R.id.et_phone));
        // Seven seconds is past the 6-second agreement countdown, so the tick that follows is
        // accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        apply.findViewById(R.id.ll_check).performClick();
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("申请成功", waitFor(AppTest::lastToast));
        assertTrue(apply.isFinishing());
        // The seed holds 7 orders at indices 0 to 6 (emptyFieldToasts counts them), so the new
        // request lands at index 7.
        JsonObject order = order(7);
        assertEquals("张伟", order.get("userName2").getAsString());
        // A new request starts in status "1".
        assertEquals("1", order.get("orderStatus").getAsString());
    }

    /** My orders by tab; a waiting request is cancelled, a running order shows its QR code. */
    @Test
    public void myOrdersTabsCancelAndQrcode() throws Exception {
        login("13800000001");
        LaundryOrderActivity orders = start(LaundryOrderActivity.class);
        // XY202504280001 is the seeded order at index 0.
        row(orders, "XY202504280001").findViewById(R.id.btn_cancel).performClick();
        click(waitFor(() -> findText("确定")));
        // The wait covers both the backend's status becoming "5" and the row leaving the list,
        // since the list refreshes after the cancel call returns.
        waitFor(() -> "5".equals(order(0).get("orderStatus").getAsString()) && findText("订单编号: XY202504280001") == null);
        // Switching to the in-service tab shows running orders with their pickup codes.
        click(findText("服务中"));
        View running = row(orders, "XY202504200004");
        assertEquals("取衣码: 6821", text(running, R.id.tv_code));
        press(running.findViewById(R.id.img_qrcode));
        // Pressing the QR image brings up the code 6821 as text.
        waitFor(() -> findText("6821"));
    }

    /** The orders to confirm; 去确认 opens the order's detail. */
    @Test
    public void ordersToConfirm() throws Exception {
        login("13800000001");
        LaundryOrderConfirmActivity confirm = start(LaundryOrderConfirmActivity.class);
        View waiting = row(confirm, "XY202504280001");
        assertEquals("待收衣", text(waiting, R.id.tv_status));
        row(confirm, "XY202504260002").findViewById(R.id.btn_confirm).performClick();
        Intent detail = nextStarted();
        // The detail receives the whole order bean; its order code XO2 differs from the displayed
        // order number.
        assertEquals("XO2", ((LaundryOrderBean) detail.getSerializableExtra("bean")).getOrderCode());
    }

    /** The detail shows garments, price and banner; confirming leads to payment, again after a failed one. */
    @Test
    public void orderDetailConfirmAndPay() throws Exception {
        login("13800000001");
        LaundryOrderConfirmActivity confirm = start(LaundryOrderConfirmActivity.class);
        click(row(confirm, "XY202504260002"));
        LaundryOrderDetailActivity detail = start(nextStarted());
        waitFor(() -> findText("西装上衣"));
        // 41.00 is the price the seeded garments carry for XO2.
        assertEquals("价格: 41.00", text(detail, R.id.tv_price));
        Banner banner = detail.findViewById(R.id.banner);
        assertEquals(3, waitFor(banner::getAdapter).getRealCount());
        click(findText("确认订单"));
        click(waitFor(() -> findText("银联快捷")));
        // The UnionPay quick-pay channel fails in this setup, and the order stays in status "2".
        assertEquals("支付失败", waitFor(AppTest::lastToast));
        assertEquals("2", order(1).get("orderStatus").getAsString());
        // After a failed payment the order can be confirmed again.
        click(findText("确认订单"));
        click(waitFor(() -> findText("支付宝支付")));
        waitFor(detail::isFinishing);
        // The Alipay choice sends channel "04", and the payment data carries an app scheme that
        // returns with the order code.
        assertEquals("04", UnifyPayPlugin.lastRequest.payChannel);
        assertEquals("publicsecuritylogistics://pay?orderCode=XO2",
                JsonParser.parseString(UnifyPayPlugin.lastRequest.payData).getAsJsonObject().get("appScheme").getAsString());
    }

    /** The agreement can be ticked only once the 6-second countdown is over; ticking toggles submit. */
    @Test
    public void agreementCountdownBeforeSubmit() throws Exception {
        // Animations left running by earlier tests' screens would move the clock on in each frame.
        ShadowChoreographer.setPaused(true);
        login("13800000001");
        LaundryApplyActivity apply = start(LaundryApplyActivity.class);
        View check = apply.findViewById(R.id.ll_check);
        View submit = apply.findViewById(R.id.btn_submit);
        TextView time = apply.findViewById(R.id.tv_time);
        // After 3 seconds the label may read 2 or 3 seconds left, depending on when the first tick
        // ran, so the pattern allows both.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(time.getText().toString().matches("\\([23]秒\\)"));
        // Ticking before the countdown ends leaves submit disabled.
        check.performClick();
        assertFalse(submit.isEnabled());
        // Three plus four seconds passes the 6-second countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("(0秒)", time.getText().toString());
        // Once the countdown is over, each tick toggles submit.
        check.performClick();
        assertTrue(submit.isEnabled());
        check.performClick();
        assertFalse(submit.isEnabled());
    }

    /** Each empty field is refused with its toast, and nothing is sent. */
    @Test
    public void emptyFieldToasts() throws Exception {
        login("13800000001");
        LaundryApplyActivity apply = start(LaundryApplyActivity.class);
        // The countdown is run out and the agreement ticked first, so only the empty fields can
        // block the submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        apply.findViewById(R.id.ll_check).performClick();
        EditText name = apply.findViewById(R.id.et_name);
        EditText phone = apply.findViewById(R.id.et_phone);
        // The name is checked before the phone, so only the name toast shows while it is empty.
        name.setText("");
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入名字", lastToast());
        name.setText("王五");
        phone.setText("");
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入手机号码", lastToast());
        assertFalse(apply.isFinishing());
        // The array still holds the 7 seeded orders, so neither refused submit reached the
        // backend.
        assertEquals(7, backend.area("laundry").getAsJsonArray("orders").size());
    }

    /** Cancel is offered for statuses 1 and 10 only, and the backend refuses it once the order has moved on. */
    @Test
    public void cancelByStatus() throws Exception {
        login("13800000001");
        LaundryOrderConfirmActivity confirm = start(LaundryOrderConfirmActivity.class);
        // XY202504260002 is order index 1, which the backend accepts cancelling from the confirm
        // screen.
        row(confirm, "XY202504260002").findViewById(R.id.btn_cancel).performClick();
        click(waitFor(() -> findText("确定")));
        waitFor(() -> "5".equals(order(1).get("orderStatus").getAsString()));
        LaundryOrderActivity orders = start(LaundryOrderActivity.class);
        // XY202504280001 still offers cancel, while XY202504240003 does not.
        assertTrue(row(orders, "XY202504280001").findViewById(R.id.btn_cancel).isShown());
        assertFalse(row(orders, "XY202504240003").findViewById(R.id.btn_cancel).isShown());
        click(row(orders, "XY202504280001"));
        LaundryOrderDetailActivity detail = start(nextStarted());
        // The backend status is raised to "2" after the detail is shown, so the screen still
        // offers cancel but the backend refuses it.
        order(0).addProperty("orderStatus", "2");
        detail.findViewById(R.id.btn_cancel).performClick();
        click(waitFor(() -> findText("确定")));
        assertEquals("当前订单状态不能取消", waitFor(AppTest::lastToast));
        assertFalse(detail.isFinishing());
    }

    /** The order at the index in the backend's state: XO1, XO2, ... as seeded, then the new ones. */
    private JsonObject order(int index) {
        // JsonArray.get throws IndexOutOfBoundsException when the index is past the last order.
        return backend.area("laundry").getAsJsonArray("orders").get(index).getAsJsonObject();
    }

    /** The activity's list row of the order number, once loaded. */
    private static View row(Activity activity, String orderno) {
        // The prefix must match the row's displayed label exactly for the lookup to find it.
        return row(activity.<RecyclerView>findViewById(R.id.recycler_view), "订单编号: " + orderno);
    }

    /**
     * Taking Object lets callers pass getParent() without a cast; performClick returns true only
     * when a click listener ran, and idling the main looper then runs the work that click posted.
     */
    private static void click(Object view) {
        assertTrue(((View) view).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
