/*
 * Shows the user's food cart fetched from the server, and lets the user check items, change
 * quantities, delete items and submit the checked items for payment. onCreate binds the layout and
 * runs init, which builds the adapter first, then wires the click listeners (including the
 * item-child listener set on that adapter), then loads the cart. Each request goes through a new
 * TakeOutServiceSubscribe with MyApplication's base URL and the user's token; network or data
 * faults show a toast and are logged. Check state lives on the adapter's CartBean.Item objects and
 * is shared by the select-all toggle, the delete and checkout buttons, and refreshPrice, which
 * recomputes the total from checked items.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.ShoppingCartAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityShoppingCartBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.CartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.DeleteCartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutResultBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.TakeOutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;
import com.trello.rxlifecycle2.components.RxActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */
public class ShoppingCartActivity extends RxActivity {
    /**
     * Generated data-binding object holding this screen's views. It is assigned in onCreate before
     * init runs, so every listener and callback can reach the views through it.
     */
    ActivityShoppingCartBinding binding;

    /**
     * Empty list handed to the adapter during setup. getCartList later replaces the adapter's data
     * with the server list, so the handlers read mAdapter.getData(), not this field.
     */
    private List<CartBean.Item> mData;
    private ShoppingCartAdapter mAdapter;
    /**
     * Last cart response, stored each time getCartList succeeds.
     */
    private CartBean mBean;

