/*
 * A WebView that, below API 23, is built on a context made by createConfigurationContext from a
 * blank Configuration, and on API 23 and later on the given context unchanged.
 */
package com.sd.modules.common.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 *  解决5.0/5.1加载webview 6.0正常加载的bug
 */

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(


                Build.VERSION.SDK_INT < 23

                        ? context.createConfigurationContext(new Configuration())

                        : context, attrs);
    }

}
