/*
 * Logs a user in after pointing the app at the server for the chosen zone. On start it fetches the
 * zone list from a fixed base URL. It applies the stored city, or a built-in default zone name, by
 * copying that zone's API, text and image base URLs into MyApplication and SharedPreferences. The
 * city switch fetches the list again and lets the user pick a zone in a dialog. The login button
 * checks the phone, the password and the agreement checkbox, posts the credentials with the push
 * device id to the selected zone's API, and stores the returned user. It then opens HomeActivity
 * and finishes this screen. Because login uses MyApplication's URL, the zone must be applied
 * before login can reach the right server.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.BaseActivity;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.dialog.SelectCityDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.AreaListBean;
import com.zalvalio.publicsecuritylogistics.net.bean.LoginUser;
import com.zalvalio.publicsecuritylogistics.net.bean.UserBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LogisticsSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.FJsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.RxScreenTool;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;

import java.io.File;
import java.util.List;

/**
 * Holds the login form. Its fields are bound in initView, and initEvent must run after that so the
 * listeners attach to views that are not null.
 */
public class LoginActivity extends BaseActivity {
    private ImageView imgTop;
    private EditText edPhone;
    private ImageView phoneView;
    private EditText edPassword;
    private ImageView passwordView;
    private FrameLayout flImg;
    private LinearLayout llSwitch;
    private TextView tvCity;
    private FrameLayout flCb;
    private ImageView imgCb;
    /**
     * Agreement checkbox state. It starts unchecked on every launch, and login refuses to proceed
     * until it is toggled on.
     */
    private boolean isChecked = false;
    private Button loginBtn;
    /**
     * Rebuilt on each login tap. The success callback reads the account and code back from it to
     * save them.
     */
    private LoginUser loginUser;
    private TextView tv_protecl;
    private TextView tv_hide;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
        initEvent();
        // An empty stored city means no zone has been chosen yet, so the built-in default zone
        // name is applied silently; otherwise the saved zone is applied again to restore its URLs.
        String city = SharedPreferencesUtil.getData("city", "").toString();
        if (TextUtils.isEmpty(city)) {
            getArea("无锡");
        } else {
            getArea(city);
        }
    }

    /**
     * Returns the external storage root path when the state is MEDIA_MOUNTED. Otherwise it shows a
     * message and returns null, so callers must handle null.
     */
    public String getSDPath(Context context) {
        File sdDir = null;

        //检查SD卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            //获取根目录，即SD卡目录
            sdDir = Environment.getExternalStorageDirectory();
        } else {
            Toast.makeText(context, "SD卡不存在", Toast.LENGTH_SHORT).show();
        }
        return sdDir != null ? sdDir.toString() : null;
    }

    /**
     * An empty zone name is the signal for getArea to show the selection dialog instead of
     * matching a name.
     */
    private void showCity() {
        getArea("");
    }

    private void initEvent() {
        llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCity();
            }
        });
        flCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag and its image together, so the icon always shows the state that
                // login checks.
                if (isChecked) {
                    isChecked = false;
                    imgCb.setImageResource(R.mipmap.ic_unselected);
                } else {
                    isChecked = true;
                    imgCb.setImageResource(R.mipmap.ic_selected);
                }

            }
        });
        tv_protecl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, AboutUsDetailActivity.class);
                // The same detail screen is reused for both links, and the "type" extra ("1" here,
                // "2" below) selects what it shows.
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        tv_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, AboutUsDetailActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order of checks fixes which message the user sees first: phone, then
                // password, then the agreement. Each failure shows a message and returns before
                // any request is sent.
                LogisticsSubscribe logisticsSubscribe = new LogisticsSubscribe(LoginActivity.this);
                loginUser = new LoginUser();
                // The check is for empty text only, so a value of spaces passes and is sent as
                // typed.
                if (!edPhone.getText().toString().isEmpty()) {
                    loginUser.setAccount_number(edPhone.getText().toString());
                } else {
                    Toast.makeText(LoginActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!edPassword.getText().toString().isEmpty()) {
                    loginUser.setCode(edPassword.getText().toString());
                } else {
                    Toast.makeText(LoginActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isChecked) {
                    Toast.makeText(LoginActivity.this, "请勾选用户协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends the push service's device id with the login.
                loginUser.setDeviceNo(PushServiceFactory.getCloudPushService().getDeviceId());
                Log.i("TAG", "-=-=-=-=-=" + loginUser.getAccount_number());

                // Uses the API base set by getArea. If no zone has been applied, this is whatever
                // URL MyApplication already holds.
                String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/login/login_submit";
                logisticsSubscribe.doLogin(url, LoginActivity.this, loginUser, new ResponseListener<UserBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Log.v("zzz", "onNetFault" + error);
                        Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Log.v("zzz", "onNetFault" + error);
                        Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDataSuccess(UserBean data, String msg) {
                        // The typed account and code are saved so initView can prefill the form
                        // next time.
                        SharedPreferencesUtil.putData("username", loginUser.getAccount_number());
                        SharedPreferencesUtil.putData("userpwd", loginUser.getCode());
                        SharedPreferencesUtil.putData("userName", data.getUserName());
                        SharedPreferencesUtil.putData("userPhone", data.getUserMobile());
                        SharedPreferencesUtil.putData("token", data.getToken());
                        // The whole user bean is also saved as JSON, next to the single fields,
                        // under "userBeanJsonString".
                        String gsonStr = new Gson().toJson(data);
                        SharedPreferencesUtil.putData("userBeanJsonString", gsonStr);
                        // Later screens read the token from this in-memory user bean when they
                        // build requests.
                        MyApplication.getInstance().setUserBean(data);

                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        SharedPreferencesUtil.putData("auth", data.getUserType());
                        startActivity(intent);
                        // Finishing removes the login screen, so Back from HomeActivity does not
                        // return here.
                        finish();
                    }
                });
            }
        });


    }

    private void initView() {
        imgTop = (ImageView) findViewById(R.id.img_top);
        edPhone = (EditText) findViewById(R.id.ed_phone);
        phoneView = (ImageView) findViewById(R.id.phone_view);
        edPassword = (EditText) findViewById(R.id.ed_password);
        passwordView = (ImageView) findViewById(R.id.password_view);
        flImg = (FrameLayout) findViewById(R.id.fl_img);
        llSwitch = (LinearLayout) findViewById(R.id.ll_switch);
        tvCity = (TextView) findViewById(R.id.tv_city);
        flCb = (FrameLayout) findViewById(R.id.fl_cb);
        imgCb = (ImageView) findViewById(R.id.img_cb);
        tv_protecl = (TextView) findViewById(R.id.tv_protecl);
        tv_hide = (TextView) findViewById(R.id.tv_hide);
        loginBtn = (Button) findViewById(R.id.login_btn);

        // Prefills from the values saved after the last successful login; both are empty before
        // the first login.
        edPhone.setText(SharedPreferencesUtil.getData("username", "").toString());
        edPassword.setText(SharedPreferencesUtil.getData("userpwd", "").toString());

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flImg.getLayoutParams();
        // Despite its name, this variable holds the screen width in pixels.
        int weight = RxScreenTool.getDisplayMetrics(this).widthPixels;
        layoutParams.width = weight;
        // The header image takes the full screen width, and its height is a fixed ratio of it. For
        // example, a width of 1080 gives 1080 × 0.56266… = 607.68, truncated to 607.
        layoutParams.height = (int) (0.5626666666666666 * weight);
        flImg.setLayoutParams(layoutParams);
    }

    /**
     * An empty defaultItem opens the zone picker. A non-empty one is matched against zone names,
     * and only an exact match changes the stored URLs; with no match, nothing is stored and the
     * city label is left as it was.
     */
    private void getArea(String defaultItem) {
        LogisticsSubscribe subscribeLogistics = new LogisticsSubscribe(this);
        Log.i("TAG", com.zalvalio.publicsecuritylogistics.net.common.BaseUrlConfig.BASE_URL_API + "weixin/weixinApp/zonelist");
        // The zone list always comes from the fixed BASE_URL_API, not from MyApplication's URL,
        // because a zone's own API base is not known until it is chosen.
        subscribeLogistics.getArea(com.zalvalio.publicsecuritylogistics.net.common.BaseUrlConfig.BASE_URL_API + "weixin/weixinApp/zonelist", LoginActivity.this, new ResponseListener<List<AreaListBean>>() {

            @Override
            public void onDataSuccess(List<AreaListBean> data, String msg) {
                Log.i("TAG", GsonUtils.getInstance().gsonToString(data) + "----");
                if (TextUtils.isEmpty(defaultItem)) {
                    SelectCityDialog myDialogFragment = new SelectCityDialog();
                    Bundle bundle = new Bundle();
                    // The list is passed as a JSON string; putSerializable accepts it because
                    // String is Serializable.
                    bundle.putSerializable("data", FJsonUtils.toJson(data));
                    myDialogFragment.setArguments(bundle);
                    myDialogFragment.show(getFragmentManager(), "dialog");
                    // The listener is attached after show(). Each selection applies the same URL
                    // rules as the silent path below and confirms with a message.
                    myDialogFragment.setListener(new SelectCityDialog.OnSuccessListener() {
                        @Override
                        public void onSelect(AreaListBean selectAreaBean) {
                            Log.i("TAG", FJsonUtils.toJson(selectAreaBean));
                            SharedPreferencesUtil.putData("city", selectAreaBean.getZoneName());

                            // The API base is stored exactly as the server gave it, with no slash
                            // handling, because request paths are appended directly to it.
                            MyApplication.getInstance().setUrl(selectAreaBean.getBaseApiUrl());
                            SharedPreferencesUtil.putData("url", selectAreaBean.getBaseApiUrl());

                            // The text base is made to end in exactly one added "/". A base "t"
                            // becomes "t/", while "t/" is kept as is.
                            if (selectAreaBean.getBaseTextUrl().endsWith("/")) {
                                MyApplication.getInstance().setTextUrl(selectAreaBean.getBaseTextUrl());
                                SharedPreferencesUtil.putData("textUrl", selectAreaBean.getBaseTextUrl());
                            } else {
                                MyApplication.getInstance().setTextUrl(selectAreaBean.getBaseTextUrl() + "/");
                                SharedPreferencesUtil.putData("textUrl", selectAreaBean.getBaseTextUrl() + "/");
                            }
                            // One trailing "/" is removed from the image base, so "i/" becomes "i"
                            // and "i" stays "i".
                            if (selectAreaBean.getBaseImgUrl().endsWith("/")) {
                                String imgUrl = selectAreaBean.getBaseImgUrl();
                                imgUrl = imgUrl.substring(0, imgUrl.length() - 1);
                                MyApplication.getInstance().setImgUrl(imgUrl);
                                SharedPreferencesUtil.putData("imgUrl", imgUrl);
                            } else {
                                MyApplication.getInstance().setImgUrl(selectAreaBean.getBaseImgUrl());
                                SharedPreferencesUtil.putData("imgUrl", selectAreaBean.getBaseImgUrl());
                            }
                            // For the built-in default zone, the web image base is the raw image
                            // base plus "web", with no trimming. "i/" gives "i/web" and "i" gives
                            // "iweb". Every other zone reuses the trimmed image base.
                            if ("无锡".equals(selectAreaBean.getZoneName())) {
                                MyApplication.getInstance().setImgWebUrl(selectAreaBean.getBaseImgUrl() + "web");
                                SharedPreferencesUtil.putData("imgWebUrl", selectAreaBean.getBaseImgUrl() + "web");
                            } else {
                                if (selectAreaBean.getBaseImgUrl().endsWith("/")) {
                                    String imgWebUrl = selectAreaBean.getBaseImgUrl();
                                    imgWebUrl = imgWebUrl.substring(0, imgWebUrl.length() - 1);
                                    MyApplication.getInstance().setImgWebUrl(imgWebUrl);
                                    SharedPreferencesUtil.putData("imgWebUrl", imgWebUrl);
                                } else {
                                    MyApplication.getInstance().setImgWebUrl(selectAreaBean.getBaseImgUrl());
                                    SharedPreferencesUtil.putData("imgWebUrl", selectAreaBean.getBaseImgUrl());
                                }
                            }
                            Toast.makeText(LoginActivity.this, "切换成功", Toast.LENGTH_SHORT).show();
                            tvCity.setText(selectAreaBean.getZoneName());
                        }
                    });
                } else {
                    // The whole list is scanned without stopping, so if the same zone name appears
                    // twice, the last match's URLs win.
                    for (AreaListBean item : data) {
                        if (defaultItem.equals(item.getZoneName())) {
                            SharedPreferencesUtil.putData("city", item.getZoneName());

                            MyApplication.getInstance().setUrl(item.getBaseApiUrl());
                            SharedPreferencesUtil.putData("url", item.getBaseApiUrl());
                            if (item.getBaseTextUrl().endsWith("/")) {
                                MyApplication.getInstance().setTextUrl(item.getBaseTextUrl());
                                SharedPreferencesUtil.putData("textUrl", item.getBaseTextUrl());
                            } else {
                                MyApplication.getInstance().setTextUrl(item.getBaseTextUrl() + "/");
                                SharedPreferencesUtil.putData("textUrl", item.getBaseTextUrl() + "/");
                            }
                            if (item.getBaseImgUrl().endsWith("/")) {
                                String imgUrl = item.getBaseImgUrl();
                                imgUrl = imgUrl.substring(0, imgUrl.length() - 1);
                                MyApplication.getInstance().setImgUrl(imgUrl);
                                SharedPreferencesUtil.putData("imgUrl", imgUrl);
                            } else {
                                MyApplication.getInstance().setImgUrl(item.getBaseImgUrl());
                                SharedPreferencesUtil.putData("imgUrl", item.getBaseImgUrl());
                            }
                            if ("无锡".equals(item.getZoneName())) {
                                MyApplication.getInstance().setImgWebUrl(item.getBaseImgUrl() + "web");
                                SharedPreferencesUtil.putData("imgWebUrl", item.getBaseImgUrl() + "web");
                            } else {
                                if (item.getBaseImgUrl().endsWith("/")) {
                                    String imgWebUrl = item.getBaseImgUrl();
                                    imgWebUrl = imgWebUrl.substring(0, imgWebUrl.length() - 1);
                                    MyApplication.getInstance().setImgWebUrl(imgWebUrl);
                                    SharedPreferencesUtil.putData("imgWebUrl", imgWebUrl);
                                } else {
                                    MyApplication.getInstance().setImgWebUrl(item.getBaseImgUrl());
                                    SharedPreferencesUtil.putData("imgWebUrl", item.getBaseImgUrl());
                                }
                            }
                            // Only a matching zone updates the label. The silent path shows no
                            // message, unlike a dialog selection.
                            tvCity.setText(item.getZoneName());
                        }
                    }
                }
            }

            // A failed zone fetch shows and logs the error and leaves any previously stored URLs
            // in place.
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            // A server-side failure is reported the same way as a network failure.
            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }
        });
    }

}
