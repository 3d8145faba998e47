/*
 * Serves haircut booking and the barber side on the shared "hair" JSON area, changing its orders
 * and barber records in place. A booking takes the first barber whose hmStatus is "1", gets the
 * next number among that day's orders and starts at status "1". The queue is every order in "1" or
 * "8" in stored order, and each waiting place costs minutesPerCut minutes. Status changes go
 * through move, which refuses any order not in one of the allowed statuses.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.Backend.check;
import static backend.Backend.fault;
import static backend.Backend.find;
import static backend.Backend.mine;
import static backend.Backend.money;
import static backend.Backend.now;
import static backend.Backend.objects;
import static backend.Backend.own;
import static backend.Backend.pick;
import static backend.Backend.str;
import static backend.Backend.tab;

/**
 * Haircut booking and the barber side. An order's hairStatus: 1 booked (待接单), 8 taken by its barber
 * (等待理发), 4 cut (待评价), 5 commented, 3 cancelled, 6 overdue (逾期). The queue is every order in 1 or 8;
 * a barber's hmStatus is 1 open, 2 paused, 3 closed, and booking needs an open barber.
 */
class HairRoutes {

    static final List<String> WAITING = Arrays.asList("1", "8");
    static final List<String> CUT = Arrays.asList("4", "5");
    static final List<String> CANCELLED = Arrays.asList("3", "6");
    /** myHairOrder's tabs: 已下单, 已取消, 已完成. */
    static final Map<String, List<String>> MY_TABS = Map.of("1", Arrays.asList("1", "4", "8"), "3", CANCELLED, "4", List.of("5"));
    /** orderList's types: 在线接单 (4), then the tabs 待理发, 已取消, 已完成. */
    static final Map<String, List<String>> BARBER_TABS = Map.of("4", List.of("1"), "1", List.of("8"), "2", CANCELLED, "3", CUT);
    static final String[] ORDER = {"hairCode", "orderNo", "linkUserName", "linkUserTel", "hairWdate", "hairWtime",
            "hairSort", "hairMoney", "hairPayTime", "hairStatus"};

    static void register(Backend b) {
        JsonObject hair = b.area("hair");
        JsonArray orders = hair.getAsJsonArray("orders");
        b.route("weixin/weixinApp/hair/index", c -> index(hair, c.user));
        b.route("weixin/weixinApp/hair/count", c -> count(hair, c.user));
        b.route("weixin/weixinApp/hair/add", c -> book(b, hair, c.user, c.json()));
        b.route("weixin/weixinApp/hair/myHairOrder", c -> myOrders(b, hair, c.user, c.query("type")));
        b.route("weixin/weixinApp/hair/cancel", c -> move(myOrder(orders, c), "订单无法取消", "3", "1", "8"));
        b.route("weixin/weixinApp/hair/finishOrder", c -> finish(myOrder(orders, c)));
        b.route("weixin/weixinApp/hair/addHairLog", c -> comment(myOrder(orders, c), c.json()));
        b.route("weixin/weixinApp/hair/viewHairUser", c -> barberInfo(hair, c.user));
        b.route("weixin/weixinApp/hair/myStatus", c -> setStatus(barber(hair, c.user), c.query("type")));
        b.route("weixin/weixinApp/hair/orderList", c -> orderList(hair, c.user, c.query("type")));
        b.route("weixin/weixinApp/hair/acceptOrder", c -> move(barberOrder(hair, c), "该订单已被处理", "8", "1"));
        b.route("weixin/weixinApp/hair/outOrder", c -> move(barberOrder(hair, c), "订单状态有误", "6", "8"));
        b.route("weixin/weixinApp/hair/viewHairOrder", c -> viewOrder(b, hair, barberOrder(hair, c.user, c.query("hairCode"))));
        b.route("weixin/weixinApp/hair/orderMonitor", c -> monitor(hair, c.user, c.query("date")));
    }

    /** HaircutAppNewBean: the queue's length and waiting time, the user's number, and whether booking is open. */
    static JsonObject index(JsonObject hair, JsonObject user) {
        List<JsonObject> queue = queue(hair);
        JsonObject mine = queue.stream().filter(o -> mine(o, user)).findFirst().orElse(null);
        boolean open = openBarber(hair) != null;
        JsonObject bean = new JsonObject();
        bean.addProperty("count", String.valueOf(queue.size()));
        bean.addProperty("flagCode", mine == null ? "0" : "1");
        bean.addProperty("topNote", !open ? "理发室暂停预约" : mine != null ? "您的预约号: " + str(mine, "hairSort") : "当前排队人数");
        bean.addProperty("bottomNote", "预计等待" + wait(hair, queue.size()) + "分钟");
        bean.addProperty("button", open ? "1" : "0");
        return bean;
    }

