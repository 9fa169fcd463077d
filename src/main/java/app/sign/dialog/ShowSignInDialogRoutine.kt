/*
 * Fetches sign-in info and shows a sign-in dialog only when the status is not 1. A status of 1, or
 * a response without a body, instead calls listener.onClose() and shows nothing. The record
 * carries the current days, bonus, continuous days and one SignInDay per signDays entry, kept in
 * the response's order. bindPhotoDialog is the builder shared with the fortune routine; here it is
 * called with the share bar hidden.
 */
package app.sign.dialog

import androidx.fragment.app.FragmentManager
import app.proto.FetchSignInInfoRequest
import app.rpc.ext.SignExtApi
import app.signin.model.SignInDay
import app.signin.model.SignInRecord
import com.miremex.sign.R
import app.share.model.ShareModel
import com.miremex.share.dialog.SharePictureDialog

suspend fun showSignInDialog(listener: SignInDialogHelper.Companion.SignInListener, fragmentManager: FragmentManager) {
    val response = SignExtApi.FetchSignInInfo(FetchSignInInfoRequest()).requestNetOnly()
    if (response.hasBody()) {
        response.body?.let {
            if (it.status == 1) {
                listener.onClose()
            } else {
                val layoutId = R.layout.sign_view_sign_in_dialog
                val bottomId = R.layout.share_view_sign_in
                val record = SignInRecord()
                // The mapping crosses over: record.bonus receives currentDays, while totalStones
                // receives the response's bonus. Any code reading the record must follow this
                // mapping.
                record.bonus = it.currentDays
                record.totalStones = it.bonus
                record.continueDays = it.continuousDays
                val list = ArrayList<SignInDay>()
                // SignInDay takes bonus, day, status and addition in positional order, so
                // reordering its constructor parameters would silently swap values.
                for (day in it.signDays) {
                    list.add(
                            SignInDay(
                                    day.bonus,
                                    day.day,
                                    day.status,
                                    day.addition,
                            )
                    )
                }
                record.days = list

                bindPhotoDialog(
                        layoutId,
                        record,
                        SignInPictureCallback(listener),
                        bottomId,
                        false
                )
                        .show(fragmentManager, "")
            }
        }
    } else {
        listener.onClose()
    }
}

/**
 * Builds the picture dialog from its content layout, share-picture layout, data and callback; the
 * share bar shows at once only when shareVisible is true (the sign-in dialog slides it in later).
 */
fun <T : ShareModel> bindPhotoDialog(
        contentLayout: Int,
        data: T,
        callback: SharePictureDialog.ContentCallback<T>,
        bottomLayout: Int,
        shareVisible: Boolean
): SharePictureDialog<T> {
    // Each call builds a fresh, unshown dialog, so the caller must still call show with a
    // FragmentManager.
    val dialog = SharePictureDialog<T>()
    dialog.contentLayoutRes = contentLayout
    dialog.bottomLayoutRes = bottomLayout
    dialog.data = data
    dialog.contentCallback = callback
    dialog.shareVisible = shareVisible
    return dialog
}
