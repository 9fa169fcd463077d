package app.room.create;

import android.widget.EditText;

import com.miremex.R;
import com.miremex.room_create.RoomCreateActivity;
import com.sd.modules.common.base.bean.UserVerifiedInfoBean;
import com.sd.modules.common.base.dialog.RealNameUtils;

import app.framework.AppUtils;
import app.proto.CreateRoomRequest;
import app.proto.RealNameData;
import app.report.ReportService;

/**
 * Runs once real-name verification returns, then starts the create-room request with the
 * verification data attached.
 */
public final class RealNameVerifyCallback implements RealNameUtils.CallBackRealName {
    public final RoomCreateActivity roomActivity;

    public RealNameVerifyCallback(RoomCreateActivity activity) {
        this.roomActivity = activity;
    }

    @Override
    public void back(RealNameData data) {
        // The verification result is bundled so the create result can be shown with it.
        UserVerifiedInfoBean userVerifiedInfoBean = new UserVerifiedInfoBean(data.isReal, data.name, data.idNum, data.age, data.playDuration);
        long selectedGameIdTemp = roomActivity.selectedGameId;
        RoomCreatePresenter presenter = (RoomCreatePresenter) roomActivity.mPresenter;
        // With no presenter, the request is skipped, but the click event below is still reported.
        if (null != presenter) {
            EditText vGameCreateRoomContent = (EditText) roomActivity._$_findCachedViewById(R.id.vGameCreateRoomContent);
            String roomName = vGameCreateRoomContent.getText().toString();
            CreateRoomRequest request = new CreateRoomRequest();
            request.gameId = selectedGameIdTemp;
            // The room name comes from the edit field's text and is copied into the request when
            // present.
            if (roomName != null) {
                request.roomName = roomName;
            }
            // The create job runs in the presenter's main scope, so destroying the presenter stops
            // it.
            AppUtils.launch(presenter.getMainScope(), null, null,
                    new CreateRoomJob(presenter, request, userVerifiedInfoBean, null), 3, null);
        }

        // The report is sent whether or not a request was started.
        AppUtils.getService(ReportService.class).reportEvent("v030_GameRoom_CreateRoom_CreateRoom_click");
    }
}
