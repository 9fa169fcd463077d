/*
 * Binds each GameInfo2 in the guide's related-games list to a home_item_guide row: it sets the
 * name text, loads the icon image and passes the whole record to the row's LaunchButton. The
 * constructor registers the download button as a clickable child, so taps on it reach the
 * adapter's item-child click listener.
 */
package com.sd.modules.home.ui.guide;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.common.widget.LaunchButton;
import com.sd.modules.home.R;

import app.image.ProxyImageLoader;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GameInfo2;

public final class GuideAdapter extends SimpleRecyclerAdapter {
    @Override
    public void convert(BaseViewHolder holder, Object item, int position) {
        GameInfo2 bean = (GameInfo2) item;
        // A null holder or item makes the Kotlin null check throw, so binding never runs with
        // missing data.
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        } else if (bean == null) {
            Intrinsics.checkParameterIsNotNull(bean, "item");
            throw null;
        } else {
            holder.setText(R.id.tvGameName, bean.gameName);
            View itemView = holder.getView(R.id.tvGameIcon);
            ProxyImageLoader.INSTANCE.loadImage((ImageView) itemView, bean.gameIcon);
            itemView = holder.getView(R.id.tvDownLoad);
            ((LaunchButton) itemView).setGameInfo(bean);
        }
    }

    public GuideAdapter() {
        super(R.layout.home_item_guide);
        this.addChildClickViewIds(new int[]{R.id.tvDownLoad});
    }
}
