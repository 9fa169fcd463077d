/*
 * Binds follower notices into one shared row layout for two item types: 0 for new notices and 1
 * for the full list. Each row shows the follower's name, avatar and follow time. A section title
 * is drawn only on the first row of each group, so type-0 rows must come before type-1 rows.
 */
package com.miremex.notice.ui.follow;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.chat.history.HistoryItem;
import com.sd.modules.notice.R;
import app.common.util.ScoreFormatter;
import app.image.ProxyImageLoader;

import app.proto.FollowUser;

public final class FollowListAdapter extends BaseMultiItemQuickAdapter<HistoryItem, BaseViewHolder> {
    /**
     * Set to false once the first older row has drawn its header; that row is found from the data.
     */
    public boolean showUserTitle = true;

    public FollowListAdapter() {
        super(null);
        int notice_follow_list_item = R.layout.notice_follow_list_item;
        addItemType(0, notice_follow_list_item);
        addItemType(1, notice_follow_list_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HistoryItem historyItem) {
        FollowUser followUser = historyItem.model;
        // Without a model, the row's texts and avatar keep whatever the recycled holder last
        // showed.
        if (followUser != null) {
            baseViewHolder.setText(R.id.tvNewNum, String.valueOf(0)).setText(R.id.tvName, followUser.nickname).setText(R.id.tvMsg, "关注了你").setText(R.id.tvDate, ScoreFormatter.formatDateOrTime(followUser.concernTime)).setGone(R.id.tvNum,true);
            ProxyImageLoader.INSTANCE.loadAvatar((ImageView) baseViewHolder.getView(R.id.ivAvatar), followUser.avatar);
        }
        int itemType = historyItem.itemType;
        if (itemType != 0) {
            if (itemType == 1){
                baseViewHolder.setGone(R.id.tvNewNum,true);
                // The row's index comes from scanning the data list, so each bind costs a search.
                // With types [0, 0, 1, 1], index 2 follows a type-0 row and gets the title, while
                // index 3 follows a type-1 row and does not.
                int index = getData().indexOf(historyItem);
                if (index <= 0 || getData().get(index - 1).itemType != 1) {
                    this.showUserTitle = false;
                    baseViewHolder.setGone(R.id.tvTitle,false).setText(R.id.tvTitle,"全部通知");
                }else {
                    baseViewHolder.setGone(R.id.tvTitle,true);
                }
            }
        }else {
            baseViewHolder.setGone(R.id.tvNewNum,false);
            if (baseViewHolder.getLayoutPosition() == 0) {
                baseViewHolder.setGone(R.id.tvTitle,false).setText(R.id.tvTitle,"新的通知");
            }else {
                baseViewHolder.setGone(R.id.tvTitle,true);
            }
        }
    }
}
