/*
 * Shows a payment notice dialog whose title and message come from the "title" and "content"
 * argument strings. Its confirm button posts a RefreshH5Event through CoreUtils and then
 * dismisses. Views are looked up through a lazily built id-to-view map, which onDestroyView and
 * _$_clearFindViewByIdCache empty so that a recreated view is never served stale references. A
 * main-thread coroutine scope lives with the dialog and is cancelled in onDismiss.
 */
package com.sd.modules.common.utils.pay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miremex.pay.R;
import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.service.api.web.RefreshH5Event;

import kotlinx.coroutines.CoroutineScope;

import java.util.HashMap;

import app.core.CoreUtils;

public final class PayTipsDialog extends SelfBaseDialog {

    /**
     * Maps view ids to views already found; it stays null until the first lookup.
     */
    public HashMap viewCache;

    /* Scope cancelled when the dialog is dismissed */
    public final CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    @Override
    public int getContentViewId() {
        return R.layout.pay_tips_dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null entry, whether absent or a null stored from findViewById, triggers a fresh search
        // of the root on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling before super.onDismiss stops work launched in this scope once the dialog goes
        // away.
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, null);
        super.onDismiss(dialog);
    }

    @Override
    public void setListener() {
        ((TextView) this._$_findCachedViewById(R.id.tvPayTipsConfirm)).setOnClickListener((v) -> {
            CoreUtils.post(new RefreshH5Event());
            this.dismiss();
        });
    }

    @Override
    public void setView() {
        Bundle arguments = this.getArguments();
        // Without arguments, the title and content views keep the layout's own text.
        if (arguments != null) {
            TextView textView = (TextView) this._$_findCachedViewById(R.id.tvPayTipsTitle);
            textView.setText(arguments.getString("title"));
            textView = (TextView) this._$_findCachedViewById(R.id.tvPayTipsContent);
            textView.setText(arguments.getString("content"));
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }
}
