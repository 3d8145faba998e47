/*
 * Lists the user's haircut orders for one status at a time and lets the user act on each order.
 * Three tabs map to a status code held in currentType. Each refresh sends that code with the
 * user's token to the order-list endpoint, and each accepted response replaces the list and builds
 * a fresh adapter with its click handlers. Row buttons pay, comment, finish or cancel an order
 * depending on the row's status. Each successful action, and any RESULT_OK from a launched screen,
 * calls getOrderList again so the list matches the server, and onResume reloads on every return to
 * the screen.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.HaircutOrderAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutOrderBinding;
import com.zalvalio.publicsecuritylogistics.dialog.ConfirmDialog;
import com.zalvalio.publicsecuritylogistics.dialog.HaircutPayDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.CancelBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutOrderBean;
import com.zalvalio.publicsecuritylogistics.net.bean.PayBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HaircutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;
import com.trello.rxlifecycle2.components.RxActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HaircutOrderActivity extends RxActivity {

  /**
   * View binding for the layout; all view access in the class goes through it.
   */
  ActivityHairCutOrderBinding binding;
  /**
   * Rows of the last accepted response; a new list is built for each success rather than updating
   * the old one.
   */
  private List<HaircutOrderBean> mData;
  /**
   * Recreated for each accepted response; the click handlers read rows through mAdapter.getData(),
   * so positions refer to the adapter currently installed.
   */
  private HaircutOrderAdapter mAdapter;
  /**
   * Status code sent as the request type: tab 0 gives 1, tab 1 gives 3, tab 2 gives 4. It starts
   * at 1 to match the first tab selected in initTab.
   */
  private int currentType = 1;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_hair_cut_order);
    ImmersionBar.with(this).init();
    init();
  }

  /**
   * Builds the list, the tabs and then the listeners; no data is fetched here, because the first
   * load comes from onResume.
   */
  private void init() {
    initRecyclerView();
    initTab();
    initEvent();
  }

  private void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.addItemDecoration(new DividerItemDecoration(
      1, ContextCompat.getColor(this, R.color.bg_main), 2));
  }

  private void initTab() {
    binding.tablayout.addTab(binding.tablayout.newTab().setText("已下单"));
    binding.tablayout.addTab(binding.tablayout.newTab().setText("已取消"));
    binding.tablayout.addTab(binding.tablayout.newTab().setText("已完成"));
    // The tab listener is attached later in initEvent, so this selection fires no request and
    // leaves currentType unchanged; the next line sets it by hand.
    binding.tablayout.getTabAt(0).select();
    currentType = 1;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on the first start and on every return from a detail, comment or pay screen, so the
    // list is fetched without a tab change.
    onRefresh();
  }

  /**
   * Shows the spinner before fetching, for tab changes and resumes; the pull-to-refresh listener
   * calls getOrderList directly because the pull gesture already shows the spinner.
   */
  private void onRefresh() {
    binding.swipeRefreshLayout.setRefreshing(true);
    getOrderList();
  }

  private void initEvent() {
    binding.flBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    binding.tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(XTabLayout.Tab tab) {
        // Position 0 maps to 1 and later positions skip one code, so position 1 gives 3 and
        // position 2 gives 4.
        if (tab.getPosition() == 0) {
          currentType = tab.getPosition() + 1;
        } else {
          currentType = tab.getPosition() + 2;
        }
        onRefresh();
      }

      @Override
      public void onTabUnselected(XTabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(XTabLayout.Tab tab) {

      }
    });

    binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getOrderList();
      }
    });
  }

  /**
   * Fetches orders for the status in currentType; the value is copied into requestType so that a
   * response can be matched to the tab that asked for it.
   */
  private void getOrderList() {
    HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
    String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/hair/myHairOrder";
    final int requestType = currentType;
    // The type is sent as a decimal string, e.g. 3 becomes "3", together with the stored login
    // token.
    subscribe.getOrderList(url, this, requestType + "", MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<HaircutOrderBean>>() {
      @Override
      public void onNetFault(String msg, int errorCode) {
        // Both fault paths show the message, stop the spinner and log; the list already on screen
        // stays as it is.
        Toast.makeText(HaircutOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
        binding.swipeRefreshLayout.setRefreshing(false);
        LogUtils.getInstance().log("error=" + msg);
      }

      @Override
      public void onDataFault(String msg, int errorCode) {
        Toast.makeText(HaircutOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
        binding.swipeRefreshLayout.setRefreshing(false);
        LogUtils.getInstance().log("error=" + msg);
      }

      @Override
      public void onDataSuccess(List<HaircutOrderBean> data, String msg) {
        // Drops a response for a tab that is no longer selected, e.g. a type 1 answer arriving
        // after the user switched to type 3; the spinner is left for the newer request to stop.
        if (requestType != currentType) {
          return;
        }
        binding.swipeRefreshLayout.setRefreshing(false);
        // A null payload yields an empty list, so the screen clears instead of failing.
        mData = new ArrayList<>();
        if (data != null) {
          mData.addAll(data);
        }
        // One adapter per response, built with the status code as well as the rows; the listeners
        // below are attached to this instance.
        mAdapter = new HaircutOrderAdapter(mData, currentType);
        mAdapter.openLoadAnimation();
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Routes by the status of the list being viewed, not by the row's own hairStatus; each
            // detail screen gets the row as the Serializable "bean" extra.
            switch (currentType) {
              case 1:
                Intent intent = new Intent(HaircutOrderActivity.this, HaircutOrderDetailActivity.class);
                intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                // Only this detail screen is started for a result; its RESULT_OK after a cancel,
                // finish or comment causes a reload in onActivityResult.
                startActivityForResult(intent, 101);
                break;
              case 2:
                Intent intent2 = new Intent(HaircutOrderActivity.this, HaircutOrderDetailCommentActivity.class);
                intent2.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                startActivity(intent2);
                break;
              case 3:
                Intent intent3 = new Intent(HaircutOrderActivity.this, HaircutOrderDetailCancelActivity.class);
                intent3.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                startActivity(intent3);
                break;
              case 4:
                Intent intent4 = new Intent(HaircutOrderActivity.this, HaircutOrderDetailFinishActivity.class);
                intent4.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                startActivity(intent4);
                break;
            }
          }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The two row buttons are told apart by view id; clicks on other child views do
            // nothing.
            switch (view.getId()) {
              case R.id.btn_confirm:
                // Here the row's own hairStatus decides the action: "1" opens the pay dialog, "4"
                // opens the comment screen, "8" marks the order finished, and any other value does
                // nothing.
                if (mAdapter.getData().get(position).getHairStatus().equals("1")) {
                  HaircutPayDialog dialog = new HaircutPayDialog();
                  dialog.show(getFragmentManager(), "payDialog");
                  Bundle bundle = new Bundle();
                  bundle.putSerializable("bean", (Serializable) mAdapter.getData().get(position));
                  dialog.setArguments(bundle);
                  // The dialog returns the entered text, which goes into acMoney; the row's order
                  // number and order type "2" complete the pay request.
                  dialog.setListener(new HaircutPayDialog.OnSuccessListener() {
                    @Override
                    public void onPay(String pwd) {
                      PayBean payBean = new PayBean();
                      payBean.setAcMoney(pwd);
                      payBean.setOrderno(mAdapter.getData().get(position).getOrderNo());
                      payBean.setOrderType("2");
                      onNetPay(payBean);
                    }
                  });
                } else if (mAdapter.getData().get(position).getHairStatus().equals("4")) {
                  Intent intent = new Intent(HaircutOrderActivity.this, HaircutCommentActivity.class);
                  intent.putExtra("hairCode", mAdapter.getData().get(position).getHairCode());
                  // Started for a result so that a submitted comment returning RESULT_OK reloads
                  // the list.
                  startActivityForResult(intent, 101);
                } else if (mAdapter.getData().get(position).getHairStatus().equals("8")) {
                  CancelBean bean3 = new CancelBean();
                  bean3.setHairCode(mAdapter.getData().get(position).getHairCode());
                  // Finishing sends only the row's hairCode, using CancelBean as the request body.
                  finishOrder(bean3);
                }
                break;
              case R.id.btn_cancel:
                // The cancel request is sent only from onConfirm, after the user confirms the
                // dialog.
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.show(getFragmentManager(), "confirmDialog");
                dialog.setListener(new ConfirmDialog.OnSuccessListener() {
                  @Override
                  public void onConfirm() {
                    CancelBean bean = new CancelBean();
                    bean.setHairCode(mAdapter.getData().get(position).getHairCode());
                    onCancel(bean);
                  }
                });
                break;
            }
          }
        });
      }
    });
  }

  /**
   * Posts the pay body as JSON with the token. On success it reloads the list; on failure it only
   * shows and logs the message, and leaves the spinner alone because none was started.
   */
  private void onNetPay(PayBean bean) {
    HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
    String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/canka/xiaofei";
    subscribe.onPay(url, this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener() {
      @Override
      public void onNetFault(String msg, int errorCode) {
        Toast.makeText(HaircutOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
        LogUtils.getInstance().log("error=" + msg);
      }

      @Override
      public void onDataFault(String msg, int errorCode) {
        Toast.makeText(HaircutOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
        LogUtils.getInstance().log("error=" + msg);
      }

      @Override
      public void onDataSuccess(Object data, String msg) {
        getOrderList();
      }
    });
  }

  /**
   * Sends the row's hairCode as JSON to the cancel endpoint and reloads the current tab on
   * success; failures only show and log the message.
   */
  private void onCancel(CancelBean bean) {
    HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
    String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/hair/cancel";
    subscribe.onCancel(url, this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(),
      new ResponseListener() {
        @Override
        public void onNetFault(String msg, int errorCode) {
          Toast.makeText(HaircutOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
          LogUtils.getInstance().log("error=" + msg);
        }

        @Override
        public void onDataFault(String msg, int errorCode) {
          Toast.makeText(HaircutOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
          LogUtils.getInstance().log("error=" + msg);
        }

        @Override
        public void onDataSuccess(Object data, String msg) {
          getOrderList();
        }
      });
  }

  /**
   * Same request pattern as onCancel against the finish endpoint; on success it reloads the
   * current tab.
   */
  private void finishOrder(CancelBean bean) {
    HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
    String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/hair/finishOrder";
    subscribe.finishOrder(url, this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(),
      new ResponseListener() {
        @Override
        public void onNetFault(String msg, int errorCode) {
          Toast.makeText(HaircutOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
          LogUtils.getInstance().log("error=" + msg);
        }

        @Override
        public void onDataFault(String msg, int errorCode) {
          Toast.makeText(HaircutOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
          LogUtils.getInstance().log("error=" + msg);
        }

        @Override
        public void onDataSuccess(Object data, String msg) {
          getOrderList();
        }
      });
  }

  /**
   * requestCode is ignored, so any screen started for a result that returns RESULT_OK reloads the
   * list; other result codes change nothing.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (resultCode) {
      case Activity.RESULT_OK:
        getOrderList();
        break;
    }
  }
}
