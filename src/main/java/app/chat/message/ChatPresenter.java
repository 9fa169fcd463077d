/*
 * Presenter for a one-to-one chat screen. On create it reads the current user's ID from the user
 * session and registers a receive listener with the IM message manager. It then either scrolls the
 * view to the bottom when already signed in to IM, or launches a sign-in coroutine. Incoming
 * messages are inserted into the view and the sender's messages are marked read. handleSendError
 * turns send-failure codes into toasts for the send callbacks, and a MessageConstants EventBus
 * event ends the view's refresh.
 */
package app.chat.message;

import app.service.ServiceLocator;
import com.sd.modules.common.base.SelfBasePresenter;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.logging.Logger;
import app.message.MessageConstants;
import app.user.UserService;
import app.user.session.UserSession;
import app.im.IMManager;


public final class ChatPresenter extends SelfBasePresenter<ChatView> {
    /**
     * Starts at 0; onCreate replaces it with the session UID, or with null when there is no
     * session.
     */
    public Long currentUserId = 0L;
    public final int pageSize = 1000;
    /**
     * One listener instance per presenter, so the same object is passed to both add and remove.
     */
    public ChatMessageListener messageListener = new ChatMessageListener();

    /**
     * Maps an IM send error to a toast, and does nothing when desc is null. Code 80001 shows the
     * sensitive-words toast, 120001 the blocked-by-peer toast, 120003 shows desc itself and 120002
     * shows nothing. Any other code shows the generic network toast and logs desc and code with no
     * separator: desc "x" with code 7 logs "TIM Error:x7".
     */
    public static final void handleSendError(ChatPresenter presenter, String desc, int code) {
        if (desc != null) {
            if (code != 80001) {
                switch (code) {
                    case 120001:
                        presenter.toast("发送失败，对方已将你拉黑");
                        break;
                    case 120002:
                        break;
                    case 120003:
                        presenter.toast(desc);
                        break;
                    default:
                        presenter.toast("网络异常,请稍后再试");
                        Logger.debugGlobal("TIM Error:" + desc + code);
                        break;
                }
            } else {
                presenter.toast("当前内容包含敏感词汇，请修改后重新发送");
            }

        }
    }

    public void onCreate() {
        super.onCreate();
        UserSession session = ServiceLocator.getService(UserService.class).getUserSession();
        this.currentUserId = session != null ? Long.valueOf(session.getUid()) : null;
        IMManager manager = IMManager.INSTANCE;
        ChatMessageListener listener = this.messageListener;
        // The listener is added only with an IM listener; onDestroy checks the same condition to
        // remove it.
        if (manager.listener != null) {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
        }
        // isLoggedIn returns a Boolean; when it is null, neither the scroll nor the sign-in runs.
        Boolean loggedIn = manager.isLoggedIn();
        if (loggedIn != null) {
            boolean isSign = loggedIn.booleanValue();
            if (isSign) {
                ChatView view = this.getView();
                if (view != null) {
                    view.scrollToBottom();
                }
            } else {
                kotlinx.coroutines.BuildersKt.launch(this.getMainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ChatDetailImSignCoroutine(this).signIn(continuation));
            }
        }

    }

    public void onDestroy() {
        super.onDestroy();
        IMManager manager = IMManager.INSTANCE;
        ChatMessageListener listener = this.messageListener;
        if (manager.listener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        }
    }

    /**
     * Runs on the main thread for each posted MessageConstants event and only calls
     * onRefreshComplete on the view.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void updateDetail(MessageConstants event) {
        ChatView view = this.getView();
        if (view != null) {
            view.onRefreshComplete();
        }
    }

    /**
     * Registered in onCreate. For each new message it inserts the message into the view first,
     * then marks the sender's messages read with a callback that ignores the result.
     */
    public final class ChatMessageListener extends V2TIMAdvancedMsgListener {
        public void onRecvNewMessage(V2TIMMessage msg) {
            super.onRecvNewMessage(msg);
            ChatView view = ChatPresenter.this.getView();
            if (view != null) {
                view.insertMessage(msg);
            }

            if (msg != null) {
                String from = msg.getUserID();
                if (from != null) {
                    IMManager.INSTANCE.markMessageRead(from, new EmptyChatCallback());
                }
            }
        }
    }
}
