package app.room.mars;

import android.annotation.SuppressLint;

import com.miremex.room_square.RoomMarsSquareActivity;
import com.sd.modules.common.widget.SingleTextDialog;

import app.framework.AppUtils;

/**
 * Confirm handler for the send-message dialog: pressing confirm sends the user to login through
 * the owning activity.
 */
public final class MarsSquareSendCallback implements SingleTextDialog.OnDialogClickListener {
    public final RoomMarsSquareActivity.SendMessageAction.SendMessageDialog parent;

    public MarsSquareSendCallback(RoomMarsSquareActivity.SendMessageAction.SendMessageDialog parent) {
        this.parent = parent;
    }

    /**
     * Closing the dialog takes no action.
     */
    @Override
    public void onClose() {
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick() {
        AppUtils.goToLogin(parent.getOwner().activity);
    }
}
