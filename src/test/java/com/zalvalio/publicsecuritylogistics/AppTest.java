package com.zalvalio.publicsecuritylogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.UserBean;
import com.zalvalio.publicsecuritylogistics.net.common.BaseUrlConfig;
import com.zalvalio.publicsecuritylogistics.utils.DateTimeUtils;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import backend.Backend;

/**
 * Base of the app's tests: the app in Robolectric against a fresh backend for each test, and the
 * helpers the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;
    private static final List<ActivityController<?>> started = new ArrayList<>();
    private static int toastsRead;

    @Before
    public void startBackend() throws Exception {
        toastsRead = 0;
        backend = Backend.start();
    }

    /** Destroys the activities the test started, so that their timers end with the test. */
    @After
    public void stopBackend() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
        Backend.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Idles the main looper until the value is there (not null, not false) and returns it;
     * requests answer on io threads and post back. Fails after 10 s.
     */
    protected static <T> T waitFor(Supplier<T> value) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("not there in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper for a second, for checks that nothing more comes (no request answers later). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Logs a seeded user in at the backend (password 123456) and stores what LoginActivity stores. */
    protected static UserBean login(String phone) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BaseUrlConfig.BASE_URL_API + "weixin/weixinApp/login/login_submit").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"account_number\":\"" + phone + "\",\"code\":\"123456\"}").getBytes(StandardCharsets.UTF_8));
        JsonObject envelope = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        UserBean user = new Gson().fromJson(envelope.get("data"), UserBean.class);
        SharedPreferencesUtil.putData("username", phone);
        SharedPreferencesUtil.putData("userpwd", "123456");
        SharedPreferencesUtil.putData("userName", user.getUserName());
        SharedPreferencesUtil.putData("userPhone", user.getUserMobile());
        SharedPreferencesUtil.putData("token", user.getToken());
        SharedPreferencesUtil.putData("userBeanJsonString", new Gson().toJson(user));
        SharedPreferencesUtil.putData("auth", user.getUserType());
        // Today's version check is done, so HomeActivity offers no update over the screens tested.
        SharedPreferencesUtil.putData(DateTimeUtils.getDay(), "data");
        MyApplication.getInstance().setUserBean(user);
        return user;
    }

    /** Home for the seeded user, on the given tab, once the profile (myself) this start asks for is stored. */
    protected static HomeActivity home(String phone, int tab) throws Exception {
        login(phone);
        SharedPreferencesUtil.putData("userInfomation", "");
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> SharedPreferencesUtil.getData("userInfomation", "").toString().length() > 0);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(tab);
        return home;
    }

    /** The latest toast's text if a toast came since the last call (null if none), so a wait sees only new ones. */
    protected static String lastToast() {
        int shown = ShadowToast.shownToastCount();
        if (shown == toastsRead) {
            return null;
        }
        toastsRead = shown;
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    protected static void toast(String text) {
        waitFor(() -> text.equals(lastToast()));
    }

    /** The next activity the app started (null if none), taken off the queue. */
    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The next started activity, once there, which must be of this type. */
    protected static Intent next(Class<?> type) {
        Intent intent = waitFor(AppTest::nextStarted);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Creates, starts and resumes the activity the intent names, as the system does for its caller. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    protected static <T extends Activity> T start(Class<T> type) throws ClassNotFoundException {
        return start(new Intent(app(), type));
    }

    /** The shown view whose text is the given one, in the topmost window that has it (dialogs too), or null. */
    protected static View findText(String text) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = findText(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view with this text in the view's tree, or null. */
    protected static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the view, which must be shown (performClick also fires on hidden views). */
    protected static void press(View view) {
        assertTrue(view.isShown());
        view.performClick();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The list row (RecyclerView child, which takes the row's clicks) that holds the view. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The list row that holds the shown text, once shown. */
    protected static View row(String text) {
        return row(waitFor(() -> findText(text)));
    }

    /** The list's row at the position, scrolled to and laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return waitFor(() -> list.findViewHolderForAdapterPosition(position)).itemView;
    }

    /** The list's row that shows the text, once shown. */
    protected static View row(RecyclerView list, String text) {
        return waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findText(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
            return null;
        });
    }

    /** Rates with the RatingBar in the view, as a user's touch does. */
    protected static void rate(View view, float stars) {
        RatingBar bar = view.findViewById(R.id.ratingbar);
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
    }

    /**
     * The stars that a rating row shows once bound to the other of its list's two lines, as a
     * scrolled-away row is reused; the row is then bound back.
     */
    protected static float starsOfTheOtherLine(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
        int position = holder.getAdapterPosition();
        list.getAdapter().bindViewHolder(holder, 1 - position);
        float stars = ((RatingBar) row.findViewById(R.id.ratingbar)).getRating();
        list.getAdapter().bindViewHolder(holder, position);
        return stars;
    }

    /** The entry of a list of the backend's state whose key has the value, or null. */
    protected static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
