/*
 * Shows cheat entries whose status is stepped back or forward with left and right arrows. Each
 * arrow press sends the entry's desc, an action code and a parameter to
 * EmulatorManager.cheatExecuteAction. A returned string becomes the new status shown in the row. A
 * null return marks the entry as being at its first or last state, so further presses in that
 * direction are ignored. The row's MenuItem keeps that state between presses.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsavio.miremex.mame.R;
import com.torsavio.miremex.mame.emulator.EmulatorManager;
import com.sd.modules.common.adapter.SimpleRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

public final class MenuAdapter extends SimpleRecyclerAdapter<MenuItem> {


    public MenuAdapter() {
        super(R.layout.mame_item_cheat_menu);
        // Registers the arrows as child click ids; onCreateDefViewHolder also gives each arrow its
        // own listener.
        addChildClickViewIds(R.id.ivLeft);
        addChildClickViewIds(R.id.ivRight);

    }

    @NotNull
    @Override
    public BaseViewHolder onCreateDefViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        holder.getView(R.id.ivLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The position is read at click time, not at creation, so a recycled holder acts
                // on its current item. -1 means the holder is no longer bound.
                int index = holder.getAdapterPosition();
                // Left arrow: state -1 on a null result, action 1, parameter PreviousState.
                clickArrow(index, true, -1, 1, "PreviousState");
            }
        });
        holder.getView(R.id.ivRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int index = holder.getAdapterPosition();
                // Right arrow: state 1 on a null result, action 2, parameter NextState.
                clickArrow(index, false, 1, 2, "NextState");
            }
        });
        return holder;
    }


    private void clickArrow(int index, boolean previous, int state, int modAction, String modParameter) {
        if (index == -1) {
            return;
        }
        MenuItem item = getItem(index);
        if (previous) {
            // Stops when the status reads Off or when an earlier null result marked the item as at
            // its start.
            if (TextUtils.equals(item.getStatusStr(), "Off") || item.isStart()) {
                return;
            }
        } else {
            if (TextUtils.equals( item.getStatusStr(),"On") || item.isEnd()) {
                return;
            }
        }

        String result = EmulatorManager.INSTANCE.cheatExecuteAction(item.getDesc(), modAction, modParameter);
        // Null means no further step in that direction: the item is marked as start (-1) or end
        // (1), and the row is not redrawn.
        if (result == null) {
            item.setState(state);
            return;
        }
        // A successful step clears the start or end mark, so both directions work again.
        item.setState(0);

        // Redraws only when the status text has actually changed.
        if (!TextUtils.equals(item.getStatusStr(), result)) {
            item.setStatusStr(result);
            notifyItemChanged(index);
        }
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull MenuItem item, int position) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.tvStatus, item.getStatusStr());
    }
}
