/*
 * Binds each like notification row from the item's comment data: date, sender name, reply text and
 * sender avatar. The likes fragment creates one instance and supplies its ItemInfo rows.
 */
package com.miremex.notice.ui.like;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.notice.R;

import app.image.ProxyImageLoader;
import app.common.util.ScoreFormatter;

import kotlin.jvm.internal.Intrinsics;

import app.proto.CommentInfo;
import app.proto.ItemInfo;

public final class LikeMsgAdapter extends BaseQuickAdapter {
    public LikeMsgAdapter() {
        // Each row inflates this layout, and the list starts with no data until the fragment
        // supplies it.
        super(R.layout.notice_like_msg_list_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");

        }
        if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");

        }
        // Items without a commentNotify get a cleared row, so nothing from a recycled holder
        // remains.
        CommentInfo commentInfo = ((ItemInfo) item).commentNotify;
        if (commentInfo != null) {
            // The date text is formatted from createTime, name and avatar come from fromUser, and
            // the content shown is the reply text.
            holder.setText(R.id.tvLikeDate, ScoreFormatter.formatDateOrTime(commentInfo.createTime)).setText(R.id.tvLikeName, commentInfo.fromUser.nickname).setText(R.id.tvLikeContent, commentInfo.replyContent);
            // Loads the sender's avatar into the row's image view through the shared image loader.
            ProxyImageLoader.INSTANCE.loadAvatar((ImageView) holder.getView(R.id.ivLikeAvatar),commentInfo.fromUser.avatar);
        } else {
            holder.setText(R.id.tvLikeDate, "").setText(R.id.tvLikeName, "").setText(R.id.tvLikeContent, "");
            ((ImageView) holder.getView(R.id.ivLikeAvatar)).setImageDrawable(null);
        }
    }


}
