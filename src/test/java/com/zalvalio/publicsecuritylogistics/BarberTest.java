/*
 * Tests the barber's side of the haircut feature by logging in the seeded barber at 13800000003.
 * Each test starts one screen under Robolectric, taps shown text and checks both the screen and
 * the backend's state. The tap, started and order helpers come from HaircutTest; the waiting and
 * toast helpers come from AppTest. pickMonth, collect and assertFigures drive and read the monthly
 * report. Each test gets a fresh backend from AppTest's @Before, so an order one test adds to the
 * backend's hair area is gone in the next.
 */
package com.zalvalio.publicsecuritylogistics;

import static com.zalvalio.publicsecuritylogistics.HaircutTest.order;
import static com.zalvalio.publicsecuritylogistics.HaircutTest.started;
import static com.zalvalio.publicsecuritylogistics.HaircutTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.zalvalio.publicsecuritylogistics.activity.HaircutSellerActivity;
import com.zalvalio.publicsecuritylogistics.activity.HaircutSellerOrderActivity;
import com.zalvalio.publicsecuritylogistics.activity.HaircutSellerOrderDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.HaircutSellerReportActivity;
import com.zalvalio.publicsecuritylogistics.activity.HaircutSellerTakeOrderActivity;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.activity.SellerCenterServiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Haircut, the barber's side: its jobs, and an accept refused once the customer cancelled. */
public class BarberTest extends AppTest {

    /**
     * The expected figures passed to assertFigures are matched by position against these ids.
     * Fewer figures check only a prefix; more than eight throw ArrayIndexOutOfBoundsException.
     */
    static final int[] FIGURES = {R.id.tv_price, R.id.tv_nopaynum, R.id.tv_cancelnum, R.id.tv_finishnum,
            R.id.tv_vsatisfiednum, R.id.tv_satisfiednum, R.id.tv_commonlynum, R.id.tv_dissnum};

