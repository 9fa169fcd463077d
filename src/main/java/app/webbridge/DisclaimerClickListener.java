package app.webbridge;

import android.view.View;

import app.route.RouteUrls;

public final class DisclaimerClickListener implements View.OnClickListener {
    public static final DisclaimerClickListener INSTANCE = new DisclaimerClickListener();

    @Override
    public final void onClick(View view) {
        d.b.a.a.d.a_2 build = d.b.a.a.e.a_2.b().a("/web/path");
        String disclaimer = RouteUrls.disclaimer;
        build.l.putString("webview_url", disclaimer);
        build.l.putString("webview_title", "免责声明");
        build.n = true;
        build.b();
    }
}
