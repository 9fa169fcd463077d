package app.ui.gamedetail;

import com.sd.modules.common.base.BaseView;

import app.proto.CommentMessage;
import app.proto.GameDetail;
import app.proto.GameResponse;
import app.proto.GameInfoList;
import app.proto.HotCommentList;
import net.soltetix.RechargeRewardInfo;

/**
 * Callbacks for the game detail screen; each one delivers one part of the loaded data.
 */
public interface GameDetailActivityView extends BaseView {
    void getFavoriteOperation();

    /** A reply was liked on the comment detail screen. */
    void updateReplyLike();

    void showCollection(RechargeRewardInfo rechargeRewardInfo);

    void showRecommend(GameResponse gameResponse);

    void showBanner(CommentMessage commentMessage);

    void showPriceInfo(HotCommentList hotCommentList);

    void showTags(GameInfoList gameTagList);

    void showHeader(GameDetail gameDetail);

    /** Posting a comment was refused (code 1001: user level too low). */
    void showError();

    void showEmpty();

    /**
     * number is passed as given; this interface puts no range on it.
     */
    void showTab(int number);
}
