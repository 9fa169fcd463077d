/*
 * Binds a list of tag names with one selected row, marking that row through the item view's
 * selected state and a visible vLine view. setSelectedPosition moves the selection and rebinds all
 * rows.
 */
package com.sd.modules.home.home_first.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.sd.modules.home.R;

import kotlin.jvm.internal.Intrinsics;

import app.proto.TagInfo;

public final class HomeClassifyHeaderGameTypeAdapter extends SimpleRecyclerAdapter {
    /**
     * Defaults to 0, so the first tag starts selected.
     */
    public int selectedPosition;

    public HomeClassifyHeaderGameTypeAdapter() {
        super(R.layout.home_item_header_game_type);
    }

    /**
     * Returns false without rebinding when the position is already selected. Otherwise it stores
     * the position and rebinds every row so the old and new rows both update.
     */
    public final boolean setSelectedPosition(int i) {
        if (this.selectedPosition == i) {
            return false;
        }
        this.selectedPosition = i;
        notifyDataSetChanged();
        return true;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj, int i) {
        TagInfo tagInfo = (TagInfo) obj;
        // A null holder or tag ends the bind with an exception from the Kotlin null check.
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (tagInfo != null) {
            ((TextView) baseViewHolder.getView(R.id.tvClassifyGameType)).setText(tagInfo.tagName);
            View view = baseViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            view.setSelected(this.selectedPosition == i);
            // vLine is gone on every row except the selected one.
            baseViewHolder.setGone(R.id.vLine, this.selectedPosition != i);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
