/*
 * A dialog listener that, on confirm, opens the user page through ServiceLocator, using the
 * context of the holder's page owner as a FragmentActivity; closing the dialog does nothing.
 */
package app.user.history

import androidx.fragment.app.FragmentActivity
import app.service.ServiceLocator
import com.sd.modules.common.widget.SingleTextDialog
import com.sd.modules.user.ui.user.BigPhotoAdapter

      class SingleTextDialogListener(private val holder: BigPhotoAdapter.OuterItem.BindingHolder.Callback) : SingleTextDialog.OnDialogClickListener {

        override fun onClick() {
          val context = holder.bindingHolder.outerItem.pageOwner.context
          ServiceLocator.showUserPage(context as FragmentActivity)
        }

        override fun onClose() {} }
