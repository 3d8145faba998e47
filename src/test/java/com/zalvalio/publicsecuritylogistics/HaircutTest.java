/*
 * Drives the customer's haircut screens under Robolectric against the in-process test backend,
 * then reads the backend's "hair" area to check what each action stored. Each test logs in the
 * same customer and opens a screen either directly or by tapping visible text. It follows the
 * screens each tap starts through started(), which drops intents for other screens. The order
 * statuses checked are 1 after booking, 3 after cancelling, 4 once the cut is marked done and 5
 * after rating. Main-looper time is moved forward by hand where a screen waits on delayed work.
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

import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.zalvalio.publicsecuritylogistics.activity.HaircutAppointmentActivity;
import com.zalvalio.publicsecuritylogistics.activity.HaircutCommentActivity;
import com.zalvalio.publicsecuritylogistics.activity.HaircutOrderActivity;
import com.zalvalio.publicsecuritylogistics.activity.HaircutOrderDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.HaircutOrderDetailCommentActivity;
import com.zalvalio.publicsecuritylogistics.activity.HaircutServiceActivity;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;

import org.junit.Test;

import java.time.Duration;

import backend.Backend;

/** Haircut, the customer's side: its jobs, and booking refused while the shop is not open. */
public class HaircutTest extends AppTest {

