/*
 * Button handler that only dismisses the dialog whose button was pressed, ignoring the view and
 * payload.
 */
package app.webbridge;

import android.view.View;

import com.sd.modules.common.base.OnBtnClickListener;
import com.sd.modules.common.base.SelfBaseDialog;

public final class DismissBtnListener implements OnBtnClickListener<Object> {
    @Override
    public void clickBtn(SelfBaseDialog dialog, View view, Object obj) {
        dialog.dismiss();
    }
}
