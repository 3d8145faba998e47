package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.Backend.find;
import static backend.Backend.money;
import static backend.Backend.objects;
import static backend.Backend.str;

/**
 * The canteens: the default canteen (food/), CuiShan (hjf/) and KaiLai (kl/) share these routes,
 * each on its own section of seed.json's "canteen".
 */
class CanteenRoutes {

    static final String[] CANTEENS = {"food", "hjf", "kl"};

    static void register(Backend b) {
        for (String name : CANTEENS) {
            JsonObject shop = b.area("canteen").getAsJsonObject(name);
            b.route("weixin/weixinApp/" + name + "/cart", c -> cart(shop, c.user));
        }
    }

    /** CartBean: the user's cart lines with their goods, and the totals after the canteen's discount. */
    static JsonObject cart(JsonObject shop, JsonObject user) {
        double discount = Double.parseDouble(str(shop, "discount"));
        JsonArray items = new JsonArray();
        double total = 0;
        String mealTime = "";
        for (JsonObject line : objects(shop.getAsJsonArray("cart"))) {
            if (!str(line, "userId").equals(str(user, "id"))) {
                continue;
            }
            JsonObject good = find(shop.getAsJsonArray("goods"), "gcode", str(line, "gcode"));
            double price = good.get("gOutPrice").getAsDouble();
            int count = line.get("count").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("detailCode", str(line, "detailCode"));
            item.addProperty("oHuoDate", str(good, "ghdate"));
            item.addProperty("gCode", str(good, "gcode"));
            item.addProperty("gname", str(good, "gname"));
            item.addProperty("gImg", str(good, "gImg"));
            item.addProperty("gOrderPrice", money(price));
            item.addProperty("gOrderCount", String.valueOf(count));
            item.addProperty("gOrderMoney", money(price * count));
            item.addProperty("gOrderMoneyShifu", money(price * count * discount));
            items.add(item);
            total += price * count * discount;
            if (mealTime.isEmpty()) {
                mealTime = str(good, "ghdate").split(" ")[0];
            }
        }
        JsonObject cart = new JsonObject();
        cart.add("scPosOrdersDetailList", items);
        cart.addProperty("meal_taking_time", mealTime);
        cart.addProperty("discount", str(shop, "discount"));
        cart.addProperty("discountMoney", money(total));
        return cart;
    }
}
