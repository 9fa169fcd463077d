/*
 * Reports the result of sending a custom message. On success the sent message goes to the view. On
 * failure a custom message is rebuilt from the same payload bytes, handed to the view as an
 * update, and the error becomes a toast through ChatPresenter.handleSendError.
 */
package app.chat.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import app.im.IMManager;

public final class CustomMessageSendCallback implements V2TIMSendCallback {
    public final ChatPresenter presenter;
    public final byte[] data;

    /**
     * Untyped entry point of the callback interface; it casts to V2TIMMessage and delegates to the
     * typed overload.
     */
    public void onSuccess(Object message) {
        this.onSuccess((V2TIMMessage) message);
    }

    public void onProgress(int progress) {
    }

    public void onSuccess(V2TIMMessage message) {
        if (message != null) {
            ChatView view = this.presenter.getView();
            if (view != null) {
                view.onSendSuccess(message);
            }
        }

    }

    public void onError(int code, String desc) {
        IMManager manager = IMManager.INSTANCE;
        byte[] bytes = this.data;
        V2TIMMessage message = null;
        if (manager.listener != null) {
            message = V2TIMManager.getMessageManager().createCustomMessage(bytes);
        }
        if (message != null) {
            ChatView view = this.presenter.getView();
            if (view != null) {
                view.updateMessage(message);
            }
        }
        ChatPresenter.handleSendError(this.presenter, desc, code);
    }

    public CustomMessageSendCallback(ChatPresenter presenter, byte[] data) {
        this.presenter = presenter;
        this.data = data;
    }
}
