/*
 * Chrome client for the web page screen. It sets the title bar text when a page reports a title,
 * and it opens an image picker for file inputs. The WebView's file callback is stored on the
 * activity, and the picker is started with the activity's fileChooserRequestCode.
 */
package app.webbridge;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miremex.webpage.R;
import com.miremex.webpage.ui.WebViewActivity;

import java.util.Objects;

public final class WebChromeClientImpl extends WebChromeClient {
    public final WebViewActivity activity;

    public WebChromeClientImpl(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onProgressChanged(WebView view,int newProgress) {
        ProgressBar progressBar = (ProgressBar) activity._$_findCachedViewById(R.id.vWebViewProgressBar);
    }

    @Override
    public void onReceivedTitle(WebView view,String title) {
        super.onReceivedTitle(view, title);
        Intent intent = activity.getIntent();
        // A title passed in the "webview_title" extra wins over the page's own title; e.g. the
        // disclaimer link always shows its fixed title, while the coupon link shows whatever the
        // page reports.
        if (intent.getStringExtra("webview_title") == null) {
            TextView titleView = (TextView) activity._$_findCachedViewById(R.id.tvTitle);
            titleView.setText(title);
        } else {
            TextView titleView = (TextView) activity._$_findCachedViewById(R.id.tvTitle);
            titleView.setText(activity.getIntent().getStringExtra("webview_title").toString());
        }
    }

    @Override
    public boolean onShowFileChooser(WebView view,ValueCallback<Uri[]> filePathCallback,WebChromeClient.FileChooserParams fileChooserParams) {
        WebViewActivity webViewActivity = this.activity;
        webViewActivity.filePathCallback = filePathCallback;
        Objects.requireNonNull(webViewActivity);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.activity.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), this.activity.fileChooserRequestCode);
        // Returning true tells the WebView that the app handles this file request and will answer
        // through the stored callback.
        return true;
    }
}
