/*
 * Binds OrderState items to GameTypeItem views and forwards each view's callbacks to an optional
 * ItemActionListener. convert sets the cover, a type chosen from the category id, and the expanded
 * state. onItemViewHolderCreated attaches one listener to each view holder. Views are kept in
 * expandedItems by adapter position, and an expand change in one view collapses the others stored
 * there.
 */
package com.sd.modules.game.ui.game_type_list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sd.modules.game.R;
import com.sd.modules.game.widget.GameTypeItem;
import app.game.typelist.OrderState;

import java.util.HashMap;
import java.util.Map;

import app.proto.CategoryInfo;
import app.proto.GameBrief;

public final class GameTypeAdapter extends BaseQuickAdapter<OrderState, BaseViewHolder> {

    /**
     * Set by the owner; while it is null, clicks, expansions and filter picks are dropped.
     */
    public ItemActionListener listener;
    private final long noCatId = -1L;
    /**
     * Maps adapter position to a holder's view. Entries are added on attach and never removed
     * here, so a recycled view can sit under several positions.
     */
    private final HashMap<Integer, GameTypeItem> expandedItems = new HashMap<>();

    public GameTypeAdapter() {
        super(R.layout.game_type_list_item, null);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderState item) {

        GameTypeItem gameItem = holder.getView(R.id.gameItem);
        if (item != null) {
            CategoryInfo category = item.order;
            if (category != null) {
                gameItem.setBackGround(category.cover);
                // Example: catId -1 and catId 7 both give type 1; only catId 0 gives -1.
                if (category.catId == noCatId) {
                    gameItem.setType(1);
                } else if (category.catId == 0L) {
                    gameItem.setType(-1);
                } else {
                    gameItem.setType(1);
                }
                gameItem.setData(category);
            }
        }
        // Applied on every bind so that a recycled view takes the expanded state of its new item.
        if (item != null) {
            gameItem.setExpandEnable(item.selected);
        }
    }

    @Override
    public void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);

        GameTypeItem gameItem = viewHolder.getView(R.id.gameItem);
        // The positions are read from the holder when each event happens, so they follow whichever
        // row is bound at that moment.
        gameItem.setOnClickListener(new GameTypeItem.Listener() {
            @Override
            public void onItemSelected(CategoryInfo category, GameBrief gameItem) {
                ItemActionListener actionListener = listener;
                if (actionListener != null) {
                    actionListener.onFilterSelected(category, gameItem);
                }
            }

            @Override
            public void onItemBound(CategoryInfo category, GameTypeItem item) {
                ItemActionListener actionListener = listener;
                if (actionListener != null) {
                    actionListener.onItemClicked(category, item, viewHolder.getAdapterPosition());
                }
            }

            @Override
            public void onItemAttached(GameTypeItem v) {
                expandedItems.put(viewHolder.getAdapterPosition(), gameItem);
                ItemActionListener actionListener = listener;
                if (actionListener != null) {
                    actionListener.onItemExpanded(viewHolder.getAdapterPosition(), v);
                }
            }

            @Override
            public void onExpandChanged(boolean expanded) {

                // Collapse every other tracked item
                int adapterPosition = viewHolder.getAdapterPosition();
                // This runs whether expanded is true or false. It skips the entry for this
                // holder's position and any entry holding this holder's own view, and collapses
                // every other view.
                for (Map.Entry<Integer, GameTypeItem> entry : expandedItems.entrySet()) {
                    int position = entry.getKey();
                    GameTypeItem item = entry.getValue();
                    if (adapterPosition != position && item != gameItem) {
                        item.setExpandEnable(false);
                    }
                }
            }
        });

    }


    /**
     * Position arguments carry the holder's adapter position at the moment of the event.
     */
    public interface ItemActionListener {
        void onItemClicked(CategoryInfo category, GameTypeItem item, int position);

        void onItemExpanded(int position, GameTypeItem item);

        void onFilterSelected(CategoryInfo category, GameBrief gameItem);
    }

}
