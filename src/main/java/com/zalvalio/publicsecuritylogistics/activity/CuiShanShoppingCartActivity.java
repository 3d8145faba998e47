/*
 * Shows the user's cart loaded from the server and lets them tick items, change quantities, delete
 * items and submit the ticked items as an order. Each server change goes through a
 * TakeOutServiceSubscribe call. Its success callback either patches local state or reloads the
 * whole cart through getCartList. The adapter's item list is the shared state: each item's checked
 * flag drives the local total in refreshPrice and the select-all header in refreshCb. The isEdit
 * flag decides whether the bottom bar offers delete or submit.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 萃山-购物车记录
 */

public class CuiShanShoppingCartActivity extends RxActivity {
    /**
     * Inflated in onCreate, and every view access below goes through it, so it must be set before
     * init runs.
     */
    ActivityShoppingCartBinding binding;
    /**
     * Starts as an empty list handed to the adapter; each load replaces the adapter's data with
     * the server list through setNewData.
     */
    private List<CartBean.Item> mData;
    private ShoppingCartAdapter mAdapter;
    /**
     * isAllSelect mirrors the select-all header. isEdit is true while the bottom bar shows the
     * select-all row and the delete button instead of the submit button.
     */
    private boolean isAllSelect, isEdit;
    /**
     * Holds the most recent cart response received by getCartList.
     */
    private CartBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_cart);
        ImmersionBar.with(this).init();
        // init touches the binding, so setContentView has to run first.
        init();
    }

    private void init() {
        // Creates mAdapter, which initEvent dereferences when it attaches the item-child listener,
        // so these two calls can't be swapped.
        initRecyclerView();
        initEvent();
        // The load is asynchronous, so the list stays empty until the success callback fills it.
        getCartList();
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch sets all four bottom-bar views, so the submit button and the delete
                // button are never visible together.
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
            public void onClick(View v) {
                // Flips the header state and then copies the new value into every item. For
                // example, with two of three items ticked and the header unselected, one tap ticks
                // all three.
                if (isAllSelect) {
                    isAllSelect = false;
                    binding.tvAll.setText("全选");
                    binding.imgAll.setImageResource(R.mipmap.ic_unselected);
                } else {
                    isAllSelect = true;
                    binding.tvAll.setText("取消全选");
                    binding.imgAll.setImageResource(R.mipmap.ic_selected);
                }
                for (CartBean.Item item : mAdapter.getData()) {
                    item.setChecked(isAllSelect);
                }
                mAdapter.notifyDataSetChanged();
                refreshPrice();
            }
        });
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the detail codes of ticked items in adapter order.
                StringBuilder sb = new StringBuilder();
                List<String> items = new ArrayList<>();
                for (CartBean.Item item : mAdapter.getData()) {
                    if (item.isChecked()) {
                        items.add(item.getDetailCode());
                    }
                }
                // Joins the codes with commas and no trailing comma, so A, B and C give "A,B,C".
                // If nothing is ticked, a toast is shown and no request is sent.
                if (items.size() != 0) {
                    for (int i = 0; i < items.size(); i++) {
                        if (i == 0) {
                            sb.append(items.get(0));
                        } else {
                            sb.append("," + items.get(i));
                        }
                    }
                    deleteCarts(sb.toString());
                } else {
                    Toast.makeText(CuiShanShoppingCartActivity.this, "请选择要删除的商品", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same collection and joining as the delete button, but the joined codes go to
                // saveCart to create an order.
                StringBuilder sb = new StringBuilder();
                List<String> items = new ArrayList<>();
                for (CartBean.Item item : mAdapter.getData()) {
                    if (item.isChecked()) {
                        items.add(item.getDetailCode());
                    }
                }
                if (items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        if (i == 0) {
                            sb.append(items.get(i));
                        } else {
                            sb.append("," + items.get(i));
                        }
                    }
                    saveCart(sb.toString());
                } else {
                    Toast.makeText(CuiShanShoppingCartActivity.this, "请选择要提交购买的商品", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_check:
                        // Toggles one item, then recomputes the total and the header, so the
                        // header turns selected only once every item is ticked.
                        mAdapter.getData().get(position).setChecked(!mAdapter.getData().get(position).isChecked());
                        mAdapter.notifyDataSetChanged();
                        refreshPrice();
                        refreshCb();
                        break;
                    case R.id.fl_reduce:
                        // The count arrives as decimal text, is parsed as a float and truncated.
                        // For example, "3.0" gives 3 and a request for "2". A count of 1 blocks
                        // the decrease with a toast and sends nothing.
                        int count = (int) Float.parseFloat(mAdapter.getData().get(position).getgOrderCount());
                        if (count == 1) {
                            Toast.makeText(CuiShanShoppingCartActivity.this, "不能再减了", Toast.LENGTH_SHORT).show();
                        } else {
                            updateNum(mAdapter.getData().get(position).getDetailCode(), String.valueOf(count - 1), position);
                        }
                        break;
                    case R.id.fl_add:
                        int count1 = (int) Float.parseFloat(mAdapter.getData().get(position).getgOrderCount());
                        // No upper limit is applied here. The local count changes only in
                        // updateNum's success callback, not at the tap.
                        updateNum(mAdapter.getData().get(position).getDetailCode(), String.valueOf(count1 + 1), position);
                        break;
                    case R.id.btnDelete:
                        // Deletes one line straight away, without edit mode or ticking, then
                        // reloads through deleteCart's callback.
                        deleteCart(mAdapter.getData().get(position).getDetailCode());
                        break;
                }
            }
        });
    }

    private void refreshCb() {
        // An empty list never clears this flag, so the header shows the selected state when the
        // cart has no items.
        boolean allChecked = true;
        for (CartBean.Item item : mAdapter.getData()) {
            if (!item.isChecked()) {
                allChecked = false;
            }
        }
        isAllSelect = allChecked;
        if (allChecked) {
            binding.imgAll.setImageResource(R.mipmap.ic_selected);
            binding.tvAll.setText("取消全选");
        } else {
            binding.imgAll.setImageResource(R.mipmap.ic_unselected);
            binding.tvAll.setText("全选");
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        // The list passed here is replaced two lines later by setNewData(mData).
        mAdapter = new ShoppingCartAdapter(new ArrayList());
        mAdapter.openLoadAnimation();
        mData = new ArrayList<>();
        mAdapter.setNewData(mData);
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(this, R.color.bg_main), 2));
    }

    /**
     * 获取购物车列表
     */
    private void getCartList() {
        TakeOutServiceSubscribe takeOutService = new TakeOutServiceSubscribe(this);
        // Requests the cart with the logged-in user's token, using a path appended to the
        // application's base URL.
        takeOutService.getCartList1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/cart", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<CartBean>() {
            @Override
            public void onNetFault(String msg, int code) {
                // Failures only show and log the message; the current list and total stay as they
                // were.
                Toast.makeText(CuiShanShoppingCartActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(CuiShanShoppingCartActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(CartBean data, String msg) {
                mBean = data;
                // The discount money written here is replaced by refreshPrice at the end of this
                // callback.
                binding.tvDate.setText("您现在预约的是" + data.getMeal_taking_time() + "的订单");
                binding.tvTotalprice.setText("￥" + data.getDiscountMoney());
                // If the list is null, the adapter is emptied, but select-all is still set below.
                if (data.getScPosOrdersDetailList() != null) {
                    // Every freshly loaded item starts ticked, so after any load, including those
                    // that follow a delete, the total covers the whole cart.
                    for (CartBean.Item item : data.getScPosOrdersDetailList()) {
                        item.setChecked(true);
                    }
                    mAdapter.setNewData(data.getScPosOrdersDetailList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.setNewData(new ArrayList<CartBean.Item>());
                    mAdapter.notifyDataSetChanged();
                }
                isAllSelect = true;
                binding.tvAll.setText("取消全选");
                binding.imgAll.setImageResource(R.mipmap.ic_selected);
                refreshPrice();
            }
        });
    }

    /**
     * 更新商品数量
     *
     * @param detailId
     * @param num
     * @param position
     */
    private void updateNum(String detailId, String num, int position) {
        TakeOutServiceSubscribe takeOutService = new TakeOutServiceSubscribe(this);
        Map<String, String> params = new HashMap<>();
        // The quantity is sent as text under "count", next to the detail code under "detail_id".
        params.put("detail_id", detailId);
        params.put("count", num);
        takeOutService.updateCartNum1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/add_cart", this, params, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int code) {
                Toast.makeText(CuiShanShoppingCartActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(CuiShanShoppingCartActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(Object data, String msg) {
                // Uses the position captured when the button was tapped. It stores the integer
                // text sent, for example "2", and then recomputes the total from it.
                mAdapter.getData().get(position).setgOrderCount(String.valueOf(num));
                mAdapter.notifyDataSetChanged();
                refreshPrice();
            }
        });
    }

    /**
     * 删除某条商品
     *
     * @param detailCode
     */
    private void deleteCart(String detailCode) {
        TakeOutServiceSubscribe takeOutService = new TakeOutServiceSubscribe(this);
        // A single delete sends the code inside a Gson-serialised DeleteCartBean body, unlike
        // deleteCarts, which sends form parameters.
        DeleteCartBean bean = new DeleteCartBean();
        bean.setDetailCode(detailCode);
        takeOutService.deleteCart1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/deleteCart", this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int code) {
                Toast.makeText(CuiShanShoppingCartActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(CuiShanShoppingCartActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(Object data, String msg) {
                // Reloads the whole cart instead of removing the row locally, so the list, ticks
                // and total all come from the server again.
                getCartList();
            }
        });
    }

    /**
     * Deletes several lines in one request; ids is the comma-joined list built by the delete
     * button.
     */
    private void deleteCarts(String ids) {
        TakeOutServiceSubscribe takeOutService = new TakeOutServiceSubscribe(this);
        Map<String, String> params = new HashMap<>();
        params.put("ids", ids);
        takeOutService.deleteCarts(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/deleteCarts", this, params, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int code) {
                Toast.makeText(CuiShanShoppingCartActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(CuiShanShoppingCartActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(Object data, String msg) {
                // Leaves edit mode with the same view changes as the edit toggle's "done" branch,
                // then reloads the cart.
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
     * 提交订单
     *
     * @param cartIds
     */
    private void saveCart(String cartIds) {
        TakeOutServiceSubscribe takeOutService = new TakeOutServiceSubscribe(this);
        Map<String, String> params = new HashMap<>();
        params.put("cart_ids", cartIds);
        // cartIds is the comma-joined list of ticked detail codes built by the submit button.
        takeOutService.saveCart1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/saveCart", this, params, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<TakeOutResultBean>() {
            @Override
            public void onNetFault(String msg, int code) {
                Toast.makeText(CuiShanShoppingCartActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(CuiShanShoppingCartActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(TakeOutResultBean data, String msg) {
                Intent intent = new Intent(CuiShanShoppingCartActivity.this, CuiShanFoodOrderPayDetailActivity.class);
                // Passes the result to the payment screen under the extra "order", which requires
                // the bean to be Serializable or Parcelable. finish() removes this screen, so
                // going back from payment skips the cart.
                intent.putExtra("order", data);
                startActivity(intent);
                finish();
            }
        });
    }

    private void refreshPrice() {
        // Sums quantity times unit price over ticked items in float arithmetic. For example, 2 ×
        // 12.5 plus 1 × 3 shows "￥28.00", and with nothing ticked the result is "￥0.00".
        float count = 0;
        for (CartBean.Item item : mAdapter.getData()) {
            if (item.isChecked()) {
                // Both fields are parsed from text on each call, so a non-numeric value throws
                // NumberFormatException here.
                count = count + Float.parseFloat(item.getgOrderCount()) * Float.parseFloat(item.getgOrderPrice());
            }
        }
        binding.tvTotalprice.setText("￥" + String.format("%.2f", count));
    }
}
