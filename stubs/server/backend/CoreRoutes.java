package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.fault;
import static backend.Backend.find;
import static backend.Backend.mine;
import static backend.Backend.money;
import static backend.Backend.objects;
import static backend.Backend.own;
import static backend.Backend.pick;
import static backend.Backend.str;

/** Start, account and home: zones, login, the user, the home menus, banners, cms texts, notices, version. */
class CoreRoutes {

    static void register(Backend b) {
        JsonObject core = b.area("core");
        b.open("weixin/weixinApp/zonelist", c -> core.get("zones"));
        b.open("weixin/weixinApp/login/login_submit", c -> login(b, core, c.json()));
        b.route("weixin/weixinApp/myself", c -> myself(c.user));
        b.route("weixin/weixinApp/login/getAllowedMenu", c -> menus(b, c.user, null));
        b.route("weixin/weixinApp/login/getAllowedMenu2", c -> menus(b, c.user, c.query("parentCode")));
        b.route("api/cms/banner/list", c -> banners(b, c.query("ccode")));
        b.route("api/cms/cmsText/viewText", c -> text(b, c.query("tCode")));
        b.route("weixin/weixinApp/notice", c -> notices(core, c.user));
        b.route("weixin/weixinApp/version", c -> core.get("version"));
        registerAccount(b, core);
        registerCard(b, core);
    }

    /** LoginUser {account_number, code, deviceNo} → UserBean with a fresh token. */
    static JsonObject login(Backend b, JsonObject core, JsonObject body) {
        JsonObject user = find(core.getAsJsonArray("users"), "phone", str(body, "account_number"), "用户不存在");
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

    /**
     * The "menus" entries (of any area's section) under parentCode, the home menus (core's) when it is
     * null, that the user's type sees: a menu with "types" shows only to those user types.
     */
    static JsonArray menus(Backend b, JsonObject user, String parentCode) {
        JsonArray menus = new JsonArray();
        for (JsonObject menu : b.all("menus")) {
            if (Objects.equals(str(menu, "parentCode"), parentCode)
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

    /** The HTML page of a cms text. */
    static String page(JsonObject text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + str(text, "tTitle") + "</title></head><body>"
                + str(text, "tMsg") + "</body></html>";
    }

    /** The account screens: the user's photo and password, uploads, the cms text pages and the address book. */
    static void registerAccount(Backend b, JsonObject core) {
        b.route("weixin/weixinApp/login/usersave", c -> {
            c.user.add("photo", c.json().get("userPhoto"));
            return null;
        });
        b.route("weixin/weixinApp/modpsw", c -> password(c.user, c.json()));
        b.route("api/common/upload/file", c -> upload(b, core, c.raw));
        Backend.Route page = c -> page(text(b, String.valueOf(c.query("id"))));
        b.page("api/cms/text.html", page);
        b.page("api/cms/text2.html", page);
        JsonArray addresses = core.getAsJsonArray("addresses");
        b.route("weixin/weixinApp/addr/addrList", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject address : objects(addresses)) {
                if (mine(address, c.user)) {
                    list.add(pick(address, "addrCode", "userName", "userMobile", "areaCode", "addrAddr", "isDefault"));
                }
            }
            return list;
        });
        b.route("weixin/weixinApp/addr/saveAddr", c -> {
            JsonObject address = c.json();
            address.addProperty("addrCode", b.nextId("A"));
            address.addProperty("userId", str(c.user, "id"));
            addresses.add(address);
            return saveAddress(addresses, address, address);
        });
        b.route("weixin/weixinApp/addr/updateAddr", c -> {
            JsonObject sent = c.json();
            return saveAddress(addresses, own(addresses, "addrCode", str(sent, "addrCode"), c.user, "地址不存在"), sent);
        });
        b.route("weixin/weixinApp/addr/removeAddr", c -> addresses.remove(own(addresses, "addrCode", c.query("addrCode"), c.user, "地址不存在")));
    }

    /** UpdatePwdBean {oldPsw, newPsw, newPsw1}: the old password must be the user's, the new one given twice. */
    static Object password(JsonObject user, JsonObject body) {
        if (!str(user, "password").equals(str(body, "oldPsw"))) {
            throw fault("旧密码错误");
        }
        String password = str(body, "newPsw");
        if (password == null || password.isEmpty() || !password.equals(str(body, "newPsw1"))) {
            throw fault("两次输入的密码不一致");
        }
        user.addProperty("password", password);
        return null;
    }

    private static final Pattern PART = Pattern.compile("name=\"file\"; filename=\"[^\"]*?(\\.\\w+)?\"\r\nContent-Type: ([^\r\n]+)");

    /** UploadFileBean for the multipart part "file": the file is kept in memory and served at its url. */
    static JsonObject upload(Backend b, JsonObject core, byte[] raw) {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n") + 4;
        Matcher part = PART.matcher(body.substring(0, Math.max(start, 0)));
        if (!body.startsWith("--") || !part.find()) {
            throw fault("请选择要上传的文件");
        }
        String boundary = body.substring(0, body.indexOf("\r\n"));
        byte[] file = Arrays.copyOfRange(raw, start, body.indexOf("\r\n" + boundary, start));
        String name = "/upload/" + b.nextId("F") + (part.group(1) == null ? "" : part.group(1));
        b.open(name.substring(1), c -> new Backend.Raw(part.group(2), file));
        JsonObject bean = new JsonObject();
        bean.addProperty("filename", name);
        bean.addProperty("url", str(core, "fileUrl") + name);
        return bean;
    }

    /** Takes the sent fields; a default address ("0") makes the user's other addresses not default ("1"). */
    static Object saveAddress(JsonArray addresses, JsonObject address, JsonObject sent) {
        for (String key : new String[]{"userName", "userMobile", "areaCode", "addrAddr", "isDefault"}) {
            address.add(key, sent.get(key));
        }
        if ("0".equals(str(address, "isDefault"))) {
            for (JsonObject other : objects(addresses)) {
                if (other != address && str(other, "userId").equals(str(address, "userId"))) {
                    other.addProperty("isDefault", "1");
                }
            }
        }
        return null;
    }

    static final String PAY_RETURN = "publicsecuritylogistics://paycallback";

    /** Nutrition knowledge, the meal card (balance, recharge orders, bill) and the ordering web page. */
    static void registerCard(Backend b, JsonObject core) {
        b.route("api/cms/cmsText/list", c -> knowledge(b));
        b.route("weixin/weixinApp/ykt", c -> balance(core, c.user));
        b.route("weixin/weixinApp/ykt_addOrder", c -> recharge(b, core, c.user, c.json()));
        b.route("weixin/weixinApp/ykt_order_list", c -> bill(core, c.user, c.query("date")));
        b.page("wx/", c -> orderPage(b));
    }

    /** KnowledgeListVO: the texts of the nutrition knowledge category. */
    static JsonObject knowledge(Backend b) {
        JsonArray list = new JsonArray();
        for (JsonObject text : b.all("texts")) {
            if ("营养知识".equals(str(text, "cateName"))) {
                list.add(pick(text, "tCode", "tTitle", "tMsg"));
            }
        }
        JsonObject vo = new JsonObject();
        vo.add("list", list);
        return vo;
    }

    private static JsonObject card(JsonObject core, JsonObject user) {
        return find(core.getAsJsonArray("cards"), "userId", str(user, "id"), "您还没有餐卡");
    }

    /** The user's card entries (recharges paid and spending) of the given month prefix, latest first. */
    private static List<JsonObject> entries(JsonObject core, JsonObject user, String month) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject entry : objects(core.getAsJsonArray("accounts"))) {
            if (mine(entry, user) && str(entry, "createTime").startsWith(month)) {
                list.add(entry);
            }
        }
        list.sort(Comparator.comparing((JsonObject e) -> str(e, "createTime")).reversed());
        return list;
    }

