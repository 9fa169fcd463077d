/*
 * Shows role avatars and names in a list with one selected row. selectIndex starts at 0, so the
 * first row is selected until updateSelectIndex moves it, and getCurrentRoleId reads the role id
 * at that position.
 */
package com.torsavio.miremex.mame.onekey;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import app.image.ProxyImageLoader;

import kotlin.jvm.internal.Intrinsics;

import app.proto.RoleInfo;

public final class OneKeyRoleAdapter extends SimpleRecyclerAdapter<RoleInfo> {

    private int selectIndex;

    public OneKeyRoleAdapter() {
        super(R.layout.mame_item_one_key_role);
    }

    @Override
    public void convert(BaseViewHolder holder, RoleInfo item, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        } else {
            ProxyImageLoader.INSTANCE.loadImage((ImageView)holder.getView(R.id.vMameItemOneKeyRoleImg), item.avatar);
            holder.setText(R.id.vMameItemOneKeyRoleName, item.roleName);
            boolean selected;
            if (this.selectIndex == position) {
                selected = true;
            } else {
                selected = false;
            }

            holder.getView(R.id.vMameItemOneKeyRoleImgBorder).setSelected(selected);
        }
    }

    /**
     * Rebinds the old and the new row so that only the new one shows the border. For example,
     * moving from 0 to 3 redraws rows 0 and 3 and returns true, while passing the already selected
     * index returns false and redraws nothing.
     */
    public final boolean updateSelectIndex(int index) {
        boolean changed;
        if (index == this.selectIndex) {
            changed = false;
        } else {
            int oldIndex = this.selectIndex;
            this.selectIndex = index;
            this.notifyItemChanged(oldIndex);
            this.notifyItemChanged(this.selectIndex);
            changed = true;
        }

        return changed;
    }

    public final boolean checkEqPos(int index) {
        return index == this.selectIndex;
    }

    /**
     * Requires the data to hold an item at selectIndex.
     */
    public final int getCurrentRoleId() {
        return this.getItem(this.selectIndex).roleId;
    }
}
