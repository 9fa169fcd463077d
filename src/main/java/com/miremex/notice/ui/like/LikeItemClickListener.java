/*
 * Opens the comment detail screen when a row in the likes list is tapped. A single instance, built
 * when the class loads, reads the tapped row's comment data and passes it to the
 * FragmentNameProvider service.
 */
package com.miremex.notice.ui.like;

import app.service.ServiceLocator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util.AppUtils;
import app.fragment.nav.FragmentNameProvider;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ItemInfo;

public final class LikeItemClickListener implements OnItemClickListener {
    public static final LikeItemClickListener INSTANCE;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Kotlin's null check throws here, so a null adapter fails before getItem is reached.
        if (baseQuickAdapter == null) {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");

        }
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");

        }
        Object item = baseQuickAdapter.getItem(i);
        ItemInfo memberItem = (ItemInfo) item;
        // Rows without comment data are ignored, so tapping them does nothing.
        if(memberItem!=null&&memberItem.commentNotify!=null) {
            FragmentNameProvider fname=ServiceLocator.getService(FragmentNameProvider.class);
            // Passes the commented object's id, a fixed colour string and the comment id, in that
            // order.
            fname.startCommentDetail(memberItem.commentNotify.objectId,"#FF181818",memberItem.commentNotify.commentId);
        }
    }

    static {
        LikeItemClickListener likeItemClickListener = new LikeItemClickListener();
        INSTANCE = likeItemClickListener;
    }
}
