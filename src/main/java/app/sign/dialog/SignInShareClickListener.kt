/*
 * Handles a click by launching the sign-in request on SignInDialogHelper's shared coroutine scope.
 * When the response has a body, the fortune is mapped into a new SignInRecord. The given view is
 * then rebound as the success view inside the same dialog, and the callback's listener is
 * notified. Otherwise the error message is shown as a toast. Each click starts its own request.
 */
package app.sign.dialog

import android.view.View
import app.proto.SignInRequest
import app.rpc.ext.SignExtApi
import app.signin.model.SignInRecord
import app.util.AppUtils
import com.miremex.share.dialog.SharePictureDialog
import kotlinx.coroutines.launch

class SignInShareClickListener(
        private val listener: SignInPictureCallback,
        private val view: View,
        private val dialog: SharePictureDialog<SignInRecord>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        SignInDialogHelper.coroutineScope.launch {
            val response =
                    SignExtApi.SignIn(SignInRequest()).requestNetOnly()
            if (response.hasBody()) {
                response.body?.let {
                    val record = SignInRecord()
                    val yi = ArrayList<String>()
                    val ji = ArrayList<String>()
                    yi.addAll(it.fortune.yi)
                    ji.addAll(it.fortune.ji)
                    record.rewardStones = it.fortune.id
                    record.dateText = it.fortune.date
                    record.iconUrl = it.fortune.img
                    record.description = it.qrcode
                    record.continueDays = it.continuousDays
                    record.totalStones = it.bonus
                    record.signDay = it.fortune.level
                    record.shouldList = yi
                    record.dontList = ji
                    SignInDialogHelper.Companion.bindSuccessView(SignInDialogHelper.companion, view, dialog, record)
                    // Because listener is nullable, onShow is skipped when the callback holds
                    // none.
                    listener.listener?.onShow(dialog)
                }
            } else {
                AppUtils.showToast(response.error?.message.toString())
            }
        }
    }
}
