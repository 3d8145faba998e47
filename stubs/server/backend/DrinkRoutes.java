/*
 * Serves the drinks shop's buyer and seller routes by reading and changing the shared "drink" JSON
 * area in place: goods and their stock, cart lines, orders and review logs. A cart line gets its
 * unit price from the good's chosen spec values and its discount. saveCart turns chosen lines into
 * an unpaid order (status "1") and takes their counts off stock. payOrder only records the pay
 * channel and a trade number, so the order stays at "1". Sellers move a paid order to "2" or "3"
 * and then to "7"; the buyer's review sets "8" and adds logs that the goods' ratings average,
 * while cancelling gives the stock back.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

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
 * The drinks shop (bake/) and its seller side, on seed.json's "drink": categories, goods with their
 * specs, the users' cart lines, orders and reviews. Category "9" holds reserved goods. Order statuses:
 * 1 unpaid, 10 paid, 2 accepted for pickup, 3 accepted for delivery, 7 to review, 8 done, 9 cancelled.
 */
class DrinkRoutes {

    static final Map<String, String> STATUS = Map.of("1", "待支付", "10", "待接单", "2", "待取货", "3", "待配送",
            "7", "待评价", "8", "已完成", "9", "已取消");
    /** The buyer's order tabs 1..4 (已下单, 已接单, 已取消, 已完成) and the statuses each holds. */
    static final Map<String, List<String>> TABS = Map.of("1", List.of("1", "10"), "2", List.of("2", "3", "7"), "3", List.of("9"), "4", List.of("8"));
    static final List<String> TO_PROCESS = List.of("10", "2", "3");
    static final String BAKE = "weixin/weixinApp/bake/";

    static void register(Backend b) {
        JsonObject drink = b.area("drink");
        b.route(BAKE + "cateList", c -> drink.get("categories"));
        b.route(BAKE + "goodsList", c -> goods(drink, g -> str(g, "cateCode").equals(c.query("cateCode"))));
        b.route(BAKE + "viewGoods", c -> goods(drink, g -> str(g, "gcode").equals(c.query("gcode"))));
        b.route(BAKE + "addToCart", c -> addToCart(b, drink, c.user, c.json()));
        b.route(BAKE + "cart", c -> cart(drink, c.user));
        b.route(BAKE + "changeCart", c -> changeCart(drink, c.user, c.query("detail_id"), Integer.parseInt(c.query("count"))));
        b.route(BAKE + "deleteCart", c -> drink.getAsJsonArray("cart").remove(line(drink, c.user, str(c.json(), "detailCode"))));
        b.route(BAKE + "saveCart", c -> saveCart(b, drink, c.user, c.json()));
        b.route(BAKE + "bakePayOrder", c -> payOrder(b, drink, c.user, c.json()));
        b.route(BAKE + "orderList", c -> {
            List<String> statuses = tab(TABS, c.query("type"));
            return orders(drink, o -> mine(o, c.user) && statuses.contains(str(o, "orderStatus")));
        });
        b.route(BAKE + "orderCancel", c -> cancel(drink, c.user, c.query("orderCode")));
        b.route(BAKE + "addBakeLog", c -> review(drink, c.user, JsonParser.parseString(c.body).getAsJsonArray()));
        b.route(BAKE + "orderListSeller", c -> sellerOrders(drink, c.user, o -> TO_PROCESS.contains(str(o, "orderStatus"))
                && ofType(drink, o, c.query("type"))));
        b.route(BAKE + "searchOrderList", c -> sellerOrders(drink, c.user, o -> TO_PROCESS.contains(str(o, "orderStatus"))
                && matches(drink, o, c.query("msg"))));
        b.route(BAKE + "myOrderListSeller", c -> sellerOrders(drink, c.user, o -> handled(o, c.user) && ofType(drink, o, c.query("type"))));
        b.route(BAKE + "searchMyOrderList", c -> sellerOrders(drink, c.user, o -> handled(o, c.user) && matches(drink, o, c.query("msg"))));
        b.route(BAKE + "acceptOrder", c -> move(drink, c.user, c.json(), "10"));
        b.route(BAKE + "finishOrder", c -> move(drink, c.user, c.json(), "2", "3"));
    }

