/*
 * Relays GoToMainEvent from EventBus to its MainNavigator on the main thread. The screen can leave
 * without knowing who posted the event.
 */
package app.game.order

import com.sd.modules.common.base.SelfBasePresenter
import com.sd.service.api.game.event.GoToMainEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Closes the game-list screen when the home screen is asked for (e.g. "go find games" on an empty list). */
class GoToMainPresenter : SelfBasePresenter<MainNavigator>() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goToMain(event: GoToMainEvent) {
        // If no view is attached, the safe call ignores the event.
        view?.navigateMain()
    }
}
