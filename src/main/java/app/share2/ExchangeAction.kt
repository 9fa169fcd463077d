/*
 * Wraps the code in a CodeMessage2 for ExchangeCall; a response body counts as success, which
 * shows a toast and posts a ShareExtras event through CoreUtils.
 */
package app.share2

import app.util.AppUtils
import app.core.CoreUtils
import app.proto.CodeMessage2
import app.rpc.ext.ActivityExtCall
import com.sd.modules.user.dialog.CodeConfirmDialog

// Redeems the entered code for a reward, then closes the dialog.
class ExchangeAction(private val dialog: CodeConfirmDialog, private val code: String) {

    suspend fun run() {
        val codeMessage = CodeMessage2().apply {
            this.code = this@ExchangeAction.code
        }
        val requestResult = ActivityExtCall.ExchangeCall(codeMessage)
            .requestNetOnly()
        // Success here depends only on hasBody; the body itself is never read.
        if (requestResult.hasBody()) {
            AppUtils.showToast("已成功兑换奖励")
            CoreUtils.post(ShareExtras())
        } else {
            AppUtils.showToast(requestResult.error?.message ?: "")
        }
        // Runs after either branch, so the dialog closes on failure too.
        dialog.dismiss()
    }
}
