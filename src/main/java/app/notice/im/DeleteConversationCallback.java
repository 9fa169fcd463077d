/*
 * Handles the IM SDK's delete-conversation result. Success removes the row at the stored position
 * from the view. Failure toasts the description, where String.valueOf turns a null description
 * into the text "null".
 */
package app.notice.im;

import com.tencent.imsdk.v2.V2TIMCallback;

public final class DeleteConversationCallback implements V2TIMCallback {
    public final ConversationPresenter presenter;
    public final int position;

    public DeleteConversationCallback(ConversationPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public void onError(int code, String desc) {
        this.presenter.toast(String.valueOf(desc));
    }

    public void onSuccess() {
        ConversationView view = this.presenter.getView();
        if (view != null) {
            view.removeItem(this.position);
        }
    }
}
