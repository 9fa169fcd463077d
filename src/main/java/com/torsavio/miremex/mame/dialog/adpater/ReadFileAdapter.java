/*
 * Binds save-file rows: index, name, update time, game name, thumbnail and a one-time tip for old
 * saves. updateEditView sets text that, when non-empty, replaces the name on every row and rebinds
 * them all. An empty name falls back to a fixed prefix plus the row position.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import app.proto.FileInfo;
import app.image.ProxyImageLoader;
import shared.utils.android.time.DateUtils;

import org.jetbrains.annotations.NotNull;

public final class ReadFileAdapter extends SimpleRecyclerAdapter<FileInfo> {

    /**
     * Empty means each row shows its own name.
     */
    private String inputStr = "";

    /**
     * Set the first time the tip is shown and never cleared. Later binds of old saves hide the
     * tip, including the same row when it is bound again.
     */
    private boolean mIsShow;

    public final void updateEditView(@NotNull String input) {
        inputStr = input;
        notifyDataSetChanged();
    }

    public ReadFileAdapter() {
        super(R.layout.mame_dialog_read_file_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull FileInfo item, int position) {
        // The edit view is hidden on every row.
        holder.setGone(R.id.vDialogFileItemEdit, true);
        // the old-save tip is shown only once
        if (item.isOld) {
            if (mIsShow) {
                holder.setGone(R.id.vReadFileTips, true);
            } else {
                holder.setGone(R.id.vReadFileTips, false);
                mIsShow = true;
            }
        } else {
            holder.setGone(R.id.vReadFileTips, true);
        }
        holder.setText(R.id.vDialogFileItemIndex, String.valueOf(item.base.index));
        if (inputStr.length() > 0) {
            holder.setText(R.id.vDialogFileItemName, inputStr);
        } else {
            int id = R.id.vDialogFileItemName;
            String name = item.base.name;
            if ((name == null || name.length() == 0)) {
                // Example: an unnamed save at position 3 gets the prefix followed by 3.
                name = "存档" + position;
            } else {
                name = item.base.name;
            }
            holder.setText(id, name);
        }

        // updateTime is in seconds and is multiplied by 1000 to get milliseconds; 0 shows an empty
        // time.
        holder.setText(R.id.vDialogFileItemTime,  item.base.updateTime == 0 ? "" : DateUtils.format("yyyy/MM/dd HH:mm", (item.base.updateTime * 1000L)));
        holder.setText(R.id.vDialogFileItemGameName, item.gameName);

        String url = item.base.thumbUrl;
        // With no thumbnail URL, a built-in background drawable is shown instead of a loaded
        // image.
        if (url == null || url.length() == 0) {
            holder.setImageResource(R.id.vDialogFileItemImg, R.drawable.mame_access_bg);
        } else {
            ProxyImageLoader.INSTANCE.loadImage(holder.<ImageView>getView(R.id.vDialogFileItemImg), item.base.thumbUrl);
        }
    }
}
