/*
 * Lists official GameInfo3 entries with a name and an on/off indicator drawn through an
 * ImageView's selected state. Unlike the custom list, only the toggle is registered as a child
 * click, so there are no edit or delete taps. The adapter only reflects isOpen and never changes
 * it.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GameInfo3;

public final class GbaFingerOfficialAdapter extends SimpleRecyclerAdapter<GameInfo3> {
    public GbaFingerOfficialAdapter() {
        super(R.layout.mame_item_gba_finger_official);
        addChildClickViewIds(R.id.vItemGbaFingerOfficialOpen);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameInfo3 gameInfo3, int i) {
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (gameInfo3 != null) {
            // The toggle's selected state follows isOpen on every bind, so a recycled row shows
            // the current item's state.
            baseViewHolder.setText(R.id.vItemGbaFingerOfficialName, gameInfo3.name);
            ((ImageView) baseViewHolder.getView(R.id.vItemGbaFingerOfficialOpen)).setSelected(gameInfo3.isOpen);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
