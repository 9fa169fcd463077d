/*
 * Reports the activity's help click event, then opens the help and feedback page with its fixed
 * title through the "/web/path" route.
 */
package app.webbridge;

import app.service.ServiceLocator;
import android.view.View;

import com.miremex.webpage.ui.WebViewActivity;
import com.sd.modules.common.base.LoginNavigationCallbackImpl;

import app.report2.ReportService2;
import app.route.RouteUrls;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

public final class FeedbackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public FeedbackClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        // The event is reported before navigation starts, so it is recorded even if the route is
        // then blocked.
        ServiceLocator.getService(ReportService2.class).reportEvent(this.activity.helpClickEvent);
        Postcard build = ARouter.getInstance().build("/web/path");
        String helpFeedback = RouteUrls.helpFeedback;
        build.getExtras().putString("webview_url", helpFeedback);
        build.getExtras().putString("webview_title", "帮助与反馈");
        WebViewActivity webViewActivity = this.activity;
        // Navigating from the activity with LoginNavigationCallbackImpl lets route interceptors
        // run, unlike the green-channel disclaimer link.
        build.navigation(webViewActivity, new LoginNavigationCallbackImpl(webViewActivity));
    }
}
