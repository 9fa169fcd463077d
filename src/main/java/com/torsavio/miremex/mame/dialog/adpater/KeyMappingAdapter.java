/*
 * Lists key mappings, lets one row at a time be selected, then assigns the next pressed key code
 * to that row's mapping. A key code is held by only one mapping, because assigning it first clears
 * it from any other mapping that has it. updateSelect must run first for updateKeyEvent to do
 * anything, since the stored selection starts at -1.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.dialog.event.KeyMapping;

public final class KeyMappingAdapter extends BaseQuickAdapter<KeyMapping, BaseViewHolder> {

    // -1 while nothing is selected
    private int currentSelectIndex = -1;

    public KeyMappingAdapter() {
        super(R.layout.mame_item_key_mapping);
    }

    /**
     * Clears keyCode from every mapping that holds it and refreshes each changed row by its data
     * index.
     */
    private void resetKeyCode(int keyCode) {
        int i = 0;
        for (Object obj : getData()) {
            KeyMapping keyMapping = (KeyMapping) obj;
            if (keyMapping.getKeyCode() == keyCode) {
                keyMapping.resetKeyCode();
                notifyItemChanged(i);
            }
            i++;
        }
    }

    public final void updateKeyEvent(int keyCode) {
        // key code 110 (gamepad mode button) is never mapped
        if (currentSelectIndex == -1 || keyCode == 110) {
            return;
        }

        // currentSelectIndex is stored as a layout position, while getItem takes a data index, so
        // one is taken off.
        int index = currentSelectIndex - 1;
        KeyMapping keyMapping = getItem(index);
        // Pressing the key the row already holds changes nothing.
        if (keyCode == keyMapping.getKeyCode()) {
            return;
        }

        // Clearing before setting leaves the selected mapping as the sole holder of keyCode.
        resetKeyCode(keyCode);
        keyMapping.setKeyCode(keyCode);


        notifyItemChanged(currentSelectIndex);
    }

    public final void updateSelect(int index) {
        // Callers pass a data index, and adding the header count turns it into the layout position
        // that convert compares against. Example: with one header, data index 0 becomes 1.
        index = index + getHeaderLayoutCount();
        int oldSelectIndex = currentSelectIndex;

        currentSelectIndex = index;
        // Redraws the previously selected row so its highlight goes away.
        if (oldSelectIndex != -1) {
            notifyItemChanged(oldSelectIndex);
        }

        notifyItemChanged(currentSelectIndex);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, KeyMapping item) {
        // The selected row shows its description in selected state, with the text from
        // getShowDesc(true).
        boolean select = currentSelectIndex == holder.getLayoutPosition();

        holder.setText(R.id.vItemTitle, item.getTitle());
        holder.getView(R.id.vItemDesc).setSelected(select);
        holder.setText(R.id.vItemDesc, item.getShowDesc(select));
    }
}
