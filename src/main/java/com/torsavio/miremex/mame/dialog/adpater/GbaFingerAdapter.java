/*
 * Lists custom GameInfo3 entries with a name and an on/off indicator drawn through an ImageView's
 * selected state. Taps on the edit, delete and toggle views are registered as child clicks for a
 * listener to handle. Nothing here changes isOpen, so the listener must update the item and
 * refresh the row to change the indicator.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GameInfo3;

public final class GbaFingerAdapter extends SimpleRecyclerAdapter<GameInfo3> {
    public GbaFingerAdapter() {
        super(R.layout.mame_item_gba_finger_customize);
        addChildClickViewIds(R.id.vItemGbaFingerTvEdit);
        addChildClickViewIds(R.id.vItemGbaFingerTvDelete);
        addChildClickViewIds(R.id.vItemGbaFingerOpen);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GameInfo3 gameInfo3, int i) {
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (gameInfo3 != null) {
            // isOpen maps to the ImageView's selected state, so the view's drawable decides how on
            // and off look.
            baseViewHolder.setText(R.id.vItemGbaFingerName, gameInfo3.name);
            ((ImageView) baseViewHolder.getView(R.id.vItemGbaFingerOpen)).setSelected(gameInfo3.isOpen);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
