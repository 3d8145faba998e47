package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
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
 * The canteens: the default canteen (food/), CuiShan (hjf/) and KaiLai (kl/) share these routes,
 * each on its own section of seed.json's "canteen" (goods, carts, orders). CuiShan's order routes
 * also see KaiLai's orders, which the app lists and cancels only there (KaiLai has no list or
 * cancel route of its own). The default canteen alone has the week menu and the order ratings.
 * The hubs' banners, menus and texts are in "canteen".
 */
class CanteenRoutes {

    static final String[] CANTEENS = {"food", "hjf", "kl"};
    static final String[] WEEK_DAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /** Order statuses listed under each tab (type) of the order list: 已下单, 待评价, 已取消, 已完成. */
    static final Map<String, List<String>> TABS = Map.of("1", List.of("1", "2", "8", "9"), "2", List.of("7"),
            "3", List.of("4", "5", "6"), "4", List.of("3"));
    /** The cms text of CuiShan's hub, which the app reads through cmsText/view/. */
    static final String HJF_TEXT = "e515fc3e3cb711ed81bafa163e0711f0";

    static void register(Backend b) {
        JsonObject canteen = b.area("canteen");
        for (String name : CANTEENS) {
            JsonObject shop = canteen.getAsJsonObject(name);
            List<JsonObject> orderShops = new ArrayList<>(List.of(shop));
            if (name.equals("hjf")) {
                orderShops.add(canteen.getAsJsonObject("kl"));
            }
            String path = "weixin/weixinApp/" + name + "/";
            b.route(path + "goodslist", c -> goods(shop, c.query("gcode")));
            b.route(path + "cart", c -> cart(shop, c.user));
            b.route(path + "addToCart", c -> addToCart(b, shop, c.user, c.json()));
            b.route(path + "add_cart", c -> cartCount(shop, c.user, c.query("detail_id"), c.query("count")));
            b.route(path + "deleteCart", c -> deleteLines(shop, c.user, str(c.json(), "detailCode")));
            b.route(path + "deleteCarts", c -> deleteLines(shop, c.user, c.query("ids")));
            b.route(path + "directOrders", c -> directOrder(b, shop, c.user, c.query("goods_id"), c.query("count")));
            b.route(path + "saveCart", c -> saveCart(b, shop, c.user, c.query("cart_ids")));
            b.route(path + "payOrder", c -> pay(orderShops, c.user, c.json()));
            if (!name.equals("kl")) {
                b.route(path + "goods_order_list", c -> orders(orderShops, c.user, c.query("type"), c.query("pageNo"), c.query("pageSize")));
                b.route(path + "orderCancel", c -> cancel(orderShops, c.user, c.query("orderCode")));
            }
        }
        JsonObject food = canteen.getAsJsonObject("food");
        b.route("weixin/weixinApp/food/addOrdersLog", c -> rate(food, c.user, c.body));
        b.route("weixin/weixinApp/food/weekList", c -> week());
        b.route("weixin/weixinApp/food/yzcd", c -> weekMenu(food, c.user, c.query("weekDay"), c.query("dayType")));
        b.route("weixin/weixinApp/food/addMenuLog", c -> rateDishes(food, c.user, c.body));
        b.route("weixin/weixinApp/food/viewMenuLog", c -> menuComments(food, c.user));
        b.route("weixin/weixinApp/food/deleteMenuLog", c -> deleteMenuComments(food, c.user));
        b.route("weixin/weixinApp/food/goodsview", c -> goodsView(canteen, c.query("gcode")));
        b.route("api/cms/cmsText/view/" + HJF_TEXT, c -> CoreRoutes.text(b, HJF_TEXT));
    }

