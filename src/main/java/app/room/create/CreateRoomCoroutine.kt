/*
 * Creates a room behind a blocking loading dialog, then passes the result and the user's
 * verification info to the view. On failure it toasts the message and logs error 1039012 to the
 * report service, skipping repeats.
 */
package app.room.create

import app.service.ServiceLocator
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.util.GameTimeAnimator
import app.net.api.CreateRoomRequest
import app.proto.RoomInfo
import app.report2.ReportService2
import com.opensource.svgaplayer.SVGAImageView
import com.sd.modules.common.R
import com.sd.modules.common.base.bean.UserVerifiedInfoBean

suspend fun CreateRoomCoroutine(p: RoomCreatePresenter, request: RoomInfo, userInfo: UserVerifiedInfoBean?) {
    val context = p.activity
    // Without an activity, no dialog is shown, but the request is still sent.
    if (context != null) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.loding_layout, null)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val vIvImg = view.findViewById<SVGAImageView>(R.id.vIvImg)
        GameTimeAnimator(
            context,
            vIvImg
        ).load("common_loading", true)
        val loadingDialog = Dialog(context, R.style.DialogTheme)
        loadingDialog.setCanceledOnTouchOutside(false)
        // The user cannot close the dialog, so it stays until the request returns and the dialog
        // is dismissed below.
        loadingDialog.setCancelable(false)
        loadingDialog.setContentView(view, params)
        // Kept on the presenter so it can be dismissed after the request, whether it succeeded or
        // failed.
        p.loadingDialog = loadingDialog
        loadingDialog.show()
    }
    val result = CreateRoomRequest(request).requestNetOnly()
    p.loadingDialog?.dismiss()
    p.loadingDialog = null
    if (result.hasBody()) {
        val body = result.body
        body?.let { p.getView()?.showRoomCreateResult(it, userInfo) }
    } else {
        val error = result.error
        if (null != error){
            if (1039012 == error.errorCode){
                // If requestCode is -1, the first 1039012 error is reported and requestCode
                // becomes 1039012. A later identical error then matches it and is not reported
                // again.
                if (-1 == p.requestCode || p.requestCode != error.errorCode){
                    ServiceLocator.get(ReportService2::class.java).reportLogToService(error)
                    p.requestCode = error.errorCode
                }
            }
        }
        p.toast(result.error?.message ?: "")
    }

}
