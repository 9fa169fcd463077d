package app.webbridge;

import android.view.View;

import com.miremex.webpage.ui.WebViewActivity;
import com.sd.modules.common.base.LoginNavigationCallbackImpl;

import app.base.AppUtils;
import app.report2.ReportService2;
import app.route.RouteUrls;

public final class FeedbackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public FeedbackClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.ServiceLocator.getService(ReportService2.class).reportEvent(this.activity.helpClickEvent);
        d.b.a.a.d.a_2 build = d.b.a.a.e.a_2.b().a("/web/path");
        String helpFeedback = RouteUrls.helpFeedback;
        build.l.putString("webview_url", helpFeedback);
        build.l.putString("webview_title", "帮助与反馈");
        WebViewActivity webViewActivity = this.activity;
        build.d(webViewActivity, new LoginNavigationCallbackImpl(webViewActivity));
    }
}
