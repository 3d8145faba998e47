/*
 * A subclass supplies one item layout and a bindData that fills a row. The adapter inflates that
 * layout for every row and hands each holder with its list item to bindData. The holder caches
 * view lookups per id, so rebinding a recycled row skips the search.
 */
package com.zalvalio.publicsecuritylogistics.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 列表适配器基类，直接使用调用方传入的 list
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {

    private Context context;
    private List<T> list;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public abstract void bindData(BaseViewHolder holder, T item);

    public abstract int getItemLayoutId();

    public void refresh(List<T> list) {
        // The new list replaces the old one and every row is redrawn; no diff is made.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The list must be non-null and hold an item at each position up to getItemCount.
        bindData(holder, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        private SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            // The first call for an id searches the row and caches the view; an id that is not
            // found is searched again on each call, because get returns null for it too.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }
}
