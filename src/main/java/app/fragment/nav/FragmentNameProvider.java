/*
 * Callers get the home tabs' fragments by name through the five getters. They open the order
 * dialog or the comment detail through the two void methods, passing the ids they hold.
 */
package app.fragment.nav;

import androidx.fragment.app.FragmentManager;

/**
 * The game module's fragment class names for the home tabs, and its game-order and comment screens.
 */
public interface FragmentNameProvider {
    String getHallFName();

    String getInforFName();

    String getLeaderBoardFName();

    String getStartGameFName();

    String getStartOverFName();

    void showGameOrderDialog(long gameId, long orderId, FragmentManager fragmentManager);

    void startCommentDetail(long gameId, String bgColor, long commentId);
}
