/*
 * Click listener that dismisses the share picture dialog it was built with, whatever view was
 * clicked.
 */
package app.webbridge;

import android.view.View;

import com.miremex.share.dialog.SharePictureDialog;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final SharePictureDialog dialog;

    public CloseDialogClickListener(SharePictureDialog sharePictureDialog) {
        this.dialog = sharePictureDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
