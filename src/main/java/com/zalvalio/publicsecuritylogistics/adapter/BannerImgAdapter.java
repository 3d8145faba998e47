/*
 * Feeds banner pages the same way the home banner does, but inflates item_banner and draws each
 * image with rounded corners. onCreateHolder builds one holder per page view. onBindView joins the
 * application's image base URL with the bean's bimg path and hands the result to Glide. The only
 * shared state is the context passed to the constructor.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner图片适配器
 */
public class BannerImgAdapter extends BannerAdapter<BannerBean, BannerImgAdapter.BannerViewHolder> {

    /**
     * Context that each Glide request in onBindView is started with.
     */
    private Context context;

    public BannerImgAdapter(Context context, List<BannerBean> datas) {
        super(datas);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is not attached here, because the banner's RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        BannerViewHolder viewHolder = new BannerViewHolder(view);
        return viewHolder;
    }

    /**
     * Runs for each page shown, so the rounding options are rebuilt on every bind.
     */
    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        //圆角
        RequestOptions options=RequestOptions.bitmapTransform(new RoundedCorners(10));
        // RoundedCorners takes its radius in pixels, so the 10 px corners look smaller on denser
        // screens. The URL is the image base URL with the relative bimg path appended directly.
        Glide.with(context).load(MyApplication.getInstance().getImgUrl()+data.getBimg()).apply(options).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Caches the img ImageView so that binding does not look it up again.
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
