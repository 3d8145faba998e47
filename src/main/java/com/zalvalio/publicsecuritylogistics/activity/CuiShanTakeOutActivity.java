/*
 * Shows a two-pane ordering screen: categories on the left, and on the right the goods of the
 * selected category, filtered locally from one goods list fetched at startup. On create, a notice
 * dialog opens and a five-second countdown timer writes the remaining seconds into it. A good's
 * buy button opens a quantity dialog whose callback places a direct order and opens the payment
 * detail screen with the result. Its cart button adds one unit, and the cart badge is refreshed
 * after each successful add and on every resume. Each network call builds its own subscribe object
 * with the base URL and user token from the application singleton, and failures show a toast and
 * are logged.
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
import androidx.recyclerview.widget.OrientationHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.CuiShanTakeOutRightAdapter;
import com.zalvalio.publicsecuritylogistics.adapter.TakeOutLeftAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityTakeOutBinding;
import com.zalvalio.publicsecuritylogistics.dialog.Notify1Dialog;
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

public class CuiShanTakeOutActivity extends RxActivity {

    private TakeOutLeftAdapter leftAdapter;
    /**
     * Data list handed to the right adapter, replaced with a new filtered copy on every category
     * selection.
     */
    private List<TakeOutBean.Good> goodList;
    private CuiShanTakeOutRightAdapter rightAdapter;
    ActivityTakeOutBinding binding;
    /**
     * Categories from the server response; the first entry is marked checked when data arrives.
     */
    private List<TakeOutBean.Category> categoryList;
    /**
     * Every good across all categories, used as the filter source for showGoodByCate; it is null
     * until getList succeeds.
     */
    private List<TakeOutBean.Good> goodAllList;
    /**
     * Created lazily on the first cart response and reused on later refreshes.
     */
    private QBadgeView badgeView;
    /**
     * Notice dialog whose displayed time the countdown timer updates.
     */
    private Notify1Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_out);
        ImmersionBar.with(this).init();
        binding.secondTitleName.setText("翠山配送");
        init();
    }

    // Counts down the seconds shown in the notice dialog
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Remaining milliseconds are truncated to whole seconds, e.g. 4980 shows "4" and
                // 1200 shows "1"; exceptions from setTime are caught and ignored.
                dialog.setTime("" + (int) (millisUntilFinished / 1000));
            } catch (Exception e) {
            }
        }

        @Override
        public void onFinish() {
            try {
                // Written explicitly so the dialog ends at zero whatever the last tick displayed.
                dialog.setTime("0");
            } catch (Exception e) {
            }
        }
    };

    private void init() {
        // Both adapters must exist before initEvent attaches listeners to them and before the
        // getList callback fills them.
        initLeftRecyclerView();
        initRightRecyclerView();
        initEvent();
        getList();

        // The dialog is assigned before the timer starts, so the first tick already has a dialog
        // to update.
        showNotifyDialog();
        countDownTimer.start();
    }

    private void showNotifyDialog() {
        dialog = new Notify1Dialog();
        dialog.show(getFragmentManager(), "dialog");
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CuiShanTakeOutActivity.this, CuiShanShoppingCartActivity.class);
                startActivity(intent);
            }
        });
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every category is unchecked, the tapped one is checked, and
                // the whole list is redrawn.
                for (int i = 0; i < leftAdapter.getData().size(); i++) {
                    leftAdapter.getData().get(i).setChecked(false);
                }
                leftAdapter.getData().get(position).setChecked(true);
                leftAdapter.notifyDataSetChanged();

                // The category's dict value is matched against each good's category code to fill
                // the right pane.
                showGoodByCate(leftAdapter.getData().get(position).getDictValue());
            }
        });
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                // Three child views are handled: the buy button, the cart button and the product
                // image.
                if (i == R.id.btn_buy) {
                    TakeoutBuyDialog dialog = new TakeoutBuyDialog();
                    Bundle bundle = new Bundle();
                    // The tapped Good travels to the quantity dialog as a serializable argument
                    // under the key "bean".
                    bundle.putSerializable("bean", rightAdapter.getData().get(position));
                    dialog.setArguments(bundle);
                    dialog.show(getFragmentManager(), "buyDialog");
                    dialog.setListener(new TakeoutBuyDialog.OnSuccessListener() {
                        @Override
                        public void onSelect(String goodsId, String count) {
                            // The dialog reports the goods id and count as strings, which go
                            // straight into the order request.
                            createOrder(goodsId, count);
                        }
                    });
                } else if (i == R.id.btn_cart) {
                    // Stock arrives as a string, is parsed as a float and truncated, so "0.5"
                    // counts as zero and blocks the add; a non-numeric string makes parseFloat
                    // throw NumberFormatException.
                    if ((int) Float.parseFloat(rightAdapter.getData().get(position).getgCoutsLast()) == 0) {
                        Toast.makeText(CuiShanTakeOutActivity.this, "没有库存了，请选择其他商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AddCartBean bean = new AddCartBean();
                    // The cart entry uses the good's code as its id and always a count of one.
                    bean.setGoods_id(rightAdapter.getData().get(position).getGcode());
                    bean.setCount("1");
                    addCart(bean);
                } else if (i == R.id.img) {
                    // Tapping the image opens the detail screen with the Good passed as the "bean"
                    // extra.
                    Intent intent = new Intent(CuiShanTakeOutActivity.this, CuiShanTakeOutDetailActivity.class);
                    intent.putExtra("bean", rightAdapter.getData().get(position));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge reflects changes made on the cart screen or elsewhere
        // before returning.
        getCartList();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the activity tears down, so no tick reaches the dialog
        // after destroy.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void initLeftRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.rvLeft.setLayoutManager(layoutManager);
        leftAdapter = new TakeOutLeftAdapter(new ArrayList<>());
        leftAdapter.openLoadAnimation();
        binding.rvLeft.setAdapter(leftAdapter);
    }

    private void initRightRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.rvRight.setLayoutManager(layoutManager);
        rightAdapter = new CuiShanTakeOutRightAdapter(new ArrayList<>());
        rightAdapter.openLoadAnimation();
        binding.rvRight.setAdapter(rightAdapter);
        binding.rvRight.addItemDecoration(new DividerItemDecoration(
                1, ContextCompat.getColor(this, R.color.bg_main), 2));
    }

    private void getList() {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        // Posts an empty parameter map; only the URL and the user token identify the request.
        subscribe.getGoodList1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/goodslist", this, MyApplication.getInstance().getUserBean().getToken(), map, new ResponseListener<TakeOutBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(CuiShanTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(CuiShanTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(TakeOutBean result, String msg) {
                // Categories and all goods are stored before any filtering, because showGoodByCate
                // reads goodAllList.
                categoryList = result.getgType();
                goodAllList = result.getScPosGoodsEverydayList();
                // With a non-empty category list, the first category is preselected and its goods
                // shown; with an empty or null list the right pane keeps its current data.
                if (categoryList != null && categoryList.size() > 0) {
                    categoryList.get(0).setChecked(true);
                    showGoodByCate(categoryList.get(0).getDictValue());
                }
                // The left adapter receives the category list after the first entry has been
                // marked checked, so it draws that entry as selected.
                leftAdapter.setNewData(categoryList);
                leftAdapter.notifyDataSetChanged();
            }
        });
    }

    private void addCart(AddCartBean bean) {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        // The cart bean is serialized to a JSON string through GsonUtils before it is sent.
        subscribe.addCart1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/addToCart", this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {


            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(CuiShanTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(CuiShanTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Object result, String msg) {
                // The success payload is ignored; the cart is fetched again so the badge shows the
                // new count.
                getCartList();
            }
        });
    }

    private void getCartList() {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        subscribe.getCartList1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/cart", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<CartBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(CuiShanTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(CuiShanTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(CartBean result, String msg) {
                Log.i("TAG", "---" + GsonUtils.getInstance().gsonToString(result));
                // The badge counts detail lines, not quantities, e.g. two lines with counts 3 and
                // 1 show 2.
                if (result.getScPosOrdersDetailList() != null && result.getScPosOrdersDetailList().size() > 0) {
                    if (badgeView == null) {
                        // The first non-empty response creates the badge on the cart icon; later
                        // responses only update its number.
                        badgeView = BadgeUtil.QBadge(CuiShanTakeOutActivity.this, binding.imgCart, result.getScPosOrdersDetailList().size());
                    } else {
                        badgeView.setBadgeNumber(result.getScPosOrdersDetailList().size());
                    }
                } else {
                    // For an empty or missing list, a badge with zero is created if none exists,
                    // then hidden.
                    if (badgeView == null) {
                        badgeView = BadgeUtil.QBadge(CuiShanTakeOutActivity.this, binding.imgCart, 0);
                    }
                    if (badgeView != null) {
                        badgeView.hide(true);
                    }
                }
            }
        });
    }

    private void createOrder(String goodsId, String count) {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        // The order request carries exactly two parameters, goods_id and count, both as strings
        // from the buy dialog.
        map.put("goods_id", goodsId);
        map.put("count", count);
        Log.i("TAG", GsonUtils.getInstance().gsonToString(map));
        subscribe.directOrders1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/directOrders", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<TakeOutResultBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(CuiShanTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(CuiShanTakeOutActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(TakeOutResultBean result, String msg) {
                Log.i("TAG", GsonUtils.getInstance().gsonToString(result));
                Intent intent = new Intent(CuiShanTakeOutActivity.this, CuiShanFoodOrderPayDetailActivity.class);
                // The order result is handed to the payment detail screen as the "order" extra.
                intent.putExtra("order", result);
                startActivity(intent);
            }
        });
    }

    private void showGoodByCate(String dictValue) {
        // Linear scan that keeps the order of goodAllList, e.g. 10 goods of which 3 carry the
        // matching category code leave those 3 in the right pane.
        List<TakeOutBean.Good> showList = new ArrayList<>();
        for (TakeOutBean.Good good : goodAllList) {
            if (dictValue.equals(good.getCateCode())) {
                showList.add(good);
            }
        }
        // A new list is built for each call and becomes the adapter's data through setNewData.
        goodList = new ArrayList<>();
        goodList.addAll(showList);
        rightAdapter.setNewData(goodList);
        rightAdapter.notifyDataSetChanged();
    }

}
