/*
 * Callbacks for the Me screen: showProfile delivers member, mine, VIP recharge reward and article
 * data plus a reward flag, showBalance takes an InviteMessage2, and the rest toggle progress,
 * empty, error, tips, list refresh and retry states.
 */
package app.user.me;

import app.proto.InviteMessage2;
import app.proto.MemberInfo;
import app.proto.MineInfo;
import app.proto.RechargeRewardVip;
import app.proto.ArticleInfo2;

public interface MeView {
  /**
   * 显示功能提示
   */
  void showTips();

  /**
   * 隐藏进度
   */
  void hideProgress();

  /**
   * 显示用户的个人信息
   */
  void showProfile(MemberInfo memberInfo, MineInfo mineInfo, boolean rewardFlag,
      RechargeRewardVip ret, ArticleInfo2 news);

  /**
   * 显示空视图
   */
  void showEmptyView();

  /**
   * 重新尝试
   */
  void onRetry();

  /**
   * 显示错误信息
   *
   * @param errorMsg 错误信息
   */
  void showError(String errorMsg);

  /**
   * 显示余额信息
   *
   * @param inviteMessage 余额信息
   */
  void showBalance(InviteMessage2 inviteMessage);

  /**
   * 刷新列表
   */
  void refreshList();
}
