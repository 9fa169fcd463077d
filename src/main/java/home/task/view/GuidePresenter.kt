/*
 * Requests games related to a game id on the presenter's main scope. A returned body goes to the
 * view's showTask; a response without a body shows its error message as a toast.
 */
package home.task.view

import app.proto.GameIdRequest
import app.rpc.ext.GameExtRequest
import com.sd.modules.common.base.SelfBasePresenter
import kotlinx.coroutines.launch

class GuidePresenter : SelfBasePresenter<TaskView>() {
    fun loadRelatedCpGames(gameId: Long) {
        val request = GameIdRequest()
        request.gameId = gameId
        mainScope.launch {
            val games = GameExtRequest.GetRelatedCPGames(request).requestNetOnly()
            if (games.hasBody()) {
                games.body?.let {
                    view?.showTask(it)
                }
            } else {
                toast(games.error?.message ?: "")
            }
        }
    }
}
