/*
 * After a share completes, reports it for the dialog's game. If the dialog has a gameId, a
 * coroutine sends a UserGameRecord with the current user id and type 2 through GetNotifyGameAction
 * over the network only. With no gameId, nothing is sent.
 */
package app.share.click

import app.service.ServiceLocator
import app.proto.UserGameRecord
import app.rpc.ext.GameExtRequest
import app.share.ShareCallback
import app.user.UserService
import com.miremex.share.dialog.ShareGameDetailDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GameDetailShareHandler(private val dialog: ShareGameDetailDialog) : ShareCallback {
    override fun onShareDone() {
        dialog.gameId?.let { gameId ->
            GlobalScope.launch {
                val userSession =
                    ServiceLocator.getService(UserService::class.java).userSession
                val request = UserGameRecord()
                // With no user session, the user id sent is 0L.
                request.userId = userSession?.getUid() ?: 0L
                request.gameId = gameId
                request.type = 2
                GameExtRequest.GetNotifyGameAction(request).requestNetOnly()
            }
        }
    }
}
