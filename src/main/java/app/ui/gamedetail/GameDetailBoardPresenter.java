package app.ui.gamedetail;

import com.sd.modules.common.base.SelfBasePresenter;

/**
 * Presenter of the game detail "speed board" tab (GameDetailView); PassTimeRanksFetcher runs its
 * one request.
 */
public final class GameDetailBoardPresenter extends SelfBasePresenter<GameDetailView> {
}