    /**
     * True while edit mode is on. In edit mode the select-all row and delete button are shown and
     * the checkout button is hidden. The tvEdit click toggles it, and a successful batch delete
     * resets it to false.
     */
    private boolean isEdit;
    /**
     * Tracks whether the select-all row currently shows its selected icon and "取消全选". The llAll
     * click, refreshCb and a successful getCartList all set it.
     */
    private boolean isAllSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_cart);
        // Immersive status bar setup runs after setContentView, once the window has its content.
        ImmersionBar.with(this).init();

        init();
    }

    /**
     * The order matters: the adapter must exist before initEvent attaches the item-child listener
     * to it, and the list is only requested once the listeners are in place.
     */
    private void init() {
        initRecyclerView();
        initEvent();
        getCartList();
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingCartActivity.this.finish();
            }
        });
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps between the two layouts. Leaving edit mode hides the select-all row,
                // divider and delete button and brings back the checkout button; entering edit
                // mode does the reverse.
                if (isEdit) {
                    isEdit = false;
                    binding.tvEdit.setText("编辑");
                    binding.llAll.setVisibility(View.GONE);
                    binding.line.setVisibility(View.GONE);
                    binding.button.setVisibility(View.VISIBLE);
                    binding.btnDelete.setVisibility(View.GONE);
                } else {
                    isEdit = true;
                    binding.tvEdit.setText("完成");
                    binding.llAll.setVisibility(View.VISIBLE);
                    binding.line.setVisibility(View.VISIBLE);
                    binding.button.setVisibility(View.GONE);
                    binding.btnDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAllSelect) {
                    isAllSelect = false;
                    binding.tvAll.setText("全选");
                    binding.imgAll.setImageResource(R.mipmap.ic_unselected);
                } else {
                    isAllSelect = true;
                    binding.tvAll.setText("取消全选");
                    binding.imgAll.setImageResource(R.mipmap.ic_selected);
                }
                // The new select-all state is written into every item, the list is redrawn, and
                // the total is recomputed, so checking all items totals the whole cart and
                // unchecking all gives "￥0.00".
                for (CartBean.Item item : mAdapter.getData()) {
                    item.setChecked(isAllSelect);
                }
                mAdapter.notifyDataSetChanged();
                refreshPrice();
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the detail codes of the checked items and joins them with commas; for
                // example, checked codes A, B and C become "A,B,C". If nothing is checked, only a
                // toast is shown and no request is sent.
                StringBuilder ids = new StringBuilder();
                List<String> temp = new ArrayList<>();
                for (CartBean.Item item : mAdapter.getData()) {
                    if (item.isChecked()) {
                        temp.add(item.getDetailCode());
                    }
                }
                if (temp.size() != 0) {
                    for (int i = 0; i < temp.size(); i++) {
                        if (i == 0) {
                            ids.append(temp.get(0));
                        } else {
                            ids.append("," + temp.get(i));
                        }
                    }
                    deleteCarts(ids.toString());
                } else {
                    Toast.makeText(ShoppingCartActivity.this, "请选择要删除的商品", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the comma-joined detail codes of the checked items in the same way as the
                // delete button. The list is sent to saveCart as cart_ids. An empty selection gets
                // a toast instead of a request.
                StringBuilder ids = new StringBuilder();
                List<String> temp = new ArrayList<>();
                for (CartBean.Item item : mAdapter.getData()) {
                    if (item.isChecked()) {
                        temp.add(item.getDetailCode());
                    }
                }
                if (temp.size() > 0) {
                    for (int i = 0; i < temp.size(); i++) {
                        if (i == 0) {
                            ids.append(temp.get(i));
                        } else {
                            ids.append("," + temp.get(i));
                        }
                    }
                    saveCart(ids.toString());
                } else {
                    Toast.makeText(ShoppingCartActivity.this, "请选择要提交购买的商品", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_check:
                        // Flips the tapped item's check state, then refreshCb recomputes the
                        // select-all row from every item, so unchecking one item of a fully
                        // checked cart clears select-all.
                        mAdapter.getData().get(position).setChecked(!mAdapter.getData().get(position).isChecked());
                        mAdapter.notifyDataSetChanged();
                        refreshPrice();
                        refreshCb();
                        break;
                    case R.id.fl_add:
                        // The count string is trimmed, parsed as a float and truncated; for
                        // example, "3.0" gives 3 and requests a count of "4". The item's stored
                        // count changes only when updateNum's request succeeds.
                        int num1 = Float.valueOf(mAdapter.getData().get(position).getgOrderCount().trim()).intValue();
                        updateNum(mAdapter.getData().get(position).getDetailCode(), String.valueOf(num1 + 1), position);
                        break;
                    case R.id.fl_reduce:
                        int num2 = Float.valueOf(mAdapter.getData().get(position).getgOrderCount().trim()).intValue();
                        // The minimum quantity is 1. Reducing from 1 shows a toast and returns
                        // without a request, while 2 requests "1".
                        if (num2 == 1) {
                            Toast.makeText(ShoppingCartActivity.this, "不能再减了", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        updateNum(mAdapter.getData().get(position).getDetailCode(), String.valueOf(num2 - 1), position);
                        break;
                    case R.id.btnDelete:
                        // Deletes just this item by its detail code. deleteCart reloads the whole
                        // list on success.
                        deleteCart(mAdapter.getData().get(position).getDetailCode());
                        break;
                }
            }
        });
    }

    // 刷新全选按钮
    private void refreshCb() {
        // Starts true and is cleared by any unchecked item, so an empty cart also shows the
        // select-all state as selected.
        boolean isAll = true;
        for (CartBean.Item item : mAdapter.getData()) {
            if (!item.isChecked()) {
                isAll = false;
            }
        }
        isAllSelect = isAll;
        if (isAll) {
            binding.imgAll.setImageResource(R.mipmap.ic_selected);
            binding.tvAll.setText("取消全选");
        } else {
            binding.imgAll.setImageResource(R.mipmap.ic_unselected);
            binding.tvAll.setText("全选");
        }
    }

    private void initRecyclerView() {
        // Vertical list. The adapter created here is what initEvent and all network callbacks read
        // and update through getData().
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        mAdapter = new ShoppingCartAdapter(new ArrayList<CartBean.Item>());
        mAdapter.openLoadAnimation();
        mData = new ArrayList<>();
        mAdapter.setNewData(mData);
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
        // Adds a divider between rows, drawn in the bg_main color.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(this, R.color.bg_main), 2));
    }

    /**
     * 获取购物车列表
     */
    private void getCartList() {
        // Loads the cart. On success, the pickup-time banner is filled in, the list is replaced,
        // every item is marked checked, and the total is recomputed. This method also runs after
        // each successful delete, so a reload resets any selections the user made.
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        subscribe.getCartList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/cart", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<CartBean>() {
            @Override
            public void onNetFault(String message, int code) {
                Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataFault(String message, int code) {
                Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataSuccess(CartBean result, String message) {
                mBean = result;
                // The total label first shows the server's discount money. refreshPrice at the end
                // of this callback then overwrites it with the sum over checked items.
                binding.tvDate.setText("您现在预约的是" + result.getMeal_taking_time() + "的订单");
                binding.tvTotalprice.setText("￥" + result.getDiscountMoney());
                // A null list from the server empties the adapter. Every item that is loaded
                // starts out checked.
                if(result.getScPosOrdersDetailList()!=null) {
                    for (CartBean.Item item : result.getScPosOrdersDetailList()) {
                        item.setChecked(true);
                    }
                    mAdapter.setNewData(result.getScPosOrdersDetailList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.setNewData(new ArrayList<CartBean.Item>());
                    mAdapter.notifyDataSetChanged();
                }
                // Matches the select-all row to the items, which are all checked here (or the list
                // is empty).
                isAllSelect = true;
                binding.tvAll.setText("取消全选");
                binding.imgAll.setImageResource(R.mipmap.ic_selected);
                refreshPrice();
            }
        });
    }

    /**
     * 更新商品数量
     */
    private void updateNum(String detail_id, final String num, final int position) {
        // Sends the new count for one cart line as detail_id and count. On success, it writes num
        // into the item at the position captured at click time, redraws the list and recomputes
        // the total.
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("detail_id", detail_id);
        map.put("count", num);
        subscribe.updateCartNum(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/add_cart", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String message, int code) {
                Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataFault(String message, int code) {
                Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataSuccess(Object result, String message) {
                mAdapter.getData().get(position).setgOrderCount(String.valueOf(num));
                mAdapter.notifyDataSetChanged();
                refreshPrice();
            }
        });
    }

    /**
     * 删除购物车
     */
    private void deleteCart(String detailId) {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        // Unlike the other requests, which send a form map, this one sends a DeleteCartBean
        // serialized to a JSON string by GsonUtils.
        DeleteCartBean bean = new DeleteCartBean();
        bean.setDetailCode(detailId);
        subscribe.deleteCart(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/deleteCart", this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String message, int code) {
                        Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + message);
                    }

                    @Override
                    public void onDataFault(String message, int code) {
                        Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + message);
                    }

                    @Override
                    public void onDataSuccess(Object result, String message) {
                        getCartList();
                    }
                });
    }

    /**
     * 批量删除购物车
     */
    private void deleteCarts(String detailId) {
        // Sends the comma-joined detail codes under "ids". On success, it leaves edit mode with
        // the same view changes as the tvEdit toggle, then reloads the cart.
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("ids", detailId);
        subscribe.deleteCarts1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/deleteCarts", this, map, MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String message, int code) {
                        Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + message);
                    }

                    @Override
                    public void onDataFault(String message, int code) {
                        Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + message);
                    }

                    @Override
                    public void onDataSuccess(Object result, String message) {
                        isEdit = false;
                        binding.tvEdit.setText("编辑");
                        binding.llAll.setVisibility(View.GONE);
                        binding.line.setVisibility(View.GONE);
                        binding.button.setVisibility(View.VISIBLE);
                        binding.btnDelete.setVisibility(View.GONE);
                        getCartList();
                    }
                });
    }

    /**
     * 结算购物车
     */
    private void saveCart(String cart_ids) {
        // Submits the comma-joined detail codes as cart_ids. On success, it opens
        // FoodOrderPayDetailActivity with the returned TakeOutResultBean under the "order" extra.
        // It then finishes this screen, so going back from the payment screen does not land on the
        // cart.
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("cart_ids", cart_ids);
        subscribe.saveCart(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/saveCart", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<TakeOutResultBean>() {
            @Override
            public void onNetFault(String message, int code) {
                Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataFault(String message, int code) {
                Toast.makeText(ShoppingCartActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataSuccess(TakeOutResultBean bean, String message) {
                Intent intent = new Intent(ShoppingCartActivity.this, FoodOrderPayDetailActivity.class);
                intent.putExtra("order",bean);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 刷新总价
     */
    private void refreshPrice() {
        // Starts from zero and adds count × price for each checked item only, so nothing checked
        // shows "￥0.00".
        BigDecimal total = BigDecimal.ZERO;
        for (CartBean.Item item : mAdapter.getData()) {
            if (item.isChecked()) {
                // Count and price arrive as strings and are trimmed, then parsed as decimals, so
                // they must be numeric. For example, a count of "2" and a price of "12.5" add 25.0
                // to the total, and the label then reads "￥25.00".
                BigDecimal count = new BigDecimal(item.getgOrderCount().trim());
                BigDecimal price = new BigDecimal(item.getgOrderPrice().trim());
                total = total.add(count.multiply(price));
            }
        }
        // %.2f applied to a BigDecimal rounds half up to two places; for example, a total of
        // 25.005 prints as "￥25.01".
        binding.tvTotalprice.setText("￥" + String.format("%.2f", total));
    }
}
