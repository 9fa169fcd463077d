/*
 * A share sheet built from the share_webview_share layout, with six platform buttons that all
 * report to one ShareListener. Each click passes the dialog and the clicked view, so the listener
 * can tell the buttons apart by view id. Views are looked up through a lazily created id-to-view
 * cache, which is emptied when the view is destroyed. The listener is dropped on dismiss, so it
 * has to be set again before a reused dialog reports any click.
 */
package com.miremex.share.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.miremex.share.R;
import com.sd.modules.common.base.SelfBaseDialog;

import java.util.HashMap;


public final class ShareDialog extends SelfBaseDialog {
    /**
     * Created on the first lookup and holding views of the current view hierarchy only, which is
     * why onDestroyView clears it.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Read at click time, not when the click listeners are attached, so it can be set after
     * setListener has run. While it is null, clicks do nothing.
     */
    public ShareDialog.ShareListener listener;
    /**
     * Implementations receive the dialog so they can dismiss it, and the clicked TextView, whose
     * id identifies the chosen target.
     */
    public abstract static class ShareListener {
        public abstract void onShareClick(ShareDialog dialog, View view);
    }

    @Override
    public int animatorStyle() {
        return R.style.BottomToTopWindowAnimation;
    }

    @Override
    public int getContentViewId() {
        return R.layout.share_webview_share;
    }

    @Override
    public void setView() {
    }

    @Override
    public void setListener() {
        super.setListener();
        // This relies on the root view existing: before it does, the lookup returns null and
        // setOnClickListener throws a NullPointerException.
        TextView textView = (TextView)this._$_findCachedViewById(R.id.vWeChatMoments);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ShareDialog.ShareListener listener = ShareDialog.this.listener;
                if (listener != null) {
                    listener.onShareClick(ShareDialog.this, it);
                }
            }
        });
        textView = (TextView)this._$_findCachedViewById(R.id.vWeChat);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ShareDialog.ShareListener listener = ShareDialog.this.listener;
                if (listener != null) {
                    listener.onShareClick(ShareDialog.this, it);
                }
            }
        });
        textView = (TextView)this._$_findCachedViewById(R.id.vShareQZONE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ShareDialog.ShareListener listener = ShareDialog.this.listener;
                if (listener != null) {
                    listener.onShareClick(ShareDialog.this, it);
                }
            }
        });
        textView = (TextView)this._$_findCachedViewById(R.id.vShareQQ);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ShareDialog.ShareListener listener = ShareDialog.this.listener;
                if (listener != null) {
                    listener.onShareClick(ShareDialog.this, it);
                }
            }
        });
        textView = (TextView)this._$_findCachedViewById(R.id.vShareSina);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ShareDialog.ShareListener listener = ShareDialog.this.listener;
                if (listener != null) {
                    listener.onShareClick(ShareDialog.this, it);
                }
            }
        });
        textView = (TextView)this._$_findCachedViewById(R.id.vShareCopy);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ShareDialog.ShareListener listener = ShareDialog.this.listener;
                if (listener != null) {
                    listener.onShareClick(ShareDialog.this, it);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Clearing after the base class tears down the view means a later lookup searches the next
        // view hierarchy, not the destroyed one.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleared before the base dismiss runs, so after dismissal the dialog keeps no reference
        // to the caller's listener.
        this.listener = null;
        super.onDismiss(dialog);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Same reset as in onDestroyView; a null cache means no lookup has happened yet.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Looks up views by id once and keeps them in the cache
    @Override
    public View _$_findCachedViewById(int id) {
        // The cache is created lazily, so a dialog whose views are never looked up allocates no
        // map.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A view that is missing from the cache, or was cached as null because findViewById found
        // nothing, is searched for again on every call.
        if (view == null) {
            View root = this.getView();
            // With no root view yet, null is returned and nothing is cached, so the lookup is
            // retried once the view exists.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public int setDialogGravity() {
        return 80;
    }
}
