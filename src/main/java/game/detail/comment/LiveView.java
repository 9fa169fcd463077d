/*
 * The presenter passes each loaded CommentPage to showDetail, and passes the row index to
 * selectItem when a like succeeds.
 */
package game.detail.comment;

import com.sd.modules.common.base.BaseView;

import app.proto.CommentPage;

/** The all-comments screen of a game (GameDetailCommentActivity). */
public interface LiveView extends BaseView {
    void showDetail(CommentPage result);

    /** The like of the comment at position went through. */
    void selectItem(int position);
}
