/*
 * Shows the user's cart from a remote service as a list where items can be checked, have their
 * quantity changed, be deleted, or be submitted for payment. On creation the list and adapter are
 * built, click handlers are attached, and the cart is fetched. Whether an item is selected is
 * stored as the checked flag on each cart item, and refreshPrice recomputes the total from the
 * checked items after every change. Quantity changes patch the row in place, while deletes fetch
 * the whole cart again, and each fetch marks every item checked. The Edit label switches between
 * buy mode and edit mode, where the select-all row and the delete button are shown.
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

public class KaiLaiShoppingCartActivity extends RxActivity {


    /**
     * Created in onCreate before any view is used; every handler reaches the layout's views
     * through it.
     */
    ActivityShoppingCartBinding binding;
    private CartBean mBean;
    private ShoppingCartAdapter mAdapter;
    /**
     * True while edit mode is shown (select-all row and delete button visible, buy button hidden);
     * the Edit click and a successful batch delete switch it back.
     */
    private boolean isEdit;
    /**
     * Mirrors the select-all row: set by its click, recomputed by refreshCb after a single toggle,
     * and forced to true after each cart load.
     */
    private boolean isAllSelect;
    /**
     * Only the first, empty list given to the adapter; each cart load replaces the adapter's list,
     * so afterwards this field no longer holds the rows shown.
     */
    private List<CartBean.Item> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_cart);
        ImmersionBar.with(this).init();
        init();
    }


    private void init() {
        // The list must be built first because initEvent registers the child-click listener on
        // mAdapter, which would still be null otherwise.
        initRecyclerView();
        initEvent();
        // The fetch is asynchronous; until it succeeds the list is empty and the total is not set.
        getCartList();
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v

            ) {
                finish();
            }
        });
        // Toggles between buy mode ("编辑", Edit) and edit mode ("完成", Done); the two branches set
        // the same four views to opposite visibilities.
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    isEdit =
                            false;
                    binding.tvEdit.setText("编辑");
                    binding.llAll.setVisibility(View.GONE);
                    binding.line.setVisibility(View.GONE);
                    binding.button.setVisibility(View.VISIBLE);
                    binding.btnDelete.setVisibility(View.GONE);
                } else {
                    isEdit =
                            true;
                    binding.tvEdit.setText("完成");
                    binding.llAll.setVisibility(View.VISIBLE);
                    binding.line.setVisibility(View.VISIBLE);
                    binding.button.setVisibility(View.GONE);
                    binding.btnDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Flips the select-all state, then writes that state into every item, so rows checked one
        // by one are overridden together.
        binding.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAllSelect) {
                    isAllSelect =
                            false;
                    binding.tvAll.setText("全选");
                    binding.imgAll.setImageResource(R.mipmap.ic_unselected);
                } else {
                    isAllSelect =
                            true;
                    binding.tvAll.setText("取消全选");
                    binding.imgAll.setImageResource(R.mipmap.ic_selected);
                }
                for (CartBean.Item
                        item : mAdapter.getData()) {
                    item.setChecked(isAllSelect);
                }
                // Both the rows and the total are redrawn because the checked flags of all items
                // changed.
                mAdapter.notifyDataSetChanged();
                refreshPrice();
            }
        });
        // Batch delete in edit mode: collects the detail codes of the checked rows and sends them
        // in one request.
        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder buffer =
                        new StringBuilder();
                List<String> ids = new ArrayList<>();
                for (CartBean.Item
                        item : mAdapter.getData()) {
                    if (item.isChecked()) {
                        ids.add(item.getDetailCode());
                    }
                }
                // The codes are joined with commas and no trailing separator, e.g. codes A, B, C
                // become "A,B,C"; with none checked a toast asks the user to select items instead.
                if (ids.size() != 0) {
                    for (int i
                            = 0; i < ids.size(); i++) {
                        if (i ==
                                0) {
                            buffer.append(ids.get(0));
                        } else {
                            buffer.append("," + ids.get(i));
                        }
                    }
                    deleteCarts(buffer.toString());
                } else {
                    Toast.makeText(KaiLaiShoppingCartActivity.this, "请选择要删除的商品", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Submits the checked rows for purchase using the same comma-joined code list as the batch
        // delete, but with a different key and endpoint in saveCart.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder buffer =
                        new StringBuilder();
                List<String> ids = new ArrayList<>();
                for (CartBean.Item
                        item : mAdapter.getData()) {
                    if (item.isChecked()) {
                        ids.add(item.getDetailCode());
                    }
                }
                // With nothing checked no request is sent and a toast asks the user to choose
                // items to buy.
                if (ids.size() >
                        0) {
                    for (int i
                            = 0; i < ids.size(); i++) {
                        if (i ==
                                0) {
                            buffer.append(ids.get(i));
                        } else {
                            buffer.append("," + ids.get(i));
                        }
                    }
                    saveCart(buffer.toString());
                } else {
                    Toast.makeText(KaiLaiShoppingCartActivity.this, "请选择要提交购买的商品", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Handles taps on views inside a row; position indexes the adapter's current data list.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_check:
                        // Inverts one item's flag, then refreshCb works out whether every row is
                        // now checked so the select-all row matches.
                        mAdapter.getData().get(position).setChecked(!mAdapter.getData().get(position).isChecked());
                        mAdapter.notifyDataSetChanged();
                        refreshPrice();
                        refreshCb();
                        break;
                    case R.id.fl_add:
                        // The count string is parsed as a float and truncated, e.g. "2.0" gives 2
                        // and the request asks for "3"; a non-numeric count throws here.
                        int num =
                                (int) Float.parseFloat(mAdapter.getData().get(position).getgOrderCount());
                        updateNum(mAdapter.getData().get(position).getDetailCode(), String.valueOf(num + 1), position);
                        break;
                    case R.id.fl_reduce:
                        int num1 =
                                (int) Float.parseFloat(mAdapter.getData().get(position).getgOrderCount());
                        // Only a truncated count of exactly 1 stops the decrement, with a toast
                        // saying it can't go lower; for other values the count drops by one.
                        if (num1 == 1) {
                            Toast.makeText(KaiLaiShoppingCartActivity.this, "不能再减了", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        updateNum(mAdapter.getData().get(position).getDetailCode(), String.valueOf(num1 - 1), position);
                        break;
                    // Deletes one row by its detail code through deleteCart, which fetches the
                    // cart again on success.
                    case R.id.btnDelete:
                        deleteCart(mAdapter.getData().get(position).getDetailCode());
                        break;
                }
            }
        });
    }

    /**
     * Starts at true and clears on the first unchecked item, so an empty list counts as all
     * selected.
     */
    private void refreshCb() {
        boolean isAll =
                true;
        for (CartBean.Item item :
                mAdapter.getData()) {
            if (!item.isChecked()) {
                isAll =
                        false;
            }
        }
        isAllSelect = isAll;
        if (isAllSelect) {
            binding.imgAll.setImageResource(R.mipmap.ic_selected);
            binding.tvAll.setText("取消全选");
        } else {
            binding.imgAll.setImageResource(R.mipmap.ic_unselected);
            binding.tvAll.setText("全选");
        }
    }

    /**
     * A vertical list; the adapter is created with one empty list and then given mData, which it
     * shows until the first cart load replaces it.
     */
    private void initRecyclerView() {
        LinearLayoutManager managers =
                new LinearLayoutManager(this);
        managers.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(managers);
        mAdapter =
                new ShoppingCartAdapter
                        (new ArrayList
                                ());
        mAdapter.openLoadAnimation();
        mData =
                new ArrayList
                        ();
        mAdapter.setNewData(mData);
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration
                (1, ContextCompat.getColor(this, R.color.bg_main), 2));
    }

    /**
     * 获取购物车列表
     */
    private void getCartList() {
        // Requests the cart from the configured base URL with the logged-in user's token; both
        // failure callbacks only toast and log the message.
        new TakeOutServiceSubscribe
                (KaiLaiShoppingCartActivity.this).getCartList2
                        (MyApplication.getInstance().getUrl() + "weixin/weixinApp/kl/cart",
                                this, MyApplication.getInstance().getUserBean().getToken(),
                                new ResponseListener<CartBean>
                                        () {
                                    @Override
                                    public void onNetFault(String
                                                                   errorMsg, int
                                                                   errorCode) {
                                        Toast.makeText(KaiLaiShoppingCartActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                        LogUtils.getInstance().log
                                                ("error=" + errorMsg);
                                    }

                                    @Override
                                    public void onDataFault(String
                                                                    errorMsg, int errorCode) {
                                        Toast.makeText(KaiLaiShoppingCartActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                        LogUtils.getInstance().log
                                                ("error=" + errorMsg);
                                    }

                                    @Override
                                    public void onDataSuccess(CartBean
                                                                      bean, String token) {
                                        mBean =
                                                bean;
                                        // The pickup time from the response is shown as "You are
                                        // now booking the order for <time>".
                                        binding.tvDate.setText("您现在预约的是" + bean.getMeal_taking_time() + "的订单");
                                        // This discount amount is shown only briefly: refreshPrice
                                        // at the end of this callback replaces the label with the
                                        // sum of the checked rows.
                                        binding.tvTotalprice.setText("￥" + bean.getDiscountMoney());
                                        // When the list is null, the adapter is emptied. The
                                        // select-all row is still marked as selected.
                                        if (bean.getScPosOrdersDetailList() != null) {
                                            for (CartBean.Item
                                                    item : bean.getScPosOrdersDetailList()) {
                                                // Every loaded item starts checked, so after any
                                                // reload, including one after a delete, all rows are
                                                // selected.
                                                item.setChecked(true);
                                            }
                                            mAdapter.setNewData(bean.getScPosOrdersDetailList());
                                            mAdapter.notifyDataSetChanged();
                                        } else {
                                            mAdapter.setNewData(new ArrayList<CartBean.Item>());
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        // Set to match the items checked above, since the
                                        // select-all row may have been cleared before this reload.
                                        isAllSelect =
                                                true;
                                        binding.tvAll.setText("取消全选");
                                        binding.imgAll.setImageResource(R.mipmap.ic_selected);
                                        refreshPrice();
                                    }
                                }
                                );
    }

    /**
     * 添加删除商品数量
     */
    private void updateNum(String id, String num, int
            postion) {
        // Sends the row's detail code and the new absolute count, not a +1 or -1 step.
        Map map = new HashMap<>();
        map.put("detail_id", id);
        map.put("count", num);
        new TakeOutServiceSubscribe(KaiLaiShoppingCartActivity.this).updateCartNum2(MyApplication.getInstance().getUrl
                () + "weixin/weixinApp/kl/add_cart", this, map, MyApplication
                .getInstance().getUserBean().getToken(), new ResponseListener<Object>
                () {
            @Override
            public void onNetFault(String errorMsg, int
                    errorCode) {
                Toast.makeText(KaiLaiShoppingCartActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log
                        ("error=" + errorMsg);
            }

            @Override
            public void onDataFault(String
                                            errorMsg, int errorCode) {
                Toast.makeText(KaiLaiShoppingCartActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log
                        ("error=" + errorMsg);
            }


            @Override
            public void onDataSuccess(Object bean, String
                    token) {
                // On success the row takes the count that was sent, with no reload, so the list
                // and total change without a new fetch.
                mAdapter.getData().get(postion).setgOrderCount(String.valueOf(num));
                mAdapter.notifyDataSetChanged();
                refreshPrice();
            }
        });
    }

    /**
     * Unlike the batch delete, the single code is sent as a JSON string built with Gson from a
     * DeleteCartBean.
     */
    private void deleteCart(String id) {
        DeleteCartBean deleteCartBean = new DeleteCartBean();
        deleteCartBean.setDetailCode(id);
        new TakeOutServiceSubscribe
                (KaiLaiShoppingCartActivity.this).deleteCart2
                        (MyApplication.getInstance().getUrl() + "weixin/weixinApp/kl/deleteCart",
                                this, GsonUtils.getInstance().gsonToString(deleteCartBean),
                                MyApplication.getInstance().getUserBean().getToken(),
                                new ResponseListener<Object>
                                        () {
                                    @Override
                                    public void onNetFault(String
                                                                   errorMsg, int
                                                                   errorCode) {
                                        Toast.makeText(KaiLaiShoppingCartActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                        LogUtils.getInstance().log
                                                ("error=" + errorMsg);
                                    }

                                    @Override
                                    public void onDataFault(String
                                                                    errorMsg, int errorCode) {
                                        Toast.makeText(KaiLaiShoppingCartActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                        LogUtils.getInstance().log
                                                ("error=" + errorMsg);
                                    }

                                    @Override
                                    public void onDataSuccess(Object
                                                                      bean, String token) {
                                        // Fetches again instead of removing the row locally, so
                                        // the list, checked flags and total all come from the new
                                        // response.
                                        getCartList();
                                    }
                                });
    }

    /**
     * Sends the comma-joined codes under the key "ids"; on success edit mode is left and the cart
     * is fetched again.
     */
    private void deleteCarts(String ids) {
        Map map = new HashMap<>();
        map.put("ids", ids);
        new TakeOutServiceSubscribe
                (KaiLaiShoppingCartActivity.this).deleteCarts2
                        (MyApplication.getInstance().getUrl() + "weixin/weixinApp/kl/deleteCarts", this, map,
                                MyApplication.getInstance().getUserBean().getToken(),
                                new ResponseListener<Object>
                                        () {
                                    @Override
                                    public void onNetFault(String
                                                                   errorMsg, int
                                                                   errorCode) {
                                        Toast.makeText(KaiLaiShoppingCartActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                        LogUtils.getInstance().log
                                                ("error=" + errorMsg);
                                    }

                                    @Override
                                    public void onDataFault(String
                                                                    errorMsg, int errorCode) {
                                        Toast.makeText(KaiLaiShoppingCartActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                        LogUtils.getInstance().log
                                                ("error=" + errorMsg);
                                    }

                                    @Override
                                    public void onDataSuccess(Object
                                                                      bean, String token) {
                                        // Same view changes as leaving edit mode through the Edit
                                        // label, so the two paths stay in step.
                                        isEdit =
                                                false;
                                        binding.tvEdit.setText("编辑");
                                        binding.llAll.setVisibility(View.GONE);
                                        binding.line.setVisibility(View.GONE);
                                        binding.button.setVisibility(View.VISIBLE);
                                        binding.btnDelete.setVisibility(View.GONE);
                                        getCartList();
                                    }
                                });
    }

    private void saveCart(String
                                  ids) {
        Map map = new HashMap<>();
        // The server builds an order from the given cart ids; the returned TakeOutResultBean is
        // passed on to the payment screen.
        map.put("cart_ids", ids);
        new TakeOutServiceSubscribe(KaiLaiShoppingCartActivity.this).saveCart2
                (MyApplication.getInstance().getUrl() + "weixin/weixinApp/kl/saveCart", this, map,
                        MyApplication.getInstance().getUserBean().getToken(),
                        new ResponseListener<TakeOutResultBean>
                                () {
                            @Override
                            public void onNetFault(String
                                                           errorMsg, int
                                                           errorCode) {
                                Toast.makeText(KaiLaiShoppingCartActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                LogUtils.getInstance().log
                                        ("error=" + errorMsg);
                            }

                            @Override
                            public void onDataFault(String
                                                            errorMsg, int errorCode) {
                                Toast.makeText(KaiLaiShoppingCartActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                LogUtils.getInstance().log
                                        ("error=" + errorMsg);
                            }

                            @Override
                            public void onDataSuccess(TakeOutResultBean
                                                              bean, String token) {
                                Intent intent =
                                        new Intent
                                                (KaiLaiShoppingCartActivity.this, KaiLaiFoodOrderPayDetailActivity.class);
                                // The order travels as the "order" extra, and this screen is
                                // finished so back does not return to the submitted cart.
                                intent.putExtra("order", bean);
                                startActivity(intent);
                                finish();
                            }
                        });
    }

    /**
     * Adds up count × unit price over the checked rows only, e.g. rows with (2, "3.50") and (1,
     * "4") give 11.0, shown as "￥11.00".
     */
    private void
    refreshPrice() {
        float price =
                0;
        for (CartBean.Item item :
                mAdapter.getData()) {
            if (item.isChecked()) {
                // Both fields are parsed on each call; a null or non-numeric count or price throws
                // and stops the total from updating.
                price += (Float.parseFloat(item.getgOrderCount()) * Float.parseFloat(item.getgOrderPrice()));
            }
        }
        // Two decimal places are always shown, so an empty or fully unchecked list reads "￥0.00".
        binding.tvTotalprice.setText("￥"
                + String.format("%.2f", price));
    }
}
