/*
 * Dialog that shows a rank description taken from the app's config store under the key
 * "rank_description", looking up its views through a per-instance cache. setView reads the config
 * only when a DeviceIdProvider service is registered and its getAppBasicMgr() is non-null. Any
 * exception while building or setting the text is printed and swallowed, which leaves the content
 * view as the layout defines it.
 */
package com.sd.modules.common.base.dialog;

import app.service.ServiceLocator;
import android.view.View;
import android.widget.TextView;

import com.sd.modules.common.R;
import com.sd.modules.common.base.SelfBaseDialog;
import com.dalvenix.core.app.BaseApp;

import app.account.identity.DeviceIdProvider;
import app.util.ConfigStore;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class RankDescriptionDialog extends SelfBaseDialog {
    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null when there is no root view yet; a cached null entry is looked up again on the
     * next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public int getContentViewId() {
        return R.layout.common_dialog_leaderboard;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views from the destroyed hierarchy so a recreated view is looked up anew.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void setView() {
        try {
            DeviceIdProvider deviceIdProvider = ServiceLocator.getService(DeviceIdProvider.class);
            String description;
            if (deviceIdProvider != null && deviceIdProvider.getAppBasicMgr() != null) {
                // A missing key gives "", so the dialog then shows empty text instead of "null".
                description = ConfigStore.getInstance(BaseApp.getContext()).getString("rank_description", "");
                Intrinsics.checkExpressionValueIsNotNull(description, "Config.getInstance(BaseA\u2026g(\"rank_description\", \"\")");
            } else {
                description = null;
            }
            // Appending a null description yields the text "null", so that is what shows when the
            // provider is missing.
            StringBuilder sb = new StringBuilder();
            sb.append(description);
            String text = sb.toString();
            TextView textView = (TextView) _$_findCachedViewById(R.id.tvContent);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvContent");
            textView.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
