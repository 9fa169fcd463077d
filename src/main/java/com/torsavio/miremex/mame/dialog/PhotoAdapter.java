/*
 * PagerAdapter that builds one page per entry of an image resource array, each page inflated from
 * a menu item layout showing the image as background and the title at the same index. The page
 * object returned from instantiateItem is the page view itself, which lets isViewFromObject
 * compare directly and destroyItem remove it from the container. The page count comes from the
 * image array alone, so the title array must be at least as long.
 */
package com.torsavio.miremex.mame.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.torsavio.miremex.mame.R;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoAdapter extends PagerAdapter {
    @NotNull
    private Context mContext;
    @NotNull
    private Integer[] imgList;
    @NotNull
    private String[] titleList;

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object obj) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(obj, "obj");
        container.removeView((View)obj);
    }

    @Override
    public int getCount() {
        // Extra titles are never shown; a title array shorter than this makes instantiateItem
        // throw ArrayIndexOutOfBoundsException.
        return this.imgList.length;
    }

    @NotNull
    public final Integer[] getImgList() {
        return this.imgList;
    }

    @NotNull
    public final Context getMContext() {
        return this.mContext;
    }

    @NotNull
    public final String[] getTitleList() {
        return this.titleList;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        View view = View.inflate(this.mContext, R.layout.mame_dialog_menu_item, null);
        // Unboxing throws NullPointerException if this array entry is null.
        int imgId = (this.imgList)[position];
        String text = (this.titleList)[position];
        ImageView imgView = (ImageView)view.findViewById(R.id.vDialogMenuItemImg);
        TextView titleTV = (TextView)view.findViewById(R.id.vDialogMenuItemTv);
        imgView.setBackgroundResource(imgId);
        Intrinsics.checkExpressionValueIsNotNull(titleTV, "titleList");
        titleTV.setText((CharSequence)text);
        // The page is added to the container here, and the same view is returned as the page key.
        container.addView(view);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return (Object)view;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object args) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(args, "args");
        // A view matches only the object instantiateItem returned for it, since that object is the
        // view.
        return Intrinsics.areEqual(view, args);
    }

    /**
     * Setters only replace references; pages created afterwards use the new arrays.
     */
    public final void setImgList(@NotNull Integer[] imgList) {
        Intrinsics.checkParameterIsNotNull(imgList, "<set-?>");
        this.imgList = imgList;
    }

    public final void setMContext(@NotNull Context mContext) {
        Intrinsics.checkParameterIsNotNull(mContext, "<set-?>");
        this.mContext = mContext;
    }

    public final void setTitleList(@NotNull String[] titleList) {
        Intrinsics.checkParameterIsNotNull(titleList, "<set-?>");
        this.titleList = titleList;
    }

    public PhotoAdapter(@NotNull Context mContext, @NotNull Integer[] imgList, @NotNull String[] titleList) {
        super();
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(imgList, "imgList");
        Intrinsics.checkParameterIsNotNull(titleList, "titleList");
        this.mContext = mContext;
        this.imgList = imgList;
        this.titleList = titleList;
    }
}
