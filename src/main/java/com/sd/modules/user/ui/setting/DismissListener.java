/*
 * Dialog button handler that only dismisses the dialog it is given, ignoring the clicked view and
 * any data.
 */
package com.sd.modules.user.ui.setting;

import android.view.View;

import com.sd.modules.common.base.OnBtnClickListener;
import com.sd.modules.common.base.SelfBaseDialog;

public final class DismissListener implements OnBtnClickListener<Object> {

    @Override
    public void clickBtn(SelfBaseDialog dialog,
                         View view, Object data) {
        dialog.dismiss();
    }
}
