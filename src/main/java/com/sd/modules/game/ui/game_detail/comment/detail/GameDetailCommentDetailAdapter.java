/*
 * Binds one reply to each row of a comment's detail list, reusing the game_item_comment layout of
 * the thread list. A row shows the author's avatar, medal and name, the like button's selected
 * state, the time, the text or a violation notice, and the like count. When the reply targets
 * another user, a reply marker and that user's nickname are shown. Otherwise both are set gone, so
 * a recycled row does not keep the previous target.
 */
package com.sd.modules.game.ui.game_detail.comment.detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.common.widget.AvatarImageView;
import com.sd.modules.game.R;

import app.common.util.MedalViewUtils;
import app.common.util.ScoreFormatter;

import kotlin.jvm.internal.Intrinsics;

import app.proto.CommentItem;
import app.proto.UserInfo;

public final class GameDetailCommentDetailAdapter extends SimpleRecyclerAdapter<CommentItem> {
    public GameDetailCommentDetailAdapter() {
        super(R.layout.game_item_comment);
        addChildClickViewIds(R.id.vItemGameDetailCommentPraiseBtn);
        addChildClickViewIds(R.id.vItemGameCommentAvatar);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CommentItem obj, int i) {
        CommentItem commentItem = (CommentItem) obj;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(commentItem, "item");
        UserInfo userInfo = commentItem.userInfo;
        // Without user info, the avatar, medal and name keep whatever they showed before.
        if (userInfo != null) {
            ((AvatarImageView) baseViewHolder.getView(R.id.vItemGameCommentAvatar)).bindUser(userInfo);
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ivMedal);
            String str = userInfo.medalIcon;
            // When user info exists, medalIcon must be non-null; the check throws otherwise.
            Intrinsics.checkExpressionValueIsNotNull(str, "it.medalIcon");
            MedalViewUtils.showMedal(imageView, str);
            baseViewHolder.setText(R.id.vItemGameCommentUserName, userInfo.nickname);
        }
        ((ImageView) baseViewHolder.getView(R.id.vItemGameDetailCommentPraiseBtn)).setSelected(commentItem.isLike);
        baseViewHolder.setText(R.id.vItemGameCommentTime, ScoreFormatter.formatRelativeTime(commentItem.commentTime));
        // Status 1 shows the reply text; any other value shows the game_comment_violation string.
        if (commentItem.status == 1) {
            baseViewHolder.setText(R.id.vItemGameDetailCommentContent, commentItem.content);
        } else {
            baseViewHolder.setText(R.id.vItemGameDetailCommentContent, getContext().getString(R.string.game_comment_violation));
        }
        baseViewHolder.setText(R.id.vItemGameCommentPraiseNum, String.valueOf(commentItem.likes));
        // The parent id is compared through its string form. A parentUserId of 0 gives "0" and
        // hides both target views, while 42 shows the marker and the text "parentNickname :".
        if (!Intrinsics.areEqual(String.valueOf(commentItem.parentUserId), "0")) {
            baseViewHolder.setVisible(R.id.vItemGameDetailCommentReply, true);
            baseViewHolder.setVisible(R.id.vItemGameDetailCommentReplyUser, true);
            baseViewHolder.setText(R.id.vItemGameDetailCommentReplyUser, commentItem.parentNickname + " :");
            return;
        }
        baseViewHolder.setGone(R.id.vItemGameDetailCommentReply, true);
        baseViewHolder.setGone(R.id.vItemGameDetailCommentReplyUser, true);
    }
}
