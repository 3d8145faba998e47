/*
 * Pages through a prepared list of ImageView objects, adding the view for a position to the
 * container when that page is created and removing it when the page is destroyed. Each page's key
 * object is the view itself.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PicPageAdapter extends PagerAdapter {
    private List<ImageView> views;

    public PicPageAdapter(List<ImageView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inserted at index 0 of the container. The same object is returned as the
        // page key that isViewFromObject checks.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public int getItemPosition(Object object) {

        // The default answer is POSITION_UNCHANGED, so notifyDataSetChanged never recreates pages
        // that already exist.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // The key is the ImageView itself, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Identity comparison works because instantiateItem returns the view as its own key.
        return view == object;
    }

}
