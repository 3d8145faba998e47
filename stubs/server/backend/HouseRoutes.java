package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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
 * Housekeeping: the mall and its orders. Order statuses: 1 unpaid, 2 paid (waiting for service),
 * 3 in service, 4 cancelled, 5 completed, 6 expired, 7 refunded, 8 cancel of a paid order under
 * review. A service visit (fwStatus) is 1 in progress, 4 ended and to be rated, 5 rated.
 */
class HouseRoutes {

    private static final String[] ITEM = {"gcode", "gimg", "viewName", "gprice", "gdes", "gfwCounts", "gCountsMin",
            "gMarketPrice", "cateCode"};
    /** myOrderlist's tabs: 1 ordered, 2 in service, 3 cancelled or expired, 4 completed. */
    private static final Map<String, List<String>> TABS = Map.of("1", List.of("1", "2"), "2", List.of("3"),
            "3", List.of("4", "6", "7", "8"), "4", List.of("5"));

    static void register(Backend b) {
        JsonObject house = b.area("house");
        JsonArray goods = house.getAsJsonArray("goods");
        b.route("weixin/weixinApp/jiazh/list", c -> list(house, c.query("gcode")));
        b.route("weixin/weixinApp/jiazh/view", c -> pick(good(goods, c.query("gcode")), "gMsg"));
        b.route("weixin/weixinApp/jiazh/addJiazhOrder", c -> addOrder(b, house, c.user, c.json()));
        b.route("weixin/weixinApp/jiazh/jiazhPayOrder", c -> pay(b, order(house, c.user, c.json()), str(c.json(), "payType")));
        b.route("weixin/weixinApp/jiazh/myOrderlist", c -> orders(house, c.user, c.query("type")));
        b.route("weixin/weixinApp/jiazh/cancel", c -> cancel(order(house, c.user, c.json()), str(c.json(), "cancelReason")));
        b.route("weixin/weixinApp/jiazh/fwList", c -> visits(house, c.user, c.query("detailCode")));
        b.route("weixin/weixinApp/jiazh/finishFw", c -> finish(house, c.user, visit(house, c.user, c.json()), str(c.json(), "fwWtime")));
        b.route("weixin/weixinApp/jiazh/addJiazhLog", c -> rate(visit(house, c.user, c.json()), str(c.json(), "logMsg")));
    }

    /** PageHousekeepingBean: the categories and the goods, or only the good with the given gcode. */
    static JsonObject list(JsonObject house, String gcode) {
        JsonArray items = new JsonArray();
        for (JsonObject good : objects(house.getAsJsonArray("goods"))) {
            if (gcode == null || gcode.equals(str(good, "gcode"))) {
                items.add(pick(good, ITEM));
            }
        }
        JsonObject page = new JsonObject();
        page.add("cateCodeList", house.get("categories"));
        page.add("list", items);
        return page;
    }

    static JsonObject good(JsonArray goods, String gcode) {
        return find(goods, "gcode", gcode, "商品不存在");
    }

    /** AddHousekeepingBean → an unpaid order of the given goods and counts; HousekeepingResultBean. */
    static JsonObject addOrder(Backend b, JsonObject house, JsonObject user, JsonObject body) {
        for (String key : new String[]{"userAddr", "userMobile", "userName2"}) {
            if (str(body, key) == null || str(body, key).isEmpty()) {
                throw fault("请填写地址、电话号码和联系人");
            }
        }
        String code = b.nextId("JO");
        JsonArray details = new JsonArray();
        double total = 0;
        for (JsonObject line : objects(body.getAsJsonArray("scPosJiazhOrdersDetailList"))) {
            JsonObject good = good(house.getAsJsonArray("goods"), str(line, "gcode"));
            int count = Integer.parseInt(str(line, "orderCount"));
            String min = str(good, "gCountsMin");
            if (count < Math.max(1, min == null || min.isEmpty() ? 1 : Integer.parseInt(min))) {
                throw fault("不能小于起拍数量");
            }
            double price = Double.parseDouble(str(good, "gprice"));
            total += price * count;
            JsonObject detail = pick(line, "gcode", "orderCount", "remarks");
            detail.addProperty("detailCode", b.nextId("JD"));
            detail.addProperty("orderPrice", money(price));
            detail.addProperty("orderMoney", money(price * count));
            detail.addProperty("orderFwCount", String.valueOf(Integer.parseInt(str(good, "gfwCounts")) * count));
            detail.addProperty("orderFwLastCount", "0");
            details.add(detail);
        }
        if (details.size() == 0) {
            throw fault("请选择服务项目");
        }
        JsonObject order = pick(body, "userAddr", "userName2", "userMobile", "remarks");
        order.addProperty("orderCode", code);
        order.addProperty("orderno", orderNo("JZ", code));
        order.addProperty("userId", str(user, "id"));
        order.addProperty("orderMoney", money(total));
        order.addProperty("orderMoneyShifu", money(total));
        order.addProperty("orderWdate", now());
        order.addProperty("orderStatus", "1");
        order.add("details", details);
        house.getAsJsonArray("orders").add(order);
        return pick(order, "orderCode", "orderno", "orderMoney", "orderMoneyShifu", "userAddr", "userName2",
                "userMobile", "remarks", "orderWdate");
    }

    /** The user's order named by the body's orderCode. */
    static JsonObject order(JsonObject house, JsonObject user, JsonObject body) {
        return own(house.getAsJsonArray("orders"), "orderCode", str(body, "orderCode"), user, "订单不存在");
    }

