/*
 * Screen callbacks for the game list, tags, login state, errors, status codes, remaining time and
 * messages.
 */
package app.start.dialog;

import app.proto.CollectionInfo;
import app.proto.GameInfo2;

public interface StartGameView {
    void showGameList(GameInfo2[] gameList);

    void hideLoading();

    void onLogin();

    void onLogout();

    void showTags(CollectionInfo[] tags);

    void showError(String message);

    void showStatus(int errcode);

    void showRemainTime(long remainTime);

    void showMessage(String message);
}
