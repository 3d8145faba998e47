/*
 * Follows the ordering tile from the home screen into its web page and checks the JavaScript
 * bridge that the page pays through. The page source is fetched from the local server to find the
 * order number it pays with. The bridge is then called with the arguments the page would pass.
 * Each pay type is checked by where it lands: a toast plus a callback into the page for type 3, a
 * unified-plugin request for types 1 and 2.
 */
package com.zalvalio.publicsecuritylogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.unionpay.UPPayAssistEx;
import com.zalvalio.publicsecuritylogistics.activity.AboutUsDetail2Activity;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.utils.AndroidCall2;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderPageTest extends AppTest {

    @Test
    public void orderingPagePaysThroughTheBridgeAndHearsTheResult() throws Exception {
        login("13800000001");
        start(HomeActivity.class);
        row("订餐服务").performClick();
        Intent intent = nextStarted();
        assertEquals(AboutUsDetail2Activity.class.getName(), intent.getComponent().getClassName());
        AboutUsDetail2Activity page = start(intent);
        assertEquals("订餐服务", text(page, R.id.second_title_name));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        // The page URL carries the logged-in mobile number.
        assertEquals("http://127.0.0.1:8087/wx/#/order?mobile=13800000001", web.getLastLoadedUrl());

        // The WebView does not run the page here, so the test reads the source itself and takes
        // the tn from its script to build the same data object.
        String html = new String(new URL(web.getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html.contains("Android.pay('3', data)"));
        Matcher tn = Pattern.compile("tn: '(\\w+)'").matcher(html);
        assertTrue(tn.find());
        String data = "{\"tn\":\"" + tn.group(1) + "\"}";
        AndroidCall2 bridge = (AndroidCall2) web.getJavascriptInterface("Android");

        // Type 3 fails first, then succeeds once the next result is set; each outcome is toasted
        // and reported to the page through toAndroidCallWithParam.
        bridge.pay("3", data);
        assertEquals("支付失败", waitFor(AppTest::lastToast));
        assertEquals("javascript:toAndroidCallWithParam('fail')", web.getLastEvaluatedJavascript());
        UPPayAssistEx.nextResult = "success";
        bridge.pay("3", data);
        toast("支付成功");
        assertEquals("javascript:toAndroidCallWithParam('success')", web.getLastEvaluatedJavascript());

        // Types 1 and 2 hand data unchanged to UnifyPayPlugin, on channels "04" and "01"
        // respectively.
        bridge.pay("1", data);
        assertEquals("04", UnifyPayPlugin.lastRequest.payChannel);
        assertEquals(data, UnifyPayPlugin.lastRequest.payData);
        bridge.pay("2", data);
        assertEquals("01", UnifyPayPlugin.lastRequest.payChannel);
    }
}
