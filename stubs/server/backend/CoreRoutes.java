package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.Backend.fault;
import static backend.Backend.find;
import static backend.Backend.objects;
import static backend.Backend.pick;
import static backend.Backend.str;

/** Start, account and home: zones, login, the user, the home menus, banners, cms texts, notices, version. */
class CoreRoutes {

    static void register(Backend b) {
        JsonObject core = b.area("core");
        b.open("weixin/weixinApp/zonelist", c -> core.get("zones"));
        b.open("weixin/weixinApp/login/login_submit", c -> login(b, core, c.json()));
        b.route("weixin/weixinApp/myself", c -> myself(c.user));
        b.route("weixin/weixinApp/login/getAllowedMenu", c -> menus(core, c.user));
        b.route("weixin/weixinApp/login/getAllowedMenu2", c -> childMenus(b, c.user, c.query("parentCode")));
        b.route("api/cms/banner/list", c -> banners(b, c.query("ccode")));
        b.route("api/cms/cmsText/viewText", c -> text(b, c.query("tCode")));
        b.route("weixin/weixinApp/notice", c -> notices(core, c.user));
        b.route("weixin/weixinApp/version", c -> core.get("version"));
    }

    /** LoginUser {account_number, code, deviceNo} → UserBean with a fresh token. */
    static JsonObject login(Backend b, JsonObject core, JsonObject body) {
        JsonObject user = find(core.getAsJsonArray("users"), "phone", str(body, "account_number"));
        if (user == null) {
            throw fault("用户不存在");
        }
        if (!str(user, "password").equals(str(body, "code"))) {
            throw fault("密码错误");
        }
        JsonObject bean = info(user);
        bean.addProperty("token", b.login(user));
        bean.addProperty("userType", str(user, "type"));
        return bean;
    }

    /** Myself with scPosUserList, the user's UserInfomation. */
    static JsonObject myself(JsonObject user) {
        JsonObject info = info(user);
        info.addProperty("userIdcard", str(user, "idCard"));
        JsonObject myself = new JsonObject();
        myself.add("scPosUserList", info);
        return myself;
    }

    private static JsonObject info(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("userName", str(user, "name"));
        info.addProperty("userMobile", str(user, "phone"));
        info.addProperty("userPhoto", str(user, "photo"));
        info.addProperty("deptName", str(user, "dept"));
        return info;
    }

    /** The menus of the user's type: a menu with "types" shows only to those user types. */
    static JsonArray menus(JsonObject core, JsonObject user) {
        JsonArray menus = new JsonArray();
        for (JsonObject menu : objects(core.getAsJsonArray("menus"))) {
            if (!menu.has("types") || menu.getAsJsonArray("types").contains(user.get("type"))) {
                menus.add(pick(menu, "menuName", "parentName", "statusH5", "url", "menuPerms", "appMenuCode", "img"));
            }
        }
        return menus;
    }

    /** A service hub's menu: the "menus" entries (of any area's section) under the hub's menu code. */
    static JsonArray childMenus(Backend b, JsonObject user, String parentCode) {
        JsonArray menus = new JsonArray();
        for (JsonObject menu : b.all("menus")) {
            if (menu.has("parentCode") && str(menu, "parentCode").equals(parentCode)
                    && (!menu.has("types") || menu.getAsJsonArray("types").contains(user.get("type")))) {
                menus.add(pick(menu, "menuName", "statusH5", "url", "menuPerms", "appMenuCode", "img"));
            }
        }
        return menus;
    }

    static JsonArray banners(Backend b, String ccode) {
        JsonArray banners = new JsonArray();
        for (JsonObject banner : b.all("banners")) {
            if (str(banner, "ccode").equals(ccode)) {
                banners.add(pick(banner, "bimg", "bname", "bType", "bValue"));
            }
        }
        return banners;
    }

    static JsonObject text(Backend b, String tCode) {
        JsonObject text = b.all("texts").stream().filter(t -> tCode.equals(str(t, "tCode"))).findFirst().orElse(null);
        if (text == null) {
            throw fault("内容不存在");
        }
        return text;
    }

    /** NoticeBean: the notices for everyone and for this user; remarks go out as MsgRemark JSON. */
    static JsonObject notices(JsonObject core, JsonObject user) {
        JsonArray items = new JsonArray();
        for (JsonObject notice : objects(core.getAsJsonArray("notices"))) {
            String to = str(notice, "userId");
            if (to == null || to.equals(str(user, "id"))) {
                JsonObject item = pick(notice, "createTime", "noticeTitle", "noticeContent", "noticeType");
                JsonObject remark = new JsonObject();
                remark.addProperty("remarks", str(notice, "remarks"));
                item.addProperty("noticeExcode", notice.has("remarks") ? Backend.GSON.toJson(remark) : "");
                items.add(item);
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("scPosNoticeList", items);
        return bean;
    }
}
