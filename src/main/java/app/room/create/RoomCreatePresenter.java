/*
 * Presenter for the create-room view. It keeps a request code that is -1 until set, and a loading
 * dialog that onDestroy dismisses and releases.
 */
package app.room.create;

import android.app.Dialog;

import com.sd.modules.common.base.SelfBasePresenter;

public final class RoomCreatePresenter extends SelfBasePresenter<RoomCreateView> {

    public int requestCode = -1;
    public Dialog loadingDialog;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
