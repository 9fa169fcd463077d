/*
 * Click handler that, for a logged-in user, shows the soft keyboard for the given activity and
 * requests focus on the given EditText. When checkIsNotLogin returns true, the click ends before
 * either step.
 */
package app.ui.gamedetail;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.sd.modules.common.base.dialog.LaunchGameUtil;

public final class InputFocusClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final EditText input;

    public InputFocusClickListener(FragmentActivity fragmentActivity, EditText editText) {
        this.activity = fragmentActivity;
        this.input = editText;
    }

    @Override
    public final void onClick(View view) {
        if (LaunchGameUtil.INSTANCE.checkIsNotLogin()) {
            return;
        }
        // The keyboard is requested first, then focus moves to the field passed in at
        // construction.
        KeyboardUtils.showSoftInput(this.activity);
        this.input.requestFocus();
    }
}
