package app.ui.gamedetail;

import app.proto.GameDetailSummary;
import app.proto.GameRankValue;

/**
 * Plain holder of a game's rank value and summary; both may be null.
 */
public final class GameDetailHolder {
    public GameRankValue comments;
    public GameDetailSummary summary;

    public GameDetailHolder() {
    }
}
