/*
 * Shows the signed-in user's drink cart in a list, keeps a running total for the ticked lines, and
 * passes a checked-out selection on to order confirmation. The cart is fetched from the server
 * whenever the fragment becomes visible and again after each delete, and each fetch ticks every
 * line afresh; quantity changes instead patch the one adapter row in place. The adapter's data
 * list holds every cart line with its check flag, and the click handlers, the total and checkout
 * all read from it. The views and adapter must exist before any load, so isCreated gates the
 * visibility callback.
 */
package com.zalvalio.publicsecuritylogistics.activity.drinkfragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.activity.DrinkActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkOrderConfirmActivity;
import com.zalvalio.publicsecuritylogistics.activity.FoodOrderPayDetailActivity;
import com.zalvalio.publicsecuritylogistics.adapter.DrinkCartAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.dialog.SelectSendTypeDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.DeleteCartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkCartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutResultBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.DrinkServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.net.subscribe.TakeOutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartFragment extends Fragment {

  /**
   * Set once the views and adapter exist; setUserVisibleHint can arrive before onCreateView, and
   * loading at that point would touch null views.
   */
  protected boolean isCreated = false;
  private RecyclerView recyclerView;
  private DrinkCartAdapter mAdapter;
  private TextView tvTotalPrice;
  private Button button;
  private LinearLayout llAll;
  private ImageView imgAll;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_cart, container, false);
    // Views are bound first, the adapter is built next, and only then are listeners attached,
    // since initEvent registers on mAdapter and needs it to be non-null.
    initView(v);
    isCreated = true;
    initRecyclerView();
    initEvent();
    // Shown before its view existed (the shop opened on the cart page): load now.
    if (getUserVisibleHint()) {
      getCartList();
    }
    return v;
  }

  private void initView(View v) {
    recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
    tvTotalPrice = (TextView) v.findViewById(R.id.tv_totalprice);
    button = (Button) v.findViewById(R.id.button);
    llAll = (LinearLayout) v.findViewById(R.id.ll_all);
    imgAll = (ImageView) v.findViewById(R.id.img_all);
  }

  private void initEvent() {
    button.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // list gathers the detail codes of ticked lines and only its size is tested below;
        // typeList gathers their category codes for the mixing rule.
        List<String> list = new ArrayList<>();
        List<String> typeList = new ArrayList<>();
        //遍历选中的数据
        DrinkCartBean.Item itemw = null;
        boolean f = false;
        boolean t = false;
        for (DrinkCartBean.Item item : mAdapter.getData()) {
          if (item.isChecked()) {
            // An item counts as out of stock when gcounts is empty or parses to zero. If
            // several checked items qualify, the toast names only the last one, because itemw is
            // overwritten on each match.
            if (TextUtils.isEmpty(item.getScPosGoods().getGcounts()) || Float.parseFloat(item.getScPosGoods().getGcounts()) == 0) {
              //没有库存
              f = true;
              itemw = item;
            }
            list.add(item.getDetailCode());
            typeList.add(item.getScPosGoods().getCateCode());
          }
        }
        // Checks run in this order: nothing ticked, then stock, then mixing; a line with no stock
        // blocks submission even when the mix would also be refused.
        if (list.size() > 0) {
          for (String s:typeList){
            if (s.equals("9")){
              //预约下单
              t = true;
            }
          }
          if (f) {
            Toast.makeText(getActivity(), itemw.getGname()+"没有库存，请确认后重新提交", Toast.LENGTH_SHORT).show();
          } else {
            // Lines with category code "9" may be bought only on their own: ticked codes "9","9"
            // open the delivery choice, while "9","3" shows the refusal toast.
            if (t){
              //预约下单
              boolean y = false;
              for (String q:typeList){
                if (!q.equals("9")){
                  y = true;
                }
              }
              if (y){
                //有其他商品，不能购买
                Toast.makeText(getActivity(), "不能同时购买预约商品和现货商品，请分开购买", Toast.LENGTH_SHORT).show();
              }else {
                showSendType();
              }
            }else {
              showSendType();
            }
          }
        } else {
          Toast.makeText(getActivity(), "请选择要提交购买的商品", Toast.LENGTH_SHORT).show();
        }
      }
    });

    // Child clicks are routed by view id, and position indexes the adapter's current data list.
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.fl_add:
            // Quantities arrive as strings and are parsed as float then truncated, so "2.0"
            // becomes 2 and the request asks for "3".
            int i = (int) Float.parseFloat(mAdapter.getData().get(position).getgOrderCount());
            updateNum(mAdapter.getData().get(position).getDetailCode(), String.valueOf(i + 1), position);
            break;
          case R.id.fl_reduce:
            int j = (int) Float.parseFloat(mAdapter.getData().get(position).getgOrderCount());
            // The minus button stops at 1; taking a line out of the cart goes through btnDelete
            // instead.
            if (j == 1) {
              Toast.makeText(getActivity(), "不能再减了", Toast.LENGTH_SHORT).show();
            } else {
              updateNum(mAdapter.getData().get(position).getDetailCode(), String.valueOf(j - 1), position);
            }
            break;
          // Ticking changes only local state; the total is recomputed from the adapter data with
          // no server call, and the select-all icon is left as it is.
          case R.id.fl_check:
            mAdapter.getData().get(position).setChecked(!mAdapter.getData().get(position).isChecked());
            mAdapter.notifyDataSetChanged();
            refreshPrice();
            break;
          // The list changes only after the server confirms the delete, and the reload that
          // follows replaces the whole list.
          case R.id.btnDelete:
            deleteCart(mAdapter.getData().get(position).getDetailCode());
            break;
        }
      }
    });

    llAll.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // isAllChecked is true for an empty cart, so a click then just shows the unselected icon.
        boolean b = isAllChecked();
        if (b) {
          for (DrinkCartBean.Item item : mAdapter.getData()) {
            item.setChecked(false);
          }
          imgAll.setImageResource(R.mipmap.ic_unselected);
        } else {
          for (DrinkCartBean.Item item : mAdapter.getData()) {
            item.setChecked(true);
          }
          imgAll.setImageResource(R.mipmap.ic_selected);
        }
        mAdapter.notifyDataSetChanged();
        refreshPrice();
      }
    });
  }

  private void showSendType() {
    SelectSendTypeDialog sendTypeDialog = new SelectSendTypeDialog();
    // The dialog is shown through the activity's framework FragmentManager, and its listener is
    // attached right after show.
    sendTypeDialog.show(getActivity().getFragmentManager(), "typeDialog");
    sendTypeDialog.setListener(new SelectSendTypeDialog.OnSuccessListener() {
      @Override
      public void onSelect(int type) {
        // The ticked lines are read when a delivery type is picked, not when the submit button was
        // pressed.
        List<DrinkCartBean.Item> gList = new ArrayList<>();
        for (DrinkCartBean.Item dd : mAdapter.getData()) {
          if (dd.isChecked()) {
            gList.add(dd);
          }
        }
        // The selection reaches the confirmation screen through the application object rather than
        // the intent; only the chosen type travels as an extra.
        MyApplication.getInstance().setDrinkCartList(gList);
        Intent intent = new Intent(getActivity(), DrinkOrderConfirmActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
      }
    });
  }

  /**
   * 判断是不是全选了
   */
  public boolean isAllChecked() {
    // Scans all lines without stopping early; any unticked line makes the result false.
    boolean b = true;
    for (DrinkCartBean.Item item : mAdapter.getData()) {
      if (!item.isChecked()) {
        b = false;
      }
    }
    return b;
  }

  private void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    List<DrinkCartBean.Item> list = new ArrayList<>();
    // Starting with an empty list keeps getData non-null, so handlers that run before the first
    // load iterate over nothing.
    mAdapter = new DrinkCartAdapter(list);
    mAdapter.openLoadAnimation();
    recyclerView.setAdapter(mAdapter);
    recyclerView.addItemDecoration(
        new DividerItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(getActivity(), R.color.bg_main),
            2));
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Before onCreateView the hint is only stored; onCreateView reads it back and loads then.
    if (!isCreated) {
      return;
    }
    if (isVisibleToUser) {
      getCartList();
    }
  }

  /**
   * 获取购物车详情
   */
  public void getCartList() {
    // Each request builds its URL from the application base URL and sends the current user's
    // token; network and backend errors are both shown as a toast and logged.
    DrinkServiceSubscribe service = new DrinkServiceSubscribe(getActivity());
    service.getCartList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/cart", getActivity(),
        MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<DrinkCartBean>() {
          @Override public void onNetFault(String errorTxt, int errorCode) {
            //失败
            Toast.makeText(getActivity(), errorTxt, Toast.LENGTH_SHORT).show();
            LogUtils.getInstance().log("error=" + errorTxt);
          }

          @Override public void onDataFault(String errorTxt, int errorCode) {
            //后台接口异常
            Toast.makeText(getActivity(), errorTxt, Toast.LENGTH_SHORT).show();
            LogUtils.getInstance().log("error=" + errorTxt);
          }

          @Override public void onDataSuccess(DrinkCartBean obj, String msg) {
            //成功
            tvTotalPrice.setText("￥" + obj.getDiscountMoney());
            if (obj.getScPosOrdersDetailList() != null && obj.getScPosOrdersDetailList().size() > 0) {
              for (DrinkCartBean.Item item : obj.getScPosOrdersDetailList()) {
                // Every line is ticked on each load, so earlier unticks are lost, and the
                // select-all icon is set to selected to match.
                item.setChecked(true);
              }
              mAdapter.setNewData(obj.getScPosOrdersDetailList());
              mAdapter.notifyDataSetChanged();
              // The host's cart badge is updated only when the fragment sits inside DrinkActivity.
              if (getActivity() instanceof DrinkActivity) {
                ((DrinkActivity) getActivity()).refreshCartNum(obj.getScPosOrdersDetailList().size());
              }
              imgAll.setImageResource(R.mipmap.ic_selected);
            } else {
              // An empty or missing list clears the adapter and sets the badge to zero; the total
              // keeps the server value set above.
              mAdapter.setNewData(new ArrayList<DrinkCartBean.Item>());
              mAdapter.notifyDataSetChanged();
              if (getActivity() instanceof DrinkActivity) {
                ((DrinkActivity) getActivity()).refreshCartNum(0);
              }
            }
          }
        });
  }

  /**
   * position is captured when the request is made and used when the reply arrives to write num
   * into that row.
   */
  private void updateNum(String detailCode, String num, int position) {
    DrinkServiceSubscribe service = new DrinkServiceSubscribe(getActivity());
    Map<String, String> map = new HashMap<>();
    map.put("detail_id", detailCode);
    map.put("count", num);
    service.updateCartNum(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/changeCart", getActivity(),
        map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
          @Override public void onNetFault(String errorTxt, int errorCode) {
            //失败
            Toast.makeText(getActivity(), errorTxt, Toast.LENGTH_SHORT).show();
            LogUtils.getInstance().log("error=" + errorTxt);
          }

          @Override public void onDataFault(String errorTxt, int errorCode) {
            //后台接口异常
            Toast.makeText(getActivity(), errorTxt, Toast.LENGTH_SHORT).show();
            LogUtils.getInstance().log("error=" + errorTxt);
          }

          @Override public void onDataSuccess(Object obj, String msg) {
            //成功
            mAdapter.getData().get(position).setgOrderCount(String.valueOf(num));
            mAdapter.notifyDataSetChanged();
            //计算总价
            refreshPrice();
          }
        });
  }

  private void deleteCart(String detailCode) {
    DrinkServiceSubscribe service = new DrinkServiceSubscribe(getActivity());
    DeleteCartBean bean = new DeleteCartBean();
    bean.setDetailCode(detailCode);
    // The body is the DeleteCartBean serialized to JSON by GsonUtils, carrying only the detail
    // code.
    service.deleteCart(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/deleteCart", getActivity(),
        GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(),
        new ResponseListener<Object>() {
          @Override public void onNetFault(String errorTxt, int errorCode) {
            //失败
            Toast.makeText(getActivity(), errorTxt, Toast.LENGTH_SHORT).show();
            LogUtils.getInstance().log("error=" + errorTxt);
          }

          @Override public void onDataFault(String errorTxt, int errorCode) {
            //后台接口异常
            Toast.makeText(getActivity(), errorTxt, Toast.LENGTH_SHORT).show();
            LogUtils.getInstance().log("error=" + errorTxt);
          }

          // Reloading after a delete refreshes the list, the server total and the host's badge in
          // one pass, and ticks every remaining line again.
          @Override public void onDataSuccess(Object obj, String msg) {
            //成功
            getCartList();
          }
        });
  }

  /**
   * 消费提交购物车生成订单
   */
  private void saveCart(String str) {
    // Sends the given cart ids as "cart_ids" to the food saveCart endpoint; on success the
    // returned TakeOutResultBean is handed to FoodOrderPayDetailActivity under the "order" extra.
    TakeOutServiceSubscribe service = new TakeOutServiceSubscribe(getActivity());
    Map<String, String> map = new HashMap<>();
    map.put("cart_ids", str);
    service.saveCart(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/saveCart", getActivity(),
        map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<TakeOutResultBean>() {
          @Override public void onNetFault(String errorTxt, int errorCode) {
            //失败
            Toast.makeText(getActivity(), errorTxt, Toast.LENGTH_SHORT).show();
            LogUtils.getInstance().log("error=" + errorTxt);
          }

          @Override public void onDataFault(String errorTxt, int errorCode) {
            //后台接口异常
            Toast.makeText(getActivity(), errorTxt, Toast.LENGTH_SHORT).show();
            LogUtils.getInstance().log("error=" + errorTxt);
          }

          @Override public void onDataSuccess(TakeOutResultBean obj, String msg) {
            //成功
            Intent intent = new Intent(getActivity(), FoodOrderPayDetailActivity.class);
            intent.putExtra("order", obj);
            startActivity(intent);
          }
        });
  }

  private void refreshPrice() {
    //计算总价
    BigDecimal price = BigDecimal.ZERO;
    for (DrinkCartBean.Item item : mAdapter.getData()) {
      if (item.isChecked()) {
        // Only checked items count. For example, 2 × 12.5 plus 1 × 3.0 gives 28.0, which is shown
        // as "￥28.00".
        price =
            price.add(new BigDecimal(item.getgOrderCount().trim()).multiply(new BigDecimal(item.getgOrderPrice().trim())));
      }
    }
    // The total is formatted to two decimals after a yuan sign; with nothing ticked it reads
    // "￥0.00".
    tvTotalPrice.setText("￥" + String.format("%.2f", price));
  }

  /**
   * Public reload hook for the host; it does exactly what getCartList does.
   */
  public void refresh() {
    getCartList();
  }

}
