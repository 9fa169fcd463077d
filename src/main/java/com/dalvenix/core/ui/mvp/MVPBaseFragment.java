/*
 * Ties a presenter to the fragment's lifecycle. It is attached in onCreate, before the fragment
 * has a view, and released before super.onDestroy.
 */
package com.dalvenix.core.ui.mvp;

import android.os.Bundle;

import com.dalvenix.core.ui.baseview.BaseFragment;

/**
 * Fragment with a presenter, created and attached in onCreate and destroyed with the fragment.
 */
public abstract class MVPBaseFragment<V, P extends BasePresenter<V>> extends BaseFragment {
    public P mPresenter;

    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked, so a fragment that does not implement V fails only when the
            // presenter uses its view.
            mPresenter.attachView((V) this);
            mPresenter.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
