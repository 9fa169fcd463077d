/*
 * Shows GbaFileItem entries in the shared file-row layout with a thumbnail, name, update time and
 * game name. The layout's index and edit views are hidden, and no child click ids are registered.
 * The game name comes from EmulatorConfig.sJumpGameModel, not from the item.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.EmulatorConfig;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import app.image.ProxyImageLoader;
import shared.utils.android.time.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GbaFileItem;

public final class GbaAutomaticReadAdapter extends SimpleRecyclerAdapter<GbaFileItem> {
    public GbaAutomaticReadAdapter() {
        super(R.layout.mame_dialog_file_common);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GbaFileItem gbaFileItem, int i) {
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (gbaFileItem != null) {
            ProxyImageLoader proxyImageLoader = ProxyImageLoader.INSTANCE;
            proxyImageLoader.loadImage((ImageView) baseViewHolder.getView(R.id.vDialogFileItemImg), gbaFileItem.thumbUrl);
            // These views are hidden on every bind, so a recycled holder never shows them for this
            // list.
            baseViewHolder.setGone(R.id.vDialogFileItemIndex, true);
            baseViewHolder.setGone(R.id.vDialogFileItemEdit, true);
            baseViewHolder.setText(R.id.vDialogFileItemName, gbaFileItem.name);
            // updateTime is in seconds, and 0 shows an empty time. Otherwise it is widened to long
            // before × 1000, so 1,700,000,000 becomes 1,700,000,000,000 ms with no int overflow.
            baseViewHolder.setText(R.id.vDialogFileItemTime, gbaFileItem.updateTime == 0 ? "" : DateUtils.format("yyyy/MM/dd HH:mm", ((long) 1000) * ((long) gbaFileItem.updateTime)));
            // Every row shows the same game name, read from global config at bind time.
            baseViewHolder.setText(R.id.vDialogFileItemGameName, EmulatorConfig.sJumpGameModel.gameName);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
