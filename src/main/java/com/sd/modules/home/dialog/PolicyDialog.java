/*
 * Dialog that shows the policy text read from the "policy" config key, styled by
 * SpannableTextHelper, and is dismissed by its OK button. Touching outside and cancelling are
 * turned off.
 */
package com.sd.modules.home.dialog;

import app.service.ServiceLocator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sd.modules.common.base.SelfBaseDialog;
import com.sd.modules.home.R;
import com.dalvenix.core.app.BaseApp;


import app.account.identity.DeviceIdProvider;
import app.common.util.SpannableTextHelper;
import app.util.ConfigStore;

import java.util.HashMap;

public final class PolicyDialog extends SelfBaseDialog {

    /**
     * Highlight color string handed to SpannableTextHelper.
     */
    public String highlightColor = "#ff675f";
    public String policyText = "";

    @Override
    public int getContentViewId() {
        return R.layout.home_dialog_policy;
    }

    @Override
    public int animatorStyle() {
        return 0;
    }

    @Override
    public boolean isSetCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config lookup runs only when DeviceIdProvider is registered and has an app basic
        // manager. Otherwise policy stays null and String.valueOf turns it into the text "null".
        String policy = null;
        DeviceIdProvider service = ServiceLocator.getService(DeviceIdProvider.class);
        if (service != null && service.getAppBasicMgr() != null) {
            policy = ConfigStore.getInstance(BaseApp.getContext()).getString("policy", "");
        }
        policyText = String.valueOf(policy);
    }

    @Override
    public void setView() {
        // The helper instance is not kept; anything it does to tvContent happens in its
        // constructor, using policyText as set in onCreate.
        new SpannableTextHelper(highlightColor, (TextView) _$_findCachedViewById(R.id.tvContent), policyText, true);
    }

    public HashMap cachedViews;

    @Override
    public void onDestroyView() {
        // Dropping cached views here keeps a later view hierarchy from receiving views of the
        // destroyed one.
        super.onDestroyView();
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        ((TextView) _$_findCachedViewById(R.id.tvOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PolicyDialog.this.dismiss();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.tvCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    /**
     * Returns null without caching while the dialog has no view; views that are found are kept by
     * id until the cache is cleared.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = (View) cachedViews.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

}
