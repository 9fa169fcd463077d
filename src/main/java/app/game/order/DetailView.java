/*
 * A presenter-driven screen contract. showItems delivers both sections in one call, showEmpty
 * covers the no-data state, and setLoading passes whether more pages remain.
 */
package app.game.order;

import com.sd.modules.common.base.BaseView;

import app.proto.GameRoomInfo;

/** Followed game lists plus the ones the user may be interested in (FollowGameOrderFragment). */
public interface DetailView extends BaseView {
    void showItems(GameRoomInfo[] followedOrders, GameRoomInfo[] moreOrders);

    void showEmpty();

    void setLoading(boolean hasMore);

    void refresh();
}
