/*
 * Shows one order from the barber's side. init reads the list item and the tab type from the
 * intent, starts a detail request keyed by the item's hairCode, and then hides detail rows
 * according to the type. The request's success handler fills every text view from the response
 * whatever the type, so which fields the barber sees is decided only by the row visibility set in
 * init.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHaircutSellerOrderDetailBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.SellerOrderDetainBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOrderBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HaircutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.HashMap;
import java.util.Map;

public class HaircutSellerOrderDetailActivity extends RxActivity {
    
    ActivityHaircutSellerOrderDetailBinding binding;
    private TakeOrderBean.Item mBean;
    /**
     * List type from the launching screen, defaulting to 1 when the extra is missing; a value
     * outside 1 to 3 matches no case and leaves every row visible.
     */
    private int type;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_haircut_seller_order_detail);
        ImmersionBar.with(this).init();
        init();
    }
    
    
    private void init() {
        initEvent();
        // The caller must pass a TakeOrderBean.Item under "bean"; its hairCode is the only field
        // this screen reads from it.
        mBean = (TakeOrderBean.Item) getIntent().getSerializableExtra("bean");
        type = getIntent().getIntExtra("type", 1);
        // 1待理发，2已取消，3已完成
        getDetail(mBean.getHairCode());
        // Example: type 3 hides llWaitnum, llWaittime, llAppno, llPaytime and llPrice and shows
        // llScore, while type 1 keeps the waiting rows and the appno row visible.
        switch (type) {
            case 1:
                binding.llPaytime.setVisibility(View.GONE);
                binding.llPrice.setVisibility(View.GONE);
                binding.llScore.setVisibility(View.GONE);
                break;
            case 2:
                binding.llPaytime.setVisibility(View.GONE);
                binding.llPrice.setVisibility(View.GONE);
                binding.llWaitnum.setVisibility(View.GONE);
                binding.llWaittime.setVisibility(View.GONE);
                binding.llAppno.setVisibility(View.GONE);
                binding.llScore.setVisibility(View.GONE);
                break;
            case 3:
                binding.llWaitnum.setVisibility(View.GONE);
                binding.llWaittime.setVisibility(View.GONE);
                binding.llAppno.setVisibility(View.GONE);
                binding.llPaytime.setVisibility(View.GONE);
                binding.llPrice.setVisibility(View.GONE);
                binding.llScore.setVisibility(View.VISIBLE);
                break;
        }
    
    
    }
    
    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    
    
    }
    
    /**
     * Posts hairCode to hair/viewHairOrder with the user's token and logs the code at info level
     * before sending; failures only toast and log, leaving the views with their layout text.
     */
    private void getDetail(String hairCode) {
        HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("hairCode", hairCode);
        Log.i("TAG", hairCode + "---");
        subscribe.getHairSellerOrderDetail(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hair/viewHairOrder", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<SellerOrderDetainBean>() {
            @Override
            public void onNetFault(String errorMsg, int errorCode) {
                Toast.makeText(HaircutSellerOrderDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + errorMsg);
            }
            
            @Override
            public void onDataFault(String errorMsg, int errorCode) {
                Toast.makeText(HaircutSellerOrderDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + errorMsg);
            }
            
            @Override
            public void onDataSuccess(SellerOrderDetainBean data, String message) {
                binding.tvNo.setText(data.getScPosHair().getOrderNo());
                binding.tvTime.setText(data.getScPosHair().getHairWdate() + " " + data.getScPosHair().getHairWtime());
                // The barber name comes from the first user in the list and is skipped when the
                // list is null or empty.
                if (data.getScPosHairUserList() != null && data.getScPosHairUserList().size() > 0) {
                    binding.tvShifu.setText(((SellerOrderDetainBean.User) data.getScPosHairUserList().get(0)).getUserName());
                }
                
                // Count and waiting time get unit suffixes for people and minutes: a count of 3
                // becomes "3人" and a wait of 15 becomes "15分钟".
                binding.tvWaitnum.setText(data.getScPosHairCountVo().getCount() + "人");
                binding.tvWaittime.setText(data.getScPosHairCountVo().getWaitingTime() + "分钟");
                binding.tvPayTime.setText(data.getScPosHair().getHairPayTime());
                binding.tvPrice.setText("￥" + data.getScPosHair().getHairMoney());
    
                // Only the first log entry is used: its message goes to tvSuggest, and its star
                // value goes to tvScore followed by the points suffix "分"; with no entries, both
                // views keep their layout text.
                if (data.getScPosHairLogList() != null && data.getScPosHairLogList().size() > 0) {
                    binding.tvSuggest.setText(((SellerOrderDetainBean.Log) data.getScPosHairLogList().get(0)).getLogMsg());
                    binding.tvScore.setText(((SellerOrderDetainBean.Log) data.getScPosHairLogList().get(0)).getLogStar() + "分");
                }
            }
        });
    }
    
    
}
