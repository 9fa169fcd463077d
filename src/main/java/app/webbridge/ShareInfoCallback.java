/*
 * Receives the JavaScript result for getShareInfo and turns it into a share dialog. The JSON is
 * parsed into a ShareInfoBean and stored on the activity. The dialog is opened only when that bean
 * has a non-empty share title. The menu listener gets the activity, the bean, the activity's
 * shareFunction and its page URL.
 */
package app.webbridge;

import android.webkit.ValueCallback;

import androidx.fragment.app.FragmentActivity;

import com.miremex.share.dialog.ShareDialog;
import com.miremex.webpage.ui.WebViewActivity;
import com.sd.modules.common.base.bean.ShareInfoBean;

import app.share.ShareMenuClickListener;
import app.util.JsonUtil;

public final class ShareInfoCallback<T> implements ValueCallback<String> {
    public final WebViewActivity activity;

    public ShareInfoCallback(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
    @Override
    public void onReceiveValue( String jsonString) {
        boolean hasValue = true;
        // evaluateJavascript passes the text "null" when the script returns nothing, so that
        // value, a null string and an empty string are all ignored.
        if (!"null".equals(jsonString)) {
            if (jsonString == null || jsonString.length() <= 0) {
                hasValue = false;
            }
            if (hasValue) {
                WebViewActivity webViewActivity = this.activity;
                Object parseJson = JsonUtil.fromJson(jsonString, ShareInfoBean.class);
                // The parsed bean is kept on the activity even when the title check below fails.
                webViewActivity.shareInfo = (ShareInfoBean) parseJson;
                String shareTitle = this.activity.shareInfo.getShareTitle();
                if (!(shareTitle == null || shareTitle.length() == 0)) {
                    FragmentActivity self = this.activity.self();
                    WebViewActivity currentActivity = this.activity;
                    ShareInfoBean shareInfoBean = currentActivity.shareInfo;
                    String shareFunction = currentActivity.shareFunction;
                    String webViewUrl = currentActivity.webViewUrl;
                    // A missing page URL is passed on as an empty string, so the listener never
                    // receives null.
                    if (webViewUrl == null) {
                        webViewUrl = "";
                    }
                    ShareMenuClickListener listener = new ShareMenuClickListener(self ,shareInfoBean, shareFunction, webViewUrl);
                    ShareDialog dialog = new ShareDialog();
                    dialog.listener = listener;
                    dialog.show( self.getSupportFragmentManager(), ShareDialog.class.getSimpleName());
                }
            }
        }
    }
}
