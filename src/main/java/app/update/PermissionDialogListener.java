/*
 * Answers the storage permission dialog. Its button opens the app's system settings, where the
 * permission can be granted. Closing the dialog reports onCancel to the update callback.
 */
package app.update;

import androidx.fragment.app.FragmentActivity;

import com.sd.modules.common.widget.SingleTextDialog;

import app.util.AppUtils;

public final class PermissionDialogListener implements SingleTextDialog.OnDialogClickListener {
    public final FragmentActivity activity;
    public final UpdateChecker.UpdateCallback callback;

    @Override
    public void onClick() {
        AppUtils.openAppSettings(activity);
    }

    @Override
    public void onClose() {
        callback.onCancel();
    }

    public PermissionDialogListener(FragmentActivity activity, UpdateChecker.UpdateCallback updateCallback) {
        this.activity = activity;
        this.callback = updateCallback;
    }
}
