package com.zalvalio.publicsecuritylogistics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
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
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, RxScreenTool.dip2px(context, 2), 0, 0));
        addView(progressBar);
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
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                client.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (callback != null) {
                    callback.setTitle(title);
                }
                client.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return client.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return client.onConsoleMessage(consoleMessage);
            }
        });
    }

    public interface Callback {
        void setTitle(String title);
    }
}
