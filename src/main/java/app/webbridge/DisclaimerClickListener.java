/*
 * Opens the disclaimer web page through the ARouter "/web/path" route, with a fixed title. It
 * keeps no state, so a single shared INSTANCE serves every view.
 */
package app.webbridge;

import android.view.View;

import app.route.RouteUrls;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;

public final class DisclaimerClickListener implements View.OnClickListener {
    public static final DisclaimerClickListener INSTANCE = new DisclaimerClickListener();

    @Override
    public final void onClick(View view) {
        Postcard build = ARouter.getInstance().build("/web/path");
        String disclaimer = RouteUrls.disclaimer;
        build.getExtras().putString("webview_url", disclaimer);
        build.getExtras().putString("webview_title", "免责声明");
        // greenChannel skips ARouter interceptors, so this page opens without the login callback
        // the other listeners pass.
        build.greenChannel();
        build.navigation();
    }
}
