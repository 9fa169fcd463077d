package com.miremex.notice.ui.like;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util.AppUtils;
import app.fragment.nav.FragmentNameProvider;

import kotlin.jvm.internal.Intrinsics;

import app.proto.MemberItem;

/**
 * Stateless, so one shared INSTANCE serves every like list.
 */
public final class LikeItemClickListener implements OnItemClickListener {
    public static final LikeItemClickListener INSTANCE;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        if (baseQuickAdapter == null) {
            Intrinsics.throwParameterIsNullException("adapter");

        }
        if (view == null) {
            Intrinsics.throwParameterIsNullException("<anonymous parameter 1>");

        }
        Object item = baseQuickAdapter.getItem(i);
        MemberItem memberItem = (MemberItem) item;
        // Rows without a comment are ignored; otherwise the comment detail opens by objectId and
        // commentId.
        if(memberItem!=null&&memberItem.commentNotify!=null) {
            // The service result is used without a null check.
            FragmentNameProvider fname=AppUtils.getService(FragmentNameProvider.class);
            fname.startCommentDetail(memberItem.commentNotify.objectId,"#FF181818",memberItem.commentNotify.commentId);
        }
    }

    static {
        LikeItemClickListener likeItemClickListener = new LikeItemClickListener();
        INSTANCE = likeItemClickListener;
    }
}
