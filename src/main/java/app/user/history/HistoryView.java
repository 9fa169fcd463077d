package app.user.history;

import app.proto.GameInfo2;

/**
 * 历史记录
 */
public interface HistoryView {

  /**
   * 隐藏加载中的视图
   */
  void hideLoading();

  /**
   * 显示错误信息
   *
   * @param errorMsg 错误信息
   */
  void showError(String errorMsg);

  /**
   * 显示数据结果
   *
   * @param data 数据结果
   */
  void showItems(GameInfo2[] data);

  /**
   * 没有更多数据
   */
  void onNoMoreData();
}
