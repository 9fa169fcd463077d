/*
 * Click handler for a single-text dialog: clicking opens the app store from the given activity,
 * and closing does nothing.
 */
package app.share2;

import app.util.AppUtils;
import androidx.fragment.app.FragmentActivity;

import com.sd.modules.common.widget.SingleTextDialog;


public final class SingleTextDialogListener implements SingleTextDialog.OnDialogClickListener {
    @Override
    public void onClose() {
    }

    @Override
    public void onClick() {
        AppUtils.openAppStore(activity);
    }

    public final FragmentActivity activity;

    public SingleTextDialogListener(FragmentActivity activity) {
        this.activity = activity;
    }
}