    /** HaircutAppointmentBean: how many wait before the user's first waiting order (all the queue when there is none). */
    static JsonObject count(JsonObject hair, JsonObject user) {
        List<JsonObject> queue = queue(hair);
        int ahead = 0;
        while (ahead < queue.size() && !mine(queue.get(ahead), user)) {
            ahead++;
        }
        JsonObject bean = new JsonObject();
        bean.add("scPosHairCountVo", countVo(hair, ahead));
        return bean;
    }

    /** RequestHaicutAppointmentBean {linkUserName, linkUserTel}: a place in the queue with an open barber. */
    static JsonObject book(Backend b, JsonObject hair, JsonObject user, JsonObject body) {
        JsonObject barber = openBarber(hair);
        if (barber == null) {
            throw fault("理发室暂停预约，请稍后再试");
        }
        if (blank(str(body, "linkUserName")) || blank(str(body, "linkUserTel"))) {
            throw fault("请填写联系人和电话");
        }
        String date = now().substring(0, 10);
        JsonArray orders = hair.getAsJsonArray("orders");
        long sort = objects(orders).stream().filter(o -> date.equals(str(o, "hairWdate"))).count() + 1;
        JsonObject order = pick(body, "linkUserName", "linkUserTel");
        order.addProperty("hairCode", b.nextId("H"));
        order.addProperty("orderNo", date.replace("-", "") + str(order, "hairCode"));
        order.addProperty("userId", str(user, "id"));
        order.addProperty("hmCode", str(barber, "hmCode"));
        order.addProperty("hairWdate", date);
        order.addProperty("hairWtime", now().substring(11, 16));
        order.addProperty("hairSort", String.valueOf(sort));
        order.addProperty("hairMoney", str(hair, "price"));
        order.addProperty("hairStatus", "1");
        orders.add(order);
        return order;
    }

    static JsonArray myOrders(Backend b, JsonObject hair, JsonObject user, String type) {
        List<String> statuses = tab(MY_TABS, type);
        JsonArray list = new JsonArray();
        for (JsonObject order : objects(hair.getAsJsonArray("orders"))) {
            if (mine(order, user) && statuses.contains(str(order, "hairStatus"))) {
                list.add(bean(b, hair, order));
            }
        }
        return list;
    }

    /** The customer confirms the cut: the order is paid at its price and waits for a comment. */
    static JsonObject finish(JsonObject order) {
        move(order, "订单状态有误", "4", "8");
        order.addProperty("hairMoneyShifu", str(order, "hairMoney"));
        order.addProperty("hairPayTime", now());
        return order;
    }

    /** HaircutCommentBean {hairCode, logStar, logMsg} on a cut order. */
    static JsonObject comment(JsonObject order, JsonObject body) {
        if (!Arrays.asList("1", "3", "4", "5").contains(str(body, "logStar"))) {
            throw fault("请选择评分");
        }
        move(order, "该订单不能评价", "5", "4");
        JsonObject log = pick(body, "logStar", "logMsg");
        log.addProperty("logReply", "");
        order.add("scPosHairLog", log);
        return order;
    }

