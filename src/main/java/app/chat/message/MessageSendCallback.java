/*
 * Receives the result of sending a text message through the IM SDK for a ChatPresenter. On success
 * it passes the returned message to the presenter's current view, if there is one. On failure it
 * may refresh the view with a newly created text message carrying the same text, then always hands
 * the code and description to the presenter's error handler.
 */
package app.chat.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import app.im.IMManager;

import kotlin.jvm.internal.Intrinsics;

// 发送消息回调
public final class MessageSendCallback implements V2TIMSendCallback<V2TIMMessage> {
    public final ChatPresenter presenter;
    public final String text;

    public MessageSendCallback(ChatPresenter presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }

    @Override
    public void onError(int code, String desc) {
        IMManager manager = IMManager.INSTANCE;
        String text = this.text;
        if (text != null) {
            V2TIMMessage message = null;
            // A replacement message is built only while IMManager has a listener; without one, the
            // view update is skipped but the error is still reported.
            if (manager.listener != null) {
                message = V2TIMManager.getMessageManager().createTextMessage(text);
            }
            if (message != null) {
                ChatView view = this.presenter.getView();
                if (view != null) {
                    view.updateMessage(message);
                }
            }
            ChatPresenter.handleSendError(this.presenter, desc, code);
            return;
        }
        // A null text makes onError throw instead of reporting anything.
        Intrinsics.checkNotNullParameter(null, "text");
        throw null;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        // A null result or a detached view means nothing is shown.
        if (v2TIMMessage != null) {
            ChatView view = this.presenter.getView();
            if (view != null) {
                view.onSendSuccess(v2TIMMessage);
            }
        }
    }
}
