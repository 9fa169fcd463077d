/*
 * Shows string tabs where the tab at the stored layout position gets the clicked drawable as its
 * background and the others get a plain color. setDefSelect stores the position and rebinds all
 * tabs so only one stays marked.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

public final class TabAdapter extends SimpleRecyclerAdapter<String> {

    /**
     * -1 marks no tab.
     */
    private int selectIndex = -1;

    public TabAdapter() {
        super(R.layout.interactive_tab_item);
    }

    public final void setDefSelect(int index) {
        selectIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String item, int position) {
        holder.setText(R.id.vInteractiveTabItem, item);
        if (holder.getLayoutPosition() == selectIndex) {
            ((TextView) holder.getView(R.id.vInteractiveTabItem)).setBackgroundResource(R.drawable.mame_interactive_click);
        } else {
            ((TextView) holder.getView(R.id.vInteractiveTabItem)).setBackgroundResource(R.color.color_ff1);
        }
    }
}
