/*
 * Binds each reply notification row: date, replier name, the user's own comment, game name and
 * icon, and a reply line built from a prefix naming the addressee followed by the reply text.
 * Three child views are registered for their own click events.
 */
package com.miremex.notice.ui.reply;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.notice.R;

import app.image.ProxyImageLoader;
import app.common.util.ScoreFormatter;

import kotlin.jvm.internal.Intrinsics;

import app.proto.CommentInfo;
import app.proto.ItemInfo;

public final class ReplyAdapter extends BaseQuickAdapter {
    public ReplyAdapter() {
        super(R.layout.notice_reply_list_item, null);
        // Taps on the game name, the avatar and the tvReply view are reported to the adapter's
        // child-click listener, not the item-click listener.
        addChildClickViewIds(R.id.tvReplyGameName);
        addChildClickViewIds(R.id.ivReplyAvatar);
        addChildClickViewIds(R.id.tvReply);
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
            // String.valueOf turns a null commentContent into the text "null" instead of failing.
            holder.setText(R.id.tvReplyDate, ScoreFormatter.formatDateOrTime(commentInfo.createTime)).setText(R.id.tvReplyName, commentInfo.fromUser.nickname).setText(R.id.tvMyComment, String.valueOf(commentInfo.commentContent)).setText(R.id.tvReplyGameName, commentInfo.gameName);
            // Example: a toUserName of "ab" gives a prefix of 2 + 2 + 1 = 5 characters, so the
            // colour span below starts at index 5.
            String prefix = "回复" + commentInfo.toUserName + "：";
            TextView replyView = holder.getView(R.id.tvReplyMeContent);
            SpannableStringBuilder replyText=new SpannableStringBuilder("");
            // replyContent also goes through String.valueOf, so a null reply adds the four
            // characters "null".
            replyText.append(prefix).append(String.valueOf(commentInfo.replyContent));
            // Colour only the reply text that follows the prefix.
            final int replyColor = Color.parseColor("#000000");
            // The span runs from the end of the prefix to the end of the text, so only the reply
            // content is coloured.
            replyText.setSpan(new ForegroundColorSpan(replyColor), prefix.length(), replyText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Because the span's end is inclusive, text appended later would also take the colour,
            // but the builder is made fresh on each bind.
            replyView.setText(replyText);


            ProxyImageLoader.INSTANCE.loadAvatar((ImageView) holder.getView(R.id.ivReplyAvatar),commentInfo.fromUser.avatar);
            // The game icon is loaded with the same avatar loader as the replier's picture.
            ProxyImageLoader.INSTANCE.loadAvatar((ImageView) holder.getView(R.id.ivReplyGameIcon),commentInfo.gameIcon);
        } else {
            holder.setText(R.id.tvReplyDate, "").setText(R.id.tvReplyName, "").setText(R.id.tvMyComment, "").setText(R.id.tvReplyGameName, "").setText(R.id.tvReplyMeContent, "");
            ((ImageView) holder.getView(R.id.ivReplyAvatar)).setImageDrawable(null);
            ((ImageView) holder.getView(R.id.ivReplyGameIcon)).setImageDrawable(null);
        }
    }
}