    /** Picks a month in the report's filter and confirms it. */
    static void pickMonth(int year, int month) {
        tap("筛选");
        // The filter dialog is taken as the latest AlertDialog that Robolectric recorded. It is
        // polled until one exists, because the tap only posts its opening.
        AlertDialog dialog = waitFor(ShadowAlertDialog::getLatestAlertDialog);
        List<NumberPicker> pickers = new ArrayList<>();
        // The depth-first walk collects pickers in layout order, so the code takes the first as
        // the year and the second as the month.
        collect(dialog.getWindow().getDecorView(), pickers);
        // The pickers take the plain numbers, for example 2026 and 11 in the report test.
        pickers.get(0).setValue(year);
        pickers.get(1).setValue(month);
        // Clicking the positive button runs the dialog's confirm listener as a tap would. The
        // report then reloads, and the caller waits for that.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * NumberPicker is itself a ViewGroup, so it is tested first. Otherwise the walk would descend
     * into its inner views and never add the picker.
     */
    static void collect(View view, List<NumberPicker> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }

    /**
     * Checks text figures in order. The figures carry their own formatting, such as "15.00" or
     * "3单".
     */
    static void assertFigures(Activity report, String... figures) {
        for (int i = 0; i < figures.length; i++) {
            assertEquals(figures[i], text(report, FIGURES[i]));
        }
    }

    @Test
    public void barberCentreShowsBannerAndMenus() throws Exception {
        // The barber must be logged in before HomeActivity starts, since login stores the token
        // and user the screens read.
        login("13800000003");
        start(HomeActivity.class);
        tap("美容美发");
        // The intent is kept so the centre can be started with the exact extras the home screen
        // sent.
        Intent intent = started(SellerCenterServiceActivity.class);
        assertEquals("M06", intent.getStringExtra("menuCode"));
        Activity centre = start(intent);
        tap("月度报表");
        started(HaircutSellerReportActivity.class);
        tap("接单大厅");
        started(HaircutSellerTakeOrderActivity.class);
        tap("结算订单");
        started(HaircutSellerOrderActivity.class);
        Banner banner = centre.findViewById(R.id.banner);
        // The banner's adapter is only set once its request answers, so it is waited for.
        assertEquals(1, waitFor(banner::getAdapter).getItemCount());
    }

    @Test
    public void shopStatusOpensPausesAndCloses() throws Exception {
        login("13800000003");
        Activity shop = start(HaircutSellerActivity.class);
        // Opening shows the status text, and the start button is then disabled until the shop is
        // paused or closed.
        waitFor(() -> text(shop, R.id.tv_status).equals("小店开始营业喽！"));
        assertFalse(shop.findViewById(R.id.btn_start).isEnabled());
        tap("暂停营业");
        waitFor(() -> text(shop, R.id.tv_status).equals("小店暂停营业喽！"));
        // After pausing, the first barber in the backend's hair area carries hmStatus "2".
        assertEquals("2", backend.area("hair").getAsJsonArray("barbers").get(0).getAsJsonObject().get("hmStatus").getAsString());
        tap("打烊");
        waitFor(() -> text(shop, R.id.tv_status).equals("小店打烊喽！"));
        assertFalse(shop.findViewById(R.id.btn_reset).isEnabled());
        assertTrue(shop.findViewById(R.id.btn_start).isEnabled() && shop.findViewById(R.id.btn_stop).isEnabled());
        tap("开始营业");
        waitFor(() -> text(shop, R.id.tv_status).equals("小店开始营业喽！"));
        assertFalse(shop.findViewById(R.id.btn_start).isEnabled());
        assertTrue(shop.findViewById(R.id.btn_reset).isEnabled());
    }

    @Test
    public void takeOrderAccepts() throws Exception {
        login("13800000003");
        start(HaircutSellerTakeOrderActivity.class);
        // The pending order's row must be shown before the accept is tapped. Otherwise there is
        // nothing to accept.
        waitFor(() -> findText("李娜  13800000002"));
        tap("在线接单");
        assertEquals("接单成功", waitFor(AppTest::lastToast));
        assertEquals("8", order(backend, "H3").get("hairStatus").getAsString());
        // After the accept, the list reloads without the order, so the row disappears.
        waitFor(() -> findText("李娜  13800000002") == null);
    }

    @Test
    public void settlementOrdersOverdueAndTabs() throws Exception {
        login("13800000003");
        start(HaircutSellerOrderActivity.class);
        waitFor(() -> findText("订单编号: 20261130H2"));
        tap("逾期");
        // After this tap, H1 no longer shows in this list and its backend status becomes "6".
        waitFor(() -> findText("订单编号: 20261130H1") == null);
        assertEquals("6", order(backend, "H1").get("hairStatus").getAsString());
        tap("已取消");
        waitFor(() -> findText("订单编号: 20261130H1"));
        assertTrue(findText("订单编号: 20261105H6") != null);
        tap("已完成");
        // The row is found by its order-number text on the completed tab. The detail it opens gets
        // type 3.
        tap("订单编号: 20261112H5");
        Intent intent = started(HaircutSellerOrderDetailActivity.class);
        assertEquals(3, intent.getIntExtra("type", 0));
    }

    @Test
    public void barberOrderDetailShowsTheWait() throws Exception {
        login("13800000003");
        start(HaircutSellerOrderActivity.class);
        tap("订单编号: 20261130H2");
        Activity detail = start(started(HaircutSellerOrderDetailActivity.class));
        // The wait figures arrive by request, so the test waits on the queue count before reading
        // the rest. The score area stays hidden for this order.
        waitFor(() -> text(detail, R.id.tv_waitnum).equals("1人"));
        assertEquals("15分钟", text(detail, R.id.tv_waittime));
        assertEquals("王强", text(detail, R.id.tv_shifu));
        assertEquals("20261130H2", text(detail, R.id.tv_no));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_score).getVisibility());
    }

    @Test
    public void reportCountsThisMonthsOrdersAndAPickedMonths() throws Exception {
        // deepCopy leaves seeded H5 unchanged. The copy, dated today in yyyy-MM-dd form, gives the
        // current month exactly one order worth 15.00.
        JsonObject cut = order(backend, "H5").deepCopy();
        cut.addProperty("hairWdate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        backend.area("hair").getAsJsonArray("orders").add(cut);
        login("13800000003");
        Activity report = start(HaircutSellerReportActivity.class);
        // The figures come from a request, so the price is the signal that the report has loaded.
        waitFor(() -> text(report, R.id.tv_price).equals("15.00"));
        assertFigures(report, "15.00", "0单", "0单", "1单", "1单", "0单", "0单", "0单");
        pickMonth(2026, 11);
        waitFor(() -> text(report, R.id.tv_price).equals("45.00"));
        // For the picked month, the figures read: price 45.00, 3 unpaid, 1 cancelled, 3 finished,
        // 1 very satisfied, 0 satisfied, 1 ordinary and 0 dissatisfied.
        assertFigures(report, "45.00", "3单", "1单", "3单", "1单", "0单", "1单", "0单");
    }

    @Test
    public void acceptRefusedOnceTheCustomerCancelled() throws Exception {
        login("13800000003");
        start(HaircutSellerTakeOrderActivity.class);
        waitFor(() -> findText("李娜  13800000002"));
        // The backend change is made after the row is shown, so the screen still offers the accept
        // while the backend already holds status "3".
        order(backend, "H3").addProperty("hairStatus", "3");
        tap("在线接单");
        assertEquals("该订单已被处理", waitFor(AppTest::lastToast));
        // The refused accept leaves the stored status as it was.
        assertEquals("3", order(backend, "H3").get("hairStatus").getAsString());
    }
}
