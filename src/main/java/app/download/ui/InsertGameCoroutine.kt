/*
 * Sends gameId in a GetInsertGameToHis request and discards the result, so a failure is neither
 * reported nor retried.
 */
package app.download.ui

import app.rpc.ext.GameExtRequest
import app.proto.GameIdRequest7

class InsertGameCoroutine(
    private val gameId: Long
) {
    suspend operator fun invoke() {
        val data = GameIdRequest7().apply {
            gameId = this@InsertGameCoroutine.gameId
        }
        GameExtRequest.GetInsertGameToHis(data).requestNetOnly()
    }
}
