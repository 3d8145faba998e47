/*
 * Covers housekeeping from the home menu through the mall, the order form, payment, the order
 * tabs, and visit check-in and rating. It also checks the rules on quantity, required fields and
 * cancelling. Every test runs as the same logged-in customer and reads the backend's "house" area
 * through house() to see what was stored. Screens normally reached by a click are opened with the
 * intent the click would build: good() gives the order form and order() the screen a tab's row
 * opens. Stored statuses checked are 1 after payment, 4 or 8 after cancelling, 4 for a visit
 * checked in and 5 after rating.
 */
package com.zalvalio.publicsecuritylogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.activity.HousekeepingCommentActivity;
import com.zalvalio.publicsecuritylogistics.activity.HousekeepingCreateActivity;
import com.zalvalio.publicsecuritylogistics.activity.HousekeepingMallActivity;
import com.zalvalio.publicsecuritylogistics.activity.HousekeepingMallDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.HousekeepingMallWaitPayActivity;
import com.zalvalio.publicsecuritylogistics.activity.HousekeepingOrderActivity;
import com.zalvalio.publicsecuritylogistics.activity.HousekeepingOrderDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.HousekeepingServiceActivity;
import com.zalvalio.publicsecuritylogistics.activity.HousekeepingWaitserviceDetailActivity;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingOrderBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingResultBean;
import com.zalvalio.publicsecuritylogistics.net.bean.PageHousekeepingBean;
import com.unionpay.UPPayAssistEx;

import org.junit.Before;
import org.junit.Test;

/** Housekeeping jobs and the rules they rest on. */
public class HousekeepingTest extends AppTest {

    @Before
    public void customer() throws Exception {
        // Runs before every test, so each test starts logged in.
        login("13800000001");
    }

