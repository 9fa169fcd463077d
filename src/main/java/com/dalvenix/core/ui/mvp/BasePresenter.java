/*
 * Holds a view between attachView and detachView. Event-bus registration is tied to onCreate and
 * onDestroy, which must be called as a pair.
 */
package com.dalvenix.core.ui.mvp;

import app.core.CoreUtils;
import app.toast2.ToastUtils;
import com.dalvenix.core.app.BaseApp;

/**
 * Base of the screens' presenters. While created it is registered on the app's event bus, so its
 * {@code @Subscribe} methods receive what CoreUtils posts.
 */
public class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        // Null before attach and after detach, so callbacks that arrive late must check it.
        return view;
    }

    public void onCreate() {
        CoreUtils.register(this);
    }

    public void onDestroy() {
        CoreUtils.unregister(this);
    }

    public void toast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void toast(int strId) {
        // Resolves the string through the application stored in BaseApp, which BaseApp.init must
        // already have set.
        ToastUtils.showToast(BaseApp.getContext().getString(strId));
    }
}
