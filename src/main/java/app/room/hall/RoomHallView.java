/*
 * Callbacks a room-hall screen implements: category and room list results, square data and its IM
 * history, room info with verified-user data, an empty state and hiding a second loading
 * indicator.
 */
package app.room.hall;

import com.sd.modules.common.base.BaseView;
import com.sd.modules.common.base.bean.UserVerifiedInfoBean;

import app.proto.CatList;
import app.proto.GetSquareImHistoryResponse;
import app.proto.RoomInfoResponse2;
import app.proto.RoomListResponse2;

public interface RoomHallView extends BaseView {

    void showRoomList(CatList response);

    void showRoomResult(RoomListResponse2 response);

    void showSquareData(RoomInfoResponse2 response);

    void getSquareImHistory(GetSquareImHistoryResponse response);

    void showRoomInfo(RoomInfoResponse2 response, UserVerifiedInfoBean vertifyData);

    void showEmptyState();

    void hideLoading2();
}
