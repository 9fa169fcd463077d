/*
 * Plain holder of a GameInfo2 with a nullable boxed Integer code.
 */
package leaderboard.model;

import app.proto.GameInfo2;

public final class OrderStatus {
    public GameInfo2 status;
    public Integer code;
}
