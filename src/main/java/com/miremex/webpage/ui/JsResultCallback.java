/*
 * Shared, stateless receiver for evaluateJavascript results that discards the returned value, so
 * INSTANCE serves every call whose result is not needed.
 */
package com.miremex.webpage.ui;

import android.webkit.ValueCallback;

public final class JsResultCallback<T> implements ValueCallback<String> {
        public static final JsResultCallback INSTANCE;

        @Override
        public void onReceiveValue(String value) {
        }

        static {
            JsResultCallback callback = new JsResultCallback();
            INSTANCE = callback;
        }
    }
