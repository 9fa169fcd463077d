package app.user.wallet;

import com.sd.modules.common.base.SelfBasePresenter;

/**
 * Presenter bound to WalletView.
 */
public final class WalletPresenter extends SelfBasePresenter<WalletView> {

    /**
     * Looks up the user behind the typed invite code; the view shows him through showWallet.
     */
    public final void loadInviteCodeUserInfo(String code) {
        launch((scope, continuation) -> new InviteCodeUserLoader(this, code).load(continuation));
    }
}
