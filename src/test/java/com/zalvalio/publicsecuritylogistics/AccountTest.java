/*
 * Robolectric tests for the account screens: the profile with avatar upload and logout, settings
 * with cache clearing, about and unregister, and changing the password with its form checks. Each
 * test drives real clicks, then checks toasts, started intents, stored preferences and the
 * backend's users. Results between screens are handed back by hand with receiveResult, one level
 * at a time.
 */
package com.zalvalio.publicsecuritylogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.zalvalio.publicsecuritylogistics.activity.AboutUsActivity;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.activity.LoginActivity;
import com.zalvalio.publicsecuritylogistics.activity.SettingActivity;
import com.zalvalio.publicsecuritylogistics.activity.UpdatePwdActivity;
import com.zalvalio.publicsecuritylogistics.activity.UserInfoActivity;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountTest extends AppTest {

    private HomeActivity home;

    /** The activities started since the last look, by class name. */
    private static List<String> started() {
        List<String> names = new ArrayList<>();
        // Drains every intent started so far; an intent without a component is recorded by its
        // action.
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            names.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        }
        return names;
    }

    private JsonObject user() {
        // The first user in the backend's core area, which these tests compare against the account
        // they log in as.
        return backend.area("core").getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void theProfileShowsTheUserSavesANewAvatarAndLogsOutLocally() throws Exception {
        home = home("13800000001", 3);
        home.findViewById(R.id.person_icon).performClick();
        Intent opened = nextStarted();
        UserInfoActivity profile = start(opened);
        assertEquals("张伟", text(profile, R.id.tv_name));
        // The profile shows masked values: the phone keeps its first three and last four digits.
        assertEquals("320********", text(profile, R.id.tv_idcard));
        assertEquals("138****0001", text(profile, R.id.tv_phone));
        assertEquals("办公室", text(profile, R.id.tv_dept));

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.ll_icon).performClick();
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The picker's result is faked as one chosen picture whose content is the bytes "avatar".
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(WebPageTest.picture("avatar")))));
        toast("更新成功");
        String photo = MyApplication.getInstance().getUserBean().getUserPhoto();
        // The new photo path must match in both the in-memory user and the backend record.
        assertEquals(photo, user().get("photo").getAsString());
        // The uploaded file must be fetchable at imgWebUrl plus the stored path with its content
        // intact.
        assertEquals("avatar", new String(WebPageTest.fetch(MyApplication.getInstance().getImgWebUrl() + photo), StandardCharsets.UTF_8));

        // Discards the intents so far, so the check after logout sees only what logout starts.
        started();
        profile.findViewById(R.id.button).performClick();
        assertEquals("", SharedPreferencesUtil.getData("userBeanJsonString", ""));
        // Feeding the profile's result to home must make home start one LoginActivity and finish.
        shadowOf(home).receiveResult(opened, shadowOf(profile).getResultCode(), null);
        assertEquals(Collections.singletonList(LoginActivity.class.getName()), started());
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsClearTheCacheOpenAboutAndUnregisterToTheLoginScreen() throws Exception {
        login("13800000001");
        // Glide's singleton outlives a test, with the cache folder of the test that started it.
        Glide.tearDown();
        File cached = new File(Glide.getPhotoCacheDir(app()), "cached");
        // 2048 zero bytes make getCacheSize report exactly "2.00KB"; after clearing it must read
        // "0B".
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("2.00KB", text(settings, R.id.tv_size));
        settings.findViewById(R.id.ll_cache).performClick();
        assertEquals("清除成功", lastToast());
        assertEquals("0B", text(settings, R.id.tv_size));
        settings.findViewById(R.id.ll_about).performClick();
        assertEquals(AboutUsActivity.class.getName(), nextStarted().getComponent().getClassName());

        settings.findViewById(R.id.ll_unregister).performClick();
        waitFor(() -> findText("确定注销登录吗？"));
        findText("确定").performClick();
        Intent login = next(LoginActivity.class);
        // Exactly these two flags, so the login screen starts a fresh task with nothing else set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        for (String key : new String[]{"username", "userpwd", "userBeanJsonString", "auth"}) {
            // The default "x" only appears for a missing key, so each key must remain stored as an
            // empty string.
            assertEquals("", SharedPreferencesUtil.getData(key, "x"));
        }
    }

    @Test
    public void changingThePasswordStoresItAndLeadsToOneLoginScreen() throws Exception {
        home = home("13800000001", 3);
        home.findViewById(R.id.ll_setting).performClick();
        Intent toSettings = nextStarted();
        SettingActivity settings = start(toSettings);
        settings.findViewById(R.id.ll_update_pwd).performClick();
        Intent toPassword = nextStarted();
        UpdatePwdActivity password = start(toPassword);
        type(password, R.id.et_old_pwd, "123456");
        type(password, R.id.et_new_pwd, "654321");
        type(password, R.id.et_new_pwd1, "654321");
        password.findViewById(R.id.button).performClick();
        waitFor(password::isFinishing);
        // The backend now holds the new password in place of the old one.
        assertEquals("654321", user().get("password").getAsString());

        // Each result is passed up one screen at a time; settings and home must both finish,
        // leaving a single LoginActivity start.
        shadowOf(settings).receiveResult(toPassword, shadowOf(password).getResultCode(), null);
        assertTrue(settings.isFinishing());
        shadowOf(home).receiveResult(toSettings, shadowOf(settings).getResultCode(), null);
        assertTrue(home.isFinishing());
        assertEquals(Collections.singletonList(LoginActivity.class.getName()), started());
    }

    @Test
    public void thePasswordFormChecksEachFieldAndTheBackendTheOldPassword() throws Exception {
        login("13800000001");
        UpdatePwdActivity password = start(UpdatePwdActivity.class);
        View button = password.findViewById(R.id.button);
        // Fields are checked in order: old password, new password, then whether both new entries
        // match; an empty confirm field counts as a mismatch.
        button.performClick();
        assertEquals("请输入旧密码", lastToast());
        type(password, R.id.et_old_pwd, "111111");
        button.performClick();
        assertEquals("请输入新密码", lastToast());
        type(password, R.id.et_new_pwd, "654321");
        button.performClick();
        assertEquals("两次输入的密码不一致，请重新输入", lastToast());
        type(password, R.id.et_new_pwd1, "654321");
        button.performClick();
        // With the form valid, a wrong old password is rejected by the backend; the stored
        // password and the open screen stay unchanged.
        toast("旧密码错误");
        assertEquals("123456", user().get("password").getAsString());
        assertFalse(password.isFinishing());
    }
}
