/*
 * Shows each animated count in the dialog's tvCriticalStoneNum text view, prefixed with x, e.g.
 * x37.
 */
package app.telnovio.receive;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.sd.modules.common.R;
import com.sd.modules.common.widget.telnovio.ReceiveStoneSuccessDialog;

public final class CountUpUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ReceiveStoneSuccessDialog dialog;

    public CountUpUpdateListener(ReceiveStoneSuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The text view is looked up again on every animation frame rather than held in a field.
        TextView textView = (TextView) dialog.requireView().findViewById(R.id.tvCriticalStoneNum);
        textView.setText("x" + it.getAnimatedValue());
    }
}
