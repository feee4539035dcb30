/*
 * Shows one zoomable PhotoView page per image URL. instantiateItem creates a fresh PhotoView for
 * the position and calls enable() on it. It loads the URL into it with Glide without animation,
 * adds it to the container and attaches a PhotoClickListener that calls back through the listener
 * field. destroyItem removes that same view object.
 */
package com.seldefen.android.model.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;

public class PhotoPagerAdapter extends PagerAdapter {

    String[] urls;

    public PhotoPagerAdapter(String[] urls) {
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        PhotoView photoView = new PhotoView(context);
        photoView.enable();
        Glide.with(context).load(urls[position]).dontAnimate().into(photoView);
        container.addView(photoView);
        photoView.setOnClickListener(new PhotoClickListener(this));

        return photoView;
    }

    /**
     * Package-visible so PhotoClickListener can read it; set through setOnPhotoClickListener
     * before any page can be tapped.
     */
    OnPhotoClickListener listener;

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoClickListener {
        void onPhotoClick();
    }
}
