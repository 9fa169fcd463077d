/*
 * Renders save-slot rows, each with a "use" button and a "set default" button whose label and
 * background follow the item's isCurrent and isDefault flags. The two select methods rewrite one
 * flag across the whole data list, so at most one row carries it. Each then repaints every row and
 * writes the full list through PrefsHelper. Taps on both buttons are registered as child clicks,
 * and nothing in this adapter calls the select methods itself.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.helpers.PrefsHelper;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import app.text.StringUtils;
import shared.utils.android.time.DateUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ItemStatus;

public final class AccessKeyAdapter extends SimpleRecyclerAdapter<ItemStatus> {
    public AccessKeyAdapter() {
        super(R.layout.mame_dialog_access_key_item);
        // Registering both ids lets one item-child click listener tell the two buttons apart by
        // the view id it receives.
        addChildClickViewIds(R.id.vAccessDialogUse);
        addChildClickViewIds(R.id.vAccessDialogDefault);
    }

    @SuppressLint("ResourceType")
    private final void setDefault(boolean isDefault, TextView textView) {
        if (isDefault) {
            textView.setText("默认存档");
            // Background resource 0 removes the button drawable, so the default row shows plain
            // text, not a tappable-looking button.
            textView.setBackgroundResource(0);
            return;
        }
        textView.setBackgroundResource(R.drawable.mame_menu_btn_normal);
        textView.setText("设为默认");
    }

    @SuppressLint("ResourceType")
    private final void setUse(boolean isCurrent, TextView textView) {
        // Mirrors setDefault: the current slot reads "in use" with no background, and every other
        // slot gets the red "use" button.
        if (isCurrent) {
            textView.setText("使用中");
            textView.setBackgroundResource(0);
            return;
        }
        textView.setText("使用");
        textView.setBackgroundResource(R.drawable.mame_menu_btn_red);
    }

    /**
     * Marks only the row at position as default and clears the flag on every other row. A
     * position outside the list clears it on all rows. The whole list is then repainted and saved.
     */
    public final void setDefaultSelect(int position) {
        int index = 0;
        for (Object item : getData()) {
            int nextIndex = index + 1;
            // The counter can only go negative by wrapping past Integer.MAX_VALUE, so this guard
            // fires only for a list longer than an int can index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((ItemStatus) item).isDefault = index == position;
            index = nextIndex;
        }
        // Every row is repainted because setting one flag also clears it on the row that held it
        // before, and that row may be anywhere in the list.
        notifyDataSetChanged();
        // The whole list is saved, not just the changed row, so the stored copy always matches
        // what is on screen.
        PrefsHelper.getInstance().saveKeyData(getData());
    }

    /**
     * Same pass as setDefaultSelect but on isCurrent: for three rows, position 2 gives false,
     * false, true, and -1 clears all three.
     */
    public final void setUseSelect(int position) {
        int index = 0;
        for (Object item : getData()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((ItemStatus) item).isCurrent = index == position;
            index = nextIndex;
        }
        notifyDataSetChanged();
        PrefsHelper.getInstance().saveKeyData(getData());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ItemStatus itemStatus, int position) {
        // Kotlin's null check throws here, so the throw null after it never runs.
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            throw null;
        } else if (itemStatus != null) {
            // The label is the prefix followed by the stored index as is, with no offset, so index
            // 3 shows "存档 3".
            baseViewHolder.setText(R.id.vDialogAccessKeyItemName, StringUtils.newBuilder("存档 ").append(itemStatus.index).toString());
            // updateTime is in seconds. 0 shows the unused label. Other values are widened to long
            // before multiplying by 1000, because, for example, 1,700,000,000 × 1000 would
            // overflow an int.
            baseViewHolder.setText(R.id.vDialogAccessKeyItemTime, itemStatus.updateTime == 0 ? "未使用" : DateUtils.format("yyyy/MM/dd HH:mm", ((long) 1000) * ((long) itemStatus.updateTime)));
            setUse(itemStatus.isCurrent, (TextView) baseViewHolder.getView(R.id.vAccessDialogUse));
            setDefault(itemStatus.isDefault, (TextView) baseViewHolder.getView(R.id.vAccessDialogDefault));
        } else {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
    }
}
