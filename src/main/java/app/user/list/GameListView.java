package app.user.list;

import app.proto.UserOnlineInfo;

/**
 * Screen that shows a list of online users and can append further pages.
 */
public interface GameListView {

  /**
   * 隐藏“加载中”视图
   */
  void hideLoading6();

  /**
   * 显示游戏列表
   *
   * @param data 游戏列表
   */
  void showGameList(UserOnlineInfo[] data);

  /**
   * 显示更多游戏列表
   *
   * @param data 游戏列表
   */
  void showMoreGames(UserOnlineInfo[] data);

  /**
   * 显示错误信息
   *
   * @param errorMsg 错误信息
   */
  void showError(String errorMsg);
}
