/*
 * Lists a product's attribute groups, each with a title and a nested three-column grid of values
 * drawn by GuigeLabelAdapter. Tapping a value toggles its select flag according to the group's
 * selection rule, redraws that grid, and then calls the optional OnNotifyListener so the owner can
 * read the new selection. Selection is stored on the value beans themselves, so a rebind redraws
 * the same choices.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkGoodBean;

import java.util.List;

/**
 * 规格
 */
public class GuigeAdapter extends BaseQuickAdapter<DrinkGoodBean.Item.Attr, BaseViewHolder> {


    public GuigeAdapter(List<DrinkGoodBean.Item.Attr> data) {
        super(R.layout.item_guige, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrinkGoodBean.Item.Attr data) {
        helper.setText(R.id.tv_title, data.getAttrName());

        RecyclerView rv = helper.getView(R.id.recyclerView);

        // A new layout manager and inner adapter are created on every bind. Each grid is therefore
        // rebuilt from the bean list, and click handling is attached to that fresh inner adapter.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));

        GuigeLabelAdapter mAdapter = new GuigeLabelAdapter(data.getGoodsValList());
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "0" is single-choice. Tapping clears every other value and toggles the
                // tapped one, so tapping the value that is already selected leaves none selected.
                // For example, with A selected among A and B, tapping B gives A off and B on.
                if (data.getAttrType().equals("0")) {
                    //            单选
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (position != i) {
                            mAdapter.getData().get(i).setSelect(false);
                        } else {
                            mAdapter.getData().get(i).setSelect(!mAdapter.getData().get(i).isSelect());
                        }
                    }
                } else if (data.getAttrType().equals("1")) {
                    //            多选
                    mAdapter.getData().get(position).setSelect(!mAdapter.getData().get(position).isSelect());


                }
                // The whole inner grid is refreshed so that cleared siblings redraw too. A type
                // other than "0" or "1" changes nothing but still refreshes and notifies.
                mAdapter.notifyDataSetChanged();
                if (listener!=null)
                {
                    listener.onNotify();
                }
            }
        });

    }

    /**
     * Optional callback; while it is null, taps still change the selection but nobody is told.
     */
    private OnNotifyListener listener;



    public void setListener(OnNotifyListener listener)
    {
        this.listener = listener;
    }

    public interface OnNotifyListener{
        void onNotify();
    }

}
