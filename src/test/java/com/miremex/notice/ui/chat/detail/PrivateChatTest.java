/*
 * Checks a one-to-one chat with user 2002 while user 7 is logged in. Opening ChatDetailActivity
 * must fetch a UserSig from the backend and sign in to IM as 7. Sent text must appear once as item
 * type 2 and clear the input, and a second activity for the same user must reload it from history.
 * Messages delivered through the IM message manager are filtered by sender: one from 12002 is
 * ignored, and one from 2002 is added as item type 1 with the sender's nickname.
 */
package com.miremex.notice.ui.chat.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sd.modules.notice.R;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.chat.message.ChatMessage;
import app.im.IMManager;
import app.proto.Signature;
import app.rpc.ext.PresenterCalls;
import app.service.ServiceLocator;
import app.user.UserService;
import backend.BackendStandIn;

/**
 * The chat with a user (/notice/chat, USER_ID) signs the user in to IM with the signature the
 * backend gives, sends typed text to that user, shows it again from history when reopened, and
 * shows the user's answer with the user's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PrivateChatTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.startBackend();
        ServiceLocator.getService(UserService.class).getLoginManager().onLoginResult(1, "token-7", 7L, false);
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    private ChatDetailActivity openChat() {
        // The peer is passed as the string extra USER_ID. Both activities in the test use the same
        // value, 2002.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class).putExtra("USER_ID", "2002");
        return Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();
    }

    @Test
    public void sentTextShowsAndComesBackFromHistory() throws Exception {
        Signature sig = new Signature();
        sig.sig = "sig-7";
        backend.answer(".friend.FriendExtObj", "UserSig", 0, null, sig);

        ChatDetailActivity chat = openChat();
        // IM login waits on the UserSig call, so the flag is polled. Comparing with Boolean.TRUE
        // lets a null result count as not logged in.
        assertTrue(PresenterCalls.awaitMain(() -> Boolean.TRUE.equals(IMManager.INSTANCE.isLoggedIn())));
        assertTrue(backend.received.stream().anyMatch(r -> "UserSig".equals(r.func)));
        // The IM login user is the app's logged-in user id 7 as a string, not the chat peer.
        assertEquals("7", V2TIMManager.getInstance().getLoginUser());

        ((EditText) chat.findViewById(R.id.etMsg)).setText("hello");
        chat.findViewById(R.id.tvSend).performClick();
        // Sent messages show as item type 2 and received ones as type 1, as the later check
        // confirms.
        assertTrue(PresenterCalls.awaitMain(() -> chat.getAdapter().getItemCount() == 1));
        ChatMessage shown = chat.getAdapter().getItem(0);
        assertEquals(2, shown.getItemType());
        assertEquals("hello", shown.text);
        assertEquals("", ((EditText) chat.findViewById(R.id.etMsg)).getText().toString());

        ChatDetailActivity again = openChat();
        // The second activity starts with an empty list and must load the sent message from
        // history. A count of exactly 1 shows it was not stored twice.
        assertTrue(PresenterCalls.awaitMain(() -> again.getAdapter().getItemCount() == 1));
        assertEquals("hello", again.getAdapter().getItem(0).text);

        // a message of another user (12002) is not this chat's; the user's answer shows with the user's name
        V2TIMManager.getMessageManager().deliverTextMessage("12002", "Eve", "not for you");
        V2TIMManager.getMessageManager().deliverTextMessage("2002", "Bob", "hi there");
        // Exactly two items means the message from 12002 was dropped. Its id contains 2002 but is
        // not equal to it.
        assertTrue(PresenterCalls.awaitMain(() -> again.getAdapter().getItemCount() == 2));
        ChatMessage got = again.getAdapter().getItem(1);
        assertEquals(1, got.getItemType());
        assertEquals("hi there", got.text);
        assertEquals("Bob", got.nickName);
    }
}
