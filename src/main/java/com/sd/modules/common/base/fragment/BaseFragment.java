/*
 * Base for MVP fragments that run a single first data load through the abstract firstLoadData,
 * with the timing picked by a FragmentConfig. Without lazy loading, the load runs in
 * onViewCreated; with lazy loading, it runs on the first onResume only, tracked by isFirstLoad.
 * The fragment also owns a main-thread coroutine scope, which it cancels in onDestroy.
 */
package com.sd.modules.common.base.fragment;

import android.os.Bundle;
import android.view.View;

import com.sd.modules.common.base.BaseMvpFragment;
import com.sd.modules.common.base.SelfBasePresenter;


import kotlinx.coroutines.CoroutineScope;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment<UIInterface, Presenter extends SelfBasePresenter<UIInterface>> extends BaseMvpFragment<UIInterface, Presenter> {
    /**
     * Subclasses change it through getFragmentConfig(); isUsedLazyLoad has to be set before
     * onViewCreated, because that is where it is first read.
     */
    private final FragmentConfig fragmentConfig = new FragmentConfig();
    private boolean isFirstLoad = true;

    /**
     * Replaceable through setMainScope; whichever scope is current at onDestroy is the one that
     * gets cancelled.
     */
    private CoroutineScope mainScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    private final void changeConfig(FragmentConfig config) {
    }

    private final void firstInit() {
        firstLoadData();
    }

    public final FragmentConfig getFragmentConfig() {
        return this.fragmentConfig;
    }

    public final CoroutineScope getMainScope() {
        return this.mainScope;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        changeConfig(this.fragmentConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.fragmentConfig.isUsedLazyLoad() && this.isFirstLoad) {
            firstInit();
            this.isFirstLoad = false;
        }
    }

    /**
     * In non-lazy mode isFirstLoad is never checked, so each time the view is recreated,
     * firstLoadData runs again.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            if (!this.fragmentConfig.isUsedLazyLoad()) {
                firstInit();
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so that coroutines launched in the scope stop along
        // with the fragment.
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.mainScope, null);
        super.onDestroy();
    }

    public abstract void firstLoadData();

    public final void setMainScope(CoroutineScope coroutineScope) {
        if (coroutineScope != null) {
            this.mainScope = coroutineScope;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }
}
