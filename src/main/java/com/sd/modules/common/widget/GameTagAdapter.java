/*
 * Binds each TagInfo item's tagName to tvTitle in user_list_item_game_tag rows.
 */
package com.sd.modules.common.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.R;

import app.proto.TagInfo;

public final class GameTagAdapter extends BaseQuickAdapter {
   // Shows at most two tags
   @Override
   public int getDefItemCount() {
      // With five tags the count is 2; with zero or one tag it is whatever the base adapter
      // reports.
      return this.getData().size() > 1 ? 2 : super.getDefItemCount();
   }

   @Override
   public void convert(BaseViewHolder holder, Object item) {
      TagInfo tag = (TagInfo)item;
      holder.setText(R.id.tvTitle, tag.tagName);
   }

   public GameTagAdapter() {
      super(R.layout.user_list_item_game_tag, null);
   }
}
