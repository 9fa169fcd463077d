/*
 * Presenter typed to GameDetailView. It adds no members to SelfBasePresenter.
 */
package app.ui.gamedetail;

import com.sd.modules.common.base.SelfBasePresenter;

public final class GameDetailPresenter extends SelfBasePresenter<GameDetailView> {
}
