/*
 * Opens the record list page by appending "/recordList" to the top-up rebate base URL, e.g. a base
 * B yields B/recordList. No title extra is set. Navigation goes through the "/web/path" route from
 * the activity with LoginNavigationCallbackImpl.
 */
package app.webbridge;

import android.view.View;

import com.miremex.webpage.ui.WebViewActivity;
import com.sd.modules.common.base.LoginNavigationCallbackImpl;

import app.route.RouteUrls;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

public final class RecordListClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public RecordListClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        Postcard build = ARouter.getInstance().build("/web/path");
        StringBuilder sb = new StringBuilder();
        sb.append(RouteUrls.topUpRebate);
        sb.append("/recordList");
        String recordListUrl = sb.toString();
        build.getExtras().putString("webview_url", recordListUrl);
        WebViewActivity webViewActivity = this.activity;
        build.navigation(webViewActivity, new LoginNavigationCallbackImpl(webViewActivity));
    }
}
