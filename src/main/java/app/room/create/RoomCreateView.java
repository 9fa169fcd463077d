/*
 * Callbacks a create-room screen implements so its presenter can deliver results: the created room
 * with verified-user data, an error response, auth status, upload token info with a temporary
 * path, URL info and a background-upload response.
 */
package app.room.create;

import com.sd.modules.common.base.BaseView;
import com.sd.modules.common.base.bean.UserVerifiedInfoBean;

import app.proto.AuthInfo;
import app.proto.RoomSelfLink;
import app.proto.GameListResponse4;
import app.proto.UpLoadRoomBackgroundResponse;
import app.proto.UrlInfo;

import net.soltetix.TokenOssInfo;

public interface RoomCreateView extends BaseView {

    void showRoomCreateResult(RoomSelfLink response, UserVerifiedInfoBean vertifyData);

    void showCreateRoomError(GameListResponse4 response);

    void showRoomStatus(AuthInfo authInfo);

    void showMemberInfo(TokenOssInfo response, String tempPath);

    void showRoomDetail(UrlInfo response);

    void showGameList(UpLoadRoomBackgroundResponse response);
}
