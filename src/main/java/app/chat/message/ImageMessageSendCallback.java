/*
 * Reports the result of sending an image message. Success hands the sent message to the view.
 * Failure rebuilds an image message from the stored file path, gives it to the view as an update,
 * and shows an error toast through ChatPresenter.handleSendError.
 */
package app.chat.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import app.im.IMManager;

public final class ImageMessageSendCallback implements V2TIMSendCallback<V2TIMMessage> {
    public final ChatPresenter presenter;
    /**
     * Local path of the image that was sent, kept only for rebuilding the message on error.
     */
    public final String path;

    public void onProgress(int progress) {
    }

    public void onSuccess(V2TIMMessage data) {
        V2TIMMessage message = (V2TIMMessage) data;
        if (message != null) {
            ChatView view = this.presenter.getView();
            if (view != null) {
                view.onSendSuccess(message);
            }
        }

    }

    public void onError(int code, String desc) {
        IMManager manager = IMManager.INSTANCE;
        String imagePath = this.path;
        V2TIMMessage imMessage = null;
        if (manager.listener != null) {
            // The message is recreated from the path; without an IM listener it stays null and only
            // the toast is shown.
            imMessage = V2TIMManager.getMessageManager().createImageMessage(imagePath);
        }

        if (imMessage != null) {
            ChatView view = this.presenter.getView();
            if (view != null) {
                view.updateMessage(imMessage);
            }
        }
        // The error mapping runs even when no message could be rebuilt.
        ChatPresenter.handleSendError(this.presenter, desc, code);

    }

    public ImageMessageSendCallback(ChatPresenter presenter, String path) {
        this.presenter = presenter;
        this.path = path;
    }
}
