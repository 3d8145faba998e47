/*
 * WebView with a thin progress bar drawn along its top and page titles passed on through a
 * Callback. Every chrome client set on it, including the default one from the constructor, is
 * wrapped so progress and title handling always run before the caller's client sees the event. The
 * Callback is read when each title arrives, so it may be set at any time.
 */
package com.zalvalio.publicsecuritylogistics.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.zalvalio.publicsecuritylogistics.utils.RxScreenTool;

/**
 * 顶部带加载进度条的 WebView，网页标题通过 Callback 交给页面
 */
public class X5ProgressBarWebView extends WebView {

    private ProgressBar progressBar;
    private Callback callback;

    public X5ProgressBarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal style gives a determinate bar driven by setProgress.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView is an AbsoluteLayout, so these params pin the bar at (0, 0), full width and 2 dp
        // tall, over the page.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, RxScreenTool.dip2px(context, 2), 0, 0));
        addView(progressBar);
        // Installs the wrapper at once, so progress and titles are handled even if the caller
        // never sets a client.
        setWebChromeClient(new WebChromeClient());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * 包一层调用方的 WebChromeClient，进度和标题仍由这里处理
     */
    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        // Null becomes a plain WebChromeClient passed back through this method, so a wrapper is
        // always installed and client is never null below.
        if (client == null) {
            setWebChromeClient(new WebChromeClient());
            return;
        }
        // Only the callbacks overridden here reach client; any other WebChromeClient callback gets
        // the base class behavior.
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs 0 to 100; the bar hides at 100 and reappears when a new load
                // reports less.
                progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                client.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Null until setCallback is called; titles arriving before then go only to client.
                if (callback != null) {
                    callback.setTitle(title);
                }
                client.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning the client's answer keeps its choice of whether it handled the dialog
                // and will confirm or cancel result itself.
                return client.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return client.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return client.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return client.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The client must call filePathCallback itself when it returns true, since this
                // wrapper only relays.
                return client.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                client.onPermissionRequest(request);
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                client.onPermissionRequestCanceled(request);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback geoCallback) {
                client.onGeolocationPermissionsShowPrompt(origin, geoCallback);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                client.onShowCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                client.onHideCustomView();
            }
        });
    }

    public interface Callback {
        void setTitle(String title);
    }
}
