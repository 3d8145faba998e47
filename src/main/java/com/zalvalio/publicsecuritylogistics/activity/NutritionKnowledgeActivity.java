/*
 * Lists nutrition knowledge articles under a banner of images, and opens a detail screen when an
 * article is tapped. init sets up the list and the back button, then fires two independent
 * requests: one for the article list and one for the banners of category code 12. Each result
 * fills its own view, so the two can arrive in either order. On failure, both requests only toast
 * and log the server message.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.BannerImgAdapter;
import com.zalvalio.publicsecuritylogistics.adapter.NutritionKnowledgeAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityNutritionKnowledgeBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.BannerBean;
import com.zalvalio.publicsecuritylogistics.net.bean.KnowledgeListVO;
import com.zalvalio.publicsecuritylogistics.net.subscribe.FoodServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;
import com.trello.rxlifecycle2.components.RxActivity;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NutritionKnowledgeActivity extends RxActivity {
    /**
     * Data-binding object for activity_nutrition_knowledge, set once in onCreate and used for all
     * view access.
     */
    ActivityNutritionKnowledgeBinding binding;
    private NutritionKnowledgeAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(NutritionKnowledgeActivity.this, R.layout.activity_nutrition_knowledge);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        // initRecyclerView must assign mAdapter before getList is called, since getList's success
        // callback uses it; the banner request does not depend on the list.
        initRecyclerView();
        initEvent();
        getList();
        getBannerList();
    }
    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Starts empty; the rows arrive later through getList.
        mAdapter = new NutritionKnowledgeAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(NutritionKnowledgeActivity.this, R.color.bg_main), 2));
        // The tapped row is looked up by position in the adapter's current data, so the tCode sent
        // always belongs to the row shown at that position.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NutritionKnowledgeActivity.this, NutritionKnowledgeDetailActivity.class);
                // The detail screen receives this tCode under the extra key "id".
                intent.putExtra("id", mAdapter.getData().get(position).gettCode());
                startActivity(intent);
            }
        });
    }

    private void getList() {
        FoodServiceSubscribe foodServiceSubscribe = new FoodServiceSubscribe(this);
        // The endpoint answers with a wrapper object; only its inner list is shown. The user's
        // token goes with the request.
        foodServiceSubscribe.getKnowList(MyApplication.getInstance().getUrl() + "api/cms/cmsText/list", this, MyApplication.getInstance().getUserBean().getToken(),new ResponseListener<KnowledgeListVO>() {
                    @Override
                    public void onDataSuccess(KnowledgeListVO data, String message) {
                        // Replaces rather than appends, so the adapter mirrors the last successful
                        // response.
                        mAdapter.setNewData(data.getList());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDataFault(String message, int code) {
                        Toast.makeText(NutritionKnowledgeActivity.this, message, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + message);
                    }

                    @Override
                    public void onNetFault(String message, int code) {
                        Toast.makeText(NutritionKnowledgeActivity.this, message, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + message);
                    }
                });
    }

    /**
     * Called only from the banner request's success path. Each call builds a new BannerImgAdapter
     * over the given list, so a repeated load replaces the images shown.
     */
    private void initBanner(List<BannerBean> bannerList) {
        binding.banner.setIndicator(new CircleIndicator(this));
        binding.banner.setAdapter(new BannerImgAdapter(this, bannerList));
    }

    private void getBannerList() {
        FoodServiceSubscribe foodServiceSubscribe = new FoodServiceSubscribe(this);
        // The query map holds only the banner category, sent as the ccode parameter.
        Map<String,String> map = new HashMap<>();
        // 12 ccode 营养知识
        map.put("ccode","12");
        foodServiceSubscribe.getBanner(MyApplication.getInstance().getUrl() + "api/cms/banner/list", this, map,MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<BannerBean>>() {
            @Override
            public void onDataSuccess(List<BannerBean> data, String message) {
                // Logs the received banners as JSON under the tag "TAG" before they are displayed.
                Log.i("TAG", GsonUtils.getInstance().gsonToString(data) + "----");
                initBanner(data);
            }

            @Override
            public void onDataFault(String message, int code) {
                Toast.makeText(NutritionKnowledgeActivity.this,message,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+message);
            }

            @Override
            public void onNetFault(String message, int code) {
                Toast.makeText(NutritionKnowledgeActivity.this,message,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+message);
            }
        });
    }
}
