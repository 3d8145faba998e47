/*
 * Drives the meal-card screens against the backend: the balance query, recharge orders and their
 * payment results, the bill list with its month and kind filter, and the page a payment link
 * returns to. Most tests log in, start an activity and act through its views. Each then checks
 * both the screen (texts, toasts, colors, whether it is finishing) and, where money moves, the
 * backend's recorded orders. recharge and filter hold the click sequences that several tests
 * repeat. orders reads the recharge orders the app has created so far.
 */
package com.zalvalio.publicsecuritylogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unionpay.UPPayAssistEx;
import com.zalvalio.publicsecuritylogistics.activity.AlipayCallbackActivity;
import com.zalvalio.publicsecuritylogistics.activity.BalanceQueryActivity;
import com.zalvalio.publicsecuritylogistics.activity.BillPaymentActivity;
import com.zalvalio.publicsecuritylogistics.activity.CardRechargeActivity;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MealCardTest extends AppTest {

    /**
     * Index 0 is read right after a test's first recharge, as the order that recharge created.
     */
    private JsonArray orders() {
        return backend.area("core").getAsJsonArray("rechargeOrders");
    }

    /** Opens the recharge screen, waits for the card, picks the tile and the pay way. */
    private static CardRechargeActivity recharge(int tile, String way) throws Exception {
        CardRechargeActivity card = start(CardRechargeActivity.class);
        // The balance is awaited so that the tile and button clicks land only after the card has
        // loaded.
        waitFor(() -> text(card, R.id.card_balance_tv).length() > 0);
        card.findViewById(tile).performClick();
        card.findViewById(R.id.button).performClick();
        // The pay ways appear only after the button is pressed, so the label is polled for, not
        // clicked at once; way is the exact shown label, such as 银联快捷 or 支付宝支付.
        waitFor(() -> findText(way)).performClick();
        return card;
    }

    /**
     * Picks a kind label, then sets the dialog's year and month from month given as yyyy-MM:
     * "2025-04" gives year 2025 and month parseInt("04") = 4, so the month picker takes 1 to 12.
     * 确定 applies both.
     */
    private static void filter(BillPaymentActivity bill, String month, String kind) {
        bill.findViewById(R.id.fl_filter).performClick();
        waitFor(() -> findText(kind)).performClick();
        // The pickers belong to the dialog of the fragment tagged "dialog", not to the activity's
        // own layout, so they are found through it.
        Dialog dialog = ((DialogFragment) bill.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((NumberPicker) dialog.findViewById(R.id.number_picker_year)).setValue(Integer.parseInt(month.substring(0, 4)));
        ((NumberPicker) dialog.findViewById(R.id.number_picker_month)).setValue(Integer.parseInt(month.substring(5)));
        findText("确定").performClick();
    }

    @Test
    public void balanceQueryShowsTheCard() throws Exception {
        login("13800000001");
        BalanceQueryActivity query = start(BalanceQueryActivity.class);
        // The balance is the sign that the card has loaded; the number and holder name are checked
        // only after it.
        waitFor(() -> text(query, R.id.card_balance_tv).length() > 0);
        assertEquals("263.00", text(query, R.id.card_balance_tv));
        assertEquals("62150001", text(query, R.id.card_number_tv));
        assertEquals("张伟", text(query, R.id.card_name));
    }

    @Test
    public void rechargeCreatesAnUnpaidOrderAndTheScreenShowsItUnpaid() throws Exception {
        login("13800000001");
        CardRechargeActivity card = recharge(R.id.recharge_100, "银联快捷");
        assertEquals("支付失败", waitFor(AppTest::lastToast));
        // The failed payment still leaves its order in the backend, with payType "3" for 银联快捷 and
        // status "0", unpaid.
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("100.00", order.get("orderMoney").getAsString());
        assertEquals("3", order.get("payType").getAsString());
        assertEquals("0", order.get("status").getAsString());
        // After a failure the screen stays open and the button usable, so the user can try again.
        assertTrue(card.findViewById(R.id.button).isEnabled());
        assertFalse(card.isFinishing());
    }

    @Test
    public void anEmptyAmountIsToastedAndARefusedOneCanBeRetried() throws Exception {
        login("13800000001");
        CardRechargeActivity card = start(CardRechargeActivity.class);
        // The custom tile with nothing typed must be stopped before any pay way is offered.
        card.findViewById(R.id.recharge_custom).performClick();
        card.findViewById(R.id.button).performClick();
        assertEquals("请输入金额", lastToast());
        // The screen is settled before the null check, so a pay-way list that opened late would
        // still be caught.
        settle();
        assertNull(findText("银联快捷"));

        // A typed 0元 passes the empty check and reaches the pay ways but is refused once a way is
        // picked; the button stays enabled and no order reaches the backend.
        type(card, R.id.recharge_tv, "0元");
        card.findViewById(R.id.button).performClick();
        waitFor(() -> findText("银联快捷")).performClick();
        toast("请输入正确的充值金额");
        assertTrue(card.findViewById(R.id.button).isEnabled());
        assertEquals(0, orders().size());
    }

    @Test
    public void payWaysAndAPaidResult() throws Exception {
        login("13800000001");
        // lastRequest is a static field of the plugin, so it is cleared first; otherwise waitFor
        // could return a request left by an earlier test.
        UnifyPayPlugin.lastRequest = null;
        recharge(R.id.recharge_50, "支付宝支付");
        UnifyPayRequest request = waitFor(() -> UnifyPayPlugin.lastRequest);
        // 支付宝支付 goes through the unified plugin on channel "04"; its payData is a JSON object
        // carrying the app's return scheme and the tn of the order just created.
        assertEquals("04", request.payChannel);
        JsonObject data = JsonParser.parseString(request.payData).getAsJsonObject();
        assertEquals("publicsecuritylogistics://paycallback", data.get("appScheme").getAsString());
        assertEquals(orders().get(0).getAsJsonObject().get("tn").getAsString(), data.get("tn").getAsString());

        // With the next UnionPay result set to success, the recharge closes its screen and toasts
        // 支付成功.
        UPPayAssistEx.nextResult = "success";
        CardRechargeActivity paid = recharge(R.id.recharge_200, "银联快捷");
        waitFor(paid::isFinishing);
        assertEquals("支付成功", lastToast());
    }

    @Test
    public void billOpensOnThisMonthAndTheFilterPicksAMonthAndAKind() throws Exception {
        login("13800000001");
        // Locale.ROOT keeps yyyy-MM in plain digits whatever the default locale, so the added
        // row's createTime falls on the 1st of the current month.
        String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
        backend.area("core").getAsJsonArray("accounts").add(JsonParser.parseString(
                "{\"userId\": \"U1\", \"createTime\": \"" + month + "-01 12:00:00\", \"acMoney\": \"-9.00\", \"acDes\": \"食堂消费\"}"));
        CardRechargeActivity card = start(CardRechargeActivity.class);
        card.findViewById(R.id.fl_bill).performClick();
        // The recharge screen only records the intent for the bill screen; the test starts that
        // activity from it.
        BillPaymentActivity bill = start(waitFor(AppTest::nextStarted));
        RecyclerView.Adapter<?> rows = ((RecyclerView) bill.findViewById(R.id.bill_recyclerView)).getAdapter();
        // On opening, the bill shows the current month, so only the one row added above is listed.
        waitFor(() -> rows.getItemCount() == 1);
        assertNotNull(findText("￥-9.00"));

        // April 2025 holds three records in the backend: one 餐卡充值 recharge of 100.00 and two
        // consumption rows, so 全部 gives 3, 充值 1 and 消费 2.
        filter(bill, "2025-04", "全部");
        waitFor(() -> rows.getItemCount() == 3);
        assertNotNull(waitFor(() -> findText("￥100.00")));
        filter(bill, "2025-04", "充值");
        waitFor(() -> rows.getItemCount() == 1);
        assertNotNull(waitFor(() -> findText("餐卡充值")));
        filter(bill, "2025-04", "消费");
        waitFor(() -> rows.getItemCount() == 2);
        assertNotNull(waitFor(() -> findText("早餐消费")));
        // The search is limited to the list, so a 餐卡充值 text elsewhere on screen does not count.
        assertNull(findText(bill.findViewById(R.id.bill_recyclerView), "餐卡充值"));
    }

    @Test
    public void payReturnPageShowsTheResultOfItsLink() throws Exception {
        // Resolving the link through the package manager shows the manifest routes the paycallback
        // scheme to AlipayCallbackActivity; the class is then set explicitly so start launches
        // exactly that activity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("publicsecuritylogistics://paycallback?errCode=0000"));
        ResolveInfo target = app().getPackageManager().resolveActivity(link, 0);
        assertEquals(AlipayCallbackActivity.class.getName(), target.activityInfo.name);
        link.setClassName(app(), target.activityInfo.name);
        AlipayCallbackActivity paid = start(link);
        assertEquals("支付成功", text(paid, R.id.tv_result));
        // Success is shown in the app's blue color, failure below in its red.
        assertEquals(app().getColor(R.color.blue), ((TextView) paid.findViewById(R.id.tv_result)).getCurrentTextColor());

        // Another errCode, 1001, turns the same page into 支付失败.
        AlipayCallbackActivity failed = start(link.setData(Uri.parse("publicsecuritylogistics://paycallback?errCode=1001")));
        assertEquals("支付失败", text(failed, R.id.tv_result));
        assertEquals(app().getColor(R.color.red), ((TextView) failed.findViewById(R.id.tv_result)).getCurrentTextColor());
        // The back arrow starts HomeActivity and closes the result page.
        failed.findViewById(R.id.back_img).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(failed.isFinishing());
    }
}
