/*
 * Callbacks a presenter uses to show network loss, errors and loading state.
 */
package com.sd.modules.common.base;

/**
 * 基类View
 * <p>
 */
public interface BaseView {
    void noInternetConnection();

    void showError(String content);

    void showLoading();

    void hideLoading();
}
