/*
 * Fetches the popup configuration and shows a HomeAdDialog with its picture when the server marks
 * it active. Otherwise it tells the listener about a cancel or an error. The dialog's button
 * clicks go to an AdDialogClickListener built from the same config and listener.
 */
package advertise.popup

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.common.util.StatisticsManager
import app.proto.EmptyQuery
import app.proto.StatusInfo
import app.rpc.ext.SystemExtApi
import com.miremex.advertise.popup.HomeAdDialog

class HomeAdDownloadCoroutine(
    private val listener: AdRequests.ResourceCallback,
    private val activity: FragmentActivity
) {
    suspend operator fun invoke() {
        val result = SystemExtApi.GetPopUpConfig(
            EmptyQuery()
        ).requestNetOnly()
        // A response without a body goes straight to onError; one with a body goes to the
        // show-or-cancel branch.
        if (result.hasBody()) {
            result.body?.let { info: StatusInfo? ->
                info.let {
                    // A null info or a false status means there is no popup to show, so the
                    // listener only gets onCancel.
                    if (it != null && it.status) {
                        // Records a statistic for this popup's id under banner_uv before the
                        // dialog is built.
                        StatisticsManager.getInstance()
                            .recordStatistic(it.info.id, "banner_uv", 6)
                        val bean = it.info
                        val configPic = bean.configPic
                        bean.let { bean ->
                            configPic.let { it ->
                                val dialog = HomeAdDialog()
                                val bundle = Bundle()
                                // The dialog reads the configured picture from its arguments under
                                // the url key.
                                bundle.putString("url", it)
                                dialog.arguments = bundle
                                dialog.mOnBtnClickListener =
                                    AdDialogClickListener(
                                        bean,
                                        listener
                                    )
                                dialog.show(activity.supportFragmentManager, "")
                            }
                        }
                    } else {
                        listener.onCancel()
                    }
                }
            }
        } else {
            // When the error has no message, the listener gets an empty string rather than null.
            listener.onError(result.error?.message ?: "")
        }
    }
}
