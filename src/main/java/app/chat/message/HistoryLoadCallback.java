/*
 * Receives a list of chat history from the IM SDK and passes the whole list to the view. A failure
 * shows a toast with the SDK's error description appended.
 */
package app.chat.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

public final class HistoryLoadCallback implements V2TIMValueCallback<List<V2TIMMessage>> {
    public final ChatPresenter presenter;

    public void onError(int code, String desc) {
        this.presenter.toast("加载用户历史失败,原因：" + desc);
    }

    public void onSuccess(List<V2TIMMessage> data) {
        List messages = (List) data;
        // A null list leaves the view unchanged, while an empty list is still passed on.
        if (messages != null) {
            ChatView view = this.presenter.getView();
            if (view != null) {
                view.setMessages(messages);
            }
        }

    }

    public HistoryLoadCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }
}
