/*
 * Declares three screen callbacks, each taking one reply message: a tag list, a hot-search game
 * reply and a room snapshot.
 */
package app.search.home;

import com.sd.modules.common.base.BaseView;

import app.proto.GetHotSearchGameResponse;
import app.proto.RoomSnapshot;
import app.proto.TagInfoList;

public interface SearchResultView extends BaseView {

    void showSearchResult(TagInfoList result);

    void showFriendStatus(GetHotSearchGameResponse result);


    void showSelfInfo(RoomSnapshot result);


}
