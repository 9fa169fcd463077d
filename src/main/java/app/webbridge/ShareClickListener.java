/*
 * Asks the loaded page for its share data by calling the page's getShareInfo JavaScript function.
 * The result arrives later as a string in ShareInfoCallback, which decides whether to show the
 * share dialog.
 */
package app.webbridge;

import android.view.View;

import com.miremex.webpage.R;
import com.miremex.webpage.ui.WebViewActivity;
import com.sd.modules.common.widget.LollipopFixedWebView;

public final class ShareClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public ShareClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        WebViewActivity webViewActivity = this.activity;
        int NO_VALUE = WebViewActivity.NO_VALUE;
        ((LollipopFixedWebView) webViewActivity._$_findCachedViewById(R.id.vWebView)).evaluateJavascript("javascript:HXAppWeb.callJsFunc('getShareInfo')", new ShareInfoCallback<>(webViewActivity));
    }
}
