/*
 * Stateless shared item-click listener that FollowNoticesActivity attaches to its adapter; reuse
 * INSTANCE rather than creating new ones.
 */
package com.miremex.notice.ui.follow;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class FollowNoticesActivity$ItemClickListener implements OnItemClickListener {
    public static final FollowNoticesActivity$ItemClickListener INSTANCE = new FollowNoticesActivity$ItemClickListener();

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Item clicks have no action here
    }
}
