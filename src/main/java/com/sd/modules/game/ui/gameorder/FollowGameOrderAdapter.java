/*
 * Renders a two-row outer list in which each DetailItem becomes its own nested vertical
 * RecyclerView. Both item types inflate the same layout, and convert decides per row which of two
 * long-lived inner adapters to attach and whether the title and divider show. One ItemDivider
 * instance is shared by every nested list. The inner adapters are public so the owning fragment
 * can notify normalAdapter directly after appending rows.
 */
package com.sd.modules.game.ui.gameorder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.common.widget.ItemDivider;
import com.sd.modules.game.R;
import com.dalvenix.core.app.BaseApp;

import app.game.order.DetailItem;

public final class FollowGameOrderAdapter extends BaseMultiItemQuickAdapter<DetailItem, BaseViewHolder> {

    /**
     * Inner adapter for type 0 rows, the only one given an empty view; kept as a field so the same
     * instance survives rebinding.
     */
    public final GameOrderAdapter normalAdapter = new GameOrderAdapter();
    public final GameOrderAdapter followAdapter = new GameOrderAdapter();
    public ItemDivider itemDivider;

    public FollowGameOrderAdapter() {
        super(null);
        // Both types map to one layout, so the visible difference between rows comes only from the
        // branches in convert.
        addItemType(0, R.layout.game_order_list_item_normal);
        addItemType(1, R.layout.game_order_list_item_normal);

        // Built once and reused, so re-adding it on every bind does not allocate; the start offset
        // of 20 is applied to every nested list.
        itemDivider = new ItemDivider(BaseApp.getContext(), ContextCompat.getColor(BaseApp.getContext(), R.color.color_f0f2f2), 1, 0.5f);
        itemDivider.setStartOffset(20);
    }

    @Override
    public void convert(BaseViewHolder holder, DetailItem item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        View v_divider = holder.getView(R.id.divider);
        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A recycled row still carries the divider from its previous bind; removing index 0 first
        // stops the same decoration from stacking up, which relies on this divider being the only
        // decoration ever added.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        if (itemDivider != null) {
            recyclerView.addItemDecoration(itemDivider);
        }
        // An itemType other than 0 or 1 matches no case, leaving whatever adapter the recycled
        // view had.
        switch (item.itemType) {
            case 0:
                v_divider.setVisibility(View.GONE);
                recyclerView.setAdapter(normalAdapter);
                tvTitle.setVisibility(View.GONE);
                normalAdapter.setEmptyView(R.layout.follow_game_order_empty_view);
                normalAdapter.setCanEdit(false);
                normalAdapter.notifyDataSetChanged();
                // The inner list is taken from item.items on each bind, so rows appended to that
                // list by the fragment appear once this row is rebound.
                normalAdapter.setList(item.items);
                break;
            case 1:
                v_divider.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(followAdapter);
                tvTitle.setVisibility(View.VISIBLE);
                followAdapter.setCanEdit(false);
                followAdapter.notifyDataSetChanged();
                followAdapter.setList(item.items);
                break;
        }
    }
}
