/*
 * One-method view contract whose only call hides a loading indicator.
 */
package app.user.password;

public interface LoadingView {
  /**
   * 隐藏加载中视图
   */
  void hideLoading8();
}
