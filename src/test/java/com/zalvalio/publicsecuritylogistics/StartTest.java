/*
 * Checks the splash screen's first-run consent and its timed start-up. Agreeing stores "true"
 * under protocel and registers a push device id. After that the loading image changes every two
 * seconds on the main looper's clock until, at six seconds, the login screen starts. Refusing
 * closes the splash with nothing stored. With consent already given and a user logged in, skip
 * goes straight home.
 */
package com.zalvalio.publicsecuritylogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.activity.LoginActivity;
import com.zalvalio.publicsecuritylogistics.activity.SplashActivity;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends AppTest {

    /**
     * Advances the main looper's clock and runs the delayed posts due in that time, so the splash
     * timers fire without real waiting.
     */
    private static void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void firstRunConsentConfirmStoresItAndTheSplashRunsToLogin() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        findText("同意").performClick();
        assertEquals("true", SharedPreferencesUtil.getData("protocel", ""));
        // A device id in the push_service preferences shows that agreeing also started push
        // registration.
        assertNotNull(app().getSharedPreferences("push_service", 0).getString("deviceId", null));
        idleSeconds(2);
        ImageView image = splash.findViewById(R.id.loading_image);
        assertEquals(R.mipmap.loading2, shadowOf(image.getDrawable()).getCreatedFromResId());
        idleSeconds(2);
        assertEquals(R.mipmap.loading3, shadowOf(image.getDrawable()).getCreatedFromResId());
        // At four seconds nothing has started yet; the login screen comes only at six.
        assertNull(nextStarted());
        idleSeconds(2);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunConsentCancelCloses() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        findText("不同意").performClick();
        assertTrue(splash.isFinishing());
        assertEquals("", SharedPreferencesUtil.getData("protocel", ""));
        // Six seconds covers the whole splash sequence, so a timer left running after refusal
        // would have started a screen by now.
        idleSeconds(6);
        assertNull(nextStarted());
    }

    @Test
    public void splashSkipTakesALoggedInUserHome() throws Exception {
        SharedPreferencesUtil.putData("protocel", "true");
        login("13800000001");
        start(SplashActivity.class);
        findText("跳过").performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
