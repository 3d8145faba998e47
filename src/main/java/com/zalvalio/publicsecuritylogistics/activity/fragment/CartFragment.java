/*
 * Shows the user's food cart and turns the checked rows into an order. getCartList fetches the
 * cart, marks every row checked and replaces the adapter's data. The row buttons then act on that
 * data by adapter position: toggling a check only recomputes the total locally, count changes are
 * sent to the server and applied on success, and a delete reloads the whole list. The checkout
 * button joins the detail codes of the checked rows, posts them, and opens the payment detail
 * screen with the returned order. Loading starts in onCreateView when the fragment is already
 * visible, or later in setUserVisibleHint.
 */
package com.zalvalio.publicsecuritylogistics.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.activity.FoodOrderPayDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.adapter.ShoppingCartAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.CartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.DeleteCartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutResultBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.TakeOutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.FastClickUtil;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartFragment extends Fragment {
    private RecyclerView recyclerView;
    private TextView tvTotalPrice;
    private Button button;
    private ShoppingCartAdapter mAdapter;
    /**
     * Set once the views and adapter exist; setUserVisibleHint can be called before onCreateView,
     * when recyclerView, tvTotalPrice and mAdapter are still null.
     */
    protected boolean isCreated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        // The order matters: initEvent registers a listener on mAdapter, which initRecyclerView
        // creates, and both need the views that initView finds.
        initView(view);
        isCreated = true;
        initRecyclerView();
        initEvent();
        // Shown before its view existed (Home opened on the cart tab): load now.
        if (getUserVisibleHint()) {
            getCartList();
        }
        return view;
    }

    private void initView(View view) {

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tvTotalPrice = (TextView) view.findViewById(R.id.tv_totalprice);
        button = (Button) view.findViewById(R.id.button);
    }

    private void initEvent() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The body runs only when FastClickUtil.isFastClick() returns true.
                if (FastClickUtil.isFastClick()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    List<String> stringList = new ArrayList<>();
                    for (CartBean.Item foodDetail : mAdapter.getData()) {
                        if (foodDetail.isChecked()) {
                            stringList.add(foodDetail.getDetailCode());
                        }
                    }
                    // Codes are joined with commas in row order, e.g. checked rows 11 and 12 give
                    // "11,12". With nothing checked, no request is sent and a toast asks the user
                    // to pick items.
                    if (stringList.size() > 0) {
                        for (int i = 0; i < stringList.size(); i++) {
                            if (i == 0) {
                                stringBuilder.append(stringList.get(i));
                            } else {
                                stringBuilder.append("," + stringList.get(i));
                            }
                        }
                        saveCart(stringBuilder.toString());
                    } else {
                        Toast.makeText(getActivity(), "请选择要提交购买的商品", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_check:
                        // Only the local flag flips and no request is made; refreshPrice then
                        // replaces the server total with the sum of the checked rows.
                        mAdapter.getData().get(position).setChecked(!mAdapter.getData().get(position).isChecked());

                        mAdapter.notifyDataSetChanged();
                        refreshPrice();
                        break;
                    case R.id.fl_reduce://减
                        // The server sends the count as text that may carry a decimal part, so it
                        // is parsed as a float and truncated, e.g. "2.0" becomes 2.
                        int numbertTwo = (int) Float.parseFloat(mAdapter.getData().get(position).getgOrderCount());//把后台获取的数量改变成整数
                        // At a count of 1 the request is refused, so this button never takes a row
                        // below 1; removing a row goes through btnDelete.
                        if (numbertTwo == 1) {
                            Toast.makeText(getActivity(), "不能再减了", Toast.LENGTH_SHORT).show();
                        } else {
                            updateNum(mAdapter.getData().get(position).getDetailCode(), String.valueOf(numbertTwo - 1), position);
                        }
                        break;
                    case R.id.fl_add://加
                        int number = (int) Float.parseFloat(mAdapter.getData().get(position).getgOrderCount());//把后台获取的数量改变成整数
                        // The new absolute count is sent rather than a step, e.g. a row at "2"
                        // sends "3". The client sets no upper limit.
                        updateNum(mAdapter.getData().get(position).getDetailCode(), String.valueOf(number + 1), position);
                        break;
                    case R.id.btnDelete:
                        // On success deleteCart reloads the cart instead of removing the row
                        // locally.
                        deleteCart(mAdapter.getData().get(position).getDetailCode());
                        break;
                }
            }
        });

    }


    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty; getCartList fills it with setNewData.
        mAdapter = new ShoppingCartAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(getActivity(), R.color.bg_main), 2));

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView has run there is nothing to fill, and onCreateView itself loads when
        // the fragment is visible.
        if (!isCreated) return;
        if (isVisibleToUser) {
            getCartList();
        }
    }

    /**
     * Errors only show a toast and log, leaving the current rows and total as they were. On
     * success the total label takes the server's discounted amount rather than the local sum, and
     * the HomeActivity host, if any, gets the row count for its cart badge (0 when the list is
     * null or empty).
     */
    private void getCartList() {
        TakeOutServiceSubscribe takeOutServiceSubscribe = new TakeOutServiceSubscribe(getActivity());
        takeOutServiceSubscribe.getCartList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/cart", getActivity(), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<CartBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(CartBean cartBean, String t) {
                Log.i("TAG", "=============" + cartBean.getDiscountMoney());
                tvTotalPrice.setText("￥" + cartBean.getDiscountMoney());
                if (cartBean.getScPosOrdersDetailList() != null && cartBean.getScPosOrdersDetailList().size() > 0) {
                    for (CartBean.Item item : cartBean.getScPosOrdersDetailList()) {
                        // Each reload checks every row, so checkout submits the whole cart unless
                        // the user unchecks rows, and check states chosen before the reload are
                        // not kept.
                        item.setChecked(true);
                    }
                    mAdapter.setNewData(cartBean.getScPosOrdersDetailList());
                    mAdapter.notifyDataSetChanged();
                    //更新购物车数量
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).refreshCartNum(cartBean.getScPosOrdersDetailList().size());
                    }
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                    mAdapter.notifyDataSetChanged();
                    //更新购物车数量
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).refreshCartNum(0);
                    }
                }
            }
        });
    }

    /**
     * num is the absolute new count. position is fixed when the request is made, and the row that
     * was at that index then is updated on success.
     */
    private void updateNum(String detailId, final String num, final int position) {
        // The row object is captured now, so the callback updates it directly and does not look up
        // position again when the response arrives.
        final CartBean.Item item = mAdapter.getData().get(position);
        TakeOutServiceSubscribe takeOutServiceSubscribe = new TakeOutServiceSubscribe(getActivity());
        Map<String, String> params = new HashMap<>();
        params.put("detail_id", detailId);
        params.put("count", num);
        takeOutServiceSubscribe.updateCartNum(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/add_cart", getActivity(), params, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Object o, String t) {
                // The local count changes only after the server accepts it; on a fault the row
                // keeps its old count.
                item.setgOrderCount(String.valueOf(num));
                mAdapter.notifyDataSetChanged();
                refreshPrice();
            }
        });

    }


    private void deleteCart(String detailCode) {
        TakeOutServiceSubscribe takeOutServiceSubscribe = new TakeOutServiceSubscribe(getActivity());
        DeleteCartBean deleteCartBean = new DeleteCartBean();
        deleteCartBean.setDetailCode(detailCode);
        // The body here is the JSON of a DeleteCartBean holding the detail code, whereas updateNum
        // and saveCart send a parameter map.
        takeOutServiceSubscribe.deleteCart(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/deleteCart", getActivity(), GsonUtils.getInstance().gsonToString(deleteCartBean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Object o, String t) {
                // A full reload also rechecks every row, resets the total to the server's amount
                // and updates the cart badge.
                getCartList();
            }
        });
    }

    private void saveCart(String cartIds) {
        TakeOutServiceSubscribe takeOutServiceSubscribe = new TakeOutServiceSubscribe(getActivity());
        Map<String, String> params = new HashMap<>();
        params.put("cart_ids", cartIds);
        takeOutServiceSubscribe.saveCart(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/saveCart", getActivity(), params, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<TakeOutResultBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(TakeOutResultBean takeOutResultBean, String t) {
                Intent intent = new Intent(getActivity(), FoodOrderPayDetailActivity.class);
                // putExtra only accepts this bean because it is Serializable or Parcelable.
                intent.putExtra("order", takeOutResultBean);
                startActivity(intent);
            }
        });
    }

    /**
     * Sums count × unit price over the checked rows. For example, a checked row with count "2" at
     * "3.5" plus an unchecked row gives "￥7.00". With nothing checked it shows "￥0.00".
     */
    private void refreshPrice() {
        BigDecimal price = BigDecimal.ZERO;
        for (CartBean.Item foodDetail : mAdapter.getData()) {
            if (foodDetail.isChecked()) {
                // Count and price are parsed from their strings with BigDecimal, so values like
                // "2.0" work, while text that is not a number throws NumberFormatException.
                price = price.add(new BigDecimal(foodDetail.getgOrderCount()).multiply(new BigDecimal(foodDetail.getgOrderPrice())));
            }
        }
        // %.2f formats the BigDecimal rounding half up, e.g. 7 becomes "7.00" and 3.456 becomes
        // "3.46".
        tvTotalPrice.setText("￥" + String.format("%.2f", price));

    }

    /**
     * Lets other code, such as the host activity, force a reload of the cart.
     */
    public void refresh() {
        getCartList();
    }


}