    @Test
    public void hubFromHomeOpensMallAndOrders() throws Exception {
        start(HomeActivity.class);
        row("家政服务").performClick();
        Intent hub = nextStarted();
        // The home menu passes housekeeping's menu code to the hub.
        assertEquals("M07", hub.getStringExtra("menuCode"));
        HousekeepingServiceActivity activity = start(hub);
        waitFor(() -> ((Banner) activity.findViewById(R.id.banner)).getRealCount() == 1);
        row("家政订单").performClick();
        assertEquals(HousekeepingOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(findText("保洁预约")).performClick();
        assertEquals(HousekeepingMallActivity.class.getName(), nextStarted().getComponent().getClassName());
        ((View) findText("家政预约").getParent()).performClick();
        next(HousekeepingMallActivity.class);
        ((View) findText("我的订单").getParent()).performClick();
        next(HousekeepingOrderActivity.class);
    }

    @Test
    public void mallShowsGoodsByCategory() throws Exception {
        start(HousekeepingMallActivity.class);
        waitFor(() -> findText("家庭日常保洁"));
        // Only the first category's goods show at first: its price is listed and a good from
        // another category is not.
        assertTrue(findText("￥200.00") != null && findText("空调清洗") == null);
        // Switching category replaces the list, so the first category's good disappears and the
        // chosen good opens as J3.
        row(findText("家电清洗")).performClick();
        row("空调清洗").performClick();
        assertNull(findText("家庭日常保洁"));
        assertEquals("J3", item(nextStarted()).getGcode());
    }

    @Test
    public void detailByIdToBuy() throws Exception {
        // Opened by id alone, as the home promo tile does it.
        Activity detail = start(new Intent(app(), HousekeepingMallDetailActivity.class).putExtra("id", "J1"));
        waitFor(() -> findText("家庭日常保洁"));
        assertTrue(findText("服务次数: 1") != null && findText("￥80.00") != null);
        WebView web = detail.findViewById(R.id.web_view);
        // The good's description goes into the WebView as HTML data, and the shadow records the
        // last such load.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL()).data.contains("两名保洁员上门"));
        findText("立即购买").performClick();
        Intent create = nextStarted();
        assertEquals(HousekeepingCreateActivity.class.getName(), create.getComponent().getClassName());
        // The buy button passes the good on as the bean extra, its minimum count included.
        assertEquals("2", item(create).getgCountsMin());
    }

    @Test
    public void createOrder() throws Exception {
        // Good 0 has a minimum of 2, so one add makes 3, and 3 × 60.00 gives the 180.00 order.
        Activity create = start(good(0));
        type(create, R.id.et_address, "公安大楼5楼");
        type(create, R.id.et_area, "90平");
        create.findViewById(R.id.fl_add).performClick();
        create.findViewById(R.id.btn_next).performClick();
        assertEquals("提交成功", waitFor(AppTest::lastToast));
        Intent pay = nextStarted();
        HousekeepingResultBean order = (HousekeepingResultBean) pay.getSerializableExtra("order");
        assertEquals("180.00", order.getOrderMoney());
        assertEquals("张伟", order.getUserName2());
        assertEquals("3", item(pay).getNum());
        // The seed holds 5 orders, so the new one is at index 5, holding the customer's mobile and
        // the typed area as its remark.
        JsonObject stored = house("orders").get(5).getAsJsonObject();
        assertEquals("13800000001", stored.get("userMobile").getAsString());
        assertEquals("90平", stored.getAsJsonArray("details").get(0).getAsJsonObject().get("remarks").getAsString());
        assertTrue(create.isFinishing());
    }

    @Test
    public void payNewOrder() throws Exception {
        PageHousekeepingBean.Item item = item(good(0));
        // Count 2 as the form would pass it; 2 × 60.00 shows as 120.00.
        item.setNum("2");
        HousekeepingResultBean order = new Gson().fromJson(house("orders").get(0), HousekeepingResultBean.class);
        Activity pay = start(new Intent(app(), HousekeepingMallWaitPayActivity.class).putExtra("bean", item).putExtra("order", order));
        assertTrue(findText("x2") != null && findText("￥120.00") != null && findText("JZ202505060001") != null);
        // The first payment choice fails and leaves the pay button enabled, so the second choice
        // can be tried; it finishes the screen and marks order 0 paid.
        findText("去支付").performClick();
        waitFor(() -> findText("银联快捷")).performClick();
        assertEquals("支付失败", waitFor(AppTest::lastToast));
        assertTrue(pay.findViewById(R.id.btn_pay).isEnabled());
        findText("去支付").performClick();
        waitFor(() -> findText("支付宝支付")).performClick();
        waitFor(pay::isFinishing);
        // The plugin's last request is held in a static field, so its channel and payload can be
        // read after the screen is gone.
        assertEquals("04", UnifyPayPlugin.lastRequest.payChannel);
        assertTrue(UnifyPayPlugin.lastRequest.payData.contains("\"appScheme\":\"jiazhJO1\""));
        assertEquals("1", house("orders").get(0).getAsJsonObject().get("orderStatus").getAsString());
    }

    @Test
    public void orderTabsCancelAndPay() throws Exception {
        Activity orders = start(HousekeepingOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        // The pay button's intent carries the whole order bean, here for JO1.
        press(row(list, 0).findViewById(R.id.btn_pay));
        assertEquals("JO1", ((HousekeepingOrderBean) nextStarted().getSerializableExtra("bean")).getOrderCode());
        // A confirmed cancel removes the row and stores status 4 on the first order.
        row(list, 0).findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> findText("确定")).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("4", house("orders").get(0).getAsJsonObject().get("orderStatus").getAsString());
        findText("服务中").performClick();
        waitFor(() -> findText("月度保洁套餐"));
        // The cancelled/expired tab lists two rows, one of them marked expired.
        findText("取消/过期").performClick();
        waitFor(() -> findText("已过期"));
        assertEquals(2, list.getChildCount());
        findText("已完成").performClick();
        waitFor(() -> findText("下单时间: 2025-04-20 09:00:00"));
    }

    @Test
    public void orderDetailPays() throws Exception {
        HousekeepingOrderDetailActivity detail = start(order("已下单", 0));
        assertTrue(findText("x2") != null && findText("￥120.00") != null);
        // The first row of the placed tab is unpaid, so no pay time is shown yet.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_paytime).getVisibility());
        // With nextResult set to success, the quick payment succeeds and the detail finishes.
        UPPayAssistEx.nextResult = "success";
        findText("去支付").performClick();
        waitFor(() -> findText("银联快捷")).performClick();
        assertEquals("支付成功", waitFor(AppTest::lastToast));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void visitsFinishDialAndComment() throws Exception {
        HousekeepingWaitserviceDetailActivity visits = start(order("服务中", 0));
        RecyclerView list = visits.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(findText("订单编号: JZ202505010003") != null && findText("已服务次数: 2") != null);
        // The phone button dials the worker through a tel: intent.
        row(list, 0).findViewById(R.id.fl_phone).performClick();
        assertEquals("tel:13900000011", nextStarted().getDataString());
        // On a served visit the comment button opens rating with the visit code; on the third,
        // unfinished visit it opens the check-in dialog instead.
        row(list, 1).findViewById(R.id.btn_comment).performClick();
        assertEquals("FW2", nextStarted().getStringExtra("code"));
        row(list, 2).findViewById(R.id.btn_comment).performClick();
        View finish = dialog(visits, "serviceDialog");
        finish.findViewById(R.id.tv_time).performClick();
        View times = dialog(visits, "timeDialog");
        ((DatePicker) times.findViewById(R.id.date_picker)).updateDate(2025, 4, 16);
        ((TimePicker) times.findViewById(R.id.time_picker)).setHour(11);
        ((TimePicker) times.findViewById(R.id.time_picker)).setMinute(10);
        times.findViewById(R.id.btn_confirm).performClick();
        // Confirming check-in stores visit status 4 and turns the third row's button into the
        // rating button.
        finish.findViewById(R.id.btn_confirm).performClick();
        assertEquals("打卡成功", waitFor(AppTest::lastToast));
        waitFor(() -> findText("打卡时间: 2025-05-16 11:10:00"));
        assertEquals("去评价", text(row(list, 2), R.id.btn_comment));
        JsonObject visit = house("visits").get(2).getAsJsonObject();
        assertEquals("4", visit.get("fwStatus").getAsString());
    }

    @Test
    public void commentAndView() throws Exception {
        Activity comment = start(new Intent(app(), HousekeepingCommentActivity.class).putExtra("code", "FW2"));
        // Checks one radio button per question group; the stored log is JSON text with each
        // group's choice and the remark under content.
        for (int id : new int[]{R.id.rb_oneone, R.id.rb_twoone, R.id.rb_threetwo, R.id.rb_sevenTwo, R.id.rb_eight_two}) {
            ((RadioButton) comment.findViewById(id)).setChecked(true);
        }
        type(comment, R.id.et_remark, "准时");
        findText("提交").performClick();
        assertEquals("评论成功", waitFor(AppTest::lastToast));
        assertTrue(comment.isFinishing());
        // The rated visit FW2 moves to status 5.
        JsonObject visit = house("visits").get(1).getAsJsonObject();
        assertEquals("5", visit.get("fwStatus").getAsString());
        String log = visit.get("logMsg").getAsString();
        assertTrue(log.contains("\"rgOne\":\"1\"") && log.contains("\"rgThree\":\"0\"") && log.contains("\"rgEight\":\"2\"")
                && log.contains("\"rgSevent\":\"0\"") && log.contains("\"content\":\"准时\""));

        // Passing a stored log as the comment extra opens the same screen read-only: choices and
        // remark filled in, submit hidden.
        Activity view = start(new Intent(app(), HousekeepingCommentActivity.class).putExtra("code", "FW1")
                .putExtra("comment", house("visits").get(0).getAsJsonObject().get("logMsg").getAsString()));
        assertTrue(((RadioButton) view.findViewById(R.id.rb_sevenTwo)).isChecked());
        assertTrue(((RadioButton) view.findViewById(R.id.rb_eight_one)).isChecked());
        assertEquals("打扫得很干净", text(view, R.id.et_remark));
        assertEquals(View.GONE, view.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void quantityKeepsTheMinimum() throws Exception {
        Activity create = start(good(0));
        TextView num = create.findViewById(R.id.tv_num);
        // The form starts at the good's minimum of 2, and reducing below it is refused with a
        // toast.
        assertEquals("2", num.getText().toString());
        create.findViewById(R.id.fl_reduce).performClick();
        assertEquals("不能小于起拍数量", lastToast());
        create.findViewById(R.id.fl_add).performClick();
        create.findViewById(R.id.fl_reduce).performClick();
        assertEquals("2", num.getText().toString());
        // Each pass opens the quantity dialog, types a value and confirms; the field ends at the
        // last value typed, 5.
        for (String typed : new String[]{"1", "5"}) {
            num.performClick();
            ((EditText) waitFor(() -> findText("请输入数量")).getRootView().findViewById(R.id.et_num)).setText(typed);
            waitFor(() -> findText("确定")).performClick();
        }
        assertEquals("5", num.getText().toString());

        // Good 2 has no minimum, so its count starts at 1 and reducing leaves it at 1.
        Activity noMin = start(good(2));
        noMin.findViewById(R.id.fl_reduce).performClick();
        assertEquals("1", text(noMin, R.id.tv_num));
    }

    @Test
    public void orderFormAsksForEachEmptyField() throws Exception {
        Activity create = start(good(0));
        // Contact and phone are cleared so that, with no address typed, all three required fields
        // are empty.
        type(create, R.id.et_contact, "");
        type(create, R.id.et_phone, "");
        String[][] steps = {{"请填写地址", "et_address"}, {"请填写电话号码", "et_phone"}, {"请填写联系人", "et_contact"}};
        // Each submit reports the first empty field in the order address, phone, contact; filling
        // it with "x" moves the next submit on to the next field.
        for (String[] step : steps) {
            create.findViewById(R.id.btn_next).performClick();
            assertEquals(step[0], lastToast());
            // Turns the field's resource name into its view id.
            int id = create.getResources().getIdentifier(step[1], "id", create.getPackageName());
            ((EditText) create.findViewById(id)).setText("x");
        }
        // Still 5 stored orders and the form still open: no submit got through.
        assertEquals(5, house("orders").size());
        assertFalse(create.isFinishing());
    }

    @Test
    public void cancelDependsOnStatus() throws Exception {
        HousekeepingOrderDetailActivity paid = start(order("已下单", 1));
        // The second placed order is already paid, so it offers cancelling but not payment.
        assertEquals(View.GONE, paid.findViewById(R.id.btn_pay).getVisibility());
        findText("取消订单").performClick();
        waitFor(() -> findText("确定")).performClick();
        // Confirming without a reason is refused, and the dialog stays open for the reason.
        assertEquals("请填写取消原因", lastToast());
        EditText reason = (EditText) waitFor(() -> findText("确定取消订单吗？")).getRootView().findViewById(R.id.et_reason);
        reason.setText("临时出差");
        waitFor(() -> findText("确定")).performClick();
        waitFor(paid::isFinishing);
        JsonObject order = house("orders").get(1).getAsJsonObject();
        // Cancelling a paid order stores status 8 with the reason, unlike the status 4 of an
        // unpaid cancel.
        assertEquals("8", order.get("orderStatus").getAsString());
        assertEquals("临时出差", order.get("cancelReason").getAsString());

        HousekeepingOrderDetailActivity cancelled = start(order("取消/过期", 0));
        // An order in the cancelled/expired tab offers neither cancel nor pay.
        assertEquals(View.GONE, cancelled.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.btn_pay).getVisibility());
    }

    private com.google.gson.JsonArray house(String key) {
        return backend.area("house").getAsJsonArray(key);
    }

    /** HousekeepingCreateActivity for the seed's n-th good, as the detail's buy button opens it. */
    private Intent good(int n) {
        // Builds the bean from the seeded JSON with Gson, in the same shape the detail screen
        // passes.
        PageHousekeepingBean.Item item = new Gson().fromJson(house("goods").get(n), PageHousekeepingBean.Item.class);
        return new Intent(app(), HousekeepingCreateActivity.class).putExtra("bean", item);
    }

    private static PageHousekeepingBean.Item item(Intent intent) {
        return (PageHousekeepingBean.Item) intent.getSerializableExtra("bean");
    }

    /** The screen the order list opens for the row at the given position of a tab. */
    private Intent order(String tab, int position) throws Exception {
        Activity orders = start(HousekeepingOrderActivity.class);
        SwipeRefreshLayout refresh = orders.findViewById(R.id.swipe_refresh_layout);
        // Waits for the refresh spinner before and after switching tab, so the list holds the
        // chosen tab's rows; the row itself is then waited on until it exists.
        waitFor(() -> !refresh.isRefreshing());
        findText(tab).performClick();
        waitFor(() -> !refresh.isRefreshing());
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildAt(position)).performClick();
        return nextStarted();
    }

    /** A dialog's view once shown. */
    private static View dialog(Activity activity, String tag) {
        return waitFor(() -> {
            // Uses the framework fragment manager; the lambda returns null until the tagged dialog
            // is added and has its view.
            DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
            return dialog == null ? null : dialog.getView();
        });
    }
}
