/*
 * Checks the pages that AboutUsDetailActivity shows in its web view: the two agreements linked
 * from the login screen, and a home tile's page that uploads pictures. The WebView fetches nothing
 * here, so load fetches the last loaded URL and feeds its title to the chrome client as a real
 * page load would. For the upload, picture makes the files the picker returns. The test then
 * fetches each uploaded URL and compares the contents.
 */
package com.zalvalio.publicsecuritylogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvalio.publicsecuritylogistics.activity.AboutUsDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.activity.LoginActivity;
import com.zalvalio.publicsecuritylogistics.utils.AndroidCall;

import org.junit.Test;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebPageTest extends AppTest {

    /**
     * Reads the whole body at url; used both for the pages and for the uploaded files served back.
     */
    static byte[] fetch(String url) throws Exception {
        return new URL(url).openStream().readAllBytes();
    }

    /** What the WebView does with the page it was given: fetches it and hands its title to the chrome client. */
    private static String load(AboutUsDetailActivity page) throws Exception {
        WebView web = page.findViewById(R.id.webView);
        String html = new String(fetch(shadowOf(web).getLastLoadedUrl()), StandardCharsets.UTF_8);
        // The title must sit on one line, as . does not match line breaks; the greedy group runs
        // to the last </title> on that line.
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(html);
        assertTrue(title.find());
        // Tests call load before they assert the title bar text.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.group(1));
        return html;
    }

    /** A picture the picker hands back: a file with the given bytes at its (compressed) path. */
    static LocalMedia picture(String content) throws Exception {
        File file = File.createTempFile("pic", ".jpg");
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Both paths name the same file, so the upload reads these bytes whichever path the app
        // uses.
        media.setCompressPath(file.getPath());
        return media;
    }

    @Test
    public void theLoginLinksOpenThePrivacyAndServiceAgreements() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // A filled tv_city marks the login screen as loaded before its links are clicked.
        waitFor(() -> ((TextView) login.findViewById(R.id.tv_city)).getText().length() > 0);
        login.findViewById(R.id.tv_protecl).performClick();
        AboutUsDetailActivity privacy = start(nextStarted());
        assertTrue(load(privacy).contains("我们仅为提供后勤服务收集"));
        assertEquals("隐私保护协议", text(privacy, R.id.second_title_name));
        login.findViewById(R.id.tv_hide).performClick();
        AboutUsDetailActivity service = start(nextStarted());
        assertTrue(load(service).contains("使用本平台即表示"));
        assertEquals("服务协议", text(service, R.id.second_title_name));
    }

    @Test
    public void aHomeTilesPageTakesItsTitleAndUploadsThePicturesThePageAsksFor() throws Exception {
        login("13800000001");
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.img_sfive).performClick();
        AboutUsDetailActivity page = start(nextStarted());
        load(page);
        assertEquals("绿色办公", text(page, R.id.second_title_name));

        // The bridge is called as the page would; asking for 2 pictures starts the picker for a
        // result, which the test answers with two files.
        WebView web = page.findViewById(R.id.webView);
        ((AndroidCall) shadowOf(web).getJavascriptInterface("Android")).selectPicture(2);
        Intent picker = waitFor(() -> shadowOf(page).getNextStartedActivityForResult()).intent;
        List<LocalMedia> chosen = new ArrayList<>(Arrays.asList(picture("first"), picture("second")));
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        String js = waitFor(() -> shadowOf(web).getLastEvaluatedJavascript());
        // The page gets the uploaded URLs as one quoted, comma-separated argument: the text
        // between the first and last single quote is split on commas, so f('u1,u2') gives u1 and
        // u2.
        String[] urls = js.substring(js.indexOf('\'') + 1, js.lastIndexOf('\'')).split(",");
        List<String> served = new ArrayList<>();
        for (String url : urls) {
            served.add(new String(fetch(url), StandardCharsets.UTF_8));
        }
        // The order of the URLs is not checked, so the served contents are sorted before
        // comparing.
        served.sort(null);
        assertEquals(Arrays.asList("first", "second"), served);
    }
}
