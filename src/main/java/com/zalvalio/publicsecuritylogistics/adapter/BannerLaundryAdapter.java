/*
 * Shows laundry image paths as banner pages sized to the screen, and opens a full-screen viewer on
 * tap. onCreateHolder sets every page's image to screen width, with a height derived from a fixed
 * ratio. onBindView loads the rounded image from the image base URL plus the path. A tap rebuilds
 * full URLs for all paths and starts BigPicActivity at the tapped position. The same list
 * reference is held both by the superclass and by mDatas, so the click handler sees the paths the
 * banner shows.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.activity.BigPicActivity;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.utils.RxScreenTool;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

/**
 * 干洗Banner适配器
 */
public class BannerLaundryAdapter extends BannerAdapter<String, BannerLaundryAdapter.BannerViewHolder> {

    private Context context;
    /**
     * Same list object given to super, which the click handler walks to build the viewer's URL
     * list.
     */
    private ArrayList<String> mDatas;

    public BannerLaundryAdapter(Context context, ArrayList<String> datas) {
        super(datas);
        this.context = context;
        this.mDatas=datas;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_landry_banner, parent, false);
        ImageView imageView=view.findViewById(R.id.img);
        // The cast needs img's parent in item_landry_banner to be a LinearLayout. With any other
        // parent it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width= RxScreenTool.getDisplayMetrics(context).widthPixels;

        // The height is the screen width times this ratio, truncated to an int. For a 1080 px wide
        // screen, 1080 × 1.0521262002743483 ≈ 1136.3, giving a height of 1136 px.
        double radio=1.0521262002743483;//高宽比
        layoutParams.height=(int)(RxScreenTool.getDisplayMetrics(context).widthPixels*radio);
        imageView.setLayoutParams(layoutParams);
        BannerViewHolder viewHolder = new BannerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        //圆角
        RequestOptions options=RequestOptions.bitmapTransform(new RoundedCorners(10));
        // Each element is a path relative to the image base URL, so the full URL is the two joined
        // directly.
        Glide.with(context).load(MyApplication.getInstance().getImgUrl()+data).apply(options).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All paths are prefixed in list order, so the tapped page's position indexes its
                // own URL in the list sent to the viewer.
                ArrayList<String> urls=new ArrayList<>();
                for (String url:mDatas) {
                    urls.add(MyApplication.getInstance().getImgUrl()+url);
                }

                Intent intent=new Intent(context, BigPicActivity.class);
                intent.putStringArrayListExtra("urls",urls);
                // position is the value captured from this onBindView call and tells the viewer
                // which URL to open first.
                intent.putExtra("index",position);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Holds the img view whose size was fixed in onCreateHolder, so the size set there applies to
     * every image bound later.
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
