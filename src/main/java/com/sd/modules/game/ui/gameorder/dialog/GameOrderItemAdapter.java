/*
 * Lists GameRoomInfo rows in a picker dialog, each showing its collection's name, a game count and
 * a check mark. Selection and disablement live in two sets the owner can fill, matched by
 * GameRoomInfo equality. convert reads both sets on every bind, and the row click listener toggles
 * membership in selectedItems and then rebinds that row.
 */
package com.sd.modules.game.ui.gameorder.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.game.R;

import java.math.BigDecimal;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

import app.proto.CollectionInfo;
import app.proto.GameRoomInfo;

public final class GameOrderItemAdapter extends SimpleRecyclerAdapter<GameRoomInfo> {

    /**
     * Rows whose item is in this set are drawn disabled with the vBg overlay shown. After changing
     * either set, the owner must notify the adapter so that visible rows update.
     */
    public final HashSet<GameRoomInfo> disabledItems = new HashSet<>();
    public final HashSet<GameRoomInfo> selectedItems = new HashSet<>();

    public GameOrderItemAdapter() {
        super(R.layout.game_order_list_item_dialog);
    }

    @Override
    public void convert(BaseViewHolder holder, GameRoomInfo item, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        ImageView checkImg = (ImageView) holder.getView(R.id.ivCheck);
        TextView nameView = (TextView) holder.getView(R.id.tvName);
        TextView gameNumView = (TextView) holder.getView(R.id.tvNum);
        View bg = holder.getView(R.id.vBg);

        CollectionInfo collectionInfo = item.base;
        // When base is null, none of the row's views are set on this bind.
        if (collectionInfo != null) {
            nameView.setText(collectionInfo.collectionName);

            StringBuilder num = new StringBuilder();
            int relatedGames = collectionInfo.relatedGames;
            // Counts above 10000 are shown in units of 万 with one decimal, e.g. 12345 becomes 1.2万
            // (rounding is HALF_UP, so 12350 gives 1.2万 and 12500 gives 1.3万); exactly
            // 10000 is shown in full.
            if (relatedGames > 10000) {
                // Dividing by 10000 always gives a terminating decimal, so divide without a scale
                // cannot throw here.
                num.append(new BigDecimal(collectionInfo.relatedGames).divide(new BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).toString());
                num.append("万");
            } else {
                // Counts up to 10000 are printed as they are, e.g. 850 gives 850个游戏.
                num.append(collectionInfo.relatedGames);
            }
            num.append("个游戏");
            gameNumView.setText(num.toString());

            checkImg.setSelected(selectedItems.contains(item));
            if (disabledItems.contains(item)) {
                View view = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
                // A disabled itemView does not fire its click listener, and that alone keeps
                // disabled rows from being toggled, because the listener does not check
                // disabledItems.
                view.setEnabled(false);

                bg.setVisibility(View.VISIBLE);
            } else {
                View view = holder.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
                view.setEnabled(true);

                bg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
            // Clicking a row toggles its selection
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read at click time, not captured when the holder is created,
                    // because the holder is reused for different rows.
                    int layoutPosition = holder.getLayoutPosition();
                    GameRoomInfo item = GameOrderItemAdapter.this.getItem(layoutPosition);
                    if (GameOrderItemAdapter.this.selectedItems.contains(item)) {
                        GameOrderItemAdapter.this.selectedItems.remove(item);
                    } else {
                        GameOrderItemAdapter.this.selectedItems.add(item);
                    }
                    // Rebinding only this row runs convert again, so ivCheck's selected state
                    // reflects the new membership.
                    GameOrderItemAdapter.this.notifyItemChanged(layoutPosition);
                }
            });
            return holder;
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }
}
