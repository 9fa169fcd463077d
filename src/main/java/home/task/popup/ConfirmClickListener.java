/*
 * Dialog button listener that ignores the dialog, view and payload and marks the wrapped
 * DialogTask as succeeded on every click.
 */
package home.task.popup;

import android.view.View;

import androidx.annotation.NonNull;

import com.sd.modules.common.base.OnBtnClickListener;
import com.sd.modules.common.base.SelfBaseDialog;

public final class ConfirmClickListener implements OnBtnClickListener<Object> {

    public final DialogTask task;

    public ConfirmClickListener(DialogTask task) {
        this.task = task;
    }

    @Override
    public void clickBtn(
            @NonNull SelfBaseDialog dialog,
            @NonNull View view,
            Object object
    ) {
        task.onTaskSuccess();
    }
}
