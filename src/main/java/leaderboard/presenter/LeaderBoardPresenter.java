/*
 * Presenter subscribed to EventBus that refreshes its LeaderBoardView on the main thread for three
 * event types: LongPayload, FlagText and DelGameOrderEvent. Each handler does the same thing,
 * calling onRefresh only when getView() returns a view and otherwise dropping the event. The event
 * classes only pick which subscription fires, because no handler reads its argument.
 */
package leaderboard.presenter;

import com.sd.modules.common.base.SelfBasePresenter;
import com.sd.service.api.game.event.DelGameOrderEvent;

import app.user.model.FlagText;
import app.user.model.Payloads.LongPayload;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class LeaderBoardPresenter extends SelfBasePresenter<LeaderBoardView> {

    /**
     * 登录成功
     * @param event 登录信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void longLoginSuccess(LongPayload event) {
        LeaderBoardView view = getView();
        if (view != null) {
            view.onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogout(FlagText event) {
        LeaderBoardView view = getView();
        if (view != null) {
            view.onRefresh();
        }
    }

    /**
     * 刷新排行榜
     * @param event 删除游戏订单事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refresh(DelGameOrderEvent event) {
        LeaderBoardView view = getView();
        if (view != null) {
            view.onRefresh();
        }
    }
}
