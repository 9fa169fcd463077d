/*
 * Continues room creation once real-name verification returns. back() turns the verification data
 * into a UserVerifiedInfoBean. It builds a RoomInfo request from the activity's selected game id
 * and the typed room name. It then launches the create-room coroutine on the activity's presenter,
 * passing both the request and the verified-user data.
 */
package app.room.create;

import app.service.ServiceLocator;
import android.widget.EditText;

import com.miremex.R;
import com.miremex.room_create.RoomCreateActivity;
import com.sd.modules.common.base.bean.UserVerifiedInfoBean;
import com.sd.modules.common.base.dialog.RealNameUtils;

import app.proto.RoomInfo;
import app.proto.RealNameInfo2;
import app.report2.ReportService2;

public final class RealNameVerifyCallback implements RealNameUtils.CallBackRealName {
    public final RoomCreateActivity roomActivity;

    public RealNameVerifyCallback(RoomCreateActivity activity) {
        this.roomActivity = activity;
    }

    @Override
    public void back(RealNameInfo2 data) {
        UserVerifiedInfoBean userVerifiedInfoBean = new UserVerifiedInfoBean(data.isReal, data.name, data.idNum, data.age, data.playDuration);
        long selectedGameIdTemp = roomActivity.getSelectedGameId();
        RoomCreatePresenter presenter = (RoomCreatePresenter) roomActivity.mPresenter;
        // Without a presenter no request is sent, but the click event below is still reported.
        if (null != presenter) {
            EditText vGameCreateRoomContent = (EditText) roomActivity._$_findCachedViewById(R.id.vGameCreateRoomContent);
            String roomName = vGameCreateRoomContent.getText().toString();
            RoomInfo request = new RoomInfo();
            request.gameId = selectedGameIdTemp;
            if (roomName != null) {
                request.roomName = roomName;
            }
            presenter.launch((scope, continuation) -> CreateRoomCoroutineKt.CreateRoomCoroutine(presenter, request, userVerifiedInfoBean, continuation));
        }

        // The create-room click is reported each time verification returns, whether or not a
        // request was launched.
        ServiceLocator.getService(ReportService2.class).reportEvent("v030_GameRoom_CreateRoom_CreateRoom_click");
    }
}
