/*
 * View contract for GameDetailPresenter. It adds one callback that receives a CurrentUserInfo to
 * show.
 */
package app.ui.gamedetail;

import com.sd.modules.common.base.BaseView;

import app.proto.CurrentUserInfo;

public interface GameDetailView extends BaseView {
    void showGameInfo(CurrentUserInfo currentUserInfo);
}
