/*
 * Dialog listener whose button opens the app's system settings for the activity. Closing the
 * dialog does nothing, whereas PermissionDialogListener reports a cancel.
 */
package app.webdialog;

import androidx.fragment.app.FragmentActivity;

import com.sd.modules.common.widget.SingleTextDialog;

import app.util.AppUtils;

public final class SettingsDialogListener implements SingleTextDialog.OnDialogClickListener {
    public final FragmentActivity activity;

    public SettingsDialogListener(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public void onClick() {
        AppUtils.openAppSettings(this.activity);
    }

    @Override
    public void onClose() {
    }
}
