/*
 * Fragment base for screens with no presenter logic: it plugs in an EmptyPresenter, reports
 * container id 0, does not consume back presses and asks not to be cached in memory.
 */
package com.sd.modules.common.base;

import com.dalvenix.core.ui.mvp.MVPBaseFragment;

public abstract class BaseEmptyFragment extends MVPBaseFragment<EmptyView, EmptyPresenter> implements EmptyView {

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void initBefore() {

    }

}
