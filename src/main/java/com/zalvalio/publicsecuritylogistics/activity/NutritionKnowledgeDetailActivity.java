/*
 * Takes a text code from the intent and requests that text through FoodServiceSubscribe. The
 * success callback fills the title and the web view. Both failure callbacks show the message in a
 * toast and log it. The views stay empty until a reply arrives.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.RxActivity;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityNutritionKnowledgeDetailBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.NotifyBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.FoodServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 营养知识详情: loads the text whose tCode is handed in "id" and shows its title and HTML text.
 */
public class NutritionKnowledgeDetailActivity extends RxActivity {
    ActivityNutritionKnowledgeDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nutrition_knowledge_detail);
        ImmersionBar.with(this).init();
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing "id" extra puts null as tCode into the request map.
        getDetail(getIntent().getStringExtra("id"));
    }

    private void getDetail(String tCode) {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("tCode", tCode);
        // The URL is the configured API base plus the view-text path. The token comes from
        // getUserBean, which falls back to the saved login when none is held in memory.
        subscribe.getNotice(MyApplication.getInstance().getUrl() + "api/cms/cmsText/viewText", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<NotifyBean>() {
            @Override
            public void onDataSuccess(NotifyBean data, String message) {
                // Runs on the reply and uses the same fields as NotifyActivity: tTitle for the
                // title and tMsg for the HTML body.
                binding.tvTitle.setText(data.gettTitle());
                binding.webView.loadDataWithBaseURL(null, data.gettMsg(), "text/html;charset=utf-8", "utf-8", null);
            }

            @Override
            public void onDataFault(String message, int code) {
                // Data faults and network faults are handled alike: a short toast, then a log line
                // with an error= prefix; the code is not used.
                Toast.makeText(NutritionKnowledgeDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onNetFault(String message, int code) {
                Toast.makeText(NutritionKnowledgeDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }
        });
    }
}
