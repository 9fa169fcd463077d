/*
 * Shows setting menu entries from SettingDialog.ItemBean, with each entry's flag driving the
 * icon's selected state. While flagged, the entry whose id is 6 swaps its title for the
 * cancel-collect text. That text is read from resources through the application context when the
 * adapter is built, and it can be replaced with setCancelCollect.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import android.app.Application;
import android.content.res.Resources;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.dialog.SettingDialog;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;
import com.dalvenix.core.app.BaseApp;

import org.jetbrains.annotations.NotNull;

public final class SettingAdapter extends SimpleRecyclerAdapter<SettingDialog.ItemBean> {

    private String cancelCollect = "";

    public SettingAdapter() {
        super(R.layout.mame_dialog_setting_item);
        Application context = BaseApp.getContext();
        Resources resources = context.getResources();
        String string = resources.getString(R.string.mame_setting_collect_cancel);
        cancelCollect = string;
    }

    public final String getCancelCollect() {
        return this.cancelCollect;
    }

    public final void setCancelCollect(String str) {
        this.cancelCollect = str;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull SettingDialog.ItemBean item, int position) {
        // Setting the selected state from the flag lets the icon drawable show on or off.
        holder.getView(R.id.vMameSettingMenuImg).setSelected(item.getFlag());

        Integer img = item.getImg();
        // A null image leaves the view's current image in place.
        if (img != null) {
            holder.setImageResource(R.id.vMameSettingMenuImg, img);
        }

        // item 6 is the collect entry; when flagged it offers to cancel
        if (item.getId() == 6) {
            if (item.getFlag()) {
                holder.setText(R.id.vMameSettingMenuTv, cancelCollect);
            } else {
                holder.setText(R.id.vMameSettingMenuTv, item.getTitle());
            }
        } else {
            holder.setText(R.id.vMameSettingMenuTv, item.getTitle());
        }
    }
}
