/*
 * Haircut booking screen: it shows the queue count, the top and bottom notes and a notice image
 * fetched from the server, plus a booking button whose enabled state the server sets. On start it
 * sets click handlers, queries the queue state with the loading variant, loads the image, starts a
 * timer that re-queries every 5 seconds with the no-loading variant, and shows a notice dialog
 * that counts down from 5 to 0. Tapping the button opens a booking dialog. On success a success
 * dialog appears, and a 1-second countdown then dismisses it and queries the queue state again.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHaircutAppointmentBinding;
import com.zalvalio.publicsecuritylogistics.dialog.HaircutAppointmentDialog;
import com.zalvalio.publicsecuritylogistics.dialog.HaircutAppointmentSuccessDialog;
import com.zalvalio.publicsecuritylogistics.dialog.Notify3Dialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutAppNewBean;
import com.zalvalio.publicsecuritylogistics.net.bean.NotifyBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.FoodServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HaircutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.RxScreenTool;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HaircutAppointmentActivity extends RxActivity {
    /**
     * View binding created in onCreate; every network callback and listener writes through it, so
     * it must be set before init runs.
     */
    ActivityHaircutAppointmentBinding binding;

    private boolean isAppointment;


    /**
     * Success dialog kept in a field so the 1-second countdown's onFinish can dismiss it; it stays
     * null until the first successful booking.
     */
    private HaircutAppointmentSuccessDialog successDialog;

    /**
     * Timer that drives the 5-second queue polling started in startTimer; onDestroy cancels it.
     */
    private Timer timer1;
    private TimerTask task1;

    //成功后设置1秒倒计时
    private CountDownTimer countDownTimer = new CountDownTimer(1000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Runs when the 1000 ms countdown started by a successful booking ends. The null check
            // covers a finish with no success dialog, and the queue is then queried again with the
            // loading variant so the count and button reflect the new booking.
            if (successDialog!=null){
                successDialog.dismiss();
            }
           queryAppointment();
        }
    };
    /**
     * Drives the notice dialog's countdown label over 5000 ms with 1000 ms ticks; each tick shows
     * the remaining whole seconds (for example 3999 ms / 1000 = 3), and onFinish sets "0".
     */
    private CountDownTimer countDownTimer1 = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Any exception from updating the dialog is caught and ignored, so a dialog that
            // cannot take the update does not stop the countdown.
            try {
                dialog.setTime(String.valueOf((int) (millisUntilFinished / 1000)));
            } catch (Exception e) {

            }
        }

        @Override
        public void onFinish() {
            try {
                dialog.setTime("0");
            } catch (Exception e) {

            }
        }
    };
    /**
     * Notice dialog created in showNotifyDialog; both callbacks of countDownTimer1 write to it, so
     * it must exist before that countdown starts.
     */
    private Notify3Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_haircut_appointment);
        ImmersionBar.with(this).init();
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Listeners are set first, then the first query with the loading variant runs. Polling
        // starts afterwards, so the first automatic refresh comes 5 seconds after this query.
        initEvent();
        queryAppointment();
        getImg();
        //开启定时查询正在排队人数
        startTimer();
        // The dialog is created before countDownTimer1 starts because the countdown's callbacks
        // write to this field.
        showNotifyDialog();
        countDownTimer1.start();
    }

    private void showNotifyDialog(){
        dialog = new Notify3Dialog();
        dialog.show(getFragmentManager(),"dialog");
    }

    /**
     * 初始化控件事件
     */
    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new booking dialog is made on each tap; this local name hides the notice
                // dialog field, which stays unchanged.
                HaircutAppointmentDialog dialog = new HaircutAppointmentDialog();
                dialog.show(getFragmentManager(),"dialog");
                dialog.setListener(new HaircutAppointmentDialog.OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                       // Starts the 1-second countdown whose finish dismisses the success dialog
                       // and refreshes the queue state.
                       countDownTimer.start();
                        successDialog = new HaircutAppointmentSuccessDialog();
                        successDialog.show(getFragmentManager(),"successDialog");
                    }

                    @Override
                    public void onFailed(String msg) {
                        // The failure message from the booking dialog is shown as a long toast and
                        // the screen stays as it is.
                        Toast.makeText(HaircutAppointmentActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }


    /**
     * 查询正在排队人数，检查是否预约
     */
    private void queryAppointment() {
        // Queries the queue state through the loading variant, with the base URL plus the
        // hair/index path and the user's token. It runs on start and after each successful
        // booking, while polling uses queryAppointmentNoLoading.
        HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
        subscribe.getAppointment(MyApplication.getInstance().getUrl()+"weixin/weixinApp/hair/index", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<HaircutAppNewBean>() {
            @Override
            public void onNetFault(String msg, int code) {
                // Network and data failures both show the message briefly and log it; the views
                // keep their previous values.
                Toast.makeText(HaircutAppointmentActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(HaircutAppointmentActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(HaircutAppNewBean data, String msg) {
                binding.tvTitle.setText(data.getTopNote());
                binding.tvTitle.setTextColor(getResources().getColor(R.color.black));
                binding.tvTime.setText(data.getBottomNote());
                binding.button.setVisibility(View.VISIBLE);
                // The count string is shown as received and also sets the width of the count image
                // below.
                binding.tvNum.setText(data.getCount());
                if (data.getFlagCode().equals("")){

                }
                String num = data.getCount();
                // The width depends on the digit count: 2 digits give 120 dp and 3 digits give 180
                // dp, converted to pixels. Any other length keeps the current width, so "7" leaves
                // it unchanged and "15" becomes 120 dp.
                if (!TextUtils.isEmpty(num)) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imgNum.getLayoutParams();
                    if (num.length() == 2) {
                        layoutParams.width = RxScreenTool.dip2px(HaircutAppointmentActivity.this, 120);
                    } else if (num.length() == 3) {
                        layoutParams.width = RxScreenTool.dip2px(HaircutAppointmentActivity.this, 180);
                    }
                    binding.imgNum.setLayoutParams(layoutParams);
                }


                // A button value of "0" disables the button with the btn_enable background; any
                // other value enables it with the selector background.
                if (data.getButton().equals("0")){
                    binding.button.setBackgroundResource(R.drawable.btn_enable);
                    binding.button.setEnabled(false);
                }else {
                    binding.button.setBackgroundResource(R.drawable.btn_selector);
                    binding.button.setEnabled(true);
                }
            }
        });
    }


    /**
     * 查询人数
     */
    private void queryAppointmentNoLoading() {
        // Sends the same request and makes the same view updates as queryAppointment, but through
        // getAppointmentNoLoading. The timer calls it every 5 seconds.
        HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
        subscribe.getAppointmentNoLoading(MyApplication.getInstance().getUrl()+"weixin/weixinApp/hair/index", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<HaircutAppNewBean>() {
            @Override
            public void onNetFault(String msg, int code) {
                Toast.makeText(HaircutAppointmentActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(HaircutAppointmentActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(HaircutAppNewBean data, String msg) {

                binding.tvTitle.setText(data.getTopNote());
                binding.tvTitle.setTextColor(getResources().getColor(R.color.black));
                binding.tvTime.setText(data.getBottomNote());
                binding.button.setVisibility(View.VISIBLE);
                binding.tvNum.setText(data.getCount());
                if (data.getFlagCode().equals("")){

                }
                String num = data.getCount();
                if (!TextUtils.isEmpty(num)) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imgNum.getLayoutParams();
                    if (num.length() == 2) {
                        layoutParams.width = RxScreenTool.dip2px(HaircutAppointmentActivity.this, 120);
                    } else if (num.length() == 3) {
                        layoutParams.width = RxScreenTool.dip2px(HaircutAppointmentActivity.this, 180);
                    }
                    binding.imgNum.setLayoutParams(layoutParams);
                }
                if (data.getButton().equals("0")){
                    binding.button.setBackgroundResource(R.drawable.btn_enable);
                    binding.button.setEnabled(false);
                }else {
                    binding.button.setBackgroundResource(R.drawable.btn_selector);
                    binding.button.setEnabled(true);
                }
            }
        });
    }

    private void getImg(){
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        Map<String,String> map = new HashMap<>();
        // A fixed tCode value sent with the user token to the cmsText viewText path.
        map.put("tCode","3317c3e0dfe811ec81bafa163e0711f0");
        subscribe.getNotice(MyApplication.getInstance().getUrl()+"api/cms/cmsText/viewText", this, map,MyApplication.getInstance().getUserBean().getToken(),new ResponseListener<NotifyBean>() {
            @Override
            public void onNetFault(String msg, int code) {
                Toast.makeText(HaircutAppointmentActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(HaircutAppointmentActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(NotifyBean data, String msg) {
                // Logs the whole response as JSON before it is used.
                Log.i("TAG","code-=-=-="+ GsonUtils.getInstance().gsonToString(data));
                if (data!=null){
                    // tImg may hold several paths separated by ";". Only the first is appended to
                    // the image base URL and loaded into imgPrice, so "a.png;b.png" loads the base
                    // plus "a.png".
                    String imgUrls = data.gettImg();
                    if (!TextUtils.isEmpty(imgUrls)){
                        String[] strings = imgUrls.split(";");
                        if (strings.length!=0){
                            Glide.with(HaircutAppointmentActivity.this).load(MyApplication.getInstance().getImgUrl()+strings[0]).into(binding.imgPrice);
                        }
                    }
                }
            }
        });
    }

    //开启定时查询排队人数
    private void startTimer(){
        // Timer(true) runs its thread as a daemon. The task posts each query to the UI thread
        // because the query's callbacks update views.
        timer1 = new Timer(true);
        task1 = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        queryAppointmentNoLoading();
                    }
                });
            }
        };
        // First run after 5000 ms, then every 5000 ms until the timer is cancelled.
        timer1.schedule(task1,5000,5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops polling. The success countdown is also cancelled so its
        // onFinish cannot dismiss a dialog or query after the screen is destroyed.
        if (timer1!=null){
            timer1.cancel();
        }
        countDownTimer.cancel();
    }
}
