/*
 * Presenter for the home feed screen, typed to HomeFeedView, with all behavior inherited from
 * SelfBasePresenter.
 */
package app.home.message;

import com.sd.modules.common.base.SelfBasePresenter;

public final class HomeFeedPresenter extends SelfBasePresenter<HomeFeedView> {
}
