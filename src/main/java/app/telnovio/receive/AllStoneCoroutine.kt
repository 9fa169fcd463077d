/*
 * Claims the day's stones and animates the claim. A failed ReceiveStone request only shows a
 * toast. On success the coroutine plays each claimable row's MotionLayout to its end state, marks
 * the dialog claimed, waits 300 ms and opens ReceiveStoneSuccessDialog with the bonus figures.
 * Pressing that dialog's button forwards the click to the stone dialog's listener and posts
 * StoneReceivedEvent.
 */
package app.telnovio.receive

import app.util.AppUtils
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import app.rpc.ext.PrivilegeExtRequest
import app.core.CoreUtils
import com.coorchice.library.SuperTextView
import com.sd.modules.common.R
import com.sd.modules.common.base.OnBtnClickListener
import com.sd.modules.common.base.SelfBaseDialog
import com.sd.modules.common.widget.telnovio.TelnoVioDialog
import com.sd.modules.common.widget.telnovio.ReceiveStoneSuccessDialog
import kotlinx.coroutines.delay
import app.proto.EmptyRequest8
import kotlinx.coroutines.launch

class AllStoneCoroutine(
    private val dialog: TelnoVioDialog,
    private val view: SuperTextView
) {
    suspend operator fun invoke() {
        val result = PrivilegeExtRequest.ReceiveStone(EmptyRequest8()).requestNetOnly()
        if (!result.hasBody()) {
            AppUtils.showToast(result.error?.message ?: "")
            return
        }
        val stoneResult = result.body ?: return

        // needRefresh is raised as soon as the claim succeeds, before any animation runs.
        dialog.needRefresh = true
        // Only positions listed in stoneIndexes animate. A row the layout manager has not laid out
        // gives a null view and is skipped without error.
        for (stoneIndex in 0 until dialog.adapter.itemCount) {
            val layoutManager =
                dialog.view!!.findViewById<RecyclerView>(R.id.rvTelnoVio)!!.layoutManager
            val itemView = layoutManager?.findViewByPosition(stoneIndex)
            val motionLayout = itemView?.findViewById<MotionLayout>(R.id.motionLayout)
            if (dialog.stoneIndexes.contains(stoneIndex)) {
                motionLayout?.transitionToEnd()
            }
        }
        TelnoVioDialog.markClaimed(dialog, view)

        // The 300 ms pause lets the row transitions play before the success dialog opens over
        // them.
        delay(300)
        // 显示领取成功弹窗
        val totalBonus = stoneResult.totalBonus
        val additionalBonus = stoneResult.additionalBonus
        ReceiveStoneSuccessDialog()
            .apply {
                // stoneNum carries totalBonus and criticalNum carries additionalBonus, both stored
                // as Longs.
                arguments = Bundle().apply {
                    putLong("stoneNum", totalBonus)
                    putLong("criticalNum", additionalBonus)
                }
                mOnBtnClickListener = object : OnBtnClickListener<Any> {
                    override fun clickBtn(dialog: SelfBaseDialog, view: View, params: Any?) {
                        // The forwarded click passes the success dialog together with the stone
                        // dialog's own text view, not the view that was pressed.
                        this@AllStoneCoroutine.dialog.mOnBtnClickListener
                            ?.clickBtn(dialog, this@AllStoneCoroutine.view)
                        CoreUtils.post(StoneReceivedEvent())
                    }
                }
                show(this@AllStoneCoroutine.dialog.parentFragmentManager, "")
            }
    }
}

/**
 * 领取今日矿石：on the stone dialog's own scope, so closing the dialog's screen ends the claim.
 */
fun receiveTodayStone(dialog: TelnoVioDialog, view: SuperTextView) {
    dialog.scope.launch { AllStoneCoroutine(dialog, view)() }
}
