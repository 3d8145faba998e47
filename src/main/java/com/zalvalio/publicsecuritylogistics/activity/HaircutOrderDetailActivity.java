/*
 * Shows one haircut order passed in as the "bean" extra, along with the current queue wait time
 * and head count fetched from the server. The order's hairStatus decides which of the two buttons
 * appear and what they do: cancel after confirmation, mark the order finished, or open the comment
 * screen. Each successful action sets RESULT_OK and closes the screen. A RESULT_OK from the
 * comment screen is passed on the same way, so the list that launched this screen reloads.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutOrderDetailBinding;
import com.zalvalio.publicsecuritylogistics.dialog.ConfirmDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.CancelBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutAppointmentBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutOrderBean;
import com.zalvalio.publicsecuritylogistics.net.bean.PayBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HaircutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

public class HaircutOrderDetailActivity extends RxActivity {

  ActivityHairCutOrderDetailBinding binding;
  /**
   * Order shown on this screen; read once in init and used later by the button listeners.
   */
  HaircutOrderBean mBean;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_hair_cut_order_detail);
    ImmersionBar.with(this).init();
    init();
  }

  /**
   * Listeners are attached and the queue query is sent before mBean is read; this order is fine
   * because the listeners touch mBean only when clicked and the query does not use it. The
   * launching screen must supply the "bean" extra, or the reads below fail on null.
   */
  private void init() {
    initEvent();
    queryAppointment();
    mBean = (HaircutOrderBean) getIntent().getSerializableExtra("bean");
    binding.tvNo.setText(mBean.getOrderNo());
    // Date and time are joined with a single space.
    binding.tvTime.setText(mBean.getHairWdate() + " " + mBean.getHairWtime());
    binding.tvShifu.setText(mBean.getScPosHairUser().getUserName());
    binding.tvAppno.setText(mBean.getHairSort());
    // Only statuses "1", "4" and "8" change the buttons; any other status keeps the layout's
    // default visibility and labels.
    if (mBean.getHairStatus().equals("1")) {  //已下单
      binding.btnPay.setVisibility(View.GONE);
      binding.btnCancel.setVisibility(View.VISIBLE);
    } else if (mBean.getHairStatus().equals("4")) {  //已完成待评价
      binding.btnCancel.setVisibility(View.GONE);
      binding.btnPay.setVisibility(View.VISIBLE);
      binding.btnPay.setText("待评价");
    } else if (mBean.getHairStatus().equals("8")) {  //等待理发中
      binding.btnCancel.setVisibility(View.VISIBLE);
      binding.btnPay.setVisibility(View.VISIBLE);
      binding.btnCancel.setText("取消");
      binding.btnPay.setText("已理发");
    }
  }

  private void initEvent() {
    binding.flBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // The cancel request is sent only from onConfirm, after the user confirms the dialog.
    binding.btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.show(getFragmentManager(),"confirmDialog");
        dialog.setListener(new ConfirmDialog.OnSuccessListener() {
          @Override
          public void onConfirm() {
            CancelBean bean = new CancelBean();
            bean.setHairCode(mBean.getHairCode());
            onCancel(bean);
          }
        });
      }
    });
    binding.btnPay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Status "1" hides this button, so only "4" and "8" lead to an action here, matching the
        // row button on the list screen.
        if (mBean.getHairStatus().equals("4")) {  //已完成待评价
          Intent intent = new Intent(HaircutOrderDetailActivity.this, HaircutCommentActivity.class);
          intent.putExtra("hairCode", mBean.getHairCode());
          // Started for a result so that a submitted comment can be forwarded through
          // onActivityResult.
          startActivityForResult(intent, 101);
        } else if (mBean.getHairStatus().equals("8")) {  //等待理发中
          CancelBean bean3 = new CancelBean();
          bean3.setHairCode(mBean.getHairCode());
          // Finishing sends only the order's hairCode, using CancelBean as the request body.
          finishOrder(bean3);
        }
      }
    });
  }

  /**
   * On success it reports RESULT_OK and closes, so the list screen reloads; faults only show and
   * log the message and keep the screen open.
   */
  private void finishOrder(CancelBean bean) {
    HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
    String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/hair/finishOrder";
    subscribe.finishOrder(url, this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(),
      new ResponseListener() {
        @Override
        public void onNetFault(String msg, int errorCode) {
          Toast.makeText(HaircutOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
          LogUtils.getInstance().log("error=" + msg);
        }

        @Override
        public void onDataFault(String msg, int errorCode) {
          Toast.makeText(HaircutOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
          LogUtils.getInstance().log("error=" + msg);
        }

        @Override
        public void onDataSuccess(Object data, String msg) {
          setResult(RESULT_OK);
          finish();
        }
      });
  }

  /**
   * Fetches the queue summary using only the token, independent of the order shown. The wait time
   * gets a minutes suffix and the count a person suffix, e.g. 15 and 3 appear as "15分钟" and "3人".
   */
  private void queryAppointment() {
    HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
    String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/hair/count";
    subscribe.getAppointmentAmount(url, this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<HaircutAppointmentBean>() {
      @Override
      public void onNetFault(String msg, int errorCode) {
        Toast.makeText(HaircutOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
        LogUtils.getInstance().log("error=" + msg);
      }

      @Override
      public void onDataFault(String msg, int errorCode) {
        Toast.makeText(HaircutOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
        LogUtils.getInstance().log("error=" + msg);
      }

      @Override
      public void onDataSuccess(HaircutAppointmentBean data, String msg) {
        binding.tvWaitTime.setText(data.getScPosHairCountVo().getWaitingTime() + "分钟");
        String amount = data.getScPosHairCountVo().getCount();
        binding.tvWaitNum.setText(amount + "人");
      }
    });
  }

  private void onNetPay(PayBean bean) {
    HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
    String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/canka/xiaofei";
    subscribe.onPay(url, this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(),
      new ResponseListener() {
        @Override
        public void onNetFault(String msg, int errorCode) {
          Toast.makeText(HaircutOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
          LogUtils.getInstance().log("error=" + msg);
        }

        @Override
        public void onDataFault(String msg, int errorCode) {
          Toast.makeText(HaircutOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
          LogUtils.getInstance().log("error=" + msg);
        }

        @Override
        public void onDataSuccess(Object data, String msg) {
          setResult(RESULT_OK);
          finish();
        }
      });
  }

  /**
   * Cancels by hairCode; on success it sets RESULT_OK and closes, so the list reloads.
   */
  private void onCancel(CancelBean bean) {
    HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
    String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/hair/cancel";
    subscribe.onCancel(url, this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(),
      new ResponseListener() {
        @Override
        public void onNetFault(String msg, int errorCode) {
          Toast.makeText(HaircutOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
          LogUtils.getInstance().log("error=" + msg);
        }

        @Override
        public void onDataFault(String msg, int errorCode) {
          Toast.makeText(HaircutOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
          LogUtils.getInstance().log("error=" + msg);
        }

        @Override
        public void onDataSuccess(Object data, String msg) {
          setResult(RESULT_OK);
          finish();
        }
      });
  }

  /**
   * Any RESULT_OK, here from the comment screen, is forwarded to the caller and closes this
   * screen; other result codes keep it open.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (resultCode) {
      case Activity.RESULT_OK:
        setResult(RESULT_OK);
        finish();
        break;
    }
  }
}
