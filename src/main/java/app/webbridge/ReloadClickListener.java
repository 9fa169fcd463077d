/*
 * Reloads the current page of the activity's web view. The view is looked up by R.id.vWebView on
 * every click, and the cast requires it to be a LollipopFixedWebView.
 */
package app.webbridge;

import android.view.View;

import com.miremex.webpage.R;
import com.miremex.webpage.ui.WebViewActivity;
import com.sd.modules.common.widget.LollipopFixedWebView;

public final class ReloadClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public ReloadClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        ((LollipopFixedWebView) this.activity._$_findCachedViewById(R.id.vWebView)).reload();
    }
}
