package com.sd.modules.common.base;

import android.view.View;

import java.util.HashMap;

public abstract class SimpleActivity extends BaseMvpActivity<EmptyView, EmptyPresenter> implements EmptyView {

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    /**
     * Maps view ids to views; a null lookup result is stored too, so it is searched again on the
     * next call.
     */
    private HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View v = (View) this._$_findViewCache.get(i);
        if (v == null) {
            View v2 = this.findViewById(i);
            this._$_findViewCache.put(i, v2);
            return v2;
        }
        return v;
    }
}
