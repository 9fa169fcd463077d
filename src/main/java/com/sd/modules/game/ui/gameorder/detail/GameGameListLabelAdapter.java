/*
 * Binds each TagInfo in a list to one label row by writing its tagName into the
 * vGameDetailAboutGameLabel text view of the game_list_item_label layout.
 */
package com.sd.modules.game.ui.gameorder.detail;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.game.R;

import kotlin.jvm.internal.Intrinsics;

import app.proto.TagInfo;

public final class GameGameListLabelAdapter extends SimpleRecyclerAdapter<TagInfo> {

    public GameGameListLabelAdapter() {
        super(R.layout.game_list_item_label);
    }

    @Override
    public void convert(BaseViewHolder holder, TagInfo item, int i) {
        // A null holder or item fails at once with an exception naming the parameter, before any
        // view is touched.
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        }
        holder.setText(R.id.vGameDetailAboutGameLabel, item.tagName);
    }
}
