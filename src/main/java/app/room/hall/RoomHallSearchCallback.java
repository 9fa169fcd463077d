/*
 * Looks up a room by the code entered in the search dialog. The code is parsed as a numeric room
 * id and sent to the fragment's presenter as a RoomIdRequest through a coroutine, and the search
 * click is reported.
 */
package app.room.hall;

import app.service.ServiceLocator;
import com.miremex.room_hall.RoomHallFragment;
import com.miremex.room_hall.dialog.RoomHallSearchDialog;

import java.util.Objects;

import app.proto.RoomIdRequest;
import app.report2.ReportService2;

/**
 * 搜索房间
 */
public final class RoomHallSearchCallback implements RoomHallSearchDialog.OnCodeCompleteListener {
    public final RoomHallFragment fragment;

    public RoomHallSearchCallback(RoomHallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(String roomId) {
        RoomHallPresenter presenter = (RoomHallPresenter) fragment.mPresenter;
        // Parsing comes first, so a non-numeric code throws NumberFormatException before the
        // presenter is checked; a missing presenter then throws NullPointerException.
        long id = Long.parseLong(roomId);
        Objects.requireNonNull(presenter);
        RoomIdRequest request = new RoomIdRequest();
        request.roomId = id;
        presenter.launch((scope, continuation) -> GetRoomInfoContinuationKt.getRoomInfo(presenter, request, continuation));

        ServiceLocator.getService(ReportService2.class).reportEvent("v030_GameRoom_SearchRoom_click");
    }
}
