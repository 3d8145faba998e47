/*
 * Shows a web page in a web view, uploads images picked natively, and returns their URLs to the
 * page. onCreate configures the view, clears its cache and history, and registers an AndroidCall
 * bridge as "Android". init then loads either the intent's "url" or a CMS text page chosen by
 * "type". Picker results reach onActivityResult, each compressed image goes through uploadFile,
 * and onUploadDone counts finished uploads so the page gets one comma-joined URL list through
 * callJs. WebClient hands pay-scheme links to an external app, and back navigation walks web
 * history first.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityAboutusDetailBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.UploadFileBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LogisticsSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.AndroidCall;
import com.zalvalio.publicsecuritylogistics.utils.FJsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.X5ProgressBarWebView;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.ArrayList;
import java.util.List;

public class AboutUsDetailActivity extends RxActivity {
    /**
     * Set in onCreate and used by every later method to reach webView, secondTitleName and flBack,
     * so nothing may read it before setContentView.
     */
    ActivityAboutusDetailBinding binding;

    /**
     * Each picker result assigns a new list to this field; onUploadDone compares uploadNum against
     * its size to detect the end of a batch.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Recreated for each non-empty picker result before uploads start, so URLs from an earlier
     * batch are dropped.
     */
    private List<String> netUrls;
    private int uploadNum = 0;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aboutus_detail);
        ImmersionBar.with(this).init(); // 初始化沉浸式

        WebSettings webSettings = binding.webView.getSettings();

        // 设置支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 启用数据库
        webSettings.setDatabaseEnabled(true);
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启本地文件读取
        webSettings.setAllowFileAccess(true);
        // 清除缓存和历史记录
        binding.webView.clearCache(true);
        // Because this runs on every creation, each visit starts with no cached resources and
        // canGoBack false.
        binding.webView.clearHistory();

        // js调用java
        binding.webView.addJavascriptInterface(new AndroidCall(this, selectList), "Android");

        // 重写WebChromeClient，监听H5页面的回调
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert text is shown as a short toast instead of a dialog, and confirming
                // lets the page's script carry on at once.
                Toast.makeText(AboutUsDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output goes to logcat, and returning true marks it as handled.
                Log.i("TAG", consoleMessage.message() + "----");
                return true;
            }

            // Titles reported here are dropped; the title bar follows the X5ProgressBarWebView
            // callback set in init.
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

        });

        // init may set a fixed heading; the "title" check below runs afterwards, so a non-empty
        // extra replaces it.
        init();

        binding.test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            binding.secondTitleName.setText(getIntent().getStringExtra("title"));
        }

    }


    /**
     * Reads the current history entry's title from a list snapshot and only logs it.
     */
    private void getWebTitle() {
        // 获取webview当前位置的一个镜像
        WebBackForwardList list = binding.webView.copyBackForwardList();
        // 获取webview中当前位置
        WebHistoryItem item = list.getCurrentItem();
        if (item != null) {
            String title = item.getTitle();
            Log.i("TAG", title + "---------");
        }
    }

    /**
     * 初始化界面
     */
    private void init() {
        // Back wiring comes first, so it works whichever branch loads the page.
        initEvent();
        String id = getIntent().getStringExtra("id");
        String webUrl = getIntent().getStringExtra("url");
        String aboutUsType = getIntent().getStringExtra("type");
        Log.i("TAG", webUrl + "---");

        if (!TextUtils.isEmpty(webUrl)) {

            // With a "url" extra, WebClient is installed so pay-scheme links leave the web view,
            // and every reported title goes to the title bar.
            binding.webView.setWebViewClient(new WebClient());

            binding.webView.setCallback(new X5ProgressBarWebView.Callback() {
                @Override
                public void setTitle(String title) {
                    Log.i("TAG", "========" + title);
                    binding.secondTitleName.setText(title);
                }
            });


            binding.webView.loadUrl(webUrl);

        } else {

            // Types "1" and "2" swap in a fixed document id and heading. Other types keep the "id"
            // extra, and a null id becomes the text null in the URL.
            switch (aboutUsType) {
                case "1":
                    binding.secondTitleName.setText("隐私保护协议");
                    id = "64b4c5d0982c11ebb82300163e046787";//用户版本隐私保护协议
                    break;

                case "2":
                    binding.secondTitleName.setText("服务协议");
                    id = "efa436b4982d11ebb82300163e046787";//服务协议
                    break;
            }
            // The software layer is applied only to CMS text pages.
            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            binding.webView.setWebViewClient(new WebClient());

            binding.webView.setCallback(new X5ProgressBarWebView.Callback() {
                @Override
                public void setTitle(String title) {
                    // Only type "3" takes page titles; types "1" and "2" keep the fixed heading.
                    if (aboutUsType.equals("3")) {
                        binding.secondTitleName.setText(title);
                    }
                }
            });

            Log.i("TAG", MyApplication.getInstance().getTextUrl() + "api/cms/text2.html?id=" + id + "");
            // For example, type "1" loads the text base URL, then api/cms/text2.html?id=, then the
            // fixed privacy document id.
            binding.webView.loadUrl(MyApplication.getInstance().getTextUrl() + "api/cms/text2.html?id=" + id + "");

        }

    }


    /**
     * 初始化事件
     */
    private void initEvent() {
        // Reuses onBackPressed, so web history is unwound before the activity closes.
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while web history remains; otherwise the default handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {  //表示按返回键 时的操作
            binding.webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        // The view is detached before destroy, and exceptions are logged and swallowed so
        // super.onDestroy always runs.
        if (binding.webView != null) {
            try {
                ViewGroup parent = (ViewGroup) binding.webView.getParent();
                if (parent != null) {
                    parent.removeView(binding.webView);
                }
                binding.webView.removeAllViews();
                binding.webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    /**
     * 调用网页的 toAndroidCallWithParam
     */
    public void callJs(String params) {
        Log.i("TAG", "calljs---" + params);
        // 转义参数，避免破坏 JS 字符串
        String escaped = params == null ? null : params.replace("\\", "\\\\").replace("'", "\\'");
        // Backslashes are doubled before quotes are escaped, keeping the value inside the
        // single-quoted argument; for example C:\a'b becomes C:\\a\'b. A null params becomes the
        // string null. This must run on the UI thread, and the callback only logs the result.
        binding.webView.evaluateJavascript("javascript:toAndroidCallWithParam('" + escaped + "')", new ValueCallback() {
            @Override
            public void onReceiveValue(Object o) {
                Log.i("TAG", FJsonUtils.toJson(o));
            }
        });
    }

    /**
     * post moves the call onto the web view's thread. It passes the fixed argument soloname
     * through loadUrl, so no result is returned.
     */
    public void callVueJS() {
        binding.webView.post(new Runnable() {
            @Override
            public void run() {
                binding.webView.loadUrl("javascript:toAndroidCallWithParam('soloname')");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册上传回调
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only successful picker results are handled. uploadNum is reset before the loop so
            // onUploadDone counts this batch from zero.
            if (resultCode == RESULT_OK) {
                selectList = PictureSelector.obtainMultipleResult(data);
                uploadNum = 0;//清零
                // A null or empty selection starts no uploads, so the page gets no callback.
                if (selectList != null && selectList.size() > 0) {
                    netUrls = new ArrayList<>();
                    for (final LocalMedia localMedia : selectList) {
                        // The compressed path is sent. onUploadDone's size check relies on exactly
                        // one uploadFile call per selectList entry.
                        String compressPath = localMedia.getCompressPath();
                        uploadFile(compressPath);
                    }
                }
            }
        }
    }


    private void uploadFile(String file) {
        Log.i("TAG", "file===" + file);
        LogisticsSubscribe subscribe = new LogisticsSubscribe(this);
        // Posts one file with the user's token to the upload endpoint under the app's base URL.
        // All three outcomes end in onUploadDone, so a failed file still counts toward the batch
        // but adds no URL.
        subscribe.uploadFile(MyApplication.getInstance().getUrl() + "api/common/upload/file", this,
                file,
                MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<UploadFileBean>() {
                    @Override
                    public void onNetFault(String desc, int code) {
                        Toast.makeText(AboutUsDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + desc);
                        onUploadDone();
                    }

                    @Override
                    public void onDataFault(String desc, int code) {
                        Toast.makeText(AboutUsDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + desc);
                        onUploadDone();
                    }

                    @Override
                    public void onDataSuccess(UploadFileBean obj, String desc) {
                        Log.i("TAG", desc + "----------");

                        netUrls.add(obj.getUrl());
                        onUploadDone();
                    }

                });
    }

    /**
     * Counts one finished upload, failed or not; after the last one the page gets the URLs of
     * those that succeeded, joined with commas.
     */
    private void onUploadDone() {
        uploadNum++;
        // For example, with files A, B and C where B fails, the third callback of any kind
        // triggers callJs with urlA,urlC, in the order the successes arrived. If every upload
        // fails, the page receives an empty string.
        if (uploadNum == selectList.size()) {
            //选完照片后加载返回给web的值
            callJs(TextUtils.join(",", netUrls));
        }
    }

    // 添加客户端的实现类
    private class WebClient extends WebViewClient {

        // 页面开始加载
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // 页面加载结束
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        // 微信支付链接交给系统打开
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Only URLs starting with the pay scheme prefix are sent out through ACTION_VIEW.
            // Returning true stops the web view from loading them even when no app can take the
            // intent, in which case the exception is only logged.
            Log.i("TAG", request.getUrl().toString()+"=================");
            if (request.getUrl().toString().startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(request.getUrl());
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        // 点击的链接由当前Webview处理
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The WebView calls this String overload on platforms before API 24. There it keeps
            // the default, so pay-scheme links are not intercepted and the web view loads links
            // itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

    }
}
