/*
 * Shared, stateless listener for taps on child views inside guide list items. When the tapped view
 * is the download button, it sends a named click event through the ReportService2 that
 * ServiceLocator provides; taps on any other child are ignored.
 */
package com.sd.modules.home.ui.guide;

import app.service.ServiceLocator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.home.R;

import app.report2.ReportService2;

import kotlin.jvm.internal.Intrinsics;

public final class ItemChildClickListener implements OnItemChildClickListener {
    public static final ItemChildClickListener INSTANCE = new ItemChildClickListener();

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // A null adapter or view makes the Kotlin check throw; the position argument is never
        // used.
        if (baseQuickAdapter == null) {
            Intrinsics.checkParameterIsNotNull(baseQuickAdapter, "baseQuickAdapter");
            throw null;
        } else if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        } else {
            if (view.getId() == R.id.tvDownLoad) {
                ServiceLocator.getService(ReportService2.class).reportEvent("v1_0_Install_AnotherDownload_click");
            }

        }
    }
}
