package app.room.mars;

import android.annotation.SuppressLint;

import com.miremex.room_square.RoomMarsSquareActivity;
import com.sd.modules.common.widget.SingleTextDialog;

import app.util.AppUtils;

/**
 * Confirm handler for the square's storage-permission dialog: pressing confirm opens the app
 * settings for the owning activity.
 */
public final class MarsSquareSendCallback implements SingleTextDialog.OnDialogClickListener {
    public final RoomMarsSquareActivity parent;

    public MarsSquareSendCallback(RoomMarsSquareActivity parent) {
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
        AppUtils.openAppSettings(parent);
    }
}
