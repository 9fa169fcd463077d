/*
 * Drives IMManager through one chat round: log in as user 1001, send a text to user 2002 through
 * the SDK's message manager, then read it back from the conversation list and from the one-to-one
 * history. Each SDK call reports through a callback that either appends to a local list or throws
 * an AssertionError. The main looper is drained after each call so those callbacks have run before
 * a list is checked. The steps must run in this order, since the conversation and the history only
 * hold the message once the send has succeeded.
 */
package app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.imsdk.v2.V2TIMCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Private chat (IM stand-in, in memory): a message sent to a user shows in that conversation. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class IMManagerTest {
    @Test
    public void sentMessageIsReturnedForItsConversation() {
        IMManager im = IMManager.INSTANCE;
        im.listener = new IMListener();
        // The check right after this call expects login2 to finish before it returns; onError
        // throws so that a failed login fails the test.
        im.login2("user-sig", "1001", new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        assertTrue(im.isLoggedIn());

        // Sent the way the chat screen sends text.
        V2TIMMessageManager messages = V2TIMManager.getMessageManager();
        // The callbacks add to final lists because anonymous classes can only capture effectively
        // final locals.
        final List<V2TIMMessage> sent = new ArrayList<>();
        // The receiver is user 2002 and the group id is null, which makes this a one-to-one
        // message.
        messages.sendMessage(messages.createTextMessage("hello"), "2002", null, 0, false, new V2TIMOfflinePushInfo(),
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        sent.add(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        throw new AssertionError(desc);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle(); // the SDK answers on the main thread
        assertEquals(1, sent.size());

        final List<V2TIMConversation> conversations = new ArrayList<>();
        im.getConversationList2(0L, 500, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                conversations.addAll(result.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        V2TIMConversation conversation = null;
        // Keeps the last conversation whose user id is 2002; if none matches, conversation stays
        // null and reading its last message throws.
        for (V2TIMConversation c : conversations) {
            if ("2002".equals(c.getUserID())) {
                conversation = c;
            }
        }
        assertEquals("hello", conversation.getLastMessage().getTextElem().getText());

        final List<V2TIMMessage> history = new ArrayList<>();
        // Asks for up to 1000 messages exchanged with 2002; a null last message means reading
        // starts from the newest.
        messages.getC2CHistoryMessageList("2002", 1000, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                history.addAll(list);
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, history.size());
        assertEquals("hello", history.get(0).getTextElem().getText());
        // isSelf is true because the logged-in user 1001 sent this message rather than received
        // it.
        assertTrue(history.get(0).isSelf());
    }
}
