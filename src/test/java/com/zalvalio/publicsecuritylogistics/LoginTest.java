/*
 * Exercises the login screen: the zone list that sets the app's base URLs, switching zones,
 * validation toasts, a refused password, and a successful login that stores the user and shows
 * only the menus the user's auth allows. Each test calls open(), which starts the screen into the
 * shared login field and waits for the default city to appear, the sign that the zone list has
 * loaded; results are then read from MyApplication, from SharedPreferencesUtil and from the
 * backend's seeded data.
 */
package com.zalvalio.publicsecuritylogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.activity.LoginActivity;
import com.zalvalio.publicsecuritylogistics.adapter.MenuAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.MenuBean;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LoginTest extends AppTest {

    /**
     * Set by open(), so the tests must call it before touching the screen.
     */
    private LoginActivity login;

    private LoginActivity open() throws Exception {
        login = start(LoginActivity.class);
        TextView city = login.findViewById(R.id.tv_city);
        // The city label turns to "无锡" only once the zone list has loaded and applied its URLs.
        waitFor(() -> city.getText().toString().equals("无锡"));
        return login;
    }

    @Test
    public void theZoneListSetsTheAppsUrls() throws Exception {
        open();
        MyApplication app = MyApplication.getInstance();
        assertEquals("http://127.0.0.1:8587/web/", app.getUrl());
        assertEquals("http://127.0.0.1:8587/web/", app.getTextUrl());
        assertEquals("http://127.0.0.1:8087", app.getImgUrl());
        assertEquals("http://127.0.0.1:8087/web", app.getImgWebUrl());
        // The chosen URL is also saved to preferences, not only held in memory.
        assertEquals("http://127.0.0.1:8587/web/", SharedPreferencesUtil.getData("url", ""));
    }

    @Test
    public void switchingTheZoneChangesTheUrls() throws Exception {
        open();
        login.findViewById(R.id.ll_switch).performClick();
        View yixing = waitFor(() -> findText("宜兴"));
        ListView list = (ListView) yixing.getParent();
        // The item click is issued on the ListView with the row's own position, the same path a
        // tap on the zone takes.
        list.performItemClick(yixing, list.getPositionForView(yixing), 0);
        toast("切换成功");
        assertEquals("宜兴", text(login, R.id.tv_city));
        MyApplication app = MyApplication.getInstance();
        assertEquals("http://127.0.0.1:8568/yixing-api/", app.getUrl());
        assertEquals("http://127.0.0.1:8568/yixing-text/", app.getTextUrl());
        // Here the image web URL is the zone host with no path, unlike the default zone's "/web"
        // suffix.
        assertEquals("http://127.0.0.1:8568", app.getImgWebUrl());
        assertEquals("宜兴", SharedPreferencesUtil.getData("city", ""));
    }

    @Test
    public void eachEmptyFieldAndTheAgreementBoxStopTheLogin() throws Exception {
        open();
        View button = login.findViewById(R.id.login_btn);
        button.performClick();
        // Empty phone, empty password and the unticked agreement are refused in that order, one
        // toast per press.
        assertEquals("手机号码不能为空", lastToast());
        type(login, R.id.ed_phone, "13800000001");
        button.performClick();
        assertEquals("密码不能为空", lastToast());
        type(login, R.id.ed_password, "123456");
        button.performClick();
        assertEquals("请勾选用户协议", lastToast());
        // Settling first lets any delayed navigation run before checking that no screen was
        // started.
        settle();
        assertNull(nextStarted());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        open();
        type(login, R.id.ed_phone, "13800000001");
        type(login, R.id.ed_password, "654321");
        // Ticks the agreement, so the refusal comes from the backend's password check.
        login.findViewById(R.id.fl_cb).performClick();
        login.findViewById(R.id.login_btn).performClick();
        toast("密码错误");
        assertNull(nextStarted());
        // A refused login leaves no stored user JSON.
        assertEquals("", SharedPreferencesUtil.getData("userBeanJsonString", ""));
    }

    @Test
    public void logInStoresTheUserAndReachesTheHomeTabWithTheBackendsMenu() throws Exception {
        open();
        type(login, R.id.ed_phone, "13800000001");
        type(login, R.id.ed_password, "123456");
        login.findViewById(R.id.fl_cb).performClick();
        login.findViewById(R.id.login_btn).performClick();
        Intent home = next(HomeActivity.class);
        assertEquals("张伟", MyApplication.getInstance().getUserBean().getUserName());
        assertEquals("13800000001", SharedPreferencesUtil.getData("username", ""));
        // The stored auth "2" is the value the menu filter below matches.
        assertEquals("2", SharedPreferencesUtil.getData("auth", ""));
        HomeActivity activity = start(home);
        RecyclerView grid = activity.findViewById(R.id.rv_menu);
        waitFor(() -> findText("翠山食堂"));
        List<String> shown = new ArrayList<>();
        for (MenuBean menu : ((MenuAdapter) grid.getAdapter()).getData()) {
            shown.add(menu.getMenuName());
        }
        List<String> allowed = new ArrayList<>();
        for (JsonElement menu : backend.area("core").getAsJsonArray("menus")) {
            JsonObject m = menu.getAsJsonObject();
            // A menu is allowed when it has no "types" array or its types include "2"; the seed
            // order is kept, so the list equality checks order as well as content.
            if (!m.has("types") || m.getAsJsonArray("types").contains(new JsonPrimitive("2"))) {
                allowed.add(m.get("menuName").getAsString());
            }
        }
        assertEquals(allowed, shown);
    }
}
