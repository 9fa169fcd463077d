/*
 * Click listener for the storage-permission rationale dialog: its button passes the activity
 * hosting the owning consumer's share dialog to AppUtils.openAppSettings, and closing the dialog
 * does nothing.
 */
package app.share.click;

import app.util.AppUtils;
import com.sd.modules.common.widget.SingleTextDialog;


public final class PermissionRationaleClick implements SingleTextDialog.OnDialogClickListener {
    public final PermissionResultConsumer owner;
    
    @Override
    public void onClick() {
        AppUtils.openAppSettings((this.owner.dialog).getActivity());
    }
    
    @Override
    public void onClose() {
    }
    
    public PermissionRationaleClick(PermissionResultConsumer owner) {
        super();
        this.owner = owner;
    }
}
