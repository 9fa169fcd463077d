/*
 * Shows a centered dialog listing five report reasons for a comment. Each reason button sends a
 * fixed integer code, the tapped view, this dialog and the CommentItem to ReportClickListener,
 * then dismisses. report and listener are public fields read at click time. If either is null, the
 * tap only dismisses. onDismiss drops the listener, and onDestroyView clears the id-to-view cache
 * that setListener uses to find the buttons.
 */
package com.sd.modules.common.report;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.sd.modules.common.R;
import com.sd.modules.common.base.SelfBaseDialog;

import java.util.HashMap;

import app.proto.CommentItem;

public final class ReportDetailDialog extends SelfBaseDialog {
    public HashMap cachedViews;

    public ReportClickListener listener;
    public CommentItem report;

    public ReportDetailDialog() {
    }

    public int getContentViewId() {
        return R.layout.game_report_detail_dialog;
    }

    public int setDialogGravity() {
        // 17 is the value of Gravity.CENTER, which GuideDialog returns by name.
        return 17;
    }

    public void setView() {
    }

    public void setListener() {
        // Lookups go through the view cache, which returns null until the content view exists, so
        // this must run after the view is created.
        TextView tvVulgarporn = (TextView) this._$_findCachedViewById(R.id.tvVulgarporn);
        tvVulgarporn.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                CommentItem report = ReportDetailDialog.this.report;
                if (report != null) {
                    ReportClickListener listener = ReportDetailDialog.this.listener;
                    if (listener != null) {
                        // This button's reason code is 1; it travels in the parameter named
                        // position.
                        listener.onClick(it, 1, ReportDetailDialog.this, report);
                    }
                }

                // Closes whether or not a report was sent, so every tap ends the dialog.
                ReportDetailDialog.this.dismiss();
            }
        }));
        // Codes do not follow lookup order: AD sends 3, Mocking sends 4, Illegal sends 2 and Other
        // sends 5.
        TextView tvAd = (TextView) this._$_findCachedViewById(R.id.tvAD);
        tvAd.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                CommentItem report = ReportDetailDialog.this.report;
                if (report != null) {
                    ReportClickListener listener = ReportDetailDialog.this.listener;
                    if (listener != null) {
                        listener.onClick(it, 3, ReportDetailDialog.this, report);
                    }
                }

                ReportDetailDialog.this.dismiss();
            }
        }));

        TextView tvMocking = (TextView) this._$_findCachedViewById(R.id.tvMocking);
        tvMocking.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                CommentItem report = ReportDetailDialog.this.report;
                if (report != null) {
                    ReportClickListener listener = ReportDetailDialog.this.listener;
                    if (listener != null) {
                        listener.onClick(it, 4, ReportDetailDialog.this, report);
                    }
                }

                ReportDetailDialog.this.dismiss();
            }
        }));
        TextView tvIllegal = (TextView) this._$_findCachedViewById(R.id.tvIllegal);
        tvIllegal.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                CommentItem report = ReportDetailDialog.this.report;
                if (report != null) {
                    ReportClickListener listener = ReportDetailDialog.this.listener;
                    if (listener != null) {
                        listener.onClick(it, 2, ReportDetailDialog.this, report);
                    }
                }

                ReportDetailDialog.this.dismiss();
            }
        }));
        TextView tvOther = (TextView) this._$_findCachedViewById(R.id.tvOther);
        tvOther.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                CommentItem report = ReportDetailDialog.this.report;
                if (report != null) {
                    ReportClickListener listener = ReportDetailDialog.this.listener;
                    if (listener != null) {
                        listener.onClick(it, 5, ReportDetailDialog.this, report);
                    }
                }

                ReportDetailDialog.this.dismiss();
            }
        }));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.cachedViews;
        if (cache != null) {
            // Cached views belong to the destroyed hierarchy; clearing forces fresh lookups on a
            // new one.
            cache.clear();
        }

    }


    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);
        // Releases the caller's callback once dismissed; until a new listener is set, taps only
        // dismiss.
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

        // A null entry, whether never stored or stored after a failed lookup, triggers another
        // findViewById.
        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                // Without a root view, nothing is cached and callers get null.
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    /**
     * Gets the tapped view, the reason code from 1 to 5 in position, the dialog and the reported
     * comment.
     */
    public interface ReportClickListener {
        void onClick(View view, int position,
                     ReportDetailDialog dialog, CommentItem report);
    }
}
