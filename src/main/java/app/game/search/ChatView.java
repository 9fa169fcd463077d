/*
 * A single callback through which the search result reaches the screen as the whole response.
 */
package app.game.search;

import com.sd.modules.common.base.BaseView;

import app.proto.GetGameWithLobbyCategoryResponse;

/** The game picker search (GameSearchActivity). */
public interface ChatView extends BaseView {
    void showChat(GetGameWithLobbyCategoryResponse result);
}
