/*
 * Shows the housekeeping catalogue as a category menu on the left and a two-column grid of items
 * on the right. One list request loads both the categories and every item. The full item list is
 * kept, and each category selection filters it into the grid. The first category is selected
 * automatically when the data arrives. Tapping an item opens its detail screen, with the item
 * passed as a serialized extra.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.HousekeepingMallAdapter;
import com.zalvalio.publicsecuritylogistics.adapter.HousekeepingMenuAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingMallBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.PageHousekeepingBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HousekeepingServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 家政商城
 */
public class HousekeepingMallActivity extends RxActivity {

    ActivityHousekeepingMallBinding binding;
    /**
     * Categories from the last list response. Each entry's checked flag marks the highlighted menu
     * row.
     */
    private List<PageHousekeepingBean.Menu> categoryList;

    private HousekeepingMenuAdapter mMenuAdapter;
    private HousekeepingMallAdapter mAdapter;
    /**
     * Every item from the list response; this is the source that showGoodByCate filters. It stays
     * null until the response arrives.
     */
    private List<PageHousekeepingBean.Item> goodAllList;
    /**
     * Items of the current category, rebuilt as a new list on each selection and handed to the
     * grid adapter.
     */
    private List<PageHousekeepingBean.Item> goodList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_housekeeping_mall);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        // Both adapters must exist before initEvent, which attaches click listeners to them. The
        // request comes last so that its callback finds the adapters ready.
        initLeftRecyclerView();
        initRightRecyclerView();
        initEvent();
        getList();
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HousekeepingMallActivity.this, HousekeepingMallDetailActivity.class);
                // Takes the tapped item from the grid's current, filtered data, so the position
                // matches what is on screen.
                intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                startActivity(intent);
            }
        });

        mMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: clear every checked flag, set the tapped one, redraw the menu,
                // then filter the grid by that category's value.
                for (int i = 0; i < mMenuAdapter.getData().size(); i++) {
                    mMenuAdapter.getData().get(i).setChecked(false);
                }
                mMenuAdapter.getData().get(position).setChecked(true);
                mMenuAdapter.notifyDataSetChanged();
                showGoodByCate(mMenuAdapter.getData().get(position).getDictValue());
            }
        });
    }

    private void initLeftRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvLeft.setLayoutManager(layoutManager);
        mMenuAdapter = new HousekeepingMenuAdapter(new ArrayList<>());
        mMenuAdapter.openLoadAnimation();
        binding.rvLeft.setAdapter(mMenuAdapter);
    }

    private void initRightRecyclerView() {
        // The grid has two columns, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvRight.setLayoutManager(layoutManager);
        mAdapter = new HousekeepingMallAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        mAdapter.notifyDataSetChanged();
        binding.rvRight.setAdapter(mAdapter);
    }

    private void getList() {
        HousekeepingServiceSubscribe subscribe = new HousekeepingServiceSubscribe(this);
        subscribe.getList(
                MyApplication.getInstance().getUrl() + "weixin/weixinApp/jiazh/list",
                this,
                MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<PageHousekeepingBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(HousekeepingMallActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(HousekeepingMallActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(PageHousekeepingBean data, String msg) {
                        categoryList = data.getCateCodeList();
                        goodAllList = data.getList();

                        Log.i("TAG", GsonUtils.getInstance().gsonToString(data));

                        // Selects and shows the first category before handing the list to the menu
                        // adapter, so the first row renders highlighted. With no categories, the
                        // grid keeps its initial empty list.
                        if (categoryList != null && categoryList.size() > 0) {
                            categoryList.get(0).setChecked(true);
                            showGoodByCate(categoryList.get(0).getDictValue());
                        }

                        mMenuAdapter.setNewData(categoryList);

                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void showGoodByCate(String dictValue) {
        List<PageHousekeepingBean.Item> list = new ArrayList<>();
        // Keeps items whose category code equals the given value. An item with a null code is
        // simply skipped, because equals is called on dictValue rather than on the item's code.
        for (PageHousekeepingBean.Item item : goodAllList) {
            if (dictValue.equals(item.getCateCode())) {
                list.add(item);
            }
        }

        // The filtered items are copied into a fresh list that is then given to the adapter.
        goodList = new ArrayList<>();
        goodList.addAll(list);
        mAdapter.setNewData(goodList);
        mAdapter.notifyDataSetChanged();
    }
}
