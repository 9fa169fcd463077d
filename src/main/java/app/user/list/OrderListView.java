package app.user.list;

import app.proto.UserInfo;
import app.proto.FriendInfo;

/**
 * Screen for a paged order list; showPage selects a page and finishLoadMore ends a load-more
 * request.
 */
public interface OrderListView {
  /**
   * 更新显示时间函数
   *
   * @param orderTime 时间
   */
  void updateTime(long orderTime);

  /**
   * 显示玩家列表
   *
   * @param players 玩家列表
   */
  void showPlayers(UserInfo[] players);

  /**
   * 显示错误信息
   *
   * @param errorMsg 错误信息
   */
  void showError(String errorMsg);

  /**
   * 显示指定页
   *
   * @param page 页
   */
  void showPage(int page);

  /**
   * 隐藏加载中视图
   */
  void hideLoading5();

  /**
   * 显示列表数据
   *
   * @param data 列表数据
   */
  void showOrders(FriendInfo[] data);

  /**
   * 完成获取加载更多页
   */
  void finishLoadMore();
}
