/*
 * Binds each tag's name into a detail tag item layout, and shows at most three tags once the list
 * holds more than two.
 */
package com.sd.modules.game.ui.game_detail;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.game.R;

import app.proto.TagInfo;

public final class GameDetailTagsAdapter extends SimpleRecyclerAdapter<TagInfo> {

    public GameDetailTagsAdapter() {
        super(R.layout.game_item_detail_tags);
    }

    @Override
    public int getDefItemCount() {
        // 默认只显示3行tag
        if (getData().size() > 2) {
            return 3;
        } else {
            return super.getDefItemCount();
        }
    }

    @Override
    public void convert(BaseViewHolder holder, TagInfo result, int position) {
        TagInfo tag = (TagInfo) result;
        holder.setText(R.id.vGameDetailItemTagsTv, tag.tagName);
    }
}
