package app.room.mars;

import com.sd.modules.common.base.SelfBasePresenter;

import game.square.view.SquareView;

/**
 * Presenter for the Mars square, using only the base class behavior.
 */
public final class MarsSquarePresenter extends SelfBasePresenter<SquareView> {
}
