/*
 * Binds GameInfo2 items to game rows with an icon, a name and a tvStart button whose taps go to
 * the item-child click listener. The button's label and colour depend on whether the row's adapter
 * position is in collectedPositions.
 */
package com.sd.modules.user.ui.collect;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.user.R;

import app.image.ProxyImageLoader;

import java.util.HashSet;

import app.proto.GameInfo2;

public final class CollectAdapter extends BaseQuickAdapter<GameInfo2, BaseViewHolder> {
    /**
     * Holds adapter positions, not game ids. A position in the set shows user_collect in
     * color_base_red, and any other position shows user_cancel_collect in color_66.
     */
    public HashSet<Integer> collectedPositions = new HashSet<>();

    public CollectAdapter() {
        super(R.layout.user_collect_game_list_item);
        addChildClickViewIds(R.id.tvStart);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameInfo2 data) {
        ProxyImageLoader.INSTANCE.loadImage(baseViewHolder.getView(R.id.ivImage), data.gameIcon);
        baseViewHolder.setText(R.id.tvName, data.gameName)
                .setText(R.id.tvStart, collectedPositions
                        .contains(baseViewHolder.getAdapterPosition()) ?
                        getContext().getString(R.string.user_collect) : getContext().getString(R.string.user_cancel_collect))
                .setTextColor(R.id.tvStart,
                        ContextCompat.getColor(getContext(), collectedPositions
                                .contains(baseViewHolder.getAdapterPosition()) ?
                                R.color.color_base_red : R.color.color_66));
    }


}
