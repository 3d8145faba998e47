/*
 * Feeds pages to a banner view. onCreateHolder inflates one item_home_banner view per holder, and
 * onBindView loads each BannerBean's bimg path into that holder's image with Glide. The full URL
 * is the application's image base URL with the bean's path appended. The adapter holds no state
 * besides the context passed in, which every image request uses.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 首页Banner适配器
 */
public class BannerHomeImgAdapter extends BannerAdapter<BannerBean, BannerHomeImgAdapter.BannerViewHolder> {

    /**
     * Context for every Glide request this adapter starts; it is kept as long as the adapter
     * lives.
     */
    private Context context;

    public BannerHomeImgAdapter(Context context, List<BannerBean> datas) {
        super(datas);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's RecyclerView adds the returned view itself,
        // and a view that already has a parent cannot be added again.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false);
        BannerViewHolder viewHolder = new BannerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        // The base URL and bimg are joined with no separator added, so one of the two must carry
        // the slash between them.
        Glide.with(context).load(MyApplication.getInstance().getImgUrl()+data.getBimg()).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Holds the row view and its img ImageView, looked up once when the holder is created, so each
     * bind reuses the same reference instead of searching the layout.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView imageView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            this.view = view;
            this.imageView = (ImageView) view.findViewById(R.id.img);
        }
    }
}
