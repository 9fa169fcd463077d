package app.messagepush;

import app.proto.Setting;

/**
 * Callbacks for room messages, joining a room and seat changes.
 */
public interface RoomCallback {
  /**
   * 接收到消息，并处理
   *
   * @param message 消息
   */
  void onMessage(Setting message);

  /**
   * 加入进房间
   *
   * @param status     状态
   * @param isOwner    是否为房主
   * @param seatNumber 座位号
   */
  void onRoomJoined(int status, boolean isOwner, String seatNumber);

  /**
   * 改变位置
   *
   * @param status   状态
   * @param isAdmin  是否是管理员
   */
  void onSeatChanged(int status, boolean isAdmin);
}
