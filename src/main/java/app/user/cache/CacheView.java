package app.user.cache;

import app.proto.GameInfo2;

/**
 * Screen that lists cached games and can clear them.
 */
public interface CacheView {

  /**
   * 隐藏“加载中”视图
   */
  void hideLoading7();

  /**
   * 显示游戏缓存
   *
   * @param data 游戏数据
   */
  void showCacheItems(GameInfo2[] data);

  /**
   * 显示错误信息
   *
   * @param errorMsg 错误信息
   */
  void showError(String errorMsg);

  /**
   * 清除缓存
   */
  void clearCache();
}
