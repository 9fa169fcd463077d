/*
 * Handles the copy and report actions of a report dialog for one comment. onCopy puts the comment
 * text on the clipboard as plain text and confirms with a toast. onReport stops with a toast when
 * the comment's author is the current user. Otherwise it opens a detail dialog whose click
 * callback sends an inform request, built from the chosen symbol, the comment and the violateType
 * given at construction.
 */
package common.report

import app.util.AppUtils
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.service.ServiceLocator
import app.proto.CommentItem
import app.proto.InformUserRequest
import app.rpc.ext.SystemExtApi
import app.user.UserService
import com.sd.modules.common.R
import com.sd.modules.common.report.ReportDetailDialog
import com.sd.modules.common.report.ReportDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReportClickListener(
    private val activity: Activity,
    private val info: CommentItem,
    private val violateType: Int
) : ReportDialog.ReportDialogListener {

    override fun onCopy(view: View?) {
        val content = info.content
        val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("txt", content)
        clipboardManager.setPrimaryClip(mClipData)
        AppUtils.showToast(activity.getString(R.string.user_copy_success))
    }

    override fun onReport(view: View?, dialog: ReportDialog, comment: CommentItem?) {
        // The self check uses the comment passed to the constructor, not the comment parameter of
        // this method.
        if (ServiceLocator.getService(UserService::class.java).isSelf(info.userId)) {
            AppUtils.showToast("不能举报你自己哦")
            return
        }

        val listener = object : ReportDetailDialog.ReportClickListener {
            // This info parameter hides the constructor field, so the request is built from the
            // comment that the detail dialog passes back.
            override fun onClick(view: View?, symbol: Int, reportDialog: ReportDetailDialog, info: CommentItem) {
                // The request is launched on GlobalScope, so it is not cancelled when the dialog
                // or the activity goes away.
                GlobalScope.launch {
                    val request = InformUserRequest()
                    request.informType = symbol
                    request.userId = info.userId
                    request.targetId = info.commentId
                    request.content = info.content
                    request.violateType = violateType
                    
                    val result = SystemExtApi.InformUser(request).requestNetOnly()
                    if (result.hasBody()) {
                        AppUtils.showToast("举报已提交，我们会尽快对其进行核查处理")
                    } else {
                        val error = result.error
                        AppUtils.showToast(error?.message)
                    }
                }
            }
        }

        val reportDetailDialog = ReportDetailDialog()
        reportDetailDialog.listener = listener
        // The detail dialog receives the comment parameter, which may be null.
        reportDetailDialog.report = comment
        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        reportDetailDialog.show(fragmentManager, ReportDetailDialog::class.java.simpleName)
    }
}
