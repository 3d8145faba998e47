/*
 * Lets the user rate each item of a food order and submit all ratings at once. The order arrives
 * as a Serializable "bean" extra, and its detail items fill the list. Scores are read from those
 * items. On submit, each item becomes one comment record, an unrated item defaults to score "4",
 * and the whole list is posted as JSON. On success the screen sets RESULT_OK for its caller and
 * closes.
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
import com.zalvalio.publicsecuritylogistics.adapter.TakeOutCommentAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityTakeOutCommentBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.SendCommentBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutOrderbean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.TakeOutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.ArrayList;
import java.util.List;

/****
 * 美食外卖，评论
 */
public class TakeOutCommentActivity extends RxActivity {

    ActivityTakeOutCommentBinding binding;
    private TakeOutCommentAdapter mAdapter;
    private List<TakeOutOrderbean.Order> mData;
    /**
     * The caller must supply the "bean" extra, because init reads it without a null check.
     */
    private TakeOutOrderbean.Order orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_out_comment);
        ImmersionBar.with(this).init();
        init();
    }

    /**
     * The recycler is set up before the data is read so that mAdapter exists when the items are
     * set. If the order has no detail list, the list stays empty and submitting posts an empty
     * array.
     */
    private void init() {
        initRecyclerView();
        initEvent();
        orderBean = (TakeOutOrderbean.Order) getIntent().getSerializableExtra("bean");
        if(orderBean.getScPosOrdersDetailList()!= null){
            mAdapter.setNewData(orderBean.getScPosOrdersDetailList());
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        mAdapter = new TakeOutCommentAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //立即提交
                //先调接口
                List<SendCommentBean> tempList = new ArrayList<>();
                // Builds one record per adapter item, using the score currently stored on that
                // item.
                for (TakeOutOrderbean.Order.Good bean : mAdapter.getData()) {
                    if (TextUtils.isEmpty(bean.getScore())) {
                        // The default of "4" is written back into the item itself, so it is still
                        // there if the submission fails and the user taps again.
                        bean.setScore("4");
                    }
                    SendCommentBean sendCommentBean = new SendCommentBean();
                    // Each record links the rating to its good code, order code and detail code,
                    // so every order line is rated separately.
                    sendCommentBean.setGcode(bean.getgCode());
                    sendCommentBean.setOrderCode(bean.getOrderCode());
                    sendCommentBean.setLogStar(bean.getScore());
                    sendCommentBean.setDetailCode(bean.getDetailCode());
                    tempList.add(sendCommentBean);
                }
                Log.i("TAG", GsonUtils.getInstance().gsonToString(tempList));
                sendComment(tempList);
            }
        });
    }

    /**
     * 提交评论
     *
     * @param tempList
     */
    private void sendComment(List<SendCommentBean> tempList) {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);

        // The records go out as one JSON array string together with the user's token.
        subscribe.sendComment(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/addOrdersLog", this, GsonUtils.getInstance().gsonToString(tempList), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String message, int errorCode) {
                Toast.makeText(TakeOutCommentActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataFault(String message, int errorCode) {
                Toast.makeText(TakeOutCommentActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataSuccess(Object data, String message) {
                // Only a successful save sets RESULT_OK. On failure a toast is shown and the
                // screen stays open with no result set.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

}
