package app.webbridge;

import android.view.View;

import com.miremex.webpage.ui.WebViewActivity;
import com.sd.modules.common.base.LoginNavigationCallbackImpl;

import app.route.RouteUrls;

public final class OpenPageClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public OpenPageClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        d.b.a.a.d.a_2 build = d.b.a.a.e.a_2.b().a("/web/path");
        String mineCoupon = RouteUrls.mineCoupon;
        build.l.putString("webview_url", mineCoupon);
        WebViewActivity webViewActivity = this.activity;
        build.d(webViewActivity, new LoginNavigationCallbackImpl(webViewActivity));
    }
}
