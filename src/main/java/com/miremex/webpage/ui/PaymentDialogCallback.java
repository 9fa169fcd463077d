/*
 * Shared receiver for the paymentDialogFun script result; the returned value is ignored, so one
 * INSTANCE is reused for every call.
 */
package com.miremex.webpage.ui;

import android.webkit.ValueCallback;

public final class PaymentDialogCallback<T> implements ValueCallback<String> {
        public static final PaymentDialogCallback INSTANCE;
        @Override
        public void onReceiveValue(String value) {
        }
        static {
            PaymentDialogCallback callback = new PaymentDialogCallback();
            INSTANCE = callback;
        }
    }
