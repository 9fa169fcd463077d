/*
 * Binds tag names into a list that shows at most three of them.
 */
package com.sd.modules.home.home_first.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.home.R;

import kotlin.jvm.internal.Intrinsics;

import app.proto.TagInfo;

public final class HomeCpGameTagAdapter extends BaseQuickAdapter {
    public HomeCpGameTagAdapter() {
        super(R.layout.user_list_item_game_tag, null);
    }

    @Override
    public int getDefItemCount() {
        // More than two tags are capped at three rows, so five tags show only the first three. Two
        // or fewer defer to the base count of the data.
        return getData().size() > 2 ? 3 : super.getDefItemCount();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        TagInfo tagInfo = (TagInfo) obj;
        // A null holder or tag ends the bind with an exception from the Kotlin null check.
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (tagInfo != null) {
            baseViewHolder.setText(R.id.tvTitle, tagInfo.tagName);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
