/*
 * Closes the background-change dialog by dismissing it when its close callback fires.
 */
package com.miremex.room_create

import android.view.View
import com.miremex.room_create.dialog.ChangeBgDialog

class DismissBgDialogCallback : ChangeBgDialog.OnCloseListener()
{

    override fun onClose(dialog: ChangeBgDialog, view: View?)
    {
        dialog.dismiss()
    }
}
