/*
 * Binds each TagInfo's tagName into one label view, and getDefItemCount caps how many are shown.
 */
package com.sd.modules.game.ui.game_detail;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.game.R;

import app.proto.TagInfo;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailLabelAdapter extends SimpleRecyclerAdapter<TagInfo> {
    public GameDetailLabelAdapter() {
        super(R.layout.game_item_label);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TagInfo item, int position) {
        TagInfo tagInfo = (TagInfo) item;
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (tagInfo != null) {
            baseViewHolder.setText(R.id.vGameDetailAboutGameLabel, tagInfo.tagName);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }

    @Override
    public int getDefItemCount() {
        // With more than two items the count is fixed at 3, so five tags show three. With two or
        // fewer, the base count is used.
        return getData().size() > 2 ? 3 : super.getDefItemCount();
    }
}
