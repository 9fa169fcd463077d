/*
 * Fetches the current user's fortune and shows it in a share-picture dialog whose share bar is
 * visible from the start. The response fields are copied into a new SignInRecord, which
 * FortuneDialogListener later casts back. A response without a body shows its error message as a
 * toast instead.
 */
package app.sign.dialog

import app.service.ServiceLocator
import app.util.AppUtils
import androidx.fragment.app.FragmentManager
import app.proto.UserId
import app.rpc.ext.SignExtApi
import app.signin.model.SignInRecord
import app.user.UserService
import com.miremex.sign.R

suspend fun showFortuneDialog(fragmentManager: FragmentManager) {
    val response =
            SignExtApi.GetFortune(
                    UserId().apply {
                        // With no user session the request still goes out, using uid 0.
                        userId =
                                ServiceLocator.get(UserService::class.java).getUserSession()?.uid
                                        ?: 0L
                    }
            ).requestNetOnly()

    if (response.hasBody()) {
        response.body?.let {
            val layoutId = R.layout.sign_view_sign_in_dialog
            val bottomId = R.layout.share_view_sign_in

            val record = SignInRecord()
            // The yi and ji entries are copied into new lists, so the record does not hold the
            // response's own lists.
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
            record.backgroundUrl = it.bgImg
            record.shouldList = yi
            record.dontList = ji
            bindPhotoDialog(layoutId, record, FortuneDialogListener(), bottomId, true)
                    .show(fragmentManager, "")
        }
    } else {
        // If error or its message is null, Kotlin's nullable toString produces the text "null",
        // and that text is what appears in the toast.
        AppUtils.showToast(response.error?.message.toString())
    }
}
