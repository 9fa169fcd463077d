/*
 * Shows seats labelled by position, each one locked, empty or taken. Locked and empty seats hide
 * the name, show the join button and use their own drawables. A taken seat hides join, shows the
 * player's name and loads the avatar. Only tvJoin is registered for child clicks.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import app.proto.SeatMessage;
import app.image.ProxyImageLoader;

import org.jetbrains.annotations.NotNull;

public final class SeatAdapter extends SimpleRecyclerAdapter<SeatMessage> {
    public SeatAdapter() {
        super(R.layout.mame_item_visitor);
        addChildClickViewIds(R.id.tvJoin);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull SeatMessage item, int position) {
        // Example: position 2 is labelled 2P.
        holder.setText(R.id.tvVisitor, item.position + "P");
        // Every branch sets the visibility of both tvName and tvJoin, since recycled views keep
        // their earlier values.
        if (item.lock) {
            holder.setGone(R.id.tvName, true);
            holder.setGone(R.id.tvJoin, false);
            holder.setImageResource(R.id.imgUser, R.drawable.game_room_seat_locked);
            return;
        }
        if (item.player == null) {
            holder.setGone(R.id.tvName, true);
            holder.setGone(R.id.tvJoin, false);
            holder.setImageResource(R.id.imgUser, R.drawable.game_room_seat_empty);
            return;
        }
        holder.setGone(R.id.tvName, false);
        holder.setGone(R.id.tvJoin, true);
        ProxyImageLoader.INSTANCE.loadAvatar(holder.<ImageView>getView(R.id.imgUser), item.player.playerAvatar);
        String playerName = item.player.playerName;
        // A null name is shown as empty text.
        if (playerName == null)
            playerName = "";
        holder.setText(R.id.tvName, playerName);
    }
}
