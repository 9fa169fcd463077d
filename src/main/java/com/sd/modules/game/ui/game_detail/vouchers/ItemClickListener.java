package com.sd.modules.game.ui.game_detail.vouchers;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless, so one shared instance serves every adapter it is attached to.
 */
public final class ItemClickListener implements OnItemClickListener {
    public static final ItemClickListener instance = new ItemClickListener();

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        if (baseQuickAdapter == null) {
            // checkNotNullParameter always throws for null. The throw null after it is never
            // reached and only ends the branch.
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else {
            // item clicks currently trigger no action
            view.getId();
        }
    }
}
