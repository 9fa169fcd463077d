/*
 * Shows a list of strings as selectable type rows where at most one layout position is
 * highlighted. The highlighted row gets a selected image and white text, and the others get the
 * unselected image and the color_ff9 text. setDefSelect stores the position and rebinds every row
 * so the old highlight is cleared.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

public final class GbaTypeAdapter extends SimpleRecyclerAdapter<String> {

    /**
     * Layout position of the highlighted row; -1 matches no row.
     */
    private int selectIndex = -1;

    {
        // An instance initializer runs before the constructor body, so taps on the image reach the
        // child-click listeners.
        addChildClickViewIds(R.id.vGbaTypeImg);
    }

    public GbaTypeAdapter() {
        super(R.layout.mame_item_gba_type);
    }

    public final void setDefSelect(int index) {
        selectIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item, int position) {
        holder.setText(R.id.vGbaTypeTv, item);
        if (holder.getLayoutPosition() == selectIndex) {
            holder.<ImageView>getView(R.id.vGbaTypeImg).setSelected(true);
            holder.setTextColor(R.id.vGbaTypeTv, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            holder.<ImageView>getView(R.id.vGbaTypeImg).setSelected(false);
            holder.setTextColor(R.id.vGbaTypeTv, ContextCompat.getColor(getContext(), R.color.color_ff9));
        }
    }
}