    /** TakeOutBean: the categories and the goods of the day with their stock, or the one good asked for. */
    static JsonObject goods(JsonObject shop, String gcode) {
        JsonArray goods = new JsonArray();
        for (JsonObject good : objects(shop.getAsJsonArray("goods"))) {
            if (gcode == null || gcode.equals(str(good, "gcode"))) {
                goods.add(good);
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("gType", shop.get("categories"));
        bean.add("scPosGoodsEverydayList", goods);
        return bean;
    }

    /** A good looked up by its code in any canteen (the detail screens of CuiShan and KaiLai reload through food/). */
    static JsonObject goodsView(JsonObject canteen, String gcode) {
        for (String name : CANTEENS) {
            JsonObject bean = goods(canteen.getAsJsonObject(name), gcode);
            if (bean.getAsJsonArray("scPosGoodsEverydayList").size() > 0) {
                return bean;
            }
        }
        throw fault("商品不存在");
    }

    /** CartBean: the user's cart lines with their goods, and the total after the canteen's discount. */
    static JsonObject cart(JsonObject shop, JsonObject user) {
        JsonArray items = new JsonArray();
        double total = 0;
        String mealTime = "";
        for (JsonObject line : objects(shop.getAsJsonArray("cart"))) {
            if (!mine(line, user)) {
                continue;
            }
            JsonObject good = good(shop, str(line, "gcode"));
            int count = line.get("count").getAsInt();
            items.add(line(str(line, "detailCode"), good, count));
            total += good.get("gOutPrice").getAsDouble() * count;
            if (mealTime.isEmpty()) {
                mealTime = str(good, "ghdate").split(" ")[0];
            }
        }
        JsonObject cart = new JsonObject();
        cart.add("scPosOrdersDetailList", items);
        cart.addProperty("meal_taking_time", mealTime);
        cart.addProperty("discountMoney", money(total * Double.parseDouble(str(shop, "discount"))));
        return cart;
    }

    /** A line of the cart or of an order: count of a good; gOrderMoney is the unit price, which the screens show beside the count. */
    static JsonObject line(String detailCode, JsonObject good, int count) {
        String price = money(good.get("gOutPrice").getAsDouble());
        JsonObject line = new JsonObject();
        line.addProperty("detailCode", detailCode);
        line.addProperty("gCode", str(good, "gcode"));
        line.addProperty("gname", str(good, "gname"));
        line.addProperty("gImg", str(good, "gImg"));
        line.addProperty("gOrderPrice", price);
        line.addProperty("gOrderCount", String.valueOf(count));
        line.addProperty("gOrderMoney", price);
        return line;
    }

    /** AddCartBean {goods_id, count}: adds to the user's line of that good, within the stock left. */
    static Object addToCart(Backend b, JsonObject shop, JsonObject user, JsonObject body) {
        JsonObject good = good(shop, str(body, "goods_id"));
        int count = count(str(body, "count"));
        JsonObject line = null;
        for (JsonObject l : objects(shop.getAsJsonArray("cart"))) {
            if (mine(l, user) && str(l, "gcode").equals(str(good, "gcode"))) {
                line = l;
            }
        }
        int total = count + (line == null ? 0 : line.get("count").getAsInt());
        inStock(good, total);
        if (line == null) {
            line = new JsonObject();
            line.addProperty("detailCode", b.nextId("C"));
            line.addProperty("userId", str(user, "id"));
            line.addProperty("gcode", str(good, "gcode"));
            shop.getAsJsonArray("cart").add(line);
        }
        line.addProperty("count", total);
        return str(line, "detailCode");
    }

    /** add_cart: sets a cart line's count (the new count, not a step). */
    static Object cartCount(JsonObject shop, JsonObject user, String detailId, String count) {
        JsonObject line = lines(shop, user, detailId).get(0);
        int n = count(count);
        if (n > line.get("count").getAsInt()) {
            inStock(good(shop, str(line, "gcode")), n);
        }
        line.addProperty("count", n);
        return n;
    }

    /** deleteCart / deleteCarts: removes the user's lines given by their codes ("a,b"). */
    static Object deleteLines(JsonObject shop, JsonObject user, String ids) {
        List<JsonObject> lines = lines(shop, user, ids);
        lines.forEach(shop.getAsJsonArray("cart")::remove);
        return lines.size();
    }

    /** The user's cart lines of the given codes; each must be there. */
    static List<JsonObject> lines(JsonObject shop, JsonObject user, String ids) {
        if (ids == null || ids.isEmpty()) {
            throw fault("请选择商品");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (String id : ids.split(",")) {
            lines.add(own(shop.getAsJsonArray("cart"), "detailCode", id, user, "购物车中没有该商品"));
        }
        return lines;
    }

    /** directOrders: an unpaid order of count of one good, within the limit per person and the stock. */
    static JsonObject directOrder(Backend b, JsonObject shop, JsonObject user, String goodsId, String count) {
        JsonObject good = good(shop, goodsId);
        int n = count(count);
        int limit = Integer.parseInt(str(good, "gCountsEvery"));
        if (n > limit) {
            throw fault("每人限购" + limit + str(good, "guigeName"));
        }
        return order(b, shop, user, List.of(good), List.of(n));
    }

    /** saveCart: an unpaid order of the chosen cart lines, which leave the cart. */
    static JsonObject saveCart(Backend b, JsonObject shop, JsonObject user, String cartIds) {
        List<JsonObject> lines = lines(shop, user, cartIds);
        List<JsonObject> goods = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        for (JsonObject line : lines) {
            goods.add(good(shop, str(line, "gcode")));
            counts.add(line.get("count").getAsInt());
        }
        JsonObject result = order(b, shop, user, goods, counts);
        lines.forEach(shop.getAsJsonArray("cart")::remove);
        return result;
    }

    /**
     * Creates the unpaid order (status "1") of the goods, taking their stock, and answers the
     * TakeOutResultBean: its lines and newOrder with the totals and the pickup date.
     */
    static JsonObject order(Backend b, JsonObject shop, JsonObject user, List<JsonObject> goods, List<Integer> counts) {
        for (int i = 0; i < goods.size(); i++) {
            inStock(goods.get(i), counts.get(i));
        }
        String orderCode = b.nextId("O");
        String orderno = orderNo("", orderCode);
        JsonArray lines = new JsonArray();
        double total = 0;
        for (int i = 0; i < goods.size(); i++) {
            JsonObject good = goods.get(i);
            int count = counts.get(i);
            good.addProperty("gCoutsLast", String.valueOf(stock(good) - count));
            JsonObject line = line(b.nextId("D"), good, count);
            line.addProperty("orderCode", orderCode);
            lines.add(line);
            total += good.get("gOutPrice").getAsDouble() * count;
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderCode", orderCode);
        order.addProperty("orderno", orderno);
        order.addProperty("orderno2", orderno.substring(orderno.length() - 4));
        order.addProperty("orderStatus", "1");
        order.addProperty("orderType", str(shop, "orderType"));
        order.addProperty("userId", str(user, "id"));
        order.addProperty("oOrderMoney", money(total));
        order.addProperty("oOrderMoneyShifu", money(total * Double.parseDouble(str(shop, "discount"))));
        order.addProperty("oOrderWdate", now());
        order.addProperty("oHuoDate", str(goods.get(0), "ghdate"));
        order.add("scPosOrdersDetailList", lines);
        order.add("scPosOrdersLogList", new JsonArray());
        shop.getAsJsonArray("orders").add(order);
        JsonObject result = new JsonObject();
        result.add("posOrdersDetailList", lines);
        result.add("newOrder", pick(order, "orderCode", "orderno", "oOrderMoney", "oOrderMoneyShifu", "oOrderWdate", "oHuoDate"));
        return result;
    }

    /** goods_order_list: TakeOutOrderbean, the user's orders of the tab's statuses, newest first, one page. */
    static JsonObject orders(List<JsonObject> shops, JsonObject user, String type, String no, String size) {
        List<String> statuses = tab(TABS, type);
        int pageNo = Integer.parseInt(no);
        int pageSize = Integer.parseInt(size);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject shop : shops) {
            for (JsonObject order : objects(shop.getAsJsonArray("orders"))) {
                if (mine(order, user) && statuses.contains(str(order, "orderStatus"))) {
                    list.add(order);
                }
            }
        }
        newest(list, "oOrderWdate");
        JsonArray page = new JsonArray();
        list.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize).forEach(page::add);
        JsonObject bean = new JsonObject();
        bean.add("scPosGoodsOrderList", page);
        return bean;
    }

    /** orderCancel: only an unpaid order; its goods go back to the stock of its canteen. */
    static Object cancel(List<JsonObject> shops, JsonObject user, String orderCode) {
        JsonObject order = unpaid(shops, user, orderCode, "只有未支付的订单可以取消");
        JsonObject shop = shops.stream().filter(s -> s.getAsJsonArray("orders").contains(order)).findFirst().get();
        order.addProperty("orderStatus", "4");
        for (JsonObject line : objects(order.getAsJsonArray("scPosOrdersDetailList"))) {
            JsonObject good = good(shop, str(line, "gCode"));
            good.addProperty("gCoutsLast", String.valueOf(stock(good) + line.get("gOrderCount").getAsInt()));
        }
        return orderCode;
    }

    /**
     * payOrder {orderCode, payType}: PayInfoResult, the pay request of an unpaid order for the pay
     * services: appScheme (its Android part after ';') for UnifyPay, tn for UnionPay. The order
     * stays unpaid until the pay service reports back.
     */
    static JsonObject pay(List<JsonObject> shops, JsonObject user, JsonObject body) {
        JsonObject order = unpaid(shops, user, str(body, "orderCode"), "该订单不能支付");
        String payType = payType(str(body, "payType"));
        return payRequest(Backend.ORDER_PAY_SCHEME + str(order, "orderCode"), payType + str(order, "orderno"));
    }

    /** The user's order of one of the shops; one that is not unpaid is refused with msg. */
    static JsonObject unpaid(List<JsonObject> shops, JsonObject user, String orderCode, String msg) {
        for (JsonObject shop : shops) {
            JsonObject order = find(shop.getAsJsonArray("orders"), "orderCode", orderCode);
            if (order != null && mine(order, user)) {
                check(order, "orderStatus", msg, "1");
                return order;
            }
        }
        throw fault("订单不存在");
    }

    /** addOrdersLog [{orderCode, gcode, detailCode, logStar}]: the stars of an order to rate, which is then done. */
    static Object rate(JsonObject shop, JsonObject user, String body) {
        JsonArray logs = Backend.GSON.fromJson(body, JsonArray.class);
        if (logs.size() == 0) {
            throw fault("没有要评价的商品");
        }
        List<JsonObject> rated = new ArrayList<>();
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject log : objects(logs)) {
            JsonObject order = own(shop.getAsJsonArray("orders"), "orderCode", str(log, "orderCode"), user, "订单不存在");
            check(order, "orderStatus", "该订单不能评价", "7");
            JsonObject line = find(order.getAsJsonArray("scPosOrdersDetailList"), "detailCode", str(log, "detailCode"), "订单中没有该商品");
            JsonObject comment = new JsonObject();
            comment.addProperty("gcode", str(line, "gCode"));
            comment.addProperty("logStar", stars(str(log, "logStar")));
            rated.add(order);
            comments.add(comment);
        }
        for (int i = 0; i < rated.size(); i++) {
            rated.get(i).getAsJsonArray("scPosOrdersLogList").add(comments.get(i));
            rated.get(i).addProperty("orderStatus", "3");
        }
        return comments.size();
    }

    /** weekList: the days of the week, Monday first; a day's id is its weekDay. */
    static JsonArray week() {
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("id", String.valueOf(i + 1));
            day.addProperty("weekDayStr", WEEK_DAYS[i]);
            days.add(day);
        }
        return days;
    }

