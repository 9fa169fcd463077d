package app.room.create;

import com.miremex.room_create.RoomCreateActivity;
import com.sd.modules.common.widget.SingleTextDialog;

import app.util.AppUtils;

/**
 * Confirm handler for the create-room storage-permission dialog: pressing confirm opens the app
 * settings.
 */
public final class RoomCreateConfirmListener implements SingleTextDialog.OnDialogClickListener {
    public final RoomCreateActivity parent;

    public RoomCreateConfirmListener(RoomCreateActivity parent) {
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
        AppUtils.openAppSettings(parent);
    }
}
