package app.share.click;

import com.sd.modules.common.widget.SingleTextDialog;

import app.kit.base.core.util.ServiceLocator;

/**
 * Click listener for the permission prompt. Confirming opens the app settings page for the owner's
 * dialog activity, and closing does nothing.
 */
public final class PermissionRationaleClick implements SingleTextDialog.OnDialogClickListener {
    public final PermissionResultConsumer owner;
    
    @Override
    public void onClick() {
        // getActivity() may be null if the dialog is detached. That null goes straight to
        // openAppSettings.
        ServiceLocator.openAppSettings((this.owner.dialog).getActivity());
    }
    
    @Override
    public void onClose() {
    }
    
    public PermissionRationaleClick(PermissionResultConsumer owner) {
        super();
        this.owner = owner;
    }
}