    /** Taps the list row or the clickable view that holds the text. */
    static void tap(String text) {
        View view = waitFor(() -> findText(text));
        // Climbs from the view showing the text to the nearest clickable ancestor, so text inside
        // a list row or a button's label clicks the row or the button.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The next started activity of the given class, passing over others. */
    static Intent started(Class<?> type) {
        Intent intent;
        do {
            // Each pass waits for the next started intent; intents for any other class are
            // consumed here and are gone for later calls.
            intent = waitFor(AppTest::nextStarted);
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    static JsonObject order(Backend backend, String hairCode) {
        // Looks up the stored order whose hairCode matches, so assertions see what the app sent to
        // the backend.
        return find(backend.area("hair").getAsJsonArray("orders"), "hairCode", hairCode);
    }

    @Test
    public void haircutHomeShowsBannerAndMenus() throws Exception {
        login("13800000001");
        start(HomeActivity.class);
        tap("理发服务");
        Intent intent = started(HaircutServiceActivity.class);
        assertEquals("M05", intent.getStringExtra("menuCode"));
        HaircutServiceActivity home = start(intent);
        tap("理发订单");
        started(HaircutOrderActivity.class);
        Banner banner = home.findViewById(R.id.banner);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getItemCount() == 1);
        tap("立即预约");
        started(HaircutAppointmentActivity.class);
    }

    @Test
    public void bookingJoinsTheQueue() throws Exception {
        login("13800000001");
        Activity queue = start(HaircutAppointmentActivity.class);
        // The seeded queue holds 3 people; at 15 minutes each that gives the 45 minutes asserted
        // next, the same per-person time the order detail shows for 1 person.
        waitFor(() -> text(queue, R.id.tv_num).equals("3"));
        assertEquals("预计等待45分钟", text(queue, R.id.tv_time));
        // The notice dialog counts down before it can be dismissed; six seconds of main-looper
        // time bring its button to the zero-second label tapped next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        tap("我知道了(0秒)");
        assertTrue(findText("温馨提示") == null);
        tap("立即预约");
        assertEquals("张伟", ((EditText) waitFor(() -> findText("张伟"))).getText().toString());
        tap("确定预约");
        waitFor(() -> findText("预约成功"));
        JsonObject order = order(backend, "H1001");
        // Status 1 marks a fresh booking, and the order carries the customer's phone as its
        // contact number.
        assertEquals("1", order.get("hairStatus").getAsString());
        assertEquals("13800000001", order.get("linkUserTel").getAsString());
        // One more second lets delayed main-thread work run, after which the queue count must rise
        // from 3 to 4 with the new booking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> text(queue, R.id.tv_num).equals("4"));
    }

    @Test
    public void myOrdersCancelAndTabs() throws Exception {
        login("13800000001");
        start(HaircutOrderActivity.class);
        waitFor(() -> findText("订单编号: 20261130H2"));
        tap("取消");
        tap("确定");
        // Both must hold: the backend has order H2 at status 3, and its row has left the list of
        // the current tab.
        waitFor(() -> "3".equals(order(backend, "H2").get("hairStatus").getAsString()) && findText("订单编号: 20261130H2") == null);
        tap("待评价");
        // Tapping the to-rate text must end in the comment screen for order H4; any other screens
        // started on the way are skipped.
        assertEquals("H4", started(HaircutCommentActivity.class).getStringExtra("hairCode"));
        tap("已取消");
        waitFor(() -> findText("订单编号: 20261130H2"));
        assertTrue(findText("订单编号: 20261105H6") != null);
        tap("已完成");
        waitFor(() -> findText("订单编号: 20261112H5"));
    }

    @Test
    public void orderDetailShowsTheWaitAndFinishes() throws Exception {
        login("13800000001");
        start(HaircutOrderActivity.class);
        tap("订单编号: 20261130H2");
        // Robolectric only records started intents, so the detail intent is launched here through
        // start().
        Activity detail = start(started(HaircutOrderDetailActivity.class));
        waitFor(() -> text(detail, R.id.tv_wait_num).equals("1人"));
        assertEquals("15分钟", text(detail, R.id.tv_wait_time));
        assertEquals("王强", text(detail, R.id.tv_shifu));
        // Marking the cut done finishes the detail with RESULT_OK, moves H2 to status 4 and
        // records 15.00 as the barber's fee.
        tap("已理发");
        waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("4", order(backend, "H2").get("hairStatus").getAsString());
        assertEquals("15.00", order(backend, "H2").get("hairMoneyShifu").getAsString());
    }

    @Test
    public void commentScoresTheCut() throws Exception {
        login("13800000001");
        // Opened directly with the same hairCode extra the order list passes.
        Activity comment = start(new Intent(app(), HaircutCommentActivity.class).putExtra("hairCode", "H4"));
        tap("满意");
        type(comment, R.id.et_remark, "很精神");
        tap("提交");
        assertEquals("评论成功", waitFor(AppTest::lastToast));
        assertTrue(comment.isFinishing());
        // The rating is stored as a log object inside the order: the chosen rating as star 4 and
        // the remark as typed, and the order itself moves to status 5.
        JsonObject log = order(backend, "H4").getAsJsonObject("scPosHairLog");
        assertEquals("4", log.get("logStar").getAsString());
        assertEquals("很精神", log.get("logMsg").getAsString());
        assertEquals("5", order(backend, "H4").get("hairStatus").getAsString());
    }

    @Test
    public void readOnlyOrderScreens() throws Exception {
        login("13800000001");
        start(HaircutOrderActivity.class);
        waitFor(() -> findText("订单编号: 20261130H2"));
        tap("已完成");
        tap("订单编号: 20261112H5");
        // This intent's target class isn't checked; it is kept so its extras can be reused for the
        // to-comment screen below.
        Intent toFinished = waitFor(AppTest::nextStarted);
        Activity finished = start(toFinished);
        assertEquals("很满意", text(finished, R.id.tv_score));
        assertEquals("师傅手艺很好", text(finished, R.id.tv_comment));
        assertEquals("感谢您的支持", text(finished, R.id.tv_suggest));
        // The to-comment screen (order type 2, which no tab of the list gives) takes the same extra.
        Activity toComment = start(new Intent(app(), HaircutOrderDetailCommentActivity.class).putExtras(toFinished));
        assertEquals("20261112H5", text(toComment, R.id.tv_no));
        assertEquals("王强", text(toComment, R.id.tv_shifu));
        tap("已取消");
        tap("订单编号: 20261105H6");
        Activity cancelled = start(waitFor(AppTest::nextStarted));
        assertEquals("20261105H6", text(cancelled, R.id.tv_no));
        assertEquals("2026-11-05 16:00", text(cancelled, R.id.tv_time));
    }

    @Test
    public void bookingRefusedWhileTheShopIsNotOpen() throws Exception {
        login("13800000001");
        start(HaircutAppointmentActivity.class);
        tap("立即预约");
        // The barber is paused only after the form is open, so the refusal must come from the
        // check made when booking is confirmed, not from what the screen loaded.
        backend.area("hair").getAsJsonArray("barbers").get(0).getAsJsonObject().addProperty("hmStatus", "2");
        tap("确定预约");
        assertEquals("理发室暂停预约，请稍后再试", waitFor(AppTest::lastToast));
        // The seed holds 7 orders, so a count of 7 means the refused booking stored nothing.
        assertEquals(7, backend.area("hair").getAsJsonArray("orders").size());
        Activity queue = start(HaircutAppointmentActivity.class);
        // A freshly opened queue screen reads the paused state, shows the paused title and
        // disables its booking button.
        waitFor(() -> text(queue, R.id.tv_title).equals("理发室暂停预约"));
        assertFalse(queue.findViewById(R.id.button).isEnabled());
    }
}
