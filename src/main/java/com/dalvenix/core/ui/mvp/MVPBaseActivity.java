/*
 * Gives subclasses a layout id, a presenter factory and three view hooks. onCreate calls them in a
 * set order, and onDestroy releases the presenter before the activity itself is torn down.
 */
package com.dalvenix.core.ui.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalvenix.core.ui.baseview.SupportActivity;

/**
 * Activity with a presenter: inflates getContentViewId(), creates and attaches the presenter, then
 * runs findView, setView and setListener. The presenter is destroyed with the activity.
 */
public abstract class MVPBaseActivity<V, P extends BasePresenter<V>> extends SupportActivity {
    public P mPresenter;

    public abstract P createPresenter();

    public abstract int getContentViewId();

    public abstract void setView();

    public void findView() {
    }

    public void setListener() {
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked and erased at run time. An activity that does not implement V
            // fails only later, when the presenter uses its view.
            mPresenter.attachView((V) this);
            mPresenter.onCreate();
        }
        // These hooks run after the presenter is attached, so listeners set here may call
        // mPresenter. With a null presenter they still run.
        findView();
        setView();
        setListener();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // Unregistering before detaching stops bus events from reaching a presenter whose view
            // is already null. Both steps happen before super.onDestroy.
            mPresenter.onDestroy();
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
