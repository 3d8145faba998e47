/*
 * Shows the list of notices and keeps the message badge in step with it. A load runs when the view
 * is built, on each swipe-to-refresh, and each time the fragment becomes visible after its view
 * exists. On success the shared messageList is refilled in place for the adapter, the notice count
 * is stored under "msgNum" in shared preferences, and HomeActivity is told to refresh its badge.
 * On any error the spinner is stopped and a toast is shown, leaving the old list.
 */
package com.zalvalio.publicsecuritylogistics.activity.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.activity.HomeActivity;
import com.zalvalio.publicsecuritylogistics.adapter.PubMessageAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.NoticeBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.FoodServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment {
    private TextView title_name;
    /**
     * Guards setUserVisibleHint, which can run before onCreateView when refreshLayout is still
     * null.
     */
    protected boolean isCreated = false;
    private SwipeRefreshLayout refreshLayout;

    private RecyclerView message_recyclerView;

    /**
     * The same list instance the adapter holds, so it must be changed in place and never
     * reassigned.
     */
    private List<NoticeBean.Item> messageList;
    private PubMessageAdapter pubMessageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        initView(view);
        isCreated = true;
        return view;
    }

    private void initView(View view) {
        title_name = (TextView) view.findViewById(R.id.title_name);
        title_name.setText("消息");

        message_recyclerView = (RecyclerView) view.findViewById(R.id.message_recyclerView);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        message_recyclerView.setLayoutManager(layoutManager);

        messageList = new ArrayList<>();
        pubMessageAdapter = new PubMessageAdapter(getActivity(), messageList);
        message_recyclerView.setAdapter(pubMessageAdapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNoticeList();
            }
        });
        // Placed after refreshLayout is assigned, because onRefresh turns its spinner on; this
        // gives the first load when the view is built.
        onRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) return;
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        // Loads started from code show the spinner by hand; a swipe calls getNoticeList directly
        // because the layout then shows its own spinner.
        refreshLayout.setRefreshing(true);
        //调用网络请求
        getNoticeList();
    }


    private void getNoticeList() {
        FoodServiceSubscribe foodServiceSubscribe = new FoodServiceSubscribe(getActivity());
        foodServiceSubscribe.getNoticeList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/notice", getActivity(), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<NoticeBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

                // The spinner is cleared on every outcome, error or success, so it never keeps
                // spinning after a response.
                refreshLayout.setRefreshing(false);
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                refreshLayout.setRefreshing(false);
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(NoticeBean noticeBean, String t) {
                Log.i("TAG",GsonUtils.getInstance().gsonToString(noticeBean));
                refreshLayout.setRefreshing(false);
                // Cleared and refilled rather than replaced, so the adapter keeps seeing the
                // current data.
                messageList.clear();
                messageList.addAll(noticeBean.getScPosNoticeList());
                pubMessageAdapter.notifyDataSetChanged();
                // The count is stored as text, e.g. 5 notices store "5", and the host then reads
                // it to redraw the badge through refreshOvalNum.
                SharedPreferencesUtil.putData("msgNum", noticeBean.getScPosNoticeList().size() + "");
                //更新底部消息提示
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).refreshOvalNum();
                }

            }
        });
    }
}
