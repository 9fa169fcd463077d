/*
 * Plain mutable holder that pairs a RankValue in comments with a UserInfo in summary. Both start
 * null.
 */
package app.ui.gamedetail;

import app.proto.UserInfo;
import app.proto.RankValue;

public final class GameDetailHolder {
    public RankValue comments;
    public UserInfo summary;

    public GameDetailHolder() {
    }
}
