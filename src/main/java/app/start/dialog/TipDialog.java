/*
 * Dialog that shows a tip's text. Any click on its content runs the tip's click listener, if one
 * is set, and then dismisses the dialog.
 */
package app.start.dialog;

import android.view.View;
import android.widget.TextView;

import com.sd.modules.common.base.BaseDialog;
import com.sd.modules.start.R;

public final class TipDialog extends BaseDialog {
    public final TipData info;

    public TipDialog(TipData tipData, View view, int key) {
        super(view, key);
        this.info = tipData;
    }

    @Override
    public void onInitView(View v) {

    }

    @Override
    public void findView() {
        // getContentView may return null, so the text is only set when content exists.
        View v = this.getContentView();
        if (v != null) {
            TextView textView = v.findViewById(R.id.vDialogText);
            if (textView != null) {
                textView.setText(info.text);
            }
        }
    }

    @Override
    public void setListener() {
        View v = this.getContentView();
        if (v != null) {
            v.setOnClickListener(view -> {
                if (info.clickListener != null) {
                    info.clickListener.onClick(view);
                }
                // The tip is dismissed after its own listener runs, so that listener runs while
                // the tip is still showing.
                dismissTip();
            });
        }
    }

    @Override
    public int setGravity() {
        return 272;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }
}
