/*
 * Binds a game collection row: its name, its icon, a blurred copy of the same icon as a backdrop,
 * and a follower count shortened with a "k" suffix above 1000. The icon goes through
 * ProxyImageLoader for the plain image and straight through Glide for the blurred one.
 */
package com.sd.modules.home.home_first.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.home.R;
import com.dalvenix.core.app.BaseApp;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.BlurTransformation;

import app.image.ProxyImageLoader;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

import app.proto.CollectionInfo;
import android.graphics.Bitmap;

/**
 * 游戏合辑
 */
public final class HomeGameOrderAdapter extends SimpleRecyclerAdapter {
    public HomeGameOrderAdapter() {
        super(R.layout.home_list_item_game_order);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj, int i) {
        CollectionInfo collectionInfo = (CollectionInfo) obj;
        // A null holder or collection ends the bind with an exception from the Kotlin null check.
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (collectionInfo != null) {
            TextView textView = (TextView) baseViewHolder.getView(R.id.tvFollow);
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ivImage);
            ImageView followImage = (ImageView) baseViewHolder.getView(R.id.ivFollowImage);
            baseViewHolder.setText(R.id.tvName, collectionInfo.collectionName);
            // The icon loads normally into ivImage and again below, blurred, into ivFollowImage.
            ProxyImageLoader.INSTANCE.loadImage(imageView, collectionInfo.collectionIcon);
            // Center crop runs before the blur, and BlurTransformation takes radius 40 and
            // sampling 8.
            MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new CenterCrop(BaseApp.getContext()), new BlurTransformation(BaseApp.getContext(), 40, 8));
            DrawableRequestBuilder<String> request = Glide.with(getContext()).load(collectionInfo.collectionIcon);
            request.bitmapTransform(transformation);
            // The blurred copy is requested at 400 by 500 pixels.
            request.override(400, 500);
            request.into(followImage);
            int followedCount = collectionInfo.followedCount;
            // Counts above 10000 are divided by 1000 and carry the "k" suffix; for
            // example, 25000 shows "25.0k".
            if (followedCount > 10000) {
                // Dividing by 1000 always gives a terminating decimal, so the exact divide cannot
                // throw.
                BigDecimal divide = new BigDecimal(followedCount).divide(new BigDecimal(1000));
                // setScale mode 4 is ROUND_HALF_UP; 12345 / 1000 gives 12.345, shown as "12.3k".
                textView.setText(divide.setScale(1, 4).toString() + "k");
            } else if (followedCount > 1000) {
                BigDecimal divide = new BigDecimal(followedCount).divide(new BigDecimal(1000));
                textView.setText(divide.setScale(1, 4).toString() + "k");
            } else {
                // A count of 1000 or less, including zero, shows the plain number; for example,
                // 1000 shows "1000".
                textView.setText(String.valueOf(followedCount));
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
