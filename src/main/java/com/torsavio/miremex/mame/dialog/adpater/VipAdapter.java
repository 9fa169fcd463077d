/*
 * Pages through images, given as drawable resource ids, for a ViewPager. instantiateItem inflates
 * a page, sets its image, adds it to the container and returns the view itself as the page key.
 * For that reason isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.torsavio.miremex.mame.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class VipAdapter extends PagerAdapter {
    private Context mContext;

    @NotNull
    private List<Integer> list = new ArrayList();

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object args) {
        return view == args;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object obj) {
        container.removeView((View) obj);
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        // Inflated with a null parent because the view is added to the container two lines below.
        View view = View.inflate(this.mContext, R.layout.mame_dialog_item_vip, null);
        ((ImageView) view.findViewById(R.id.vDialogVipBg)).setImageResource(((Number) list.get(position)).intValue());
        container.addView(view);
        return view;
    }


    public VipAdapter(@NotNull Context mContext) {
        this.mContext = mContext;
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final void setMContext(@NotNull Context context) {
        this.mContext = context;
    }


    public final void setData(@NotNull List<Integer> list) {
        // Replaces the list reference, so later getCount and instantiateItem calls read the new
        // list.
        this.list = list;
    }

}
