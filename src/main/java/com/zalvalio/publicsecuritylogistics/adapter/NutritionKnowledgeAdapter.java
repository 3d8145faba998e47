package com.zalvalio.publicsecuritylogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.KnowledgeListVO;

import java.util.List;

public class NutritionKnowledgeAdapter extends BaseQuickAdapter<KnowledgeListVO.Item, BaseViewHolder> {
    public NutritionKnowledgeAdapter(List<KnowledgeListVO.Item> data) {
        super(R.layout.item_nutrition_knowledge, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, KnowledgeListVO.Item item) {
        helper.setText(R.id.tv_title, item.gettTitle());
    }
}
