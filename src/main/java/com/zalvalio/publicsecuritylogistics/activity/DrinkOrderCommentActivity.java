/*
 * Lets the user rate each line of a drink order and submit all the ratings at once. The order
 * arrives as a serialized item under "bean", and its detail list fills the adapter. On submit,
 * each adapter row becomes a SendCommentBean and the list is posted as JSON with the user token.
 * On success the page returns RESULT_OK to its caller and closes.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.DrinkOrderCommentAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityTakeOutCommentBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkOrderBean;
import com.zalvalio.publicsecuritylogistics.net.bean.SendCommentBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutOrderbean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.DrinkServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论页面
 */
public class DrinkOrderCommentActivity extends RxActivity {
    ActivityTakeOutCommentBinding binding;
    private DrinkOrderCommentAdapter mAdapter;

    private List<TakeOutOrderbean.Order> mData;   //数据源
    private DrinkOrderBean.Item orderBean;            //订单信息
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_out_comment);
        ImmersionBar.with(this).init();
        init();
    }

    /**
     * The adapter has to exist before data is set, so the recycler view is built first. The caller
     * must pass the order under "bean". A null detail list leaves the adapter with its empty
     * starting list, and submitting then posts an empty array.
     */
    private void init() {
        initRecyclerView();
        initEvent();
        orderBean= (DrinkOrderBean.Item) getIntent().getSerializableExtra("bean");
        if(orderBean.getScPosOrdersDetailList()!=null){
            mAdapter.setNewData(orderBean.getScPosOrdersDetailList());
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        mAdapter=new DrinkOrderCommentAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void initEvent() {
        //返回
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //提交
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SendCommentBean> list=new ArrayList<>();
                // Each row becomes one comment carrying its goods code, order code, detail code
                // and star value.
                for(DrinkOrderBean.Item.Order bean:mAdapter.getData()){
                    // A row with no score gets "4" written into the row object itself before it is
                    // copied, so an unrated item is submitted as four stars.
                    if(TextUtils.isEmpty(bean.getScore())){
                        bean.setScore("4");
                    }
                    SendCommentBean bean1=new SendCommentBean();
                    bean1.setGcode(bean.getgCode());
                    bean1.setOrderCode(bean.getOrderCode());
                    bean1.setLogStar(bean.getScore());
                    bean1.setDetailCode(bean.getDetailCode());
                    list.add(bean1);
                }
                Log.i("TAG",GsonUtils.getInstance().gsonToString(list));
                sendComment(list);
            }
        });
    }

    /**
     * 提交评论
     */
    private void sendComment(List<SendCommentBean> list) {
        DrinkServiceSubscribe service = new DrinkServiceSubscribe(this);
        // Network and server errors only show a toast and a log line, and the page stays open so
        // the user can submit again.
        service.sendComment(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/addBakeLog", this,
                GsonUtils.getInstance().gsonToString(list), MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(DrinkOrderCommentActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(DrinkOrderCommentActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Object bean, String msg) {
                // RESULT_OK tells the page that started this one for a result that the comments
                // were accepted.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
