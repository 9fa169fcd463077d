/*
 * Binds one comment thread to each row of the game-detail comment list. A row shows the top
 * comment's time and like count, the author's avatar, medal and name, and either its text or a
 * violation notice. It also sets the like button's selected state and previews up to two replies,
 * with a label for the total reply count. The praise button and avatar are registered as
 * child-click views, so taps on them go to the adapter's child-click listener rather than the
 * row's item-click listener.
 */
package com.sd.modules.game.ui.game_detail.comment;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.common.widget.AvatarImageView;
import com.sd.modules.game.R;

import app.common.util.MedalViewUtils;
import app.common.util.ScoreFormatter;

import kotlin.jvm.internal.Intrinsics;

import app.proto.CommentItem;
import app.proto.CommentThread;
import app.proto.UserInfo;

public final class GameDetailCommentAdapter extends SimpleRecyclerAdapter<CommentThread> {
    public GameDetailCommentAdapter() {
        super(R.layout.game_item_comment);
        addChildClickViewIds(R.id.vItemGameDetailCommentPraiseBtn);
        addChildClickViewIds(R.id.vItemGameCommentAvatar);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CommentThread obj, int i) {
        CommentThread commentThread = (CommentThread) obj;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(commentThread, "item");
        baseViewHolder.setText(R.id.vItemGameCommentTime, ScoreFormatter.formatRelativeTime(commentThread.comment.commentTime));
        // The like count is shown as its plain decimal string, so 1200 appears as "1200".
        baseViewHolder.setText(R.id.vItemGameCommentPraiseNum, String.valueOf(commentThread.comment.likes));
        UserInfo userInfo = commentThread.comment.userInfo;
        // Without user info, the avatar, medal and name views are left as they are.
        if (userInfo != null) {
            ((AvatarImageView) baseViewHolder.getView(R.id.vItemGameCommentAvatar)).bindUser(userInfo);
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ivMedal);
            String str = userInfo.medalIcon;
            // When user info exists, medalIcon must be non-null; the check throws otherwise.
            Intrinsics.checkExpressionValueIsNotNull(str, "it.medalIcon");
            MedalViewUtils.showMedal(imageView, str);
            baseViewHolder.setText(R.id.vItemGameCommentUserName, userInfo.nickname);
        }
        // Only status 1 shows the comment text; any other value, such as 0 or 2, shows the
        // game_comment_violation string instead.
        if (commentThread.comment.status == 1) {
            baseViewHolder.setText(R.id.vItemGameDetailCommentContent, commentThread.comment.content);
        } else {
            baseViewHolder.setText(R.id.vItemGameDetailCommentContent, getContext().getString(R.string.game_comment_violation));
        }
        ((ImageView) baseViewHolder.getView(R.id.vItemGameDetailCommentPraiseBtn)).setSelected(commentThread.comment.isLike);
        CommentItem[] commentItemArr = commentThread.replies;
        // The replies array itself must be non-null, because this check throws before the length
        // test runs.
        Intrinsics.checkExpressionValueIsNotNull(commentItemArr, "item.replies");
        // With an empty array, the first-reply views are not touched, and only the
        // vItemGameCommentReply block is hidden at the end.
        if (!(commentItemArr.length == 0)) {
            baseViewHolder.setText(R.id.vItemCommentTitle1, commentThread.replies[0].nickname + ':');
            baseViewHolder.setText(R.id.vItemCommentContent1, commentThread.replies[0].content);
            baseViewHolder.setVisible(R.id.vItemCommentTitle1, true);
            baseViewHolder.setVisible(R.id.vItemCommentContent1, true);
            // One reply shows the first pair and hides the second. Two or more replies show the
            // first two, and later entries are never displayed.
            if (commentThread.replies.length > 1) {
                baseViewHolder.setText(R.id.vItemCommentTitle2, commentThread.replies[1].nickname + ':');
                baseViewHolder.setText(R.id.vItemCommentContent2, commentThread.replies[1].content);
                baseViewHolder.setVisible(R.id.vItemCommentTitle2, true);
                baseViewHolder.setVisible(R.id.vItemCommentContent2, true);
            } else {
                baseViewHolder.setGone(R.id.vItemCommentTitle2, true);
                baseViewHolder.setGone(R.id.vItemCommentContent2, true);
            }
            // This uses the comment's own reply count, not the array length. For example,
            // comment.replies of 5 with two previewed entries shows the label with 5, while 2 or
            // fewer hides it.
            if (commentThread.comment.replies > 2) {
                baseViewHolder.setText(R.id.vItemCommentReply, "全部" + commentThread.comment.replies + "条回复");
                baseViewHolder.setVisible(R.id.vItemCommentReply, true);
            } else {
                baseViewHolder.setGone(R.id.vItemCommentReply, true);
            }
            baseViewHolder.setVisible(R.id.vItemGameCommentReply, true);
            // Returning here skips the final hide, which therefore runs only for threads with an
            // empty replies array.
            return;
        }
        baseViewHolder.setGone(R.id.vItemGameCommentReply, true);
    }
}
