/*
 * Presenter for the notices screen's conversation list. On create it reads the session UID. When
 * already signed in to IM it loads the first page from sequence 0; otherwise it launches a sign-in
 * coroutine. Pages come through IMManager and reach the view as the conversation list plus its
 * next sequence and finished flag. Three main-thread EventBus handlers trigger reloads or a
 * mark-read pass, and badge counts come from NoticesNotReadCoroutine.
 */
package app.notice.im;

import app.service.ServiceLocator;
import com.sd.modules.common.base.SelfBasePresenter;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.message.MessageEventBus;
import app.message.MessageHelper;
import app.message.MessageUtils;
import app.user.UserService;
import app.user.session.UserSession;
import app.im.IMManager;


public final class ConversationPresenter extends SelfBasePresenter<ConversationView> {
    /**
     * Conversations requested per call, shared by paging and by the mark-read pass in
     * clearRedPoint.
     */
    public final int pageSize = 500;
    public Long userId = 0L;

    /**
     * nextSequence is the cursor to start from; 0 starts from the beginning, as onCreate and
     * clearRedPoint pass.
     */
    public final void loadConversations(long nextSequence) {
        IMManager.INSTANCE.getConversationList2(nextSequence, this.pageSize, new V2TIMValueCallback() {
            public void onSuccess(Object data) {
                V2TIMConversationResult it = (V2TIMConversationResult) data;
                if (it != null) {
                    ConversationView view = ConversationPresenter.this.getView();
                    if (view != null) {
                        List<V2TIMConversation> conversationList = it.getConversationList();
                        view.onConversationsLoaded(conversationList);
                    }

                    // getView is queried again before the second call, so each view call is
                    // skipped on its own when it returns null.
                    view = ConversationPresenter.this.getView();
                    if (view != null) {
                        view.onPageLoaded(it.getNextSeq(), it.isFinished());
                    }
                }

            }

            public void onError(int code, String message) {
                // A null message means the view is not told of the failure.
                if (message != null) {
                    ConversationView view = ConversationPresenter.this.getView();
                    if (view != null) {
                        view.onFailure(code, message);
                    }
                }
            }
        });
    }

    /**
     * Fetches the unread notice counts for the badges.
     */
    public final void fetchNotReadCounts() {
        kotlinx.coroutines.BuildersKt.launch(this.getMainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new NoticesNotReadCoroutine(this).fetchCounts(continuation));
    }

    /**
     * Marks every notice read, then clears the badges.
     */
    public final void readAll() {
        kotlinx.coroutines.BuildersKt.launch(this.getMainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new NoticesNotReadCoroutine(this).readAll(continuation));
    }

    public void onCreate() {
        super.onCreate();
        UserSession session = ServiceLocator.getService(UserService.class).getUserSession();
        this.userId = session != null ? Long.valueOf(session.getUid()) : null;
        // A null login state does neither the load nor the sign-in.
        Boolean loggedIn = IMManager.INSTANCE.isLoggedIn();
        if (loggedIn != null) {
            boolean isSign = loggedIn.booleanValue();
            if (isSign) {
                loadConversations(0L);
            } else {
                kotlinx.coroutines.BuildersKt.launch(this.getMainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new NoticesImSignCoroutine(this).signIn(continuation));
            }

        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void updateIM(MessageEventBus event) {
        ConversationView view = this.getView();
        if (view != null) {
            view.reloadFromStart();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void updateRedPoint(MessageUtils event) {
        ConversationView view = this.getView();
        if (view != null) {
            view.reloadFromStart();
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void clearRedPoint(MessageHelper event) {
        // Fetches up to 500 conversations from sequence 0 only to mark each read through
        // ConversationListCallback; the view is not touched here.
        IMManager.INSTANCE.getConversationList2(0L, this.pageSize, new ConversationListCallback());
    }
}
