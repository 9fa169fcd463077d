package app.user.history;

import app.proto.UserInfo;

/**
 * List actions for load-more, item taps, empty state and page switching.
 */
public interface ItemActionListener {

  /**
   * 加载更多操作
   */
  void onLoadMore();

  /**
   * item操作
   *
   * @param user     用户
   * @param position 当前操作的条目
   */
  void onItemAction(UserInfo user, int position);

  /**
   * 刷新空列表
   */
  void onEmpty();

  /**
   * 页面筛选
   *
   * @param page 页
   */
  void onPageSelected(int page);
}
