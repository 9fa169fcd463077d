/*
 * Dialog listener that, when its button is clicked, opens the app's system settings using the
 * activity held by the given PermissionCallback; closing the dialog does nothing.
 */
package app.edit.profile;

import com.sd.modules.common.widget.SingleTextDialog;

import app.util.AppUtils;

public final class AvatarDialogCallback implements SingleTextDialog.OnDialogClickListener {
    public final PermissionCallback<?> activity;

    public AvatarDialogCallback(PermissionCallback<?> permissionCallback) {
        this.activity = permissionCallback;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onClick() {
        AppUtils.openAppSettings(this.activity.activity);
    }
}
