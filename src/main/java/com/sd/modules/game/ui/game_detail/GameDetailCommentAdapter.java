/*
 * Binds one comment row from CommentItem: the author's avatar, medal and name, a like button, the
 * like count, the text and a formatted time. The like button and avatar are registered as child
 * clicks, so taps on them reach the adapter's child click listener rather than the row click.
 */
package com.sd.modules.game.ui.game_detail;

import android.view.View;
import android.widget.ImageView;

import app.common.util.MedalViewUtils;
import app.common.util.ScoreFormatter;
import app.proto.CommentItem;
import app.proto.UserInfo;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.common.widget.AvatarImageView;
import com.sd.modules.game.R;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailCommentAdapter extends SimpleRecyclerAdapter<CommentItem> {
    public GameDetailCommentAdapter() {
        super(R.layout.game_item_detail_comment);
        addChildClickViewIds(R.id.vItemGameDetailCommentPraiseBtn);
        addChildClickViewIds(R.id.vItemGameDetailCommentAvatar);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CommentItem item, int position) {
        CommentItem commentItem = (CommentItem) item;
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (commentItem != null) {
            UserInfo userInfo = commentItem.userInfo;
            // Without userInfo, the author views are not bound and keep what a recycled holder
            // last showed. A null medalIcon throws at the check below.
            if (userInfo != null) {
                View view = baseViewHolder.getView(R.id.vItemGameDetailCommentAvatar);
                ((AvatarImageView) view).bindUser(userInfo);
                ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ivMedal);
                String medalIcon = userInfo.medalIcon;
                Intrinsics.checkExpressionValueIsNotNull(medalIcon, "it.medalIcon");
                MedalViewUtils.showMedal(imageView, medalIcon);
                baseViewHolder.setText(R.id.vItemGameDetailCommentUserName, userInfo.nickname);
            }
            ((ImageView) baseViewHolder.getView(R.id.vItemGameDetailCommentPraiseBtn)).setSelected(commentItem.isLike);
            // likes is shown as a plain number with no formatting.
            baseViewHolder.setText(R.id.vItemGameDetailCommentPraiseNum, String.valueOf(commentItem.likes));
            baseViewHolder.setText(R.id.vItemGameDetailCommentContent, commentItem.content);
            baseViewHolder.setText(R.id.vItemGameDetailCommentTime, ScoreFormatter.formatRelativeTime(commentItem.commentTime));
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
