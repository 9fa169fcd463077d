package app.webbridge;

import android.view.View;

import com.miremex.webpage.ui.WebViewActivity;
import com.sd.modules.common.base.LoginNavigationCallbackImpl;

import app.route.RouteUrls;

public final class RecordListClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public RecordListClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        d.b.a.a.d.a_2 build = d.b.a.a.e.a_2.b().a("/web/path");
        StringBuilder sb = new StringBuilder();
        sb.append(RouteUrls.topUpRebate);
        sb.append("/recordList");
        String recordListUrl = sb.toString();
        build.l.putString("webview_url", recordListUrl);
        WebViewActivity webViewActivity = this.activity;
        build.d(webViewActivity, new LoginNavigationCallbackImpl(webViewActivity));
    }
}
