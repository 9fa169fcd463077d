/*
 * Lists games with a thumbnail and name plus update and select buttons, both registered for child
 * clicks. The update button is always shown, and the select button is hidden for games whose
 * fileUrl is empty.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import app.proto.GameItem;
import app.image.ProxyImageLoader;

import org.jetbrains.annotations.NotNull;

public final class UpdateAdapter extends SimpleRecyclerAdapter<GameItem> {
    public UpdateAdapter() {
        super(R.layout.mame_dialog_select_item);
        addChildClickViewIds(R.id.tvSelect);
        addChildClickViewIds(R.id.tvUpdate);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull GameItem item, int position) {
        ProxyImageLoader.INSTANCE.loadImage(holder.<ImageView>getView(R.id.vDialogFileItemImg), item.thumbUrl);
        holder.setText(R.id.tvName, item.name);
        holder.setGone(R.id.tvUpdate, false);
        // Example: an empty fileUrl hides the select button while the update button stays visible.
        holder.setGone(R.id.tvSelect, (item.fileUrl).length() == 0);
    }
}