    /** DrinkGoodBean: the goods that pass, each with its rating, the mean of its reviews. */
    static JsonObject goods(JsonObject drink, Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        for (JsonObject good : objects(drink.getAsJsonArray("goods"))) {
            if (filter.test(good)) {
                JsonObject item = good.deepCopy();
                item.addProperty("logStar", rating(drink, str(good, "gcode")));
                list.add(item);
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("scPosGoodsEverydayList", list);
        return bean;
    }

    static String rating(JsonObject drink, String gcode) {
        double sum = 0;
        int n = 0;
        for (JsonObject log : objects(drink.getAsJsonArray("logs"))) {
            if (str(log, "gcode").equals(gcode)) {
                sum += log.get("logStar").getAsDouble();
                n++;
            }
        }
        return n == 0 ? "0" : String.format(Locale.ROOT, "%.1f", sum / n);
    }

    static JsonObject good(JsonObject drink, String gcode) {
        return find(drink.getAsJsonArray("goods"), "gcode", gcode, "没有该商品");
    }

    static int stock(JsonObject good) {
        return good.get("gCounts").getAsInt();
    }

    /** The unit price of a good with the chosen spec values (names joined by ","), after its discount. */
    static double price(JsonObject good, String detail) {
        List<String> names = new ArrayList<>(detail == null || detail.isEmpty() ? List.of() : Arrays.asList(detail.split(",")));
        double price = good.get("gOutPrice").getAsDouble();
        JsonArray attrs = good.getAsJsonArray("goodsAttrList");
        for (JsonObject attr : attrs == null ? List.<JsonObject>of() : objects(attrs)) {
            boolean chosen = false;
            for (JsonObject value : objects(attr.getAsJsonArray("goodsValList"))) {
                if (names.remove(str(value, "valName"))) {
                    price += value.get("valPrice").getAsDouble();
                    chosen = true;
                }
            }
            if (!chosen && "1".equals(str(attr, "attrMust"))) {
                throw fault("请选择" + str(attr, "attrName"));
            }
        }
        if (!names.isEmpty()) {
            throw fault("规格不存在");
        }
        return price * good.get("gDiscount").getAsDouble();
    }

    /** AddDrinkBean: one more of a good and spec; the same good and spec add to the same line. */
    static Object addToCart(Backend b, JsonObject drink, JsonObject user, JsonObject body) {
        JsonObject good = good(drink, str(body, "goods_id"));
        String detail = str(body, "detailGuige");
        int count = Integer.parseInt(str(body, "count"));
        double price = price(good, detail);
        for (JsonObject line : objects(drink.getAsJsonArray("cart"))) {
            if (mine(line, user) && str(line, "gcode").equals(str(good, "gcode"))
                    && Objects.equals(str(line, "detailGuige"), detail)) {
                return changeCart(drink, user, str(line, "detailCode"), line.get("count").getAsInt() + count);
            }
        }
        if (count > stock(good)) {
            throw fault(str(good, "gname") + "库存不足");
        }
        JsonObject line = new JsonObject();
        line.addProperty("detailCode", b.nextId("DC"));
        line.addProperty("userId", str(user, "id"));
        line.addProperty("gcode", str(good, "gcode"));
        line.addProperty("detailGuige", detail);
        line.addProperty("price", money(price));
        line.addProperty("count", count);
        drink.getAsJsonArray("cart").add(line);
        return line.get("detailCode");
    }

    static JsonObject line(JsonObject drink, JsonObject user, String detailCode) {
        return own(drink.getAsJsonArray("cart"), "detailCode", detailCode, user, "购物车中没有该商品");
    }

    static Object changeCart(JsonObject drink, JsonObject user, String detailCode, int count) {
        JsonObject line = line(drink, user, detailCode);
        JsonObject good = good(drink, str(line, "gcode"));
        if (count < 1) {
            throw fault("数量不能小于1");
        }
        if (count > stock(good)) {
            throw fault(str(good, "gname") + "库存不足");
        }
        line.addProperty("count", count);
        return count;
    }

    /** DrinkCartBean: the user's lines with their goods' category, discount and stock, and the total. */
    static JsonObject cart(JsonObject drink, JsonObject user) {
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonObject line : objects(drink.getAsJsonArray("cart"))) {
            if (mine(line, user)) {
                JsonObject item = detail(drink, line);
                item.add("scPosGoods", goodOfLine(drink, str(line, "gcode")));
                items.add(item);
                total += line.get("price").getAsDouble() * line.get("count").getAsInt();
            }
        }
        JsonObject cart = new JsonObject();
        cart.add("scPosOrdersDetailList", items);
        cart.addProperty("discountMoney", money(total));
        return cart;
    }

    /** An order line (cart or order) as the beans hold it. */
    static JsonObject detail(JsonObject drink, JsonObject line) {
        JsonObject good = good(drink, str(line, "gcode"));
        double price = line.get("price").getAsDouble();
        int count = line.get("count").getAsInt();
        JsonObject item = new JsonObject();
        item.addProperty("detailCode", str(line, "detailCode"));
        item.addProperty("gCode", str(good, "gcode"));
        item.addProperty("gname", str(good, "gname"));
        item.addProperty("gImg", str(good, "gImg"));
        item.addProperty("detailGuige", str(line, "detailGuige"));
        item.addProperty("gOrderPrice", money(price));
        item.addProperty("gOrderCount", String.valueOf(count));
        item.addProperty("gOrderMoney", money(price * count));
        return item;
    }

    static JsonObject goodOfLine(JsonObject drink, String gcode) {
        JsonObject good = good(drink, gcode);
        JsonObject g = new JsonObject();
        g.addProperty("cateCode", str(good, "cateCode"));
        g.addProperty("gDiscount", str(good, "gDiscount"));
        g.addProperty("goutPrice", str(good, "gOutPrice"));
        g.addProperty("gcounts", str(good, "gCounts"));
        g.addProperty("logStar", rating(drink, gcode));
        return g;
    }

    static boolean reserved(JsonObject drink, String gcode) {
        return "9".equals(str(good(drink, gcode), "cateCode"));
    }

    /** CreateDrinkOrderBean → DrinkSaveOrderBean: an unpaid order of the chosen cart lines; their stock is held. */
    static JsonObject saveCart(Backend b, JsonObject drink, JsonObject user, JsonObject body) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : str(body, "cartIds").split(",")) {
            lines.add(line(drink, user, id));
        }
        boolean reserved = reserved(drink, str(lines.get(0), "gcode"));
        double total = 0;
        for (JsonObject line : lines) {
            JsonObject good = good(drink, str(line, "gcode"));
            if (reserved(drink, str(good, "gcode")) != reserved) {
                throw fault("不能同时购买预约商品和现货商品，请分开购买");
            }
            if (line.get("count").getAsInt() > stock(good)) {
                throw fault(str(good, "gname") + "没有库存，请确认后重新提交");
            }
            total += line.get("price").getAsDouble() * line.get("count").getAsInt();
        }
        String type = str(body, "orderType2");
        if (!reserved && (str(body, "huoType") == null || str(body, "huoType").isEmpty())) {
            throw fault("请选择配送时间");
        }
        JsonObject order = new JsonObject();
        String code = b.nextId("BO");
        order.addProperty("orderCode", code);
        order.addProperty("orderno", orderNo("HB", code));
        if ("1".equals(type)) {
            JsonArray addresses = b.area("core").getAsJsonArray("addresses");
            order.add("scFrameUserAddr", pick(own(addresses, "addrCode", str(body, "addrCode"), user, "请选择地址"),
                    "addrCode", "userName", "userMobile", "areaCode", "addrAddr"));
        } else if ("0".equals(type)) {
            order.addProperty("orderno2", code.substring(2));
        } else {
            throw fault("请选择配送方式");
        }
        order.addProperty("userId", str(user, "id"));
        order.addProperty("userName", str(user, "name"));
        order.addProperty("userName2", str(user, "name"));
        order.addProperty("userMobile", str(user, "phone"));
        order.addProperty("orderType2", type);
        order.addProperty("huoType", str(body, "huoType"));
        order.addProperty("remarks", str(body, "remarks"));
        order.addProperty("orderStatus", "1");
        order.addProperty("oOrderMoney", money(total));
        order.addProperty("oOrderMoneyShifu", money(total));
        order.addProperty("oOrderWdate", now());
        JsonArray details = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject good = good(drink, str(line, "gcode"));
            good.addProperty("gCounts", stock(good) - line.get("count").getAsInt());
            drink.getAsJsonArray("cart").remove(line);
            details.add(line);
        }
        order.add("lines", details);
        drink.getAsJsonArray("orders").add(order);
        JsonObject saved = new JsonObject();
        JsonObject newOrder = new JsonObject();
        newOrder.addProperty("orderCode", code);
        saved.add("newOrder", newOrder);
        return saved;
    }

    static JsonObject myOrder(JsonObject drink, JsonObject user, String orderCode) {
        return own(drink.getAsJsonArray("orders"), "orderCode", orderCode, user, "订单不存在");
    }

    /** PayOrder → PayInfoResult: the pay request for the chosen channel; the order stays unpaid until the payment is made. */
    static JsonObject payOrder(Backend b, JsonObject drink, JsonObject user, JsonObject body) {
        JsonObject order = myOrder(drink, user, str(body, "orderCode"));
        check(order, "orderStatus", "订单已支付或已取消", "1");
        String payType = payType(str(body, "payType"));
        String tn = b.nextId("TN");
        order.addProperty("payType", payType);
        order.addProperty("payTn", tn);
        return payRequest("pay?tn=" + tn + "&amount=" + str(order, "oOrderMoneyShifu"), tn);
    }

    /** DrinkOrderBean: the orders that pass, newest first. */
    static JsonObject orders(JsonObject drink, Predicate<JsonObject> filter) {
        List<JsonObject> orders = objects(drink.getAsJsonArray("orders"));
        orders.removeIf(filter.negate());
        JsonArray list = new JsonArray();
        newest(orders, "oOrderWdate").forEach(order -> list.add(item(drink, order)));
        JsonObject bean = new JsonObject();
        bean.add("scPosGoodsOrderList", list);
        return bean;
    }

    static JsonObject item(JsonObject drink, JsonObject order) {
        JsonObject item = order.deepCopy();
        item.addProperty("orderStatusName", STATUS.get(str(order, "orderStatus")));
        JsonArray details = new JsonArray();
        for (JsonObject line : objects(order.getAsJsonArray("lines"))) {
            JsonObject detail = detail(drink, line);
            detail.addProperty("orderCode", str(order, "orderCode"));
            detail.add("scPosGoods", goodOfLine(drink, str(line, "gcode")));
            details.add(detail);
        }
        item.add("scPosOrdersDetailList", details);
        return item;
    }

    static boolean reservedOrder(JsonObject drink, JsonObject order) {
        return reserved(drink, str(order.getAsJsonArray("lines").get(0).getAsJsonObject(), "gcode"));
    }

    /** Unpaid and paid orders may be cancelled; accepted ones only when they hold reserved goods. The stock comes back. */
    static Object cancel(JsonObject drink, JsonObject user, String orderCode) {
        JsonObject order = myOrder(drink, user, orderCode);
        String status = str(order, "orderStatus");
        if (!List.of("1", "10").contains(status) && !(List.of("2", "3").contains(status) && reservedOrder(drink, order))) {
            throw fault("订单当前不能取消");
        }
        for (JsonObject line : objects(order.getAsJsonArray("lines"))) {
            JsonObject good = good(drink, str(line, "gcode"));
            good.addProperty("gCounts", stock(good) + line.get("count").getAsInt());
        }
        order.addProperty("orderStatus", "9");
        order.addProperty("updateTime", now());
        return status;
    }

    /** SendCommentBean[]: the stars given to each line of an order to review; the order is then done. */
    static Object review(JsonObject drink, JsonObject user, JsonArray comments) {
        JsonObject order = myOrder(drink, user, str(comments.get(0).getAsJsonObject(), "orderCode"));
        check(order, "orderStatus", "该订单不能评价", "7");
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement e : comments) {
            JsonObject comment = e.getAsJsonObject();
            JsonObject line = find(order.getAsJsonArray("lines"), "detailCode", str(comment, "detailCode"));
            double star = Double.parseDouble(str(comment, "logStar"));
            if (line == null || star < 0 || star > 5) {
                throw fault("评价内容有误");
            }
            JsonObject log = new JsonObject();
            log.addProperty("orderCode", str(order, "orderCode"));
            log.addProperty("gcode", str(line, "gcode"));
            log.addProperty("logStar", star);
            logs.add(log);
        }
        logs.forEach(drink.getAsJsonArray("logs")::add);
        order.addProperty("orderStatus", "8");
        order.addProperty("updateTime", now());
        return comments.size();
    }

    /** Only a shop seller (user type "1") works on the orders. */
    static void seller(JsonObject user) {
        if (!"1".equals(str(user, "type"))) {
            throw fault("没有商家权限");
        }
    }

    static JsonObject sellerOrders(JsonObject drink, JsonObject user, Predicate<JsonObject> filter) {
        seller(user);
        return orders(drink, filter);
    }

    static boolean handled(JsonObject order, JsonObject user) {
        return str(user, "id").equals(str(order, "sellerId"));
    }

    /** Seller tab type 1: stock goods, 2: reserved goods. */
    static boolean ofType(JsonObject drink, JsonObject order, String type) {
        return reservedOrder(drink, order) == "2".equals(type);
    }

    /** The seller's search: order number, pickup code, buyer, phone, address or a goods name holds the text. */
    static boolean matches(JsonObject drink, JsonObject order, String msg) {
        if (msg == null) {
            return true;
        }
        StringBuilder text = new StringBuilder();
        for (String key : new String[] {"orderno", "orderno2", "userName", "userMobile"}) {
            text.append(str(order, key)).append(' ');
        }
        if (order.has("scFrameUserAddr")) {
            text.append(order.get("scFrameUserAddr").toString());
        }
        for (JsonObject line : objects(order.getAsJsonArray("lines"))) {
            text.append(str(good(drink, str(line, "gcode")), "gname")).append(' ');
        }
        return text.toString().contains(msg);
    }

    /** acceptOrder: a paid order goes to pickup or delivery; finishOrder: it is handed over and awaits review. */
    static Object move(JsonObject drink, JsonObject user, JsonObject body, String... from) {
        seller(user);
        JsonObject order = find(drink.getAsJsonArray("orders"), "orderCode", str(body, "orderCode"), "订单不存在");
        check(order, "orderStatus", "订单状态已改变，请刷新", from);
        if (str(order, "orderStatus").equals("10")) {
            order.addProperty("orderStatus", "0".equals(str(order, "orderType2")) ? "2" : "3");
        } else {
            order.addProperty("orderStatus", "7");
            for (JsonObject line : objects(order.getAsJsonArray("lines"))) {
                JsonObject good = good(drink, str(line, "gcode"));
                good.addProperty("gMonthCounts", good.get("gMonthCounts").getAsInt() + line.get("count").getAsInt());
            }
        }
        order.addProperty("sellerId", str(user, "id"));
        order.addProperty("updateTime", now());
        return str(order, "orderStatus");
    }
}
