/*
 * ViewPager adapter that creates one ImageView per photo url when a page comes into range and
 * removes that view when the pager drops the page.
 */
package com.sd.modules.user.ui.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.image.ProxyImageLoader;

/**
 * Pages of the full-screen photo viewer, one photo url a page.
 */
public final class BigPhotoAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> photos = new ArrayList<>();

    public BigPhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the urls into its own list, so later changes to the caller's list do not reach the
     * pager.
     */
    public void setList(List<String> list) {
        photos.clear();
        photos.addAll(list);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ProxyImageLoader.INSTANCE.loadImage(image, photos.get(position));
        // The ImageView itself is the page key returned to the pager. That is why isViewFromObject
        // compares by identity and destroyItem can cast the key back to a View.
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
