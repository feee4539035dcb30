/*
 * Pages through a fixed list of prebuilt views. instantiateItem attaches the view at that position
 * to the container and returns it as the page key, isViewFromObject matches keys by identity, and
 * destroyItem detaches the view at that position. Views are never recreated, only added and
 * removed again.
 */
package com.seldefen.android.model.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List<View> views;
    private Context context;


    public ImagePagerAdapter(List<View> views,Context context) {
        this.views = views;
        this.context = context;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }



}
