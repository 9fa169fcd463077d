/*
 * Presenter typed to LoadingView, with no members beyond SelfBasePresenter's.
 */
package app.user.password;

import com.sd.modules.common.base.SelfBasePresenter;

public final class LoadingPresenter extends SelfBasePresenter<LoadingView> {
}
