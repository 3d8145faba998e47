package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static backend.Backend.check;
import static backend.Backend.fault;
import static backend.Backend.find;
import static backend.Backend.mine;
import static backend.Backend.money;
import static backend.Backend.newest;
import static backend.Backend.now;
import static backend.Backend.objects;
import static backend.Backend.orderNo;
import static backend.Backend.own;
import static backend.Backend.payRequest;
import static backend.Backend.payType;
import static backend.Backend.pick;
import static backend.Backend.str;
import static backend.Backend.tab;

/**
 * Laundry: applications and their orders. An order moves 1 待收衣 (applied) → 10 待确认 (clothes
 * collected: huoDate, garments and their prices recorded) → 2 待支付 (confirmed by the user) → 3 洗护中
 * (paid, with its 取衣码 huoCode) → 4 已完成; it can be cancelled (5) while it is 1 or 10.
 */
class LaundryRoutes {

    /** myXiyiOrder's type: 0 the orders to confirm, 1..4 the tabs 已下单, 服务中, 已取消, 已完成. */
    static final Map<String, List<String>> TYPES = Map.of("0", List.of("1", "10"),
            "1", List.of("1", "2"), "2", List.of("3"), "3", List.of("5"), "4", List.of("4"));

    static void register(Backend b) {
        JsonObject laundry = b.area("laundry");
        JsonArray orders = laundry.getAsJsonArray("orders");
        b.route("weixin/weixinApp/xiyi/add", c -> add(b, laundry, c.user, c.json()));
        b.route("weixin/weixinApp/xiyi/myXiyiOrder", c -> list(b, orders, c.user, c.query("type")));
        b.route("weixin/weixinApp/xiyi/cancel", c -> move(order(orders, c), "5", "当前订单状态不能取消", "1", "10"));
        b.route("weixin/weixinApp/xiyi/confirmOrder", c -> move(order(orders, c), "2", "订单不是待确认状态", "10"));
        b.route("weixin/weixinApp/xiyi/xiyiPayOrder", c -> pay(b, order(orders, c), str(c.json(), "payType")));
    }

    /** RequestLaundryAppointmentBean {userName2, userMobile} → a new pickup request of the user. */
    static JsonObject add(Backend b, JsonObject laundry, JsonObject user, JsonObject body) {
        String name = str(body, "userName2");
        String mobile = str(body, "userMobile");
        if (name == null || name.isBlank() || mobile == null || mobile.isBlank()) {
            throw fault("请填写姓名和手机号码");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderCode", b.nextId("XO"));
        order.addProperty("orderno", orderNo("XY", str(order, "orderCode")));
        order.addProperty("userId", str(user, "id"));
        order.addProperty("userName2", name);
        order.addProperty("userMobile", mobile);
        order.addProperty("orderWdate", now());
        order.addProperty("huoAddr", str(laundry, "huoAddr"));
        order.addProperty("orderStatus", "1");
        order.add("items", new JsonArray());
        laundry.getAsJsonArray("orders").add(order);
        return bean(b, order);
    }

    /** The user's orders whose status the type takes, newest first. */
    static JsonArray list(Backend b, JsonArray orders, JsonObject user, String type) {
        List<String> statuses = tab(TYPES, type);
        List<JsonObject> mine = objects(orders);
        mine.removeIf(o -> !mine(o, user) || !statuses.contains(str(o, "orderStatus")));
        JsonArray list = new JsonArray();
        newest(mine, "orderWdate").forEach(o -> list.add(bean(b, o)));
        return list;
    }

    /** The user's order named by the body's orderCode (CancelBean or PayOrder). */
    static JsonObject order(JsonArray orders, Backend.Call c) {
        return own(orders, "orderCode", str(c.json(), "orderCode"), c.user, "订单不存在");
    }

    static Object move(JsonObject order, String to, String refusal, String... from) {
        check(order, "orderStatus", refusal, from);
        order.addProperty("orderStatus", to);
        return null;
    }

    /** PayOrder {orderCode, payType 1..3} → PayInfoResult; the order stays unpaid until the payment is made. */
    static JsonObject pay(Backend b, JsonObject order, String payType) {
        check(order, "orderStatus", "订单不是待支付状态", "2");
        payType(payType);
        return payRequest(Backend.ORDER_PAY_SCHEME + str(order, "orderCode"), b.nextId("TN"));
    }

    /** LaundryOrderBean: the order with its user's name, its garments and their total. */
    static JsonObject bean(Backend b, JsonObject order) {
        JsonObject bean = pick(order, "orderCode", "orderno", "userName2", "userMobile", "orderWdate", "huoAddr", "orderStatus", "huoCode");
        bean.addProperty("huoDate", order.has("huoDate") ? str(order, "huoDate") : "");
        bean.addProperty("userName", str(find(b.area("core").getAsJsonArray("users"), "id", str(order, "userId")), "name"));
        double total = 0;
        for (JsonObject item : objects(order.getAsJsonArray("items"))) {
            total += Double.parseDouble(str(item, "yiMoney")) * Integer.parseInt(str(item, "yiCount"));
        }
        bean.add("scPosXiyiOrdersDetailList", order.get("items"));
        bean.addProperty("orderMoney", money(total));
        return bean;
    }
}
