package app.chat.message;

import android.annotation.SuppressLint;

import com.miremex.notice.ui.chat.detail.ChatDetailActivity;
import com.sd.modules.common.widget.SingleTextDialog;

import app.framework.common.base.util.AppUtils;

/**
 * Confirm handler of the clear-chat dialog; closing does nothing.
 */
public final class ClearChatDialogListener implements SingleTextDialog.OnDialogClickListener {
    public final ChatDetailActivity.MoreMenuClick.ClearChatClick owner;

    @SuppressLint({"CheckResult"})
    public void onClick() {
        // Reaches the outer ChatDetailActivity through the nested click classes' outer references.
        AppUtils.clearChat(this.owner.this$1.this$0);
    }

    public void onClose() {
    }

    public ClearChatDialogListener(ChatDetailActivity.MoreMenuClick.ClearChatClick owner) {
        this.owner = owner;
    }
}
