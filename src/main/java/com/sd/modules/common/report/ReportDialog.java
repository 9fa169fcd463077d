/*
 * Shows a bottom-anchored dialog with Copy and Report actions for a comment. Copy calls
 * ReportDialogListener.onCopy with just the tapped view. Report calls onReport only when both
 * report and listener are set. Both actions then dismiss. The listener is released on dismiss, and
 * the id-to-view cache is cleared when the view is destroyed.
 */
package com.sd.modules.common.report;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.sd.modules.common.R;
import com.sd.modules.common.base.SelfBaseDialog;

import java.util.HashMap;

import app.proto.CommentItem;

public final class ReportDialog extends SelfBaseDialog {
    public HashMap cachedViews;

    public ReportDialogListener listener;

    public CommentItem report;

    public ReportDialog() {
    }

    public int getContentViewId() {
        return R.layout.game_report_dialog;
    }

    public int setDialogGravity() {
        // 80 is the value of Gravity.BOTTOM.
        return 80;
    }

    public void setView() {
    }

    public void setListener() {
        TextView tvCopy = (TextView) this._$_findCachedViewById(R.id.tvCopy);
        tvCopy.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                ReportDialogListener listener = ReportDialog.this.listener;
                if (listener != null) {
                    // Copy does not need report, so it still works when no comment was set.
                    listener.onCopy(it);
                }

                ReportDialog.this.dismiss();
            }
        }));
        TextView tvReport = (TextView) this._$_findCachedViewById(R.id.tvReport);
        tvReport.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                CommentItem report = ReportDialog.this.report;
                if (report != null) {
                    ReportDialogListener listener = ReportDialog.this.listener;
                    if (listener != null) {
                        // The dialog is passed along so the handler can act on it, for example to
                        // open a follow-up dialog.
                        listener.onReport(it, ReportDialog.this, report);
                    }
                }

                // Dismisses whether or not onReport ran.
                ReportDialog.this.dismiss();
            }
        }));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.cachedViews;
        if (cache != null) {
            cache.clear();
        }

    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // After dismissal, taps no longer reach the old callback.
        this.listener = null;
    }


    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.cachedViews;
        if (cache != null) {
            cache.clear();
        }

    }

    // Looks a view up by id once and keeps it in the cache.
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            // Null when the view is absent; nothing is cached in that case.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    public interface ReportDialogListener {
        void onCopy(View view);

        void onReport(View view, ReportDialog dialog, CommentItem report);
    }
}
