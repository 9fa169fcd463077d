/*
 * Methods a presenter calls to pass a message, a feed asset, a status list and a topic notice to
 * the expression screen.
 */
package app.emoticon;

import com.sd.modules.common.base.BaseView;

import app.proto.AssetInfo;
import app.proto.EmptyNotice2;
import app.proto.InfoListResponse;
import app.proto.MessageData;

public interface ExpressionView extends BaseView {

    void sendSquareMessage(MessageData messageData);

    void showFeed(AssetInfo fetchFav);

    void showStatus(InfoListResponse spaceInfo);

    void showTopic(EmptyNotice2 fetchSpaceTopic);
}
