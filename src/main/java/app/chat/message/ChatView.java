/*
 * Callbacks for a chat screen: inserting, updating and listing IM messages, send-success and
 * refresh notices, scrolling, loading indicators, and showing a user's full profile.
 */
package app.chat.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.List;

public interface ChatView {
    void insertMessage(V2TIMMessage v2TIMMessage);

    void onRefreshComplete();

    void onSendSuccess(V2TIMMessage v2TIMMessage);

    void scrollToBottom();

    void setMessages(List<? extends V2TIMMessage> list);

    void setRefreshing(boolean refreshing);

    void showLoadingMore();

    void showUserInfo(V2TIMUserFullInfo v2TIMUserFullInfo);

    void updateMessage(V2TIMMessage v2TIMMessage);
}