    /** PayInfoResult for an unpaid order: the payment is only requested, nothing is paid. */
    static JsonObject pay(Backend b, JsonObject order, String payType) {
        check(order, "orderStatus", "订单当前状态不能支付", "1");
        payType(payType);
        return payRequest("jiazh" + str(order, "orderCode"), b.nextId("TN"));
    }

    /** The user's orders of a tab, newest first. */
    static List<JsonObject> orders(JsonObject house, JsonObject user, String type) {
        List<JsonObject> list = new ArrayList<>();
        List<String> statuses = tab(TABS, type);
        for (JsonObject order : objects(house.getAsJsonArray("orders"))) {
            if (mine(order, user) && statuses.contains(str(order, "orderStatus"))) {
                JsonObject bean = pick(order, "orderCode", "userMobile", "userName2", "payWdate", "remarks",
                        "userAddr", "orderno", "orderMoney", "orderMoneyShifu", "orderWdate", "orderStatus");
                JsonArray details = new JsonArray();
                for (JsonObject detail : objects(order.getAsJsonArray("details"))) {
                    JsonObject item = pick(detail, "detailCode", "gcode", "orderFwCount", "orderFwLastDate",
                            "orderFwLastCount", "orderCount", "orderMoney", "orderPrice");
                    JsonObject good = good(house.getAsJsonArray("goods"), str(detail, "gcode"));
                    item.addProperty("orderCode", str(order, "orderCode"));
                    item.addProperty("orderno", str(order, "orderno"));
                    item.addProperty("gimg", str(good, "gimg"));
                    item.addProperty("viewName", str(good, "viewName"));
                    details.add(item);
                }
                bean.add("scPosJiazhOrdersDetailList", details);
                list.add(bean);
            }
        }
        return newest(list, "orderWdate");
    }

    /** An unpaid order is cancelled at once; a paid one, with a reason, goes to review. */
    static String cancel(JsonObject order, String reason) {
        String status = str(order, "orderStatus");
        if ("1".equals(status)) {
            order.addProperty("orderStatus", "4");
        } else if ("2".equals(status)) {
            if (reason == null || reason.isEmpty()) {
                throw fault("请填写取消原因");
            }
            order.addProperty("orderStatus", "8");
            order.addProperty("cancelReason", reason);
        } else {
            throw fault("订单当前状态不能取消");
        }
        return str(order, "orderCode");
    }

    /** List of ServicePersonBean: the visits of one of the user's order lines. */
    static JsonArray visits(JsonObject house, JsonObject user, String detailCode) {
        JsonArray list = new JsonArray();
        for (JsonObject visit : objects(house.getAsJsonArray("visits"))) {
            if (str(visit, "detailCode").equals(detailCode)) {
                JsonObject order = owner(house, user, visit);
                JsonObject detail = find(order.getAsJsonArray("details"), "detailCode", detailCode);
                JsonObject bean = pick(visit, "fwCode", "detailCode", "fwUserName", "fwUserMobile",
                        "fwBeginTime", "fwEndTime", "fwWtime", "fwStatus", "userPhoto");
                bean.addProperty("gcode", str(detail, "gcode"));
                bean.addProperty("viewName", str(good(house.getAsJsonArray("goods"), str(detail, "gcode")), "viewName"));
                bean.addProperty("orderno", str(order, "orderno"));
                if (visit.has("logMsg")) {
                    bean.add("scPosJiazhOrdersLog", pick(visit, "logMsg"));
                }
                list.add(bean);
            }
        }
        return list;
    }

    /** The user's order holding the visit's order line. */
    static JsonObject owner(JsonObject house, JsonObject user, JsonObject visit) {
        for (JsonObject order : objects(house.getAsJsonArray("orders"))) {
            if (find(order.getAsJsonArray("details"), "detailCode", str(visit, "detailCode")) != null && mine(order, user)) {
                return order;
            }
        }
        throw fault("订单不存在");
    }

    /** The user's visit named by the body's fwCode. */
    static JsonObject visit(JsonObject house, JsonObject user, JsonObject body) {
        JsonObject visit = find(house.getAsJsonArray("visits"), "fwCode", str(body, "fwCode"), "服务记录不存在");
        owner(house, user, visit);
        return visit;
    }

    /** Ends a visit in progress at the given time; the line counts it, and an order with every visit done is completed. */
    static String finish(JsonObject house, JsonObject user, JsonObject visit, String time) {
        check(visit, "fwStatus", "该服务不在进行中", "1");
        if (time == null || !time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            throw fault("打卡时间有误");
        }
        visit.addProperty("fwWtime", time);
        visit.addProperty("fwStatus", "4");
        JsonObject order = owner(house, user, visit);
        JsonObject detail = find(order.getAsJsonArray("details"), "detailCode", str(visit, "detailCode"));
        detail.addProperty("orderFwLastCount", String.valueOf(Integer.parseInt(str(detail, "orderFwLastCount")) + 1));
        if (objects(order.getAsJsonArray("details")).stream()
                .allMatch(d -> str(d, "orderFwLastCount").equals(str(d, "orderFwCount")))) {
            order.addProperty("orderStatus", "5");
        }
        return str(visit, "fwCode");
    }

    /** Stores the answers (logMsg, the comment's JSON) of an ended visit, once. */
    static String rate(JsonObject visit, String logMsg) {
        check(visit, "fwStatus", "该服务不能评价", "4");
        visit.addProperty("logMsg", logMsg);
        visit.addProperty("fwStatus", "5");
        return str(visit, "fwCode");
    }
}
