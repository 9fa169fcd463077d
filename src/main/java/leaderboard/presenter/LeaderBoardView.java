/*
 * Leaderboard screen contract, of which this presenter calls only onRefresh.
 */
package leaderboard.presenter;

import com.sd.modules.common.base.BaseView;

import app.proto.RankingList;

public interface LeaderBoardView extends BaseView {

    /**
     * 刷新页面
     */
    void onRefresh();

    /**
     * 展示排行榜
     */
    void showOrder(int gameId, RankingList list);

}
