package app.room.create;

import com.miremex.room_create.RoomCreateActivity;
import com.sd.modules.common.widget.SingleTextDialog;

import app.framework.AppUtils;

/**
 * Confirm handler for the create-room dialog: pressing confirm sends the user to login.
 */
public final class RoomCreateConfirmListener implements SingleTextDialog.OnDialogClickListener {
    public final RoomCreateActivity.CreateRoomDialog parent;

    public RoomCreateConfirmListener(RoomCreateActivity.CreateRoomDialog parent) {
        this.parent = parent;
    }

    /**
     * Closing the dialog takes no action.
     */
    @Override
    public void onClose() {
    }

    @Override
    public void onClick() {
        AppUtils.goToLogin(parent.activity);
    }
}
