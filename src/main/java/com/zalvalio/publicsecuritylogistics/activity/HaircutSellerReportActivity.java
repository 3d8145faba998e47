/*
 * Shows the seller's order statistics for one month. On creation it asks for the current month as
 * a "year-MM" string, and the filter button opens a year/month picker whose choice asks for that
 * month in the same format. getDetail posts the month with the user's token to the order-monitor
 * endpoint. On success it fills the bound text views with the total and the order counts; on
 * failure it shows the message as a toast. The picker is built on the first filter click and
 * reused after that.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHaircutSellerReportBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.MonitorBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HaircutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HaircutSellerReportActivity extends RxActivity {
    /**
     * Assigned in onCreate before init runs, because initEvent and the response callbacks read
     * their views through it.
     */
    ActivityHaircutSellerReportBinding binding;

    /**
     * Null until the first showTime call, which builds it once; later calls only show it again.
     */
    private TimePickerView pvTime;//时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, since initEvent sets listeners on binding.flBack and
        // binding.flFilter.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_haircut_seller_report);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {

        // Listeners are attached before the first request, so back and filter work while the load
        // is pending.
        initEvent();
        Calendar calendar = Calendar.getInstance();
        //获取年月
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December.
        int month = calendar.get(Calendar.MONTH)+1;

        StringBuilder date=new StringBuilder();
        date.append(year+"-");
        // Pads one-digit months so the key always has two month digits: March gives 3, appended as
        // "03", while October stays "10". onTimeSelect builds the same format.
        if(month<10){
            date.append("0"+month);
        }else{
            date.append(""+month);
        }
        getDetail(date.toString());

    }

    private void initEvent(){
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.flFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTime();
            }
        });
    }


    /**
     * Each call creates a new subscribe object and sends only the "date" key. Every success writes
     * all views, so when calls overlap the last response to arrive decides what is shown.
     */
    private void getDetail(String date){
        HaircutServiceSubscribe subscribe=new HaircutServiceSubscribe(this);
        Map<String,String> data=new HashMap<>();
        data.put("date",date);
        Log.i("TAG", GsonUtils.getInstance().gsonToString(data) );
        subscribe.getMonitor(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hair/orderMonitor", this, data, MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<MonitorBean>() {
                    @Override
                    public void onNetFault(String msg, int errCode) {
                        Toast.makeText(HaircutSellerReportActivity.this,msg,Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+msg);

                    }

                    @Override
                    public void onDataFault(String msg, int errCode) {
                        Toast.makeText(HaircutSellerReportActivity.this,msg,Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+msg);
                    }

                    @Override
                    public void onDataSuccess(MonitorBean data, String resultMsg) {

                   // The total is set exactly as returned. Each count gets the suffix "单", so a
                   // count of 5 shows as "5单".
                   binding.tvPrice.setText(data.getTotalMoney());
                   binding.tvNopaynum.setText(data.getUnPayOrders()+"单");
                   binding.tvCancelnum.setText(data.getCancelOrders()+"单");
                   binding.tvFinishnum.setText(data.getSuccessOrders()+"单");
                   binding.tvVsatisfiednum.setText(data.getVeryGoodOrders()+"单");
                   binding.tvSatisfiednum.setText(data.getGoodOrders()+"单");
                   binding.tvCommonlynum.setText(data.getOkayOrders()+"单");
                   binding.tvDissnum.setText(data.getBadOrders()+"单");

                    }
                });

    }

    private void showTime(){

        if (pvTime == null) {

            //时间选择器
            Calendar calendar = Calendar.getInstance();
            // The picker's range runs from five years before today up to the fixed bound in
            // calendar1, and calendar2 (today) is the initial selection.
            calendar.add(Calendar.YEAR, -5);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(2029, 0, 1);//结束时间2029年1月1日
            Calendar calendar2 = Calendar.getInstance();
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    // This local calendar shadows the outer one and only reads the year and month
                    // of the picked date.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    String dateStr=year+"-"+(month<10?"0"+month:month);
                    getDetail(dateStr);
                }
            })
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setRangDate(calendar, calendar1)
                    .setDate(calendar2)
                    .build();
        }
        // Runs on every call, including the one that just built the picker.
        pvTime.show();


    }
}
