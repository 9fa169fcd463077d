/*
 * A callback surface driven by a presenter: showItems delivers one loaded page, and refresh asks
 * the screen to reload.
 */
package app.game.order;

import com.sd.modules.common.base.BaseView;

import app.proto.GameRoomInfo;

/** A user's created or followed game lists (GameOrderFragment). */
public interface DetailListView extends BaseView {
    void showItems(GameRoomInfo[] items);

    /** A list was deleted: the lists load again from page 1. */
    void onLoadFailed();

    void refresh();
}
