/*
 * Shows a two-pane goods screen: categories on the left and the goods of the selected category on
 * the right, both loaded once by getList from the goods-list endpoint. Picking a category marks it
 * as the only checked one and filters the full goods list in goodAllList into the right adapter.
 * From a goods row the user can open its detail page, buy it directly through TakeoutBuyDialog and
 * createOrder, or add one unit to the cart through addCart. The cart icon's badge shows the number
 * of cart lines; getCartList refreshes it on every resume and after each successful add. On start
 * a Notify2Dialog is shown, and a five-second CountDownTimer writes the remaining seconds into it.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.CuiShanTakeOutRightAdapter;
import com.zalvalio.publicsecuritylogistics.adapter.TakeOutLeftAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityTakeOutBinding;
import com.zalvalio.publicsecuritylogistics.dialog.Notify2Dialog;
import com.zalvalio.publicsecuritylogistics.dialog.TakeoutBuyDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.AddCartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.CartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutResultBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.TakeOutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.BadgeUtil;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;
import com.trello.rxlifecycle2.components.RxActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

/**
 * 开来外卖
 */

public class KaiLaiTakeOutActivity extends RxActivity {

    ActivityTakeOutBinding binding;
    /**
     * Category entries from the last goods-list response; the first one is marked checked when the
     * response arrives.
     */
    private List<TakeOutBean.Category> categoryList;
    /**
     * Goods of the currently selected category, rebuilt as a new list on each call to
     * showGoodByCate.
     */
    private List<TakeOutBean.Good> goodList;
    private TakeOutLeftAdapter leftAdapter;
    private CuiShanTakeOutRightAdapter rightAdapter;
    /**
     * Every goods item from the goods-list response, kept unfiltered so each category switch can
     * filter it again without a new request.
     */
    private List<TakeOutBean.Good> goodAllList;
    /**
     * Created lazily by the first cart response and reused after that, so later responses only
     * change its number or hide it.
     */
    private QBadgeView badgeView;
    /**
     * Screen title read from the "title" intent extra and shown in the header.
     */
    private String title;
    /**
     * Kept so the countdown timer can write the remaining seconds into the dialog.
     */
    private Notify2Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_out);
        ImmersionBar.with(this).init();
        title = getIntent().getStringExtra("title");
        binding.secondTitleName.setText(title);
        init();
    }

    /**
     * Both recycler views must be set up before initEvent, because initEvent registers listeners
     * on leftAdapter and rightAdapter, which are only created there. The dialog is assigned before
     * the timer starts, so every tick has a dialog to update.
     */
    private void init() {
        initLeftRecyclerView();
        initRightRecyclerView();
        initEvent();
        getList();
        showNotifyDialog();
        countDownTimer.start();
    }

    private void showNotifyDialog() {
        dialog = new Notify2Dialog();
        dialog.show(getFragmentManager(),"dialog");
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the cart screen; the badge is brought up to date by onResume when the user comes
        // back.
        binding.imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KaiLaiTakeOutActivity.this, KaiLaiShoppingCartActivity.class);
                startActivity(intent);
            }
        });

        // Clears the checked flag on every category and then sets it on the tapped one, so only
        // one category is highlighted at a time. The right list is then refiltered by that
        // category's dict value.
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < leftAdapter.getData().size(); i++) {
                    leftAdapter.getData().get(i).setChecked(false);
                }
                leftAdapter.getData().get(position).setChecked(true);
                leftAdapter.notifyDataSetChanged();
                showGoodByCate(leftAdapter.getData().get(position).getDictValue());
            }
        });

        // Handles the three clickable children of a goods row: the image, the buy button and the
        // cart button. Each branch reads the good at the tapped position from the right adapter's
        // current data.
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img:
                        Intent intent = new Intent(KaiLaiTakeOutActivity.this, KaiLaiTakeOutDetailActivity.class);
                        // The good is passed whole as a Serializable extra under the key "bean".
                        intent.putExtra("bean", (Serializable) rightAdapter.getData().get(position));
                        startActivity(intent);
                        break;
                    case R.id.btn_buy:
                        //购买
                        TakeoutBuyDialog takeoutBuyDialog = new TakeoutBuyDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", (Serializable) rightAdapter.getData().get(position));
                        takeoutBuyDialog.setArguments(bundle);
                        takeoutBuyDialog.show(getFragmentManager(), "buyDialog");
                        // The listener is attached after show; it is only called once the user
                        // confirms a goods id and count in the dialog, which then become a direct
                        // order.
                        takeoutBuyDialog.setListener(new TakeoutBuyDialog.OnSuccessListener() {
                            @Override
                            public void onSelect(String goodsId, String count) {
                                createOrder(goodsId, count);
                            }
                        });
                        break;
                    case R.id.btn_cart:
                        //添加购物车
                        if ((int)(Float.parseFloat(rightAdapter.getData().get(position).getgCoutsLast())) == 0) {
                            Toast.makeText(KaiLaiTakeOutActivity.this, "没有库存了，请选择其他商品", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only one unit of the good, identified by its gcode, is added per tap.
                        AddCartBean addCartBean = new AddCartBean();
                        addCartBean.setGoods_id(rightAdapter.getData().get(position).getGcode());
                        addCartBean.setCount("1");
                        addCart(addCartBean);
                        break;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the badge also reflects
        // changes made on the cart or order screens.
        getCartList();//获取购物车列表
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick reaches the dialog after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 左边商品目录的RecyclerView
     */
    private void initLeftRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvLeft.setLayoutManager(layoutManager);
        leftAdapter = new TakeOutLeftAdapter(new ArrayList());
        leftAdapter.openLoadAnimation();
        binding.rvLeft.setAdapter(leftAdapter);

    }

    /**
     * 右边商品RecyclerView
     */
    private void initRightRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvRight.setLayoutManager(layoutManager);
        rightAdapter = new CuiShanTakeOutRightAdapter(new ArrayList());
        rightAdapter.openLoadAnimation();
        binding.rvRight.setAdapter(rightAdapter);
        binding.rvRight.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(this, R.color.bg_main), 2));
    }

    /**
     * Requests the goods list with an empty parameter map and the user's token. On success it
     * stores categories and all goods, selects the first category and shows its goods. If no
     * categories come back, the right list keeps its previous content.
     */
    private void getList() {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        Map map = new HashMap();
        subscribe.getGoodList2(MyApplication.getInstance().getUrl() + "weixin/weixinApp/kl/goodslist", this, MyApplication.getInstance().getUserBean().getToken(), map, new ResponseListener<TakeOutBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(KaiLaiTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(KaiLaiTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(TakeOutBean bean, String msg) {

                categoryList = bean.getgType();
                goodAllList = bean.getScPosGoodsEverydayList();
                if (categoryList != null && categoryList.size() > 0) {
                    // The flag is set before the list is handed to leftAdapter, so the first
                    // category is drawn highlighted from the start.
                    categoryList.get(0).setChecked(true);
                    showGoodByCate(categoryList.get(0).getDictValue());
                }
                leftAdapter.setNewData(categoryList);
                leftAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加入购物车
     *
     * @param bean
     */
    private void addCart(AddCartBean bean) {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        subscribe.addCart2(MyApplication.getInstance().getUrl() + "weixin/weixinApp/kl/addToCart", this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(KaiLaiTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(KaiLaiTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Object o, String msg) {
                getCartList();
            }
        });
    }

    /**
     * 获取购物车列表
     */
    private void getCartList() {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        subscribe.getCartList2(MyApplication.getInstance().getUrl() + "weixin/weixinApp/kl/cart", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<CartBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(KaiLaiTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(KaiLaiTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(CartBean bean, String msg) {
                Log.i("TAG", "---" + GsonUtils.getInstance().gsonToString(bean));
                if (bean.getScPosOrdersDetailList() != null && bean.getScPosOrdersDetailList().size() > 0) {
                    if (badgeView == null) {
                        // The first non-empty response creates the badge on the cart icon with the
                        // line count; later responses reuse it.
                        badgeView = BadgeUtil.QBadge(KaiLaiTakeOutActivity.this, binding.imgCart, bean.getScPosOrdersDetailList().size());
                    } else {
                        badgeView.setBadgeNumber(bean.getScPosOrdersDetailList().size());
                    }
                } else {
                    if (badgeView == null) {
                        // Creating the badge here as well means later non-empty responses can
                        // simply update it instead of creating another one.
                        badgeView = BadgeUtil.QBadge(KaiLaiTakeOutActivity.this, binding.imgCart, 0);
                    }
                    if (badgeView != null) {
                        badgeView.hide(true);
                    }
                }
            }
        });
    }

    /**
     * 生成订单
     */
    private void createOrder(String goodsId, String count) {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        Map map = new HashMap();
        map.put("goods_id", goodsId);
        map.put("count", count);
        Log.i("TAG", GsonUtils.getInstance().gsonToString(map));
        subscribe.directOrders2(MyApplication.getInstance().getUrl() + "weixin/weixinApp/kl/directOrders", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<TakeOutResultBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(KaiLaiTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(KaiLaiTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(TakeOutResultBean o, String msg) {
                Log.i("TAG", GsonUtils.getInstance().gsonToString(o));
                //订单生成成功，跳转到支付结算页面
                Intent intent = new Intent(KaiLaiTakeOutActivity.this, KaiLaiFoodOrderPayDetailActivity.class);
                intent.putExtra("order", o);
                startActivity(intent);
            }
        });
    }

    /**
     * 显示商品列表
     */
    private void showGoodByCate(String cateCode) {
        List<TakeOutBean.Good> list = new ArrayList<>();
        for (TakeOutBean.Good good : goodAllList) {
            if (cateCode.equals(good.getCateCode())) {
                list.add(good);
            }
        }
        goodList = new ArrayList<>();
        goodList.addAll(list);
        rightAdapter.setNewData(goodList);
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Counts down five seconds, ticking once per second, and writes the whole seconds left into
     * the dialog. Integer division truncates, so 3400 ms left is shown as 3. onFinish always
     * writes "0".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 5, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Exceptions thrown while updating the dialog are caught and ignored, so the timer
            // keeps running.
            try{
                dialog.setTime(String.valueOf((int) (millisUntilFinished / 1000)));
            }catch (Exception e){

            }


        }

        @Override
        public void onFinish() {
            try{
                dialog.setTime("0");
            }catch (Exception e){

            }
        }
    };

}
