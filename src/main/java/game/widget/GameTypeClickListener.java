/*
 * Each header view gets its own listener bound to one GameTypeItem. A click flips the item's
 * expanded flag and then tells the item's listener in a fixed order: onItemBound every time,
 * onItemAttached only when the row has just opened, and onExpandChanged with the new state last.
 * Without a listener the flag still flips.
 */
package game.widget;

import android.view.View;

import com.sd.modules.game.widget.GameTypeItem;

/**
 * Click on a category header of the game picker: expands or collapses it; an expanded row asks
 * for its games (onItemAttached) and the others are told of the change (onExpandChanged); the
 * picker hears of the click with the row's category (onItemBound).
 */
public final class GameTypeClickListener implements View.OnClickListener {
    private final GameTypeItem item;

    public GameTypeClickListener(GameTypeItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Reads the public field directly and writes it back through the setter.
        boolean expand = !item.expandEnabled;
        item.setExpandEnable(expand);
        GameTypeItem.Listener listener = item.getListener();
        if (listener != null) {
            listener.onItemBound(item.item, item);
            if (expand) {
                listener.onItemAttached(item);
            }
            listener.onExpandChanged(expand);
        }
    }
}
