/*
 * Shows the app's start screen. It restores saved server base URLs into the application singleton,
 * then holds the screen until the first-run agreement dialog is accepted. After that it steps
 * through three splash images at two-second intervals and routes to the home screen if a saved
 * user record exists, or to login if not. One Handler and one Runnable drive the image steps, and
 * the skip button and onDestroy cancel that same Runnable. A runtime-permission flow and a
 * zone-list request are further ways to reach startUp or to set the URLs.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.dialog.ProtocelDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.AreaListBean;
import com.zalvalio.publicsecuritylogistics.net.common.BaseUrlConfig;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LogisticsSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends AppCompatActivity {

    private Button btnSkip;
    /**
     * Created during construction on the main thread with the no-arg constructor, so every posted
     * step runs on the UI thread and may touch views directly.
     */
    private Handler handler = new Handler();
    /**
     * Request code that tags the permission request, so onRequestPermissionsResult handles only
     * that reply and passes any other code to super.
     */
    private final int REQUEST_CODE_ASK_RUNTIME_PERMISSIONS = 0x7c;
    /**
     * Starts at 1 for the image the layout already shows. changeImage increments it before
     * testing, so the runs see 2 and 3 and swap images, and the third run (4) leaves the screen.
     */
    private int changeCount = 1;
    private ImageView loading_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImmersionBar.with(this).init();
        initView();
        initEvent();

        // Each stored value replaces the singleton's URL only when it is non-empty, so a missing
        // key keeps whatever the application already holds.
        String url = SharedPreferencesUtil.getData("url","").toString();
        String textUrl = SharedPreferencesUtil.getData("textUrl","").toString();
        String imgUrl = SharedPreferencesUtil.getData("imgUrl","").toString();
        String imgWebUrl = SharedPreferencesUtil.getData("imgWebUrl","").toString();
        if (!TextUtils.isEmpty(url)){
            MyApplication.getInstance().setUrl(url);
        }
        if (!TextUtils.isEmpty(textUrl)){
            MyApplication.getInstance().setTextUrl(textUrl);
        }
        if (!TextUtils.isEmpty(imgUrl)){
            MyApplication.getInstance().setImgUrl(imgUrl);
        }
        if (!TextUtils.isEmpty(imgWebUrl)){
            MyApplication.getInstance().setImgWebUrl(imgWebUrl);
        }

        // An empty flag means the agreement has not been accepted. onConfirm stores "true", so
        // later launches skip the dialog and go straight to startUp.
        String myprotocelString = SharedPreferencesUtil.getData("protocel", "").toString();
        if (TextUtils.isEmpty(myprotocelString)) {
            ProtocelDialog mProtocelDialog = new ProtocelDialog();
            mProtocelDialog.show(getFragmentManager(),"protocelDialog");
            mProtocelDialog.setListener(new ProtocelDialog.OnSuccessListener() {
                @Override
                public void onConfirm() {
                    SharedPreferencesUtil.putData("protocel", "true");
                    ((MyApplication)getApplication()).init();
                    startUp();
                }

                @Override
                public void onCancel() {
                    // Cancelling closes the activity without ever starting the splash timer.
                    finish();
                }
            });
        }else {
            startUp();
        }
    }

    /**
     * Fetches the zone list and looks for the entry whose zone name equals city. A match
     * overwrites all four singleton URLs, and no match leaves them unchanged. If several entries
     * match, the last one wins. Network and data failures only show a toast and log the message.
     */
    private void getArea(String city) {
        LogisticsSubscribe logisticsSubscribe = new LogisticsSubscribe(this);
        Log.i("TAG", BaseUrlConfig.BASE_URL_API + "weixin/weixinApp/zonelist");
        logisticsSubscribe.getArea(BaseUrlConfig.BASE_URL_API + "weixin/weixinApp/zonelist", this, new ResponseListener<List<AreaListBean>>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(SplashActivity.this, error, Toast.LENGTH_SHORT).show();
                Log.i("TAG", "error=" + error);
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(SplashActivity.this, error, Toast.LENGTH_SHORT).show();
                Log.i("TAG", "error=" + error);
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(List<AreaListBean> data, String msg) {
                Log.i("TAG", GsonUtils.getInstance().gsonToString(data) + "----");
                for (AreaListBean listBean : data){
                    if (city.equals(listBean.getZoneName())){
                        SharedPreferencesUtil.putData("city",listBean.getZoneName());
                        MyApplication.getInstance().setUrl(listBean.getBaseApiUrl());
                        // The text URL is normalised to end in one slash, for example "base/text"
                        // becomes "base/text/". A value that already ends in a slash is kept as
                        // is.
                        if (listBean.getBaseTextUrl().endsWith("/")) {
                            MyApplication.getInstance().setTextUrl(listBean.getBaseTextUrl());
                        }else {
                            MyApplication.getInstance().setTextUrl(listBean.getBaseTextUrl() + "/");
                        }
                        // The image URL is normalised to drop one trailing slash, for example
                        // "base/img/" becomes "base/img". Only a single slash is removed.
                        if (listBean.getBaseImgUrl().endsWith("/")) {
                            String imgUrl = listBean.getBaseImgUrl();
                            imgUrl=imgUrl.substring(0,imgUrl.length()-1);
                            MyApplication.getInstance().setImgUrl(imgUrl);
                        }else {
                            MyApplication.getInstance().setImgUrl(listBean.getBaseImgUrl());
                        }
                        // For this zone the web image URL is the raw image URL plus "web", keeping
                        // any slash, so "base/img/" gives "base/img/web". Other zones use the same
                        // trimmed value as the image URL.
                        if ("无锡".equals(listBean.getZoneName())) {
                            MyApplication.getInstance().setImgWebUrl(listBean.getBaseImgUrl() + "web");
                        } else {

                            if (listBean.getBaseImgUrl().endsWith("/")) {
                                String imgUrl = listBean.getBaseImgUrl();
                                imgUrl=imgUrl.substring(0,imgUrl.length()-1);
                                MyApplication.getInstance().setImgWebUrl(imgUrl);
                            }else {
                                MyApplication.getInstance().setImgWebUrl(listBean.getBaseImgUrl());
                            }
                        }
                    }
                }



            }
        });
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkRuntimePermission() {

        // Below Android M, permissions are granted at install time, so no dialog is needed and the
        // splash timer starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startUp();
            return;
        }

        // The list collects only the permissions not yet granted, so an already-granted permission
        // is never requested again.
        List<String> permissionsList = new ArrayList<>();
        addPermissionIfRequired(permissionsList, Manifest.permission.CAMERA);
        addPermissionIfRequired(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE);
        addPermissionIfRequired(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addPermissionIfRequired(permissionsList, Manifest.permission.ACCESS_COARSE_LOCATION);
        addPermissionIfRequired(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION);

        // If everything is granted, the timer starts now. Otherwise the explanation dialog cannot
        // be dismissed by tapping outside it, and the system request is sent only from its button.
        if (permissionsList.isEmpty()) {
            startUp();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this).setMessage("我们需要一些基本权限来保证锡保通的正常运行")
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.M)
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String[] permissions = permissionsList.toArray(new String[permissionsList.size()]);
                            ActivityCompat.requestPermissions(SplashActivity.this, permissions, REQUEST_CODE_ASK_RUNTIME_PERMISSIONS);
                        }
                    }).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (REQUEST_CODE_ASK_RUNTIME_PERMISSIONS == requestCode) {
            // Every entry is prefilled as granted, so permissions left out of the request, being
            // already held, count as granted. The loop then overwrites them with the actual
            // results.
            Map<String, Integer> pers = new HashMap<>();
            pers.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            pers.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            pers.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            pers.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
            pers.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);

            for (int i = 0; i < permissions.length; i++) {
                pers.put(permissions[i], grantResults[i]);
            }

            // Only write-storage decides the outcome. A denied camera or location permission still
            // proceeds to startUp.
            boolean per1 = pers.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!per1) {
                // When storage is denied, the dialog's button opens this app's page in system
                // settings, and the splash timer is not started from this path.
                AlertDialog dialog = new AlertDialog.Builder(this).setMessage("需要存储权限保存正常使用，否则将无法正常使用锡保通")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                startUp();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Adds name to the list when it is not granted. It returns true when the permission is already
     * held and false when it was added.
     */
    private boolean addPermissionIfRequired(List<String> permission, String name) {
        if (ContextCompat.checkSelfPermission(this, name) != PackageManager.PERMISSION_GRANTED) {
            permission.add(name);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The same Runnable is reposted for every step, so a single removeCallbacks call cancels
     * whichever step is pending.
     */
    private Runnable runnableToLogin = new Runnable() {
        @Override
        public void run() {
            changeImage();
        }


    };

    private void startUp() {
        // The first image change fires 2000 ms after the call, and the later steps follow at 4 s
        // and 6 s before routing.
        handler.postDelayed(runnableToLogin, 2 * 1000);
    }

    public void initView() {
        btnSkip = (Button) findViewById(R.id.splash_btn_skip);
        loading_image = findViewById(R.id.loading_image);
    }

    public void initEvent() {
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing the pending step first prevents changeImage from later calling
                // toLoginActivity a second time after skipping.
                handler.removeCallbacks(runnableToLogin);
                toLoginActivity();
            }
        });
    }

    private void toLoginActivity() {

        // A non-empty saved user JSON sends the user to the home screen, and an empty one sends
        // them to login.
        String userBeanJsonString = (String) SharedPreferencesUtil.getData("userBeanJsonString", "");
        if (!TextUtils.isEmpty(userBeanJsonString)) {
            String city = SharedPreferencesUtil.getData("city","").toString();
            // A saved city picks one of two fixed URL sets. Any other non-empty city keeps the
            // URLs restored in onCreate, and an empty city falls back to the first set, whose text
            // URL is the API URL.
            if (!TextUtils.isEmpty(city)){
                if ("无锡".equals(city)){
                    MyApplication.getInstance().setUrl(BaseUrlConfig.BASE_URL_API);
                    MyApplication.getInstance().setTextUrl(BaseUrlConfig.BASE_URL_API);
                    MyApplication.getInstance().setImgUrl(BaseUrlConfig.BASE_IMG_URL);
                    MyApplication.getInstance().setImgWebUrl(BaseUrlConfig.BASE_IMG_URLWX);
                }else if ("宜兴".equals(city)){
                    MyApplication.getInstance().setUrl(BaseUrlConfig.BASE_URL_API2);
                    MyApplication.getInstance().setTextUrl(BaseUrlConfig.BASE_URL_TEXT2);
                    MyApplication.getInstance().setImgUrl(BaseUrlConfig.BASE_IMG_URL2);
                    MyApplication.getInstance().setImgWebUrl(BaseUrlConfig.BASE_IMG_URLYX);
                }
            }else {
                MyApplication.getInstance().setUrl(BaseUrlConfig.BASE_URL_API);
                MyApplication.getInstance().setTextUrl(BaseUrlConfig.BASE_URL_API);
                MyApplication.getInstance().setImgUrl(BaseUrlConfig.BASE_IMG_URL);
                MyApplication.getInstance().setImgWebUrl(BaseUrlConfig.BASE_IMG_URLWX);
            }
            // finish removes the splash screen from the back stack, so pressing back from the next
            // screen does not return here.
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

    }

    // Shows the next splash image every two seconds, then leaves the splash screen
    private void changeImage() {

        // Trace: the first run sets changeCount to 2 and shows loading2, the second sets 3 and
        // shows loading3, and the third sets 4 and falls through to routing. Each image step
        // schedules the next one.
        ++changeCount;
        if (changeCount == 2) {
            loading_image.setImageResource(R.mipmap.loading2);
            handler.postDelayed(runnableToLogin, 2 * 1000);
        } else if (changeCount == 3) {
            loading_image.setImageResource(R.mipmap.loading3);
            handler.postDelayed(runnableToLogin, 2 * 1000);
        } else {
            toLoginActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending step keeps it from firing after destruction and starting another
        // activity from a destroyed screen.
        handler.removeCallbacks(runnableToLogin);
    }
}
