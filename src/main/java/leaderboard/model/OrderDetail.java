/*
 * Plain holder of a UserInfo with nullable boxed game and order ids.
 */
package leaderboard.model;

import app.proto.UserInfo;

public final class OrderDetail {
    public UserInfo detail;
    public Integer gameId;
    public Integer orderId;
}
