package app.game.gameorder.detail;

import com.sd.modules.common.base.BaseView;

import app.proto.GameOrderItem;
import app.proto.UserProfile;

/** A game list's detail (GameOrderDetailFragment, SimpleGameOrderDetailFragment). */
public interface DetailSection extends BaseView {
    /** One page of the list's games and the list's header (its creator). */
    void showList(GameOrderItem[] games, UserProfile header);

    /** The list changed (followed/unfollowed): load it again. */
    void refresh();

    /** A game was taken out of the list. */
    void clear();
}
