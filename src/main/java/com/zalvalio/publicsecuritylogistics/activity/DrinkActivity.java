/*
 * Hosts HomeFragment, CartFragment and OrderFragment in a NoSlidingViewPager driven by a bottom
 * navigation bar, and keeps a count badge on the second tab. Navigation taps set the pager page,
 * and page changes check the matching menu item, so the two stay in step whichever side moves
 * first. onCreate also fetches the user's profile once and saves it as JSON in SharedPreferences
 * under "userInfomation". Each onResume refetches the cart to update the badge and refreshes the
 * cart fragment when its page is showing. When the Intent asks for it, onResume also jumps once to
 * the cart page.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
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
import com.zalvalio.publicsecuritylogistics.activity.drinkfragment.CartFragment;
import com.zalvalio.publicsecuritylogistics.activity.drinkfragment.HomeFragment;
import com.zalvalio.publicsecuritylogistics.activity.drinkfragment.OrderFragment;
import com.zalvalio.publicsecuritylogistics.adapter.MyViewPagerAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkCartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.Myself;
import com.zalvalio.publicsecuritylogistics.net.bean.UserInfomation;
import com.zalvalio.publicsecuritylogistics.net.subscribe.DrinkServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LogisticsSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.BottomNavigationViewHelper;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;
import com.zalvalio.publicsecuritylogistics.widget.NoSlidingViewPager;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

public class DrinkActivity extends RxFragmentActivity {
    private BottomNavigationView mBv;
    private NoSlidingViewPager mVp;
    private MyViewPagerAdapter adapter;
    private long mExitTime;
    /**
     * Badge view inflated into the second navigation item on the first successful cart fetch; it
     * stays null until then, which refreshCartNum checks.
     */
    private View badge;
    private View badgeMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drink);
        ImmersionBar.with(this).init();
        initView();
    }

    private void initView() {
        mBv = (BottomNavigationView) findViewById(R.id.bottomNavigationView);
        mVp = (NoSlidingViewPager) findViewById(R.id.viewPager);
        BottomNavigationViewHelper.disableShiftMode(mBv);
        mBv.setLabelVisibilityMode(1);
        // Menu ids item_bottom_1 to item_bottom_4 map to pages 0 to 3. Returning true marks the
        // tapped item selected; false for any other id leaves the selection unchanged.
        mBv.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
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
                    default:
                        break;
                }
                return false;
            }
        });
        // setupViewPager fills adapter, which onResume later reads to reach the cart fragment at
        // index 1.
        setupViewPager(mVp);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom bar in step when the page changes from code, such as the cart
                // jump in onResume.
                mBv.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //保存用户信息
        LogisticsSubscribe subscribe = new LogisticsSubscribe(this);
        // Fetched once per onCreate; only the profile part of the response is stored, as JSON
        // under "userInfomation". Faults show and log the error and store nothing.
        subscribe.getUserInfomation(MyApplication.getInstance().getUrl() + "weixin/weixinApp/myself", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Myself>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(DrinkActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(DrinkActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Myself bean, String message) {
                UserInfomation userInfomation = bean.getScPosUserList();
                SharedPreferencesUtil.putData("userInfomation", GsonUtils.getInstance().gsonToString(userInfomation));
            }
        });

    }

    private void setupViewPager(ViewPager viewPager) {
        // The order of the addFragment calls fixes the page indexes as home 0, cart 1 and orders
        // 2. onResume casts item 1 to CartFragment, so the cart must stay second.
        adapter = new MyViewPagerAdapter(getSupportFragmentManager(), 3);
        adapter.addFragment(new HomeFragment());
        adapter.addFragment(new CartFragment());
        adapter.addFragment(new OrderFragment());
        viewPager.setAdapter(adapter);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume so the badge reflects cart changes made on other screens.
        getCartList();
        // Refreshes the cart fragment only when its page is the one showing.
        if (adapter != null && mVp.getCurrentItem() == 1) {
            CartFragment fragment = (CartFragment) adapter.getItem(1);
            fragment.refresh();
        }
        // The goods detail's cart icon opens the cart page (flag); taken once, as HomeActivity does.
        if (getIntent().getIntExtra("flag", 0) != 0) {
            mVp.setCurrentItem(1);
            getIntent().removeExtra("flag");
        }
    }

    /**
     * Fetches the cart with the user token. Faults show and log the error and leave the badge as
     * it was.
     */
    public void getCartList() {
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);
        subscribe.getCartList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/cart", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<DrinkCartBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(DrinkActivity.this, error, Toast.LENGTH_SHORT).show();

                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(DrinkActivity.this, error, Toast.LENGTH_SHORT).show();

                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(DrinkCartBean bean, String message) {
                // The menu view is the bar's first child and the cart tab is its second item. The
                // badge is inflated and attached once, and later calls reuse it. The count is the
                // number of detail entries, so a list of 3 shows "3"; a null or empty list hides
                // the badge.
                BottomNavigationMenuView menuView = (BottomNavigationMenuView) mBv.getChildAt(0);
                BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(1);
                if (badge == null) {
                    badge = LayoutInflater.from(DrinkActivity.this).inflate(R.layout.menu_badge, menuView, false);
                    itemView.addView(badge);
                }
                TextView tv_num = (TextView) badge.findViewById(R.id.tv_msg_count);
                if (bean.getScPosOrdersDetailList()!=null && bean.getScPosOrdersDetailList().size()>0){
                    tv_num.setText(String.valueOf(bean.getScPosOrdersDetailList().size()));
                    tv_num.setVisibility(View.VISIBLE);
                }else{
                    tv_num.setText(String.valueOf(0));
                    tv_num.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Hides badgeMsg when it exists; with badgeMsg null it does nothing.
     */
    public void refreshOvalNum() {
        if (badgeMsg != null) {
            badgeMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the badge from a count supplied by the caller instead of refetching. Before the first
     * successful getCartList the badge is null and the call does nothing; a size of 0 or less
     * hides it.
     */
    public void refreshCartNum(int size) {
        if (badge != null) {
            TextView tv_num = (TextView) badge.findViewById(R.id.tv_msg_count);
            if (size>0){
                tv_num.setText(String.valueOf(size));
                tv_num.setVisibility(View.VISIBLE);
            }else{
                tv_num.setText(String.valueOf(0));
                tv_num.setVisibility(View.GONE);
            }
        }
    }
}
