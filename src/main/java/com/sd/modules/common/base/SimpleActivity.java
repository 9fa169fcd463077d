/*
 * Activity base for screens that need no presenter logic, wired to an EmptyPresenter.
 */
package com.sd.modules.common.base;

public abstract class SimpleActivity extends BaseMvpActivity<EmptyView, EmptyPresenter> implements EmptyView {

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }
}
