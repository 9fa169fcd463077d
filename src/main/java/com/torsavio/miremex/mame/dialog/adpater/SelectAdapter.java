/*
 * Lists games with their thumbnail and name, and registers tvSelect for child clicks so the host
 * can react when a game is picked.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import app.proto.GameItem;
import app.image.ProxyImageLoader;

import org.jetbrains.annotations.NotNull;

public final class SelectAdapter extends SimpleRecyclerAdapter<GameItem> {
    public SelectAdapter() {
        super(R.layout.mame_dialog_select_item);
        addChildClickViewIds(R.id.tvSelect);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull GameItem item, int position) {
        ProxyImageLoader.INSTANCE.loadImage(holder.<ImageView>getView(R.id.vDialogFileItemImg), item.thumbUrl);
        holder.setText(R.id.tvName, item.name);
    }
}
