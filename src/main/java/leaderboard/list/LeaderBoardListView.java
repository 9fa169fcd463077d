/*
 * Callbacks a leaderboard list view implements: refresh, show a SimulatorInfo list, and show a
 * RankList detail.
 */
package leaderboard.list;

import com.sd.modules.common.base.BaseView;

import java.util.List;

import app.proto.RankList;
import app.proto.SimulatorInfo;

public interface LeaderBoardListView extends BaseView {
    void onRefresh();

    void showItems(List<SimulatorInfo> list);

    void showDetail(RankList list);
}
