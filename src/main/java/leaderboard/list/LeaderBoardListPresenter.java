/*
 * Presenter subscribed to EventBus that asks its LeaderBoardListView to refresh each time a
 * DelGameOrderEvent is delivered on the main thread. The items list and page field hold list state
 * for the presenter.
 */
package leaderboard.list;

import androidx.annotation.NonNull;

import com.sd.modules.common.base.SelfBasePresenter;
import com.sd.service.api.game.event.DelGameOrderEvent;

import java.util.ArrayList;
import java.util.List;

import app.proto.SimulatorInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LeaderBoardListPresenter extends SelfBasePresenter<LeaderBoardListView> {

    public final List<SimulatorInfo> items = new ArrayList();
    public int page;

    /**
     * 刷新排行榜
     * @param event 删除游戏订单事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refresh(@NonNull DelGameOrderEvent event) {
        // getView() can return null, and the event is then dropped.
        LeaderBoardListView view = getView();
        if (view != null) {
            view.onRefresh();
        }
    }

}