    /** BanalceBean: the balance is the sum of the card's entries. */
    static JsonObject balance(JsonObject core, JsonObject user) {
        JsonObject info = pick(card(core, user), "userCode", "viewCode");
        double sum = 0;
        for (JsonObject entry : entries(core, user, "")) {
            sum += entry.get("acMoney").getAsDouble();
        }
        info.addProperty("userName", str(user, "name"));
        info.addProperty("deptName", str(user, "dept"));
        JsonObject bean = new JsonObject();
        bean.addProperty("myYue", money(sum));
        bean.add("scPosUserList", info);
        return bean;
    }

    /** PayOrder {orderMoney, payType} → an unpaid recharge order; PayInfoResult for the pay app. */
    static JsonObject recharge(Backend b, JsonObject core, JsonObject user, JsonObject body) {
        card(core, user);
        String amount = str(body, "orderMoney");
        if (amount == null || !amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
            throw fault("请输入正确的充值金额");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderCode", b.nextId("R"));
        order.addProperty("userId", str(user, "id"));
        order.addProperty("orderMoney", money(Double.parseDouble(amount)));
        order.addProperty("payType", str(body, "payType"));
        order.addProperty("tn", b.nextId("TN"));
        order.addProperty("status", "0");
        order.addProperty("createTime", Backend.now());
        core.getAsJsonArray("rechargeOrders").add(order);
        return Backend.payRequest(PAY_RETURN, str(order, "tn"));
    }

    /** BillPayListBean: the card's entries of one month (yyyy-MM). */
    static JsonObject bill(JsonObject core, JsonObject user, String month) {
        card(core, user);
        JsonArray items = new JsonArray();
        for (JsonObject entry : entries(core, user, month + "-")) {
            items.add(pick(entry, "createTime", "acMoney", "acDes"));
        }
        JsonObject bean = new JsonObject();
        bean.add("scPosAccount", items);
        return bean;
    }

    /** The ordering web page (订餐服务): its pay buttons call the app's bridge Android.pay(flag, data). */
    static String orderPage(Backend b) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>订餐服务</title></head><body>"
                + "<p id=\"result\">订单待支付</p>"
                + "<button onclick=\"Android.pay('1', data)\">支付宝支付</button>"
                + "<button onclick=\"Android.pay('2', data)\">微信支付</button>"
                + "<button onclick=\"Android.pay('3', data)\">银联快捷</button>"
                + "<script>var data = JSON.stringify({tn: '" + b.nextId("TN") + "'});"
                + "function toAndroidCallWithParam(r) {document.getElementById('result').textContent = r == 'success' ? '支付成功' : '支付失败';}"
                + "</script></body></html>";
    }
}
