/*
 * Opens WebViewActivity with a webview_url extra and checks through the WebView's Robolectric
 * shadow that this URL was loaded. It then takes the object registered as the JavaScript interface
 * HXeventClient and calls setWebviewTitle with a JSON argument, as a page would. After the main
 * looper is idled, tvTitle must read Help. The controller is kept so the activity can be taken
 * through pause, stop and destroy at the end.
 */
package com.miremex.webpage.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.miremex.webpage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.webbridge.WebJsBridge;

/**
 * The web page (route /web/path) opens the URL it was given, and a call from the page through
 * the JS bridge reaches its handler: setWebviewTitle retitles the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WebPageTest {
    @Test
    public void pageOpensAndBridgeRetitlesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("webview_url", "http://127.0.0.1/help/index.html");
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.vWebView);

        // The shadow records the last URL passed to the WebView; nothing is fetched.
        assertEquals("http://127.0.0.1/help/index.html", shadowOf(webView).getLastLoadedUrl());

        WebJsBridge bridge = (WebJsBridge) shadowOf(webView).getJavascriptInterface("HXeventClient");
        bridge.setWebviewTitle("{\"title\":\"Help\",\"type\":\"center\"}");
        // Idling the main looper runs whatever the bridge call posted there before the title is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Help", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        controller.pause().stop().destroy();
    }
}