    /**
     * yzcd: WeekMenuListBean, the dishes of a day (today without weekDay) and a meal (dayType 1-4),
     * each with the user's rated flag and the dish's mean stars, and the meal lines.
     */
    static JsonObject weekMenu(JsonObject food, JsonObject user, String weekDay, String dayType) {
        String today = String.valueOf(LocalDate.now().getDayOfWeek().getValue());
        String day = weekDay == null ? today : weekDay;
        if (!day.matches("[1-7]") || dayType == null || !dayType.matches("[1-4]")) {
            throw fault("请选择日期和餐次");
        }
        JsonArray dishes = new JsonArray();
        for (JsonObject dish : objects(food.getAsJsonArray("dishes"))) {
            if (str(dish, "weekDays").contains(day) && str(dish, "dayType").equals(dayType)) {
                JsonObject item = pick(dish, "ecode", "gname", "mealLine");
                item.addProperty("gdaytype", dayType);
                double sum = 0;
                int n = 0;
                item.addProperty("logStatus", "0");
                for (JsonObject log : objects(food.getAsJsonArray("menuLogs"))) {
                    if (str(log, "ecode").equals(str(dish, "ecode"))) {
                        sum += log.get("logStar").getAsDouble();
                        n++;
                        if (mine(log, user)) {
                            item.addProperty("logStatus", "1");
                        }
                    }
                }
                item.addProperty("score", n == 0 ? "" : String.format(Locale.ROOT, "%.1f", sum / n));
                dishes.add(item);
            }
        }
        JsonObject date = week().get(Integer.parseInt(day) - 1).getAsJsonObject();
        date.add("dataMap", dishes);
        JsonArray dates = new JsonArray();
        dates.add(date);
        JsonObject bean = new JsonObject();
        bean.addProperty("weekofId", today);
        bean.add("wdateList", dates);
        bean.add("mealLineList", food.get("mealLines"));
        return bean;
    }

