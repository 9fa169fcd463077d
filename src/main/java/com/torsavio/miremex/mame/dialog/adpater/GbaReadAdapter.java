/*
 * Binds FileInfo records into the shared file-row layout, reading the display fields from the
 * nested base object. It also shows a VIP badge only when the vip flag is true. As in
 * GbaAutomaticReadAdapter, the index and edit views are hidden, and the game name comes from
 * EmulatorConfig rather than the item.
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

import app.proto.FileInfo;

public final class GbaReadAdapter extends SimpleRecyclerAdapter<FileInfo> {
    public GbaReadAdapter() {
        super(R.layout.mame_dialog_file_common);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FileInfo fileInfo, int i) {
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (fileInfo != null) {
            ProxyImageLoader proxyImageLoader = ProxyImageLoader.INSTANCE;
            // Every display field reads through fileInfo.base, so base must be non-null for the
            // row to bind.
            proxyImageLoader.loadImage((ImageView) baseViewHolder.getView(R.id.vDialogFileItemImg), fileInfo.base.thumbUrl);
            baseViewHolder.setGone(R.id.vDialogFileItemIndex, true);
            baseViewHolder.setGone(R.id.vDialogFileItemEdit, true);
            baseViewHolder.setText(R.id.vDialogFileItemName, fileInfo.base.name);
            // updateTime is in seconds, and 0 shows an empty time. Other values are widened to
            // long before × 1000 to avoid int overflow.
            baseViewHolder.setText(R.id.vDialogFileItemTime, fileInfo.base.updateTime == 0 ? "" : DateUtils.format("yyyy/MM/dd HH:mm", ((long) 1000) * ((long) fileInfo.base.updateTime)));
            baseViewHolder.setText(R.id.vDialogFileItemGameName, EmulatorConfig.sJumpGameModel.gameName);
            // setGone takes "hide", so vip true shows the badge and false hides it, also resetting
            // recycled rows.
            baseViewHolder.setGone(R.id.vDialogFileItemVip, !fileInfo.vip);
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
