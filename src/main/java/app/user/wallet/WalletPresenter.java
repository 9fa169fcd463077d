package app.user.wallet;

import com.sd.modules.common.base.SelfBasePresenter;

/**
 * Presenter bound to WalletView; it adds no behaviour of its own.
 */
public final class WalletPresenter extends SelfBasePresenter<WalletView> {
}
