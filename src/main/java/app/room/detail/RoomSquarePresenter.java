/*
 * Presenter bound to RoomSquareView, adding nothing to SelfBasePresenter.
 */
package app.room.detail;

import com.sd.modules.common.base.SelfBasePresenter;

public final class RoomSquarePresenter extends SelfBasePresenter<RoomSquareView> {
}
