/*
 * Its only code reacts to UpdateGameOrderListEvent on the main thread. The Subscribe method is
 * called only while this presenter is registered with EventBus.
 */
package app.game.order

import com.sd.modules.common.base.SelfBasePresenter
import com.sd.service.api.game.event.UpdateGameOrderListEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Presenter of the followed game lists; FollowOrderListCoroutine runs its requests. */
class GameOrderListPresenter : SelfBasePresenter<DetailView>() {

    /** A list was unfollowed (UnFollowGameOrderCoroutine): the followed lists load again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: UpdateGameOrderListEvent) {
        // view is null once the screen has detached, and the event is then dropped.
        view?.refresh()
    }
}
