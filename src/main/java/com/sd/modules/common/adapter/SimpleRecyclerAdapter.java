package com.sd.modules.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import d.a.a.a.a.p.e;

import o.s.d.h_2;

public abstract class SimpleRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements e {

    public SimpleRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    public abstract void convert(BaseViewHolder baseViewHolder, T t, int position);

    @Override
    public final void convert(BaseViewHolder helper, T t) {
        int i;
        if (helper != null) {
            i = helper.getLayoutPosition();
        } else {
            h_2.h("helper");
            throw null;
        }
        this.convert(helper, t, i);
    }

}
