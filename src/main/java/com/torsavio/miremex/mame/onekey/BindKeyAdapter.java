/*
 * Lists combos that can be bound to a key and marks the one currently bound. The adapter keeps one
 * comboId and compares it with each ComboInfo row's comboId to choose the button label and
 * selected state. genActionStr in the static Companion turns a numeric button type into a short
 * key label, and OneKeySkillAdapter uses it too. Changing comboId through the setter does not
 * redraw rows by itself.
 */
package com.torsavio.miremex.mame.onekey;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ComboInfo;

public final class BindKeyAdapter extends SimpleRecyclerAdapter<ComboInfo> {

    public static final Companion Companion = new Companion(null);
    /**
     * The combo treated as current when rows are drawn.
     */
    private long comboId;

    public final long getComboId() {
        return this.comboId;
    }

    public final void setComboId(long comboId) {
        this.comboId = comboId;
    }

    public BindKeyAdapter(long comboId) {
        super(R.layout.mame_item_bind_key);
        this.comboId = comboId;
        // Registers the row button so that taps on it reach the adapter's child click listener
        // rather than the row click.
        this.addChildClickViewIds(R.id.vMameItemBindKeyBtn);
    }

    @Override
    public void convert(BaseViewHolder holder, ComboInfo item, int position) {
        // A null holder or item is rejected through checkNotNullParameter, which throws before
        // anything is drawn.
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        } else {
            holder.setText(R.id.vMameItemBindKeySkillName, item.comboName != null ? item.comboName : "未设置技能");
            holder.setText(R.id.vMameItemBindKeyActionStr, BindKeyAdapter.Companion.genActionStr(item.btnType));
            boolean hasCombo;
            if (item.comboId != 0L) {
                hasCombo = true;
            } else {
                hasCombo = false;
            }

            boolean isCurrent;
            if (this.comboId == item.comboId) {
                isCurrent = true;
            } else {
                isCurrent = false;
            }

            // A row with comboId 0 always reads as select; otherwise it reads current when it
            // matches this adapter's comboId and replace when it does not.
            holder.setText(R.id.vMameItemBindKeyBtn, hasCombo ? (isCurrent ? "当前" : "替换") : "选择");
            // The highlight follows only the comboId match, so when both ids are 0 the row is
            // highlighted while labelled select.
            boolean selected;
            if (isCurrent) {
                selected = true;
            } else {
                selected = false;
            }

            holder.getView(R.id.vMameItemBindKeyBtn).setSelected(selected);
            holder.getView(R.id.vMameItemBindKeyActionStr).setSelected(selected);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only values 20 to 29 map to a label; for example, 21 gives "←Y", while 0 or 30 gives an
         * empty string.
         */
        public final String genActionStr(int btnType) {
            String actionStr = "";
            switch(btnType) {
                case 20:
                    actionStr = "Y";
                    break;
                case 21:
                    actionStr = "←Y";
                    break;
                case 22:
                    actionStr = "→Y";
                    break;
                case 23:
                    actionStr = "↓Y";
                    break;
                case 24:
                    actionStr = "↘Y";
                    break;
                case 25:
                    actionStr = "Y1";
                    break;
                case 26:
                    actionStr = "Y2";
                    break;
                case 27:
                    actionStr = "Y3";
                    break;
                case 28:
                    actionStr = "Y4";
                    break;
                case 29:
                    actionStr = "Y5";
                    break;
            }
            return actionStr;
        }
    }
}
