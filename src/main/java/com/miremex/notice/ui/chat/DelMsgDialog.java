/*
 * Shows a delete-message confirmation dialog: cancel dismisses it, and OK forwards the tap to a
 * ConfirmListener the caller assigns. Views are looked up once per id and kept in a map, which is
 * cleared when the view is destroyed.
 */
package com.miremex.notice.ui.chat;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.notice.R;

import java.util.HashMap;

public final class DelMsgDialog extends SelfBaseDialog {

    public HashMap _$_findViewCache;
    /**
     * Cleared in onDismiss, so a caller must assign it again each time the dialog is shown.
     */
    public ConfirmListener confirmListener;


    @Override
    public int getContentViewId() {
        return R.layout.notice_dialog_del_msg;
    }

    @Override
    public void setView(){
        ((TextView) _$_findCachedViewById(R.id.tvCancel)).setOnClickListener((v)->{
            dismiss();
        });

        ((TextView) _$_findCachedViewById(R.id.tvOk)).setOnClickListener((v)->{
            if (confirmListener != null) {
                confirmListener.onClick();
            }
        });
    }


    public interface ConfirmListener {
        void onClick();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        confirmListener = null;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }


    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            // Before the view exists nothing is cached, so a later call looks the id up again.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
