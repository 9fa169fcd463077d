/*
 * Presenter bound to MarsSquareView, adding nothing to SelfBasePresenter.
 */
package app.room.mars;

import com.sd.modules.common.base.SelfBasePresenter;


public final class MarsSquarePresenter extends SelfBasePresenter<MarsSquareView> {
}
