/*
 * Quick-adapter base with load-more support that lets subclasses bind each item with its position
 * as a third argument.
 */
package com.sd.modules.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.internal.Intrinsics;

public abstract class SimpleRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule {

    public SimpleRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    public abstract void convert(BaseViewHolder baseViewHolder, T t, int position);

    /**
     * Marked final so that subclasses implement only the three-argument form; the position passed
     * on is the holder's current layout position.
     */
    @Override
    public final void convert(BaseViewHolder helper, T t) {
        int i;
        if (helper != null) {
            i = helper.getLayoutPosition();
        } else {
            Intrinsics.checkNotNullParameter(null, "helper");
            throw null;
        }
        this.convert(helper, t, i);
    }

}
