/*
 * Binds each GameInfo2 to one start_game_list_item row. It fills the name, loads the icon through
 * ProxyImageLoader and hands the whole info object to the row's LaunchButton.
 */
package com.sd.modules.start.ui;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.widget.LaunchButton;
import com.sd.modules.start.R;

import app.image.ProxyImageLoader;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GameInfo2;

public final class StartGameAdapter extends BaseQuickAdapter<GameInfo2, BaseViewHolder> {

    public StartGameAdapter() {
        super(R.layout.start_game_list_item, null);
        // Registering vMore and clRoot routes taps on them to the adapter's child-click listener
        // instead of only the item click.
        addChildClickViewIds(R.id.vMore);
        addChildClickViewIds(R.id.clRoot);
    }

    @Override
    public void convert(BaseViewHolder holder, GameInfo2 info) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (info == null) {
            Intrinsics.checkNotNullParameter(info, "item");
            throw null;
        }
        // A null gameName is shown as an empty string rather than passed through.
        holder.setText(R.id.tvName, info.gameName != null ? info.gameName : "");
        ProxyImageLoader.INSTANCE.loadImage((ImageView) holder.getView(R.id.ivImage), info.gameIcon);
        ((LaunchButton) holder.getView(R.id.tvStart)).setGameInfo(info);
    }
}