    /** HaicutCenterBean list: the user's barber records with their opening status. */
    static JsonArray barberInfo(JsonObject hair, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject barber : objects(hair.getAsJsonArray("barbers"))) {
            if (mine(barber, user)) {
                list.add(pick(barber, "hmStatus"));
            }
        }
        return list;
    }

    static JsonObject setStatus(JsonObject barber, String type) {
        if (!Arrays.asList("1", "2", "3").contains(type)) {
            throw fault("营业状态有误");
        }
        barber.addProperty("hmStatus", type);
        return barber;
    }

    /** TakeOrderBean: the barber's orders of a type. */
    static JsonObject orderList(JsonObject hair, JsonObject user, String type) {
        List<String> statuses = tab(BARBER_TABS, type);
        String hmCode = str(barber(hair, user), "hmCode");
        JsonArray list = new JsonArray();
        for (JsonObject order : objects(hair.getAsJsonArray("orders"))) {
            if (hmCode.equals(str(order, "hmCode")) && statuses.contains(str(order, "hairStatus"))) {
                list.add(pick(order, ORDER));
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("scPosHairList", list);
        return bean;
    }

    /** SellerOrderDetainBean: the order, how many wait before it, its barber and its comment. */
    static JsonObject viewOrder(Backend b, JsonObject hair, JsonObject order) {
        int ahead = queue(hair).indexOf(order);
        JsonObject bean = new JsonObject();
        bean.add("scPosHairCountVo", countVo(hair, Math.max(ahead, 0)));
        bean.add("scPosHair", pick(order, ORDER));
        JsonArray users = new JsonArray();
        users.add(barberUser(b, find(hair.getAsJsonArray("barbers"), "hmCode", str(order, "hmCode"))));
        bean.add("scPosHairUserList", users);
        JsonArray logs = new JsonArray();
        if (order.has("scPosHairLog")) {
            logs.add(order.get("scPosHairLog"));
        }
        bean.add("scPosHairLogList", logs);
        return bean;
    }

    /** MonitorBean: the barber's orders booked in the month (yyyy-MM), by outcome and by score. */
    static JsonObject monitor(JsonObject hair, JsonObject user, String month) {
        if (month == null || !month.matches("\\d{4}-\\d{2}")) {
            throw fault("请选择月份");
        }
        String hmCode = str(barber(hair, user), "hmCode");
        double total = 0;
        int[] counts = new int[3];
        int[] stars = new int[6];
        for (JsonObject order : objects(hair.getAsJsonArray("orders"))) {
            if (!hmCode.equals(str(order, "hmCode")) || !str(order, "hairWdate").startsWith(month)) {
                continue;
            }
            String status = str(order, "hairStatus");
            counts[WAITING.contains(status) ? 0 : CANCELLED.contains(status) ? 1 : 2]++;
            if (CUT.contains(status)) {
                total += Double.parseDouble(str(order, "hairMoney"));
            }
            if (order.has("scPosHairLog")) {
                stars[Integer.parseInt(str(order.getAsJsonObject("scPosHairLog"), "logStar"))]++;
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("totalMoney", money(total));
        bean.addProperty("unPayOrders", String.valueOf(counts[0]));
        bean.addProperty("cancelOrders", String.valueOf(counts[1]));
        bean.addProperty("successOrders", String.valueOf(counts[2]));
        bean.addProperty("veryGoodOrders", String.valueOf(stars[5]));
        bean.addProperty("goodOrders", String.valueOf(stars[4]));
        bean.addProperty("okayOrders", String.valueOf(stars[3]));
        bean.addProperty("badOrders", String.valueOf(stars[1]));
        return bean;
    }

    /** Moves an order from one of the given statuses to another; any other status is refused with msg. */
    static JsonObject move(JsonObject order, String msg, String to, String... from) {
        check(order, "hairStatus", msg, from);
        order.addProperty("hairStatus", to);
        return order;
    }

    /** The user's own order named by the body's hairCode. */
    static JsonObject myOrder(JsonArray orders, Backend.Call c) {
        return own(orders, "hairCode", str(c.json(), "hairCode"), c.user, "订单不存在");
    }

    static JsonObject barberOrder(JsonObject hair, Backend.Call c) {
        return barberOrder(hair, c.user, str(c.json(), "hairCode"));
    }

    /** An order of the user's barber record. */
    static JsonObject barberOrder(JsonObject hair, JsonObject user, String hairCode) {
        JsonObject order = find(hair.getAsJsonArray("orders"), "hairCode", hairCode);
        if (order == null || !str(order, "hmCode").equals(str(barber(hair, user), "hmCode"))) {
            throw fault("订单不存在");
        }
        return order;
    }

    static JsonObject barber(JsonObject hair, JsonObject user) {
        return find(hair.getAsJsonArray("barbers"), "userId", str(user, "id"), "您不是理发师");
    }

    static JsonObject openBarber(JsonObject hair) {
        return find(hair.getAsJsonArray("barbers"), "hmStatus", "1");
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static List<JsonObject> queue(JsonObject hair) {
        List<JsonObject> queue = objects(hair.getAsJsonArray("orders"));
        queue.removeIf(o -> !WAITING.contains(str(o, "hairStatus")));
        return queue;
    }

    static JsonObject countVo(JsonObject hair, int count) {
        JsonObject vo = new JsonObject();
        vo.addProperty("count", String.valueOf(count));
        vo.addProperty("waitingTime", String.valueOf(wait(hair, count)));
        return vo;
    }

    static int wait(JsonObject hair, int count) {
        return count * hair.get("minutesPerCut").getAsInt();
    }

    /** HaircutOrderBean: the order with its barber (scPosHairUser) and its comment (scPosHairLog). */
    static JsonObject bean(Backend b, JsonObject hair, JsonObject order) {
        JsonObject bean = pick(order, ORDER);
        bean.add("scPosHairUser", barberUser(b, find(hair.getAsJsonArray("barbers"), "hmCode", str(order, "hmCode"))));
        if (order.has("scPosHairLog")) {
            bean.add("scPosHairLog", order.get("scPosHairLog"));
        }
        return bean;
    }

    /** A barber as the beans show one: the user's name and photo. */
    static JsonObject barberUser(Backend b, JsonObject barber) {
        JsonObject user = find(b.area("core").getAsJsonArray("users"), "id", str(barber, "userId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("userName", str(user, "name"));
        bean.addProperty("userPhoto", str(user, "photo"));
        return bean;
    }
}
