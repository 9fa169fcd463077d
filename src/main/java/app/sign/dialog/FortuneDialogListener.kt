package app.sign.dialog

import android.view.View
import app.share.model.ShareModel
import app.signin.model.SignInRecord
import com.miremex.share.dialog.SharePictureDialog

/**
 * Callback for the fortune dialog. Every data item is cast to SignInRecord, so any other
 * ShareModel throws ClassCastException.
 */
class FortuneDialogListener : SharePictureDialog.ContentCallback<ShareModel> {

    /**
     * Returning false leaves saving to the dialog's default handling.
     */
    override fun shouldInterceptSave(): Boolean {
        return false
    }

    override fun onDismissed(dialog: SharePictureDialog<ShareModel>) {
    }

    override fun onClose(dialog: SharePictureDialog<ShareModel>) {
    }

    override fun onBind(dialog: SharePictureDialog<ShareModel>, view: View, data: ShareModel) {
        bindSuccessView(view, dialog, data as SignInRecord)
    }

    override fun createContentView(dialog: SharePictureDialog<ShareModel>, view: View, data: ShareModel): View {
        return bindView(data as SignInRecord, view)
    }

    override fun onBindHeader(anchorView: View, shareView: View, dialog: SharePictureDialog<ShareModel>, data: ShareModel, position: Int) {
        // The share click is wired before the header is announced, so the notified code sees a
        // bound header.
        onShareClick(data as SignInRecord, shareView, anchorView)
        notifyBindHeader(this, anchorView, shareView, dialog, data, position)
    }
}
