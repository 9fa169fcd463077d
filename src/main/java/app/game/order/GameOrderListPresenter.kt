package app.game.order

import com.sd.modules.common.base.SelfBasePresenter

/** Presenter of the followed game lists; FollowOrderListCoroutine runs its requests. */
class GameOrderListPresenter : SelfBasePresenter<DetailView>()
