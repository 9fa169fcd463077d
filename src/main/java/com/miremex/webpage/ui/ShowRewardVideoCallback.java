/*
 * Receives the result of the doubleCardDialogFun script call and only writes it to the global log
 * with a callShowRewardVideo prefix; one shared INSTANCE serves every call.
 */
package com.miremex.webpage.ui;

import android.webkit.ValueCallback;

import app.logging.Logger;

public final class ShowRewardVideoCallback<T> implements ValueCallback<String> {
        public static final ShowRewardVideoCallback INSTANCE;

        @Override
        public void onReceiveValue(String data) {
            Logger.infoGlobal("callShowRewardVideo:" + data);
        }

        static {
            ShowRewardVideoCallback callback = new ShowRewardVideoCallback();
            INSTANCE = callback;
        }
    }
