/*
 * Hosts the three-page main screen: a ViewPager of home, message and personal fragments kept in
 * step with a BottomNavigationView in both directions. On creation it fetches the user profile
 * into SharedPreferences. It runs a version check only while the preference keyed by
 * DateTimeUtils.getDay() is empty, and a successful check fills that preference. Each onResume
 * reloads the notice badge, and the public getCartList, refreshCartNum and refreshOvalNum let
 * callers update or hide the badges drawn on the second navigation item. Every request builds its
 * URL from MyApplication's base URL, passes the stored user token, and reports failures by toast
 * and log.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.activity.fragment.HomeFragment;
import com.zalvalio.publicsecuritylogistics.activity.fragment.MessageFragment;
import com.zalvalio.publicsecuritylogistics.activity.fragment.MyFragment;
import com.zalvalio.publicsecuritylogistics.adapter.MyViewPagerAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.dialog.ConfirmDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.CartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.Myself;
import com.zalvalio.publicsecuritylogistics.net.bean.NoticeBean;
import com.zalvalio.publicsecuritylogistics.net.bean.UserInfomation;
import com.zalvalio.publicsecuritylogistics.net.bean.VersionBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.FoodServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LogisticsSubscribe;
import com.zalvalio.publicsecuritylogistics.net.subscribe.TakeOutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.ApkUtil;
import com.zalvalio.publicsecuritylogistics.utils.BottomNavigationViewHelper;
import com.zalvalio.publicsecuritylogistics.utils.DateTimeUtils;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

/**
 * 主页
 */
public class HomeYxActivity extends RxFragmentActivity {

