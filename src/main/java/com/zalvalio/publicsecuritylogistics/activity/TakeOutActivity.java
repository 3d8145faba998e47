/*
 * Shows a two-pane food menu, with categories on the left and the goods of the selected category
 * on the right, both filled from one goods-list request made at start-up. Picking a category
 * checks only that category and filters the full goods list held in memory, so switching
 * categories makes no new request. From the right pane the user can open a good's detail screen,
 * buy it directly through a quantity dialog that leads to an order-payment screen, or add one unit
 * to the cart. The cart icon's badge is fetched again from the server on every resume and after
 * each successful add.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.TakeOutLeftAdapter;
import com.zalvalio.publicsecuritylogistics.adapter.TakeOutRightAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityTakeOutBinding;
import com.zalvalio.publicsecuritylogistics.dialog.NotifyDialog;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

/*****
 * 美食外卖
 */
public class TakeOutActivity extends RxActivity {

    ActivityTakeOutBinding binding;
    private TakeOutLeftAdapter leftAdapter;
    private TakeOutRightAdapter rightAdapter;
    /**
     * Categories from the last successful goods-list response, with the first one pre-checked
     * there.
     */
    private List<TakeOutBean.Category> categoryList;
    /**
     * The goods now shown on the right: a fresh filtered copy built by showGoodByCate on each
     * category change.
     */
    private List<TakeOutBean.Good> goodList;
    /**
     * Every good from the goods-list response, kept whole so that each category switch can filter
     * locally. It is null until that response arrives.
     */
    private List<TakeOutBean.Good> goodAllList;
    /**
     * Created on the first cart response and reused after that, so later responses only change its
     * number or hide it.
     */
    private QBadgeView badgeView;
    /**
     * The notice dialog opened at start-up, whose time text is driven by countDownTimer.
     */
    private NotifyDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_out);
        ImmersionBar.with(this).init();
        init();
    }

    /**
     * The order matters here. Both adapters must exist before initEvent attaches listeners to them
     * and before the goods response fills them. The dialog must be assigned before the timer
     * starts, so that onTick has a dialog to update.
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
        dialog = new NotifyDialog();
        dialog.show(getFragmentManager(), "dialog");
    }

    /**
     * Counts down 5000 ms in 1000 ms steps. Integer division turns the remaining milliseconds into
     * whole seconds, so 3998 ms shows as "3".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Any exception thrown by setTime is ignored, so a failed update never stops the
            // countdown.
            try {
                dialog.setTime(millisUntilFinished / 1000 + "");
            } catch (Exception e) {

            }
        }

        @Override
        public void onFinish() {
            try {
                // Sets "0" explicitly because the last tick can leave a higher number on screen
                // when the timer ends.
                dialog.setTime("0");
            } catch (Exception e) {

            }
        }
    };

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //购物车
                Intent intent = new Intent(TakeOutActivity.this, ShoppingCartActivity.class);
                startActivity(intent);
            }
        });
        // Keeps a single selection by clearing every category's flag before checking the tapped
        // one. A full refresh then redraws all rows, and the right pane is filtered by that
        // category's dictValue.
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                //分类
                for (int j = 0; j < leftAdapter.getData().size(); j++) {
                    leftAdapter.getData().get(j).setChecked(false);
                }
                leftAdapter.getData().get(i).setChecked(true);
                leftAdapter.notifyDataSetChanged();
                showGoodByCate(leftAdapter.getData().get(i).getDictValue());
            }
        });
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.img:
                        //查看商品详情
                        Intent intent = new Intent(TakeOutActivity.this, TakeOutDetailActivity.class);
                        // Passes the whole good object to the detail screen, the same object the
                        // buy dialog receives as a Serializable argument.
                        intent.putExtra("bean", rightAdapter.getData().get(i));
                        startActivity(intent);
                        break;
                    case R.id.btn_buy:
                        //购买按钮
                        TakeoutBuyDialog buyDialog = new TakeoutBuyDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", rightAdapter.getData().get(i));
                        buyDialog.setArguments(bundle);
                        buyDialog.show(getFragmentManager(), "buyDialog");
                        // The listener is attached after show(). When the user confirms, it
                        // receives the goods id and count and places a direct order through
                        // createOrder.
                        buyDialog.setListener(new TakeoutBuyDialog.OnSuccessListener() {
                            @Override
                            public void onSelect(String goodsId, String count) {
                                createOrder(goodsId, count);
                            }
                        });
                        break;
                    case R.id.btn_cart:
                        //加入购物车
                        //是否有库存
                        int kuchun = (int) Float.parseFloat(rightAdapter.getData().get(i).getgCoutsLast());
                        if (kuchun == 0) {
                            Toast.makeText(TakeOutActivity.this, "没有库存了，请选择其他商品", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        AddCartBean bean = new AddCartBean();
                        // The cart request identifies the good by its gcode and always adds a
                        // quantity of 1.
                        bean.setGoods_id(rightAdapter.getData().get(i).getGcode());
                        bean.setCount("1");
                        addCart(bean);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs after onCreate as well, so the badge loads on first start. It also refreshes the
        // badge when the user comes back from the cart or payment screens.
        super.onResume();
        //刷新购物车
        getCartList();
    }

    /**
     * 左侧分类
     */
    private void initLeftRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvLeft.setLayoutManager(manager);
        // Both adapters start with empty lists. Their data arrives later, from getList and
        // showGoodByCate.
        leftAdapter = new TakeOutLeftAdapter(new ArrayList<>());
        leftAdapter.openLoadAnimation();
        binding.rvLeft.setAdapter(leftAdapter);
    }

    /**
     * 右侧商品列表
     */
    private void initRightRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvRight.setLayoutManager(manager);
        rightAdapter = new TakeOutRightAdapter(new ArrayList<>());
        rightAdapter.openLoadAnimation();
        binding.rvRight.setAdapter(rightAdapter);
        binding.rvRight.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(this, R.color.bg_main), 2));
    }

    /**
     * 获取商品列表
     */
    private void getList() {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        // No query parameters are added, so the request carries only the token.
        Map<String, String> map = new HashMap<>();

        subscribe.getGoodList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/goodslist", this, MyApplication.getInstance().getUserBean().getToken(), map, new ResponseListener<TakeOutBean>() {
            @Override
            public void onNetFault(String message, int errorCode) {
                Toast.makeText(TakeOutActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataFault(String message, int errorCode) {
                Toast.makeText(TakeOutActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataSuccess(TakeOutBean data, String message) {
                // goodAllList must be assigned before showGoodByCate runs, because that method
                // iterates over it.
                categoryList = data.getgType();
                goodAllList = data.getScPosGoodsEverydayList();
                // Pre-selects the first category and shows its goods so the right pane is not
                // blank after loading. With no categories, both panes stay empty.
                if (categoryList != null && categoryList.size() > 0) {
                    categoryList.get(0).setChecked(true);
                    showGoodByCate(categoryList.get(0).getDictValue());
                }
                leftAdapter.setNewData(categoryList);
                leftAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 添加购物车
     *
     * @param bean
     */
    private void addCart(AddCartBean bean) {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        // The add-to-cart bean is sent as a JSON string built by Gson, along with the user's
        // token.
        subscribe.addCart(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/addToCart", this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String message, int errorCode) {
                Toast.makeText(TakeOutActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataFault(String message, int errorCode) {
                Toast.makeText(TakeOutActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataSuccess(Object data, String message) {
                //刷新购物车
                getCartList();
            }
        });
    }

    /**
     * 获取当前购物车列表
     */
    private void getCartList() {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        subscribe.getCartList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/cart", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<CartBean>() {
            @Override
            public void onNetFault(String message, int errorCode) {
                Toast.makeText(TakeOutActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataFault(String message, int errorCode) {
                Toast.makeText(TakeOutActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataSuccess(CartBean data, String message) {
                Log.i("TAG", "---" + GsonUtils.getInstance().gsonToString(data));
                // The badge counts cart detail rows, not units. Two rows with 3 units each show 2.
                if (data.getScPosOrdersDetailList() != null && data.getScPosOrdersDetailList().size() > 0) {
                    if (badgeView == null) {
                        badgeView = BadgeUtil.QBadge(TakeOutActivity.this, binding.imgCart, data.getScPosOrdersDetailList().size());
                    } else {
                        badgeView.setBadgeNumber(data.getScPosOrdersDetailList().size());
                    }
                } else {
                    // With an empty cart, a badge is still created once, with 0, so later
                    // responses have one to update, and then it is hidden.
                    if (badgeView == null) {
                        badgeView = BadgeUtil.QBadge(TakeOutActivity.this, binding.imgCart, 0);

                    }
                    if (badgeView != null) {
                        badgeView.hide(true);
                    }
                }
            }
        });
    }

    /**
     * 点击立即购买，生成订单
     */
    private void createOrder(String goods_id, String count) {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        // The goods id and count come from the buy dialog's confirmation and are sent as a
        // parameter map.
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goods_id);
        map.put("count", count);
        Log.i("TAG", GsonUtils.getInstance().gsonToString(map));
        subscribe.directOrders(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/directOrders", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<TakeOutResultBean>() {
            @Override
            public void onNetFault(String message, int errorCode) {
                Toast.makeText(TakeOutActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataFault(String message, int errorCode) {
                Toast.makeText(TakeOutActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataSuccess(TakeOutResultBean data, String message) {
                Log.i("TAG", GsonUtils.getInstance().gsonToString(data));
                //跳转到获取订单详情页面,确认支付
                Intent intent = new Intent(TakeOutActivity.this, FoodOrderPayDetailActivity.class);
                intent.putExtra("order", data);
                startActivity(intent);
            }
        });
    }

    /**
     * 显示当前分类
     */
    private void showGoodByCate(String type_code) {
        // Filters goodAllList in a linear pass, keeping goods whose type equals type_code. Codes
        // "1", "2", "2" filtered by "2" keep the last two. Calling equals on type_code means a
        // good with a null type simply does not match.
        List<TakeOutBean.Good> tempList = new ArrayList<>();
        for (TakeOutBean.Good bean : goodAllList) {
            if (type_code.equals(bean.getgType())) {
                tempList.add(bean);
            }
        }
        // A new list is built on each call, so the adapter never shares a list with an earlier
        // selection.
        goodList = new ArrayList<>();
        goodList.addAll(tempList);
        rightAdapter.setNewData(goodList);
        rightAdapter.notifyDataSetChanged();
    }

}
