/*
 * Shows the signed-in user's comment records in a vertical list and lets the user delete them with
 * a button. onCreate binds the layout and applies the immersive status bar, then init builds the
 * list, wires the back and delete buttons and asks the server for the list with the user's token.
 * A successful fetch replaces the adapter's data. A successful delete returns RESULT_OK to the
 * caller and closes the screen. Any failure only shows the server message in a toast and logs it.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.MineCommentAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityMyCommentBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.CommentBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.FoodServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.ArrayList;
import java.util.List;

public class MineCommentActivity extends RxActivity {
    /**
     * Data-binding object for activity_my_comment, set once in onCreate and used for every later
     * view access.
     */
    ActivityMyCommentBinding binding;
    private MineCommentAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MineCommentActivity.this, R.layout.activity_my_comment);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        // The list must be built before getCommentList runs, because its success callback writes
        // into mAdapter, which is null until initRecyclerView sets it.
        initRecyclerView();
        initEvent();
        getCommentList();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Starts with an empty list so the view has an adapter at once; the server data replaces
        // it later through setNewData.
        mAdapter = new MineCommentAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        binding.recyclerView.setAdapter(mAdapter);
        // Adds a divider between rows, drawn in the bg_main colour.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(MineCommentActivity.this, R.color.bg_main), 2));
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.flDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteComment();
            }
        });
    }
    private void getCommentList() {
        FoodServiceSubscribe foodServiceSubscribe = new FoodServiceSubscribe(this);
        // The request URL is the app's base URL plus the endpoint path, and the signed-in user's
        // token goes with it; both failure callbacks leave the list as it was.
        foodServiceSubscribe.getCommentList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/viewMenuLog", this, MyApplication.getInstance().getUserBean().getToken(),new ResponseListener<List<CommentBean>>() {
            @Override
            public void onDataSuccess(List<CommentBean> data, String message) {
                // setNewData swaps in the server list as a whole, so loading again replaces the
                // rows rather than appending to them.
                mAdapter.setNewData(data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDataFault(String message, int code) {
                Toast.makeText(MineCommentActivity.this,message,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+message);
            }

            @Override
            public void onNetFault(String message, int code) {
                Toast.makeText(MineCommentActivity.this,message,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+message);
            }
        });
    }
    private void deleteComment() {
        FoodServiceSubscribe foodServiceSubscribe = new FoodServiceSubscribe(this);
        // The request carries the signed-in user's token. On success the screen closes with
        // RESULT_OK so the caller can tell the delete went through. On a data or network fault the
        // user stays here and sees the server message.
        foodServiceSubscribe.deleteComment(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/deleteMenuLog", this, GsonUtils.getInstance().gsonToString(new Object()),MyApplication.getInstance().getUserBean().getToken(),new ResponseListener<Object>() {
            @Override
            public void onDataSuccess(Object data, String message) {
                Toast.makeText(MineCommentActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onDataFault(String message, int code) {
                Toast.makeText(MineCommentActivity.this,message,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+message);
            }

            @Override
            public void onNetFault(String message, int code) {
                Toast.makeText(MineCommentActivity.this,message,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+message);
            }
        });
    }
}
