/*
 * Runs the main tabbed screen: a ViewPager of fragments is driven by one of two bottom navigation
 * bars, and the `type` field, taken from the stored "city" preference, picks which one. Type 1
 * gets four pages (home, cart, messages, my) on mBv, and any other type gets three pages without
 * the cart on mBv2. Pager swipes and bar taps are kept in step both ways. Requests carrying the
 * app's token load user info at creation, refresh the cart and notice badges on each resume, and
 * run a version check when none is recorded under the DateTimeUtils.getDay() key.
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

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.activity.fragment.CartFragment;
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

public class HomeActivity extends RxFragmentActivity {
    /**
     * Bar used when type is 1, with four items; initView hides it otherwise.
     */
    private BottomNavigationView mBv;
    /**
     * Three-item bar used for any other type; exactly one of the two bars is visible.
     */
    private BottomNavigationView mBv2;
    private ViewPager mVp;
    private MyViewPagerAdapter adapter;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    /**
     * Cart count badge, inflated lazily into mBv's second item on the first cart success; until
     * then it is null and refreshCartNum does nothing.
     */
    private View badge;
    /**
     * Notice dot on the messages item: child 2 of mBv for type 1, child 1 of mBv2 otherwise.
     */
    private View badgeMsg;
    /**
     * Defaults to 1, so an empty or unmatched city gets the four-tab layout.
     */
    private int type = 1;

    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ImmersionBar.with(this).init();
        // Read before initView because initView, setupViewPager, onResume and the notice callback
        // all branch on type; any city other than the two literals leaves it at 1.
        String city = SharedPreferencesUtil.getData("city", "").toString();
        if (!TextUtils.isEmpty(city)) {
            if ("无锡".equals(city)) {
                type = 1;
            } else if ("宜兴".equals(city)) {
                type = 2;
            }

        }
        initView();
        // The version check runs only when nothing is stored under the day key; getVersion's
        // success path stores a value there, so later creations with the same key skip it.
        String msg = SharedPreferencesUtil.getData(DateTimeUtils.getDay(), "").toString();
        if (TextUtils.isEmpty(msg)) {
            getVersion();
        }
    }

    private void initView() {
        mBv = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
        mBv2 = (BottomNavigationView) findViewById(R.id.bottomNavigationView2);
        mVp = findViewById(R.id.viewPager);
        if(type==1){
            mBv.setVisibility(View.VISIBLE);
            mBv2.setVisibility(View.GONE);
            // Both branches set up their bar the same way and differ only in which bar they use
            // and how many item ids they map.
            BottomNavigationViewHelper.disableShiftMode(mBv);
            mBv.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
            mBv.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    // Each item id maps to a page index, and returning true lets the bar show the
                    // item as selected; an unknown id returns false and leaves the selection
                    // unchanged.
                    switch (item.getItemId()) {
                        case R.id.item_bottom_1:
                            mVp.setCurrentItem(0);
                            return true;
                        case R.id.item_bottom_2:
                            mVp.setCurrentItem(1);
                            return true;
                        case R.id.item_bottom_3:
                            mVp.setCurrentItem(2);
                            return true;
                        case R.id.item_bottom_4:
                            mVp.setCurrentItem(3);
                            return true;
                    }
                    return false;
                }
            });
        }else{
            mBv.setVisibility(View.GONE);
            mBv2.setVisibility(View.VISIBLE);
            BottomNavigationViewHelper.disableShiftMode(mBv2);
            mBv2.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
            mBv2.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                    // This bar has no fourth item, and its pager has no cart page, so
                    // item_bottom_2 here opens page 1, which is MessageFragment.
                    switch (item.getItemId()) {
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
        }
        setupViewPager(mVp);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Uses the page position directly as the menu index, which holds only while each
                // bar's items follow the same order and count as the pages built in
                // setupViewPager.
                if(type==1) {
                    mBv.getMenu().getItem(position).setChecked(true);
                }else{
                    mBv2.getMenu().getItem(position).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        LogisticsSubscribe logisticsSubscribe = new LogisticsSubscribe(this);
        // Fetches the user's profile; on success the scPosUserList part is saved as JSON under
        // "userInfomation", and failures only toast and log.
        logisticsSubscribe.getUserInfomation(MyApplication.getInstance().getUrl() + "weixin/weixinApp/myself", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Myself>() {
            @Override
            public void onNetFault(String message, int code) {
                Toast.makeText(HomeActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataFault(String message, int code) {
                Toast.makeText(HomeActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataSuccess(Myself data, String msg) {
                UserInfomation scPosUserList = data.getScPosUserList();
                SharedPreferencesUtil.putData("userInfomation", GsonUtils.getInstance().gsonToString(scPosUserList));
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        if(type==1){
            // The count 4 matches the fragments added below; their order fixes the indices used by
            // the nav listeners, onResume (cart at 1, messages at 2) and the badge positions.
            adapter = new MyViewPagerAdapter(getSupportFragmentManager(), 4);
            adapter.addFragment(new HomeFragment());
            adapter.addFragment(new CartFragment());
            adapter.addFragment(new MessageFragment());
            adapter.addFragment(new MyFragment());
            viewPager.setAdapter(adapter);
        }else{
            // Three pages, with messages at index 1, which matches the mBv2 badge position used in
            // getNoticeList.
            adapter = new MyViewPagerAdapter(getSupportFragmentManager(), 3);
            adapter.addFragment(new HomeFragment());
            adapter.addFragment(new MessageFragment());
            adapter.addFragment(new MyFragment());
            viewPager.setAdapter(adapter);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates; the back key is handled in onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cart work happens only for type 1, the only layout with a cart page and a cart badge.
        if(type==1){
            getCartList();
            getNoticeList();
            // The cast to CartFragment is valid because type 1 puts CartFragment at index 1; the
            // refresh happens only when that page is showing.
            if(adapter!=null) {
                if (mVp.getCurrentItem() == 1) {
                    ((CartFragment) adapter.getItem(1)).refresh();
                }
            }
            // This runs on every resume. "from" jumps to messages and wins if both are set; each
            // jump is taken once, so returning here keeps the tab the user chose.
            if (getIntent().getIntExtra("from", 0) != 0) {
                mVp.setCurrentItem(2);
                getIntent().removeExtra("from");
                getIntent().removeExtra("flag");
            } else if (getIntent().getIntExtra("flag", 0) != 0) {
                mVp.setCurrentItem(1);
                getIntent().removeExtra("flag");
            }
        }else{
            getNoticeList();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: the first press compares against 0, so the gap exceeds 2000 ms and the toast
        // shows; a second press 1500 ms later finishes the activity, while one after 2500 ms only
        // shows the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(HomeActivity.this, "再按一次离开", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Uses the no-loading request, and failures are only logged, never toasted, so a resume does
     * not show errors for the badge refresh.
     */
    public void getCartList() {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        subscribe.getCartListNoLoading(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/cart", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<CartBean>() {
            @Override
            public void onNetFault(String message, int code) {
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataFault(String message, int code) {
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataSuccess(CartBean data, String msg) {
                // Always reads mBv: child 0 of the bar is its menu view, and child 1 of that is
                // the cart item; onResume calls this only when type is 1.
                BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) mBv.getChildAt(0);
                View v = bottomNavigationMenuView.getChildAt(1);
                BottomNavigationItemView itemView = (BottomNavigationItemView) v;
                // 加载角标布局
                if (badge == null) {
                    badge = LayoutInflater.from(HomeActivity.this).inflate(R.layout.menu_badge, bottomNavigationMenuView, false);
                    itemView.addView(badge);
                }
                TextView tvMsgCount = badge.findViewById(R.id.tv_msg_count);
                // The badge shows the number of detail entries, not the summed quantity; for
                // example three entries show "3", and a null or empty list hides the text.
                if (data.getScPosOrdersDetailList() != null && data.getScPosOrdersDetailList().size() > 0) {
                    tvMsgCount.setText(String.valueOf(data.getScPosOrdersDetailList().size()));
                    tvMsgCount.setVisibility(View.VISIBLE);
                } else {
                    tvMsgCount.setText(String.valueOf(0));
                    tvMsgCount.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getNoticeList() {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        subscribe.getNoticeList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/notice", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<NoticeBean>() {
            @Override
            public void onNetFault(String message, int code) {
                Toast.makeText(HomeActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataFault(String message, int code) {
                Toast.makeText(HomeActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataSuccess(NoticeBean data, String msg) {
                // The stored "msgNum" string is compared with the notice count as text; for
                // example five notices with "5" stored hide the dot, while an empty stored value
                // never matches, so the dot shows.
                String num=SharedPreferencesUtil.getData("msgNum","").toString();
                if(type==1) {
                    // Type 1 layout: the messages item is child 2 of mBv's menu view.
                    BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) mBv.getChildAt(0);
                    View v = bottomNavigationMenuView.getChildAt(2);
                    BottomNavigationItemView itemView = (BottomNavigationItemView) v;
                    // 加载角标布局
                    if (badgeMsg == null) {
                        badgeMsg = LayoutInflater.from(HomeActivity.this).inflate(R.layout.menu_oval, bottomNavigationMenuView, false);
                        itemView.addView(badgeMsg);
                    }
                    TextView tvMsgCount = badgeMsg.findViewById(R.id.tv_msg_count);
                    if((data.getScPosNoticeList().size()+"").equals(num)){
                        tvMsgCount.setVisibility(View.GONE);
                    }else{
                        tvMsgCount.setVisibility(View.VISIBLE);
                    }
                }else{
                    // Type 2 layout: without a cart item, messages is child 1 of mBv2's menu view.
                    BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) mBv2.getChildAt(0);
                    View v = bottomNavigationMenuView.getChildAt(1);
                    BottomNavigationItemView itemView = (BottomNavigationItemView) v;
                    // 加载角标布局
                    if (badgeMsg == null) {
                        badgeMsg = LayoutInflater.from(HomeActivity.this).inflate(R.layout.menu_oval, bottomNavigationMenuView, false);
                        itemView.addView(badgeMsg);
                    }
                    TextView tvMsgCount = badgeMsg.findViewById(R.id.tv_msg_count);
                    if((data.getScPosNoticeList().size()+"").equals(num)){
                        tvMsgCount.setVisibility(View.GONE);
                    }else{
                        tvMsgCount.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Hides the dot, the inner text view that getNoticeList shows again once the notice count
     * differs from "msgNum".
     */
    public void refreshOvalNum() {
        if (badgeMsg != null) {
            badgeMsg.findViewById(R.id.tv_msg_count).setVisibility(View.GONE);
        }
    }

    /**
     * Sets the cart badge directly, using the same rule as getCartList: a positive number is
     * shown, and zero or less hides it with "0".
     */
    public void refreshCartNum(int num) {
        if (badge != null) {
            TextView tvMsgCount = badge.findViewById(R.id.tv_msg_count);
            if (num > 0) {
                tvMsgCount.setText(String.valueOf(num));
                tvMsgCount.setVisibility(View.VISIBLE);
            } else {
                tvMsgCount.setText(String.valueOf(0));
                tvMsgCount.setVisibility(View.GONE);
            }

        }
    }

    private void getVersion() {
        LogisticsSubscribe commonSubscribe = new LogisticsSubscribe(this);
        commonSubscribe.getVersion(MyApplication.getInstance().getUrl() + "weixin/weixinApp/version", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<VersionBean>() {
            @Override
            public void onNetFault(String message, int code) {
                Toast.makeText(HomeActivity.this,message,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataFault(String message, int code) {
                Toast.makeText(HomeActivity.this,message,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataSuccess(VersionBean data, String msg) {
                // The day key is written before the comparison, so both the up-to-date path and
                // the update prompt mark the check as done; the fault callbacks write nothing, so
                // the next creation tries again.
                SharedPreferencesUtil.putData(DateTimeUtils.getDay(),"data");
                // Plain string equality with the installed version name, so any difference,
                // whichever version is newer, brings up the update dialog.
                if(data.getAndroid_version().equals(ApkUtil.getVersionName(HomeActivity.this))){
                    Toast.makeText(HomeActivity.this,"已经是最新版本",Toast.LENGTH_SHORT).show();
                }else{
                    // The dialog receives its title through the "title" argument and calls back
                    // only when the user confirms.
                    ConfirmDialog dialog=new ConfirmDialog();
                    Bundle bundle=new Bundle();
                    bundle.putString("title","发现新版本，点击确认去更新！");
                    dialog.setArguments(bundle);
                    dialog.show(getFragmentManager(), "dialog");
                    dialog.setListener(new ConfirmDialog.OnSuccessListener() {
                        @Override
                        public void onConfirm() {
                            // On confirm, the download URL from the response is opened with
                            // ACTION_VIEW, which hands it to whatever app handles that URI.
                            Uri uri = Uri.parse(data.getDownload_url());
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

}
