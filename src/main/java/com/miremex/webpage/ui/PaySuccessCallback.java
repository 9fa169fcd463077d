/*
 * Shared receiver for the showPaySuccessDialog script result that ignores the value, so one
 * INSTANCE is reused for every call.
 */
package com.miremex.webpage.ui;

import android.webkit.ValueCallback;

public final class PaySuccessCallback<T> implements ValueCallback<String> {
        public static final PaySuccessCallback INSTANCE;
        @Override
        public void onReceiveValue(String value) {
        }
        static {
            PaySuccessCallback callback = new PaySuccessCallback();
            INSTANCE = callback;
        }
    }
