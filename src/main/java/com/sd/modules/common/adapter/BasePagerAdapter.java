/*
 * Generic base for view-based pager pages, where the key object for each page is the page's View
 * itself.
 */
package com.sd.modules.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
    @Override
    public int getCount() {
        throw null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        throw null;
    }

    /**
     * Casts the key object to View to remove it; isViewFromObject below matches by identity on the
     * same assumption.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        throw null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
