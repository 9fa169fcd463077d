/*
 * Shows tag names as chips for one game, limiting the visible count through getDefItemCount.
 */
package com.sd.modules.user.ui.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.user.R;

import app.proto.TagInfo;

public final class GameTagAdapter extends BaseQuickAdapter<TagInfo, BaseViewHolder> {
    public GameTagAdapter() {
        super(R.layout.user_list_item_game_tag, null);
    }

    @Override
    public int getDefItemCount() {
        // With more than one tag, only two are shown, for example 5 tags give 2 items; with 0 or 1
        // tag the base count is used.
        return getData().size() > 1 ? 2 : super.getDefItemCount();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TagInfo tagInfo) {
        baseViewHolder.setText(R.id.tvTitle,tagInfo.tagName);
    }
}
