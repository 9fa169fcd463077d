/*
 * A single shared click handler, used by the home header's search box, that routes to the search
 * detail page and then files a click report.
 */
package com.sd.modules.home.home_first;

import app.service.ServiceLocator;
import android.view.View;

import app.report2.ReportService2;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
// Opens the search page and reports the click
public final class SearchClickListener implements View.OnClickListener {
    public static final SearchClickListener INSTANCE = new SearchClickListener();

    @Override
    public final void onClick(View view) {
        Postcard postcard = ARouter.getInstance().build("/search/detail");
        // greenChannel makes ARouter skip its interceptors for this navigation.
        postcard.greenChannel();
        postcard.navigation();
        ((ReportService2) ServiceLocator.get(ReportService2.class)).reportEvent("v030_Home_Search_click");
    }
}
