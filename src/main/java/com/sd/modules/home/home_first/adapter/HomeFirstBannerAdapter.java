/*
 * Binds banner items by loading each item's image URL into a rounded image view; no text or click
 * handling is set here.
 */
package com.sd.modules.home.home_first.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.home.R;

import app.image.ProxyImageLoader;

import kotlin.jvm.internal.Intrinsics;

import app.proto.BannerItem;

public final class HomeFirstBannerAdapter extends BaseQuickAdapter<BannerItem, BaseViewHolder> {
    public HomeFirstBannerAdapter() {
        super(R.layout.home_item_banner_game, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BannerItem bannerItem) {
        // A null holder or banner item ends the bind with an exception from the Kotlin null check.
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (bannerItem != null) {
            // A corner value of 2 is passed to loadRounded, and the banner shows only the image.
            ProxyImageLoader.INSTANCE.loadRounded((ImageView) baseViewHolder.getView(R.id.vHomeItemModuleBanner), bannerItem.imageUrl, 2);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
