/*
 * Connects a share-picture dialog to sign-in helpers for a fortune record. Creating content,
 * binding and binding the header each cast the ShareModel to SignInRecord and pass it to
 * SignInDialogHelper's companion. Save interception, dismiss and close do nothing. The cast holds
 * only while the dialog's data is a SignInRecord, as showFortuneDialog supplies.
 */
package app.sign.dialog

import android.view.View
import app.share.model.ShareModel
import app.signin.model.SignInRecord
import com.miremex.share.dialog.SharePictureDialog

class FortuneDialogListener : SharePictureDialog.ContentCallback<ShareModel> {

    override fun shouldInterceptSave(): Boolean {
        return false
    }

    override fun onDismissed(dialog: SharePictureDialog<ShareModel>) {
    }

    override fun onClose(dialog: SharePictureDialog<ShareModel>) {
    }

    override fun onBind(dialog: SharePictureDialog<ShareModel>, view: View, data: ShareModel) {
        SignInDialogHelper.Companion.bindSuccessView(SignInDialogHelper.companion, view, dialog, data as SignInRecord)
    }

    override fun createContentView(dialog: SharePictureDialog<ShareModel>, view: View, data: ShareModel): View {
        return SignInDialogHelper.Companion.bindView(SignInDialogHelper.companion, data as SignInRecord, view)
    }

    override fun onBindHeader(anchorView: View, shareView: View, dialog: SharePictureDialog<ShareModel>, data: ShareModel, position: Int) {
        // The helper's share handling is wired first, and then the interface's default
        // onBindHeader still runs.
        SignInDialogHelper.Companion.onShareClick(SignInDialogHelper.companion, data as SignInRecord, shareView, anchorView)
        super.onBindHeader(anchorView, shareView, dialog, data, position)
    }
}
