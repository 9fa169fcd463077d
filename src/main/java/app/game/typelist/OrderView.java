/*
 * The presenter's callbacks to the picker. showOrders fills the category rows. showGames answers
 * one row's expansion and carries catId and the row view back, so the right row is filled.
 */
package app.game.typelist;

import com.sd.modules.common.base.BaseView;
import com.sd.modules.game.widget.GameTypeItem;

import app.proto.CategoryInfo;
import app.proto.GameBrief;

/** The game picker by lobby category (GameTypeListActivity). */
public interface OrderView extends BaseView {
    void showOrders(CategoryInfo[] categories);

    /** The games of category catId, for the row view that was expanded. */
    void showGames(GameBrief[] games, long catId, GameTypeItem view);
}
