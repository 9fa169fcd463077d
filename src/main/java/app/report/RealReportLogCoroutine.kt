/*
 * Uploads a client feedback log with a fixed app id, the current user's id, the given url and
 * text, and the user agent; the server's reply is not read.
 */
package app.report

import app.service.ServiceLocator
import app.core.CoreValue
import app.net.api.AdminRequest
import app.user.UserService
import net.soltetix.FeedbackRequest

suspend fun  RealReportLogCoroutine(
    url: String,
    text: String?
) {
    try {
        val itemRequest = FeedbackRequest().also {
            it.appId = 20L
            val userService = ServiceLocator.get(
                UserService::class.java
            )
            it.playerId =
                userService.userSession?.uid ?: 0
            it.url = url
            it.clientInfo = CoreValue.getUserAgent()
            it.text = text
        }
        AdminRequest.UploadClientLogRequest(itemRequest).requestNetOnly()
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
