/*
 * Confirm handler for a check dialog that simply dismisses the dialog fragment when confirm is
 * pressed.
 */
package com.miremex.room_create

import androidx.fragment.app.DialogFragment
import com.sd.modules.common.widget.CommonCheckDialog

class DismissCheckDialogCallback: CommonCheckDialog.CheckDialogListener
{
    override fun onConfirm(fragment: DialogFragment)
    {
        fragment.dismiss()
    }
}
