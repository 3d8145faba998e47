package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.fault;
import static backend.Backend.find;
import static backend.Backend.money;
import static backend.Backend.now;
import static backend.Backend.objects;
import static backend.Backend.payRequest;
import static backend.Backend.pick;
import static backend.Backend.str;

/**
 * Laundry: applications and their orders. An order moves 1 待收衣 (applied) → 10 待确认 (clothes
 * collected: huoDate, garments and their prices recorded) → 2 待支付 (confirmed by the user) → 3 洗护中
 * (paid, with its 取衣码 huoCode) → 4 已完成; it can be cancelled (5) while it is 1 or 10.
 */
class LaundryRoutes {

    static final Map<String, String> NAMES = Map.of("1", "待收衣", "10", "待确认", "2", "待支付",
            "3", "洗护中", "4", "已完成", "5", "已取消");
    /** myXiyiOrder's type: 0 the orders to confirm, 1..4 the tabs 已下单, 服务中, 已取消, 已完成. */
    static final Map<String, List<String>> TYPES = Map.of("0", Arrays.asList("1", "10"),
            "1", Arrays.asList("1", "2"), "2", Arrays.asList("3"), "3", Arrays.asList("5"), "4", Arrays.asList("4"));

    static void register(Backend b) {
        JsonObject laundry = b.area("laundry");
        JsonArray orders = laundry.getAsJsonArray("orders");
        b.route("weixin/weixinApp/xiyi/add", c -> add(b, laundry, c.user, c.json()));
        b.route("weixin/weixinApp/xiyi/myXiyiOrder", c -> list(b, orders, c.user, c.query("type")));
        b.route("weixin/weixinApp/xiyi/cancel", c -> move(order(orders, c), "5", "当前订单状态不能取消", "1", "10"));
        b.route("weixin/weixinApp/xiyi/confirmOrder", c -> move(order(orders, c), "2", "订单不是待确认状态", "10"));
        b.route("weixin/weixinApp/xiyi/xiyiPayOrder", c -> pay(b, laundry, order(orders, c), str(c.json(), "payType")));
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
        order.addProperty("orderno", "XY" + now().replaceAll("\\D", "").substring(0, 8) + b.nextId(""));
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
        List<String> statuses = TYPES.get(type);
        if (statuses == null) {
            throw fault("订单类型有误");
        }
        JsonArray list = new JsonArray();
        objects(orders).stream()
                .filter(o -> str(o, "userId").equals(str(user, "id")) && statuses.contains(str(o, "orderStatus")))
                .sorted(Comparator.comparing((JsonObject o) -> str(o, "orderWdate")).reversed())
                .forEach(o -> list.add(bean(b, o)));
        return list;
    }

    /** The user's order named by the body's orderCode (CancelBean or PayOrder). */
    static JsonObject order(JsonArray orders, Backend.Call c) {
        JsonObject order = find(orders, "orderCode", str(c.json(), "orderCode"));
        if (order == null || !str(order, "userId").equals(str(c.user, "id"))) {
            throw fault("订单不存在");
        }
        return order;
    }

    static Object move(JsonObject order, String to, String refusal, String... from) {
        if (!Arrays.asList(from).contains(str(order, "orderStatus"))) {
            throw fault(refusal);
        }
        order.addProperty("orderStatus", to);
        if ("5".equals(to)) {
            order.addProperty("closeDate", now());
        }
        return null;
    }

    /** PayOrder {orderCode, payType 1..3} → PayInfoResult; the order stays unpaid until the payment is made. */
    static JsonObject pay(Backend b, JsonObject laundry, JsonObject order, String payType) {
        if (!"2".equals(str(order, "orderStatus"))) {
            throw fault("订单不是待支付状态");
        }
        if (!Arrays.asList("1", "2", "3").contains(payType)) {
            throw fault("请选择支付方式");
        }
        String tn = now().replaceAll("\\D", "") + b.nextId("");
        order.addProperty("payType", payType);
        order.addProperty("tn", tn);
        return payRequest(str(laundry, "payScheme"), tn);
    }

    /** LaundryOrderBean: the order with its user's name, status name, garments and their total. */
    static JsonObject bean(Backend b, JsonObject order) {
        JsonObject bean = pick(order, "orderCode", "orderno", "userName2", "userMobile", "orderWdate", "huoAddr", "orderStatus");
        for (String key : new String[]{"payWdate", "huoDate", "closeDate", "huoCode"}) {
            bean.addProperty(key, order.has(key) ? str(order, key) : "");
        }
        bean.addProperty("userCode", str(order, "userId"));
        bean.addProperty("userName", str(find(b.area("core").getAsJsonArray("users"), "id", str(order, "userId")), "name"));
        bean.addProperty("orderStatusName", NAMES.get(str(order, "orderStatus")));
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonObject item : objects(order.getAsJsonArray("items"))) {
            JsonObject line = item.deepCopy();
            line.addProperty("orderCode", str(order, "orderCode"));
            line.addProperty("orderno", str(order, "orderno"));
            items.add(line);
            total += Double.parseDouble(str(item, "yiMoney")) * Integer.parseInt(str(item, "yiCount"));
        }
        bean.add("scPosXiyiOrdersDetailList", items);
        bean.addProperty("orderMoney", money(total));
        bean.addProperty("orderMoneyShifu", money(total));
        return bean;
    }
}
