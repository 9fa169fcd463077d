package app.chat.message;

import android.annotation.SuppressLint;

import com.miremex.notice.ui.chat.detail.ChatDetailActivity;
import com.sd.modules.common.widget.SingleTextDialog;

import app.util.AppUtils;

/**
 * Confirm handler of the chat's storage-permission dialog: it opens the app settings; closing does
 * nothing.
 */
public final class ClearChatDialogListener implements SingleTextDialog.OnDialogClickListener {
    public final ChatDetailActivity owner;

    @SuppressLint({"CheckResult"})
    public void onClick() {
        AppUtils.openAppSettings(this.owner);
    }

    public void onClose() {
    }

    public ClearChatDialogListener(ChatDetailActivity owner) {
        this.owner = owner;
    }
}
