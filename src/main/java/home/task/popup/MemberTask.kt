/*
 * Runs once per day for a logged-in user: it saves today's date, locks the tab, and fetches VIP
 * info and then bonus state on the main scope. The results lead to the TelnoVio dialog, a VIP
 * expiry dialog or success. No login, a rerun on the same day or a missing VIP body fails the
 * task.
 */
package home.task.popup

import app.service.ServiceLocator
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import app.common.util.ScoreFormatter
import app.core.CoreUtils
import app.proto.EmptyRequest8
import app.rpc.ext.PrivilegeExtRequest
import app.storage.MmkvStore
import app.user.UserService
import app.util.AppUtils
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.common.widget.telnovio.TelnoVioDialog
import com.sd.modules.common.widget.telnovio.VipExpireDialog
import com.sd.service.api.home.event.LockTabEvent
import com.sd.service.api.home.event.ShowRedPointEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Date

class MemberTask(
    parent: DialogTask?,
    handler: Handler,
    priority: Int = 0,
    var activity: FragmentActivity
) : DialogTask(parent, handler, priority, 0) {
    val scope = MainScope()

    fun showTelnoVioDialog() {
        // Posts a tab lock before the dialog; executeTask has already posted one before its
        // requests, so this path posts it twice.
        CoreUtils.post(LockTabEvent())
        val dialog = TelnoVioDialog()

        dialog.mOnBtnClickListener = ConfirmClickListener(this)
        dialog.show(activity.supportFragmentManager, "")
    }

    override fun executeTask() {
        if (!ServiceLocator.get(UserService::class.java).isLogin) onTaskFailed()
        else {
            // The task only runs on the first start of each day
            val kv = MmkvStore.INSTANCE
            // The last start date is kept under one key, and comparing it with today's formatted
            // date decides whether this is the day's first run.
            val saveDate = kv.getStringOr("today_first_start", "")
            val dateFormat = ScoreFormatter.dateFormat
            // Sets the pattern on the shared formatter itself, so the comparison is between
            // yyyy-MM-dd strings.
            dateFormat.applyPattern("yyyy-MM-dd")
            val now = dateFormat.format(Date(System.currentTimeMillis()))
            val isFirst = if (now != saveDate) {
                // Today is saved before any request runs, so a later failure still blocks another
                // attempt until the date changes.
                kv.putString("today_first_start", now)
                true
            } else false

            if (!isFirst) onTaskFailed() else {
                CoreUtils.post(LockTabEvent())

                scope.launch {
                    // The two requests run one after the other, so bonus state is fetched only
                    // after the VIP call completes.
                    val vipInfo = PrivilegeExtRequest.FetchVipInfo(EmptyRequest8()).requestNetOnly()
                    val bonusInfo =
                        PrivilegeExtRequest.CheckBonusReceive(EmptyRequest8()).requestNetOnly()
                    if (vipInfo.hasBody() && vipInfo.body != null) {
                        if (bonusInfo.hasBody()) {
                            if (bonusInfo.body != null) {
                                if (bonusInfo.body?.isReceive == true) {
                                    // The red point is posted whenever the bonus is received,
                                    // whichever branch below follows.
                                    CoreUtils.post(ShowRedPointEvent())
                                }
                                if (vipInfo.body!!.isSvip && bonusInfo.body?.isReceive == true) {
                                    showTelnoVioDialog()
                                } else if (bonusInfo.body!!.isOverdateLogined && bonusInfo.body!!.isReceive) {
                                    showTelnoVioDialog()
                                } else if (vipInfo.body!!.hasVip && vipInfo.body!!.gapDays >= -3 && vipInfo.body!!.gapDays <= 3) {
                                    val dialog = VipExpireDialog()
                                    val bundle = Bundle()
                                    bundle.putInt("remaining", vipInfo.body!!.gapDays)
                                    bundle.putBoolean("isSVip", vipInfo.body!!.isSvip)
                                    SelfBaseDialog.show(activity, dialog, bundle)
                                } else {
                                    // onTaskSuccess is called only when no dialog is shown; a
                                    // missing body reports a failure instead.
                                    onTaskSuccess()
                                }
                            }
                        } else {
                            // When the bonus response has no body, its error message is shown as a
                            // toast before the task fails.
                            AppUtils.showToast(bonusInfo.error?.message.toString())
                            onTaskFailed()
                        }
                    } else {
                        onTaskFailed()
                    }
                }

            }
        }
    }

    override fun failedToNextTask(): Boolean {
        return true
    }
}
