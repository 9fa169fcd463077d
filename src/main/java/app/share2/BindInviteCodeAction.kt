/*
 * Wraps the code in a CodeMessage for BindMineInviteCodeCall; on success it shows a toast and
 * posts a ShareData event through CoreUtils.
 */
package app.share2

import app.util.AppUtils
import app.core.CoreUtils
import app.proto.CodeMessage
import app.rpc.ext.ActivityExtCall
import com.sd.modules.user.dialog.CodeConfirmDialog

// Binds the entered invite code to the current user, then closes the dialog.
class BindInviteCodeAction(private val dialog: CodeConfirmDialog, private val code: String) {

    suspend fun run() {
        val codeMessage = CodeMessage().apply {
            this.code = this@BindInviteCodeAction.code
        }
        val requestResult = ActivityExtCall.BindMineInviteCodeCall(codeMessage)
            .requestNetOnly()
        if (requestResult.hasBody()) {
            // The success toast and event need both hasBody and a non-null body; if the body is
            // null, neither appears and no error toast is shown.
            requestResult.body?.let {
                AppUtils.showToast("邀请码填写成功")
                CoreUtils.post(ShareData())
            }
        } else {
            AppUtils.showToast(requestResult.error?.message ?: "")
        }
        // Sits after the if/else, so the dialog closes whether binding succeeded or failed.
        dialog.dismiss()
    }
}
