/*
 * A view contract in which each method receives one thing to display: the topic's online info, the
 * square's IM history, a sent message, or the room response together with the verification data.
 */
package app.room.mars;

import com.sd.modules.common.base.BaseView;
import com.sd.modules.common.base.bean.UserVerifiedInfoBean;

import app.proto.GetSquareImHistoryResponse;
import app.proto.MessageData;
import app.proto.OnlineInfo;
import app.proto.RoomInfoResponse2;

/**
 * The Mars square screen as MarsSquarePresenter's calls reach it.
 */
public interface MarsSquareView extends BaseView {

    void showTopic(OnlineInfo info);

    void getSquareImHistory(GetSquareImHistoryResponse response);

    void sendSquareMessage(MessageData data);

    void showVerified(RoomInfoResponse2 response, UserVerifiedInfoBean vertifyData);
}
