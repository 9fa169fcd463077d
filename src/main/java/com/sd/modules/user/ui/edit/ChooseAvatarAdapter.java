/*
 * Binds each LocalAvatarInfo row of an avatar chooser list: the avatar view loads the item's
 * drawable resource id through ProxyImageLoader, and a frame view marks the row whose layout
 * position equals selectedPosition.
 */
package com.sd.modules.user.ui.edit;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.common.base.bean.LocalAvatarInfo;
import com.sd.modules.user.R;

import app.image.ProxyImageLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * @ClassName: ChooseAvatarAdapter
 */
public final class ChooseAvatarAdapter extends SimpleRecyclerAdapter<LocalAvatarInfo> {

    /**
     * Starts at NO_POSITION, so no row shows the frame until a caller sets it; convert reads it
     * only while binding, so a new value shows once rows are rebound.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public ChooseAvatarAdapter() {
        super(R.layout.user_item_avatar);
        // Clicks on the avatar view are delivered as child clicks.
        addChildClickViewIds(R.id.vItemAvatar);
    }

    @Override
    public void convert(BaseViewHolder holder, LocalAvatarInfo item, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // A null item passes a null resource id to loadAvatar.
        ProxyImageLoader.INSTANCE.loadAvatar((ImageView) holder.getView(R.id.vItemAvatar), item != null ? Integer.valueOf(item.getResId()) : null);
        ((ImageView) holder.getView(R.id.vItemAvatarFrame)).setVisibility(holder.getLayoutPosition() == selectedPosition ? View.VISIBLE : View.GONE);
    }

}
