/*
 * Each callback carries one presenter result: the page for showTitle and a single message for
 * showBanner. The positions given to selectItem are list indexes, with -1 kept for the main
 * comment.
 */
package game.detail.comment.detail;

import com.sd.modules.common.base.BaseView;

import app.proto.CommentMessage;
import app.proto.CommentPage2;

/** One comment with its replies (GameDetailCommentDetailActivity). */
public interface LiveDetailView extends BaseView {
    void showTitle(CommentPage2 response);

    void showBanner(CommentMessage data);

    /** Posting was refused with code 1001 (user level too low). */
    void refreshDetail();

    /** The like at position (-1: the comment itself) went through. */
    void selectItem(int position);
}