    /** addMenuLog [{ecode, logStar}]: the user's stars for dishes not rated before (kept as the user's menu comments). */
    static Object rateDishes(JsonObject food, JsonObject user, String body) {
        JsonArray logs = Backend.GSON.fromJson(body, JsonArray.class);
        for (JsonObject log : objects(logs)) {
            JsonObject dish = find(food.getAsJsonArray("dishes"), "ecode", str(log, "ecode"), "菜品不存在");
            for (JsonObject old : objects(food.getAsJsonArray("menuLogs"))) {
                if (str(old, "ecode").equals(str(dish, "ecode")) && mine(old, user)) {
                    throw fault("您已点评过该菜品");
                }
            }
            JsonObject comment = pick(dish, "ecode", "gname");
            comment.addProperty("userId", str(user, "id"));
            comment.addProperty("createTime", now());
            comment.addProperty("logStar", stars(str(log, "logStar")));
            food.getAsJsonArray("menuLogs").add(comment);
        }
        return logs.size();
    }

    /** viewMenuLog: the user's menu comments (CommentBean), latest first. */
    static JsonArray menuComments(JsonObject food, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject log : objects(food.getAsJsonArray("menuLogs"))) {
            if (mine(log, user)) {
                list.add(log);
            }
        }
        JsonArray comments = new JsonArray();
        newest(list, "createTime").forEach(log -> comments.add(pick(log, "gname", "createTime", "logStar")));
        return comments;
    }

    /** deleteMenuLog {}: removes all of the user's menu comments. */
    static Object deleteMenuComments(JsonObject food, JsonObject user) {
        JsonArray logs = food.getAsJsonArray("menuLogs");
        int before = logs.size();
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (mine(logs.get(i).getAsJsonObject(), user)) {
                logs.remove(i);
            }
        }
        if (logs.size() == before) {
            throw fault("暂无点评");
        }
        return before - logs.size();
    }

    static JsonObject good(JsonObject shop, String gcode) {
        return find(shop.getAsJsonArray("goods"), "gcode", gcode, "商品不存在");
    }

    static int stock(JsonObject good) {
        return (int) Double.parseDouble(str(good, "gCoutsLast"));
    }

    static void inStock(JsonObject good, int count) {
        if (stock(good) == 0) {
            throw fault("没有库存了，请选择其他商品");
        }
        if (count > stock(good)) {
            throw fault(str(good, "gname") + "库存不足，仅剩" + stock(good) + str(good, "guigeName"));
        }
    }

    static int count(String count) {
        if (count == null || !count.trim().matches("\\d+") || Integer.parseInt(count.trim()) < 1) {
            throw fault("请输入正确的数量");
        }
        return Integer.parseInt(count.trim());
    }

    static float stars(String logStar) {
        float stars;
        try {
            stars = Float.parseFloat(logStar);
        } catch (RuntimeException e) {
            throw fault("请选择评分");
        }
        if (stars < 1 || stars > 5) {
            throw fault("请选择评分");
        }
        return stars;
    }
}
