/*
 * Receives the GetInviteCodeUserResponse for a looked-up invite code and displays it.
 */
package app.user.wallet;

import com.sd.modules.common.base.BaseView;

import app.proto.GetInviteCodeUserResponse;

public interface WalletView extends BaseView {

  /**
   * 显示钱包数据
   *
   * @param profile 数据
   */
  void showWallet(GetInviteCodeUserResponse profile);
}
