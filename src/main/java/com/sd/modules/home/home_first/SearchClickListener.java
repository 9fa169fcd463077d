package com.sd.modules.home.home_first;

import android.view.View;

import app.framework.android.util.AppUtils.ServiceLocator;
import app.report2.ReportService2;

import d.b.a.a.d.Postcard;
import d.b.a.a.e.ARouter;

// Opens the search page and reports the click
public final class SearchClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance serves every search view.
     */
    public static final SearchClickListener INSTANCE = new SearchClickListener();

    @Override
    public final void onClick(View view) {
        Postcard postcard = ARouter.b().a("/search/detail");
        // The route flag is set before navigating.
        postcard.n = true;
        // The click is reported after navigation starts.
        postcard.b();
        ((ReportService2) ServiceLocator.get(ReportService2.class)).reportEvent("v030_Home_Search_click");
    }
}
