/*
 * Opens the coupon page URL from RouteUrls through the "/web/path" route. No title extra is set,
 * so WebChromeClientImpl shows the page's own title. Navigation starts from the activity with
 * LoginNavigationCallbackImpl.
 */
package app.webbridge;

import android.view.View;

import com.miremex.webpage.ui.WebViewActivity;
import com.sd.modules.common.base.LoginNavigationCallbackImpl;

import app.route.RouteUrls;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

public final class OpenPageClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public OpenPageClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        Postcard build = ARouter.getInstance().build("/web/path");
        String mineCoupon = RouteUrls.mineCoupon;
        build.getExtras().putString("webview_url", mineCoupon);
        WebViewActivity webViewActivity = this.activity;
        build.navigation(webViewActivity, new LoginNavigationCallbackImpl(webViewActivity));
    }
}