    /**
     * Built once in setupViewPager; its fragment order decides which page each index shows.
     */
    private MyViewPagerAdapter adapter;
    private ViewPager mVp;
    private BottomNavigationView mBv;
    /**
     * Both badge views are inflated on the first successful cart or notice response and reused
     * afterwards. Both hang on the second navigation item.
     */
    private View badge,badgeMsg;
    private int flag;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always toasts.
     */
    private long mExitTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeyx);
        ImmersionBar.with(this).init();
        initView();
        // The version request is skipped when a value is already stored under this key. getVersion
        // writes the key only in its success callback, so a failed or unreachable check is tried
        // again on the next creation.
        Object data = SharedPreferencesUtil.getData(DateTimeUtils.getDay(), "");
        if (TextUtils.isEmpty(data.toString())) {
            getVersion();
        }
    }

    private void initView() {
        mBv = findViewById(R.id.bottomNavigationView);
        mVp = findViewById(R.id.viewPager);
        BottomNavigationViewHelper.disableShiftMode(mBv);
        // 始终显示所有菜单项的文字
        mBv.setLabelVisibilityMode(1);
        //对BottomNavigationView的事件监听
        mBv.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Item IDs map to page indices 0 to 2 in the same order the fragments are added in
                // setupViewPager. Returning false for any other ID tells BottomNavigationView not
                // to mark that item as selected.
                switch (item.getItemId()){
                    case R.id.item_bottom_1:
                        mVp.setCurrentItem(0);
                        return true;
                    case R.id.item_bottom_2:
                        mVp.setCurrentItem(1);
                        return true;
                    case R.id.item_bottom_3:
                        mVp.setCurrentItem(2);
                        return true;
                }
                return false;
            }
        });

        //为ViewPager设置适配器
        setupViewPager(mVp);
        //设置ViewPager页码改变的监听事件
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                //同步底部导航菜单的选中项
                mBv.getMenu().getItem(position).setChecked(true);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //获取用户信息
        LogisticsSubscribe logisticsSubscribe = new LogisticsSubscribe(this);
        String url = MyApplication.getInstance().getUrl()+"weixin/weixinApp/myself";
        // The profile is requested on every creation, so the stored copy is refreshed each time
        // this screen is built.
        logisticsSubscribe.getUserInfomation(url, this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Myself>() {
            @Override
            public void onNetFault(String text, int errorCode) {
                Toast.makeText(HomeYxActivity.this,text,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+text);
            }

            @Override
            public void onDataFault(String text, int errorCode) {
                Toast.makeText(HomeYxActivity.this,text,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+text);
            }

            @Override
            public void onDataSuccess(Myself object, String text) {
                // Only the user-list part of the response is kept; it is serialized with Gson and
                // stored under "userInfomation".
                UserInfomation scPosUserList = object.getScPosUserList();
                SharedPreferencesUtil.putData("userInfomation", GsonUtils.getInstance().gsonToString(scPosUserList));
            }
        });
    }

    /**
     * 初始化ViewPager适配器
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new MyViewPagerAdapter(getSupportFragmentManager(), 3);
        // Adding order fixes page indices: home is 0, messages 1, personal 2, matching
        // item_bottom_1 to item_bottom_3.
        adapter.addFragment(new HomeFragment());
        adapter.addFragment(new MessageFragment());
        adapter.addFragment(new MyFragment());
        viewPager.setAdapter(adapter);
    }

    /**
     * 按键的响应
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 在activity返回时调用
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume rather than onCreate, so the message badge is recomputed whenever the
        // screen returns to the foreground.
        getNoticeList();
    }

    @Override
    public void onBackPressed() {
        // Example: with mExitTime at 0, a press at 10000 ms differs by more than 2000, so it
        // toasts and records 10000. A second press at 11500 differs by 1500, so the activity
        // finishes.
        if(System.currentTimeMillis() - mExitTime > 2000){
            //大于2000ms则认为是误操作，使用Toast进行提示
            Toast.makeText(this, "再按一次离开", Toast.LENGTH_SHORT).show();
            //并记录下本次点击“返回键”的时刻，以便下次进行判断
            mExitTime = System.currentTimeMillis();
        }else{
            //小于2000ms则认为是用户确实希望退出，关闭当前页面
            finish();
        }
    }

    /**
     * 获取购物车数据
     */
    public void getCartList(){
        //创建订阅者
        TakeOutServiceSubscribe takeOutServiceSubscribe = new TakeOutServiceSubscribe(this);
        String url = MyApplication.getInstance().getUrl()+"weixin/weixinApp/food/cart";
        takeOutServiceSubscribe.getCartListNoLoading(url, this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<CartBean>() {
            @Override
            public void onNetFault(String text, int errorCode) {
                LogUtils.getInstance().log("error="+text);
            }

            @Override
            public void onDataFault(String text, int errorCode) {
                LogUtils.getInstance().log("error="+text);
            }

            @Override
            public void onDataSuccess(CartBean object, String text) {
                // Child 0 of the BottomNavigationView is its menu view, and child 1 of that is the
                // second item. The null check adds the badge view only once, so repeated calls do
                // not stack duplicates.
                BottomNavigationMenuView menuView=(BottomNavigationMenuView)mBv.getChildAt(0);
                BottomNavigationItemView itemView=(BottomNavigationItemView)menuView.getChildAt(1);
                if(badge==null) {
                    badge = LayoutInflater.from(HomeYxActivity.this).inflate(R.layout.menu_badge, menuView, false);
                    itemView.addView(badge);
                }
                TextView textView=(TextView) badge.findViewById(R.id.tv_msg_count);
                // The shown count is the size of the order detail list, so four entries show "4".
                // A null or empty list resets the text to "0" and hides it.
                if (object.getScPosOrdersDetailList()!=null&&object.getScPosOrdersDetailList().size()>0){
                    textView.setText(String.valueOf(object.getScPosOrdersDetailList().size()));
                    textView.setVisibility(View.VISIBLE);
                }else{
                    textView.setText(String.valueOf(0));
                    textView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 消息角标
     */
    private void getNoticeList(){
        //创建订阅者
        FoodServiceSubscribe foodServiceSubscribe = new FoodServiceSubscribe(this);
        String url = MyApplication.getInstance().getUrl()+"weixin/weixinApp/notice";
        foodServiceSubscribe.getNoticeList(url, this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<NoticeBean>() {
            @Override
            public void onNetFault(String text, int errorCode) {
                Toast.makeText(HomeYxActivity.this,text,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+text);
            }

            @Override
            public void onDataFault(String text, int errorCode) {
                Toast.makeText(HomeYxActivity.this,text,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+text);
            }

            @Override
            public void onDataSuccess(NoticeBean object, String text) {
                // Reads the count previously stored under "msgNum" to decide whether the notice
                // list has changed since then.
                String msgNum = SharedPreferencesUtil.getData("msgNum", "").toString();
                BottomNavigationMenuView menuView=(BottomNavigationMenuView)mBv.getChildAt(0);
                BottomNavigationItemView itemView=(BottomNavigationItemView)menuView.getChildAt(1);
                // Uses a separate oval layout from the cart badge, but attaches to the same second
                // item, guarded the same way against duplicates.
                if(badgeMsg==null) {
                    badgeMsg = LayoutInflater.from(HomeYxActivity.this).inflate(R.layout.menu_oval, menuView, false);
                    itemView.addView(badgeMsg);
                }
                TextView textView=(TextView) badgeMsg.findViewById(R.id.tv_msg_count);
                // Example: a stored "3" with five notices gives "5". The strings differ, so the
                // badge is shown; with exactly three notices the text is hidden.
                String num = ""+object.getScPosNoticeList().size();
                if (num.equals(msgNum)){
                    // Only the inner text view is toggled here. The outer badgeMsg hidden by
                    // refreshOvalNum is shown again when the count differs.
                    textView.setVisibility(View.GONE);
                }else{
                    badgeMsg.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 设置消息开关隐藏
     */
    public void refreshOvalNum(){
        // Hides the whole badge view, not just its text. It does nothing until a notice response
        // has inflated badgeMsg.
        if (badgeMsg!=null){
            badgeMsg.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新购物车消息数量
     * @param count
     */
    public void refreshCartNum(int count){
        // Has no effect until getCartList has succeeded once, because badge is only inflated
        // there. A count of 0 or below hides the text and resets it to "0".
        if(badge!=null) {
            TextView textView = (TextView) badge.findViewById(R.id.tv_msg_count);
            if (count > 0) {

                textView.setText(String.valueOf(count));
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setText(String.valueOf(0));
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 版本更新
     */
    private void getVersion() {
        LogisticsSubscribe logisticsSubscribe = new LogisticsSubscribe(this);
        String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/version";
        logisticsSubscribe.getVersion(url, this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<VersionBean>() {
            @Override
            public void onNetFault(String text, int errorCode) {
                Toast.makeText(HomeYxActivity.this,text,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+text);
            }

            @Override
            public void onDataFault(String text, int errorCode) {
                Toast.makeText(HomeYxActivity.this,text,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+text);
            }

            @Override
            public void onDataSuccess(VersionBean data,String text) {
                // The key is stored before the versions are compared. Later creations with the
                // same key skip the check whether the user updates, dismisses the dialog, or is
                // already current.
                SharedPreferencesUtil.putData(DateTimeUtils.getDay(), "data");
                String version = ApkUtil.getVersionName(HomeYxActivity.this);
                // This is plain string equality, so any difference from the installed version name
                // shows the update dialog, not only a higher number.
                if (data.getAndroid_version().equals(version)) {
                    Toast.makeText(HomeYxActivity.this,"已经是最新版本",Toast.LENGTH_SHORT).show();
                } else {
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "发现新版本，点击确认去更新！");
                    confirmDialog.setArguments(bundle);
                    // Shown through the platform fragment manager; the confirm listener is
                    // attached right after show.
                    confirmDialog.show(getFragmentManager(), "dialog");
                    confirmDialog.setListener(new ConfirmDialog.OnSuccessListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming opens the server-supplied download URL with ACTION_VIEW,
                            // leaving the download to whichever app handles that URI.
                            Uri uri = Uri.parse(data.getDownload_url());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }
}
