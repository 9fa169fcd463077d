/*
 * Screen callback through which square data reaches the room-square view.
 */
package app.room.detail;

import com.sd.modules.common.base.BaseView;

import app.proto.RoomInfoResponse2;

public interface RoomSquareView extends BaseView {

    void showSquareData(RoomInfoResponse2 response);

}
