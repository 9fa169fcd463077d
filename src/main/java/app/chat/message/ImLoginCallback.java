/*
 * Handles the chat screen's IM login result. Success scrolls the view to the bottom, logs, and
 * posts an IMLoginSuccessEvent through CoreUtils; failure only logs the description and code.
 */
package app.chat.message;

import com.sd.service.api.home.event.IMLoginSuccessEvent;
import com.tencent.imsdk.v2.V2TIMCallback;

import app.core.CoreUtils;
import app.logging.Logger;

public final class ImLoginCallback implements V2TIMCallback {
    public final ChatPresenter presenter;

    public void onError(int code, String desc) {
        Logger.verbose("IMSDK", "IM登陆失败，原因：" + desc + "code:" + code);
    }

    public void onSuccess() {
        ChatView view = this.presenter.getView();
        if (view != null) {
            view.scrollToBottom();
        }

        Logger.verbose("IMSDK", "IM登陆成功");
        // Posted even when getView returns null, since the event does not depend on the view.
        CoreUtils.post(new IMLoginSuccessEvent());
    }

    public ImLoginCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }
}
