/*
 * Checks two emoticon paths against a BackendStandIn that each test starts and stops. The first
 * test answers SendComplaintsMessage and runs ExpressionSendComplaints through the presenter's
 * launch. It then polls the main looper until the attached Picker records the notice, and decodes
 * the first request the backend received. The second test serves icon bytes over loopback and
 * answers GetEmoticonMsg with one emoticon holding two icons. It then waits for EmoticonCache to
 * finish initializing and checks the icon file that was written.
 */
package app.emoticon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

import java.io.File;

import app.common.util.EmoticonCache;
import app.proto.AssetInfo;
import app.proto.ChatMessage2;
import app.proto.EmoticonIcon;
import app.proto.EmoticonInfo;
import app.proto.EmoticonRef;
import app.proto.EmptyNotice2;
import app.proto.InfoListResponse;
import app.proto.MessageData;
import app.proto.TypedMessage;

/** An emoticon picked for a chat is sent to the backend with its group and item; the emoticons load. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class EmoticonSendTest {
    /**
     * A fresh backend per test, started in setUp and stopped in tearDown, so registered answers
     * and received requests never carry over between tests.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.startBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    /**
     * A view that records only the notice passed to showTopic; the polling loop treats a non-null
     * value as the signal that the send has finished.
     */
    static final class Picker implements ExpressionView {
        /**
         * Volatile so the polling loop sees the write from whichever thread makes it.
         */
        volatile EmptyNotice2 sent;

        @Override public void showTopic(EmptyNotice2 notice) { sent = notice; }
        @Override public void sendSquareMessage(MessageData messageData) { }
        @Override public void showFeed(AssetInfo fetchFav) { }
        @Override public void showStatus(InfoListResponse spaceInfo) { }
        @Override public void noInternetConnection() { }
        @Override public void showError(String content) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }

    @Test
    public void pickedEmoticonIsSent() throws Exception {
        // The answer is registered before the presenter is created, since the request goes out as
        // soon as launch runs.
        backend.answer(".system.SystemExtObj", "SendComplaintsMessage", 0, null, new EmptyNotice2());
        ExpressionPresenter presenter = new ExpressionPresenter();
        Picker picker = new Picker();
        presenter.attachView(picker);
        ChatMessage2 chatMsg = new ChatMessage2();
        chatMsg.emoticon = new EmoticonRef();
        chatMsg.emoticon.emoticonId = 4;
        chatMsg.emoticon.emoticonItemId = 9;

        // The 2 given here is the message type the test later reads back from the decoded request.
        presenter.launch((scope, continuation) -> new ExpressionSendComplaints(presenter, chatMsg, 2).sendComplaintsMessage(continuation));
        // Polls for up to 15 seconds, idling the paused Robolectric main looper each pass so work
        // posted there runs. If time runs out, the loop just exits and the reads below fail.
        for (long end = System.currentTimeMillis() + 15000; picker.sent == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The first received request's raw bytes are parsed as a TypedMessage; an empty received
        // list makes get(0) throw.
        TypedMessage sent = MessageNano.mergeFrom(new TypedMessage(), backend.received.get(0).req);
        assertEquals(2, sent.type);
        assertEquals(4, sent.msg.emoticon.emoticonId);
        assertEquals(9, sent.msg.emoticon.emoticonItemId);
    }

    @Test
    public void anIconWithoutUrlLeavesTheOthersLoading() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication()); // as the app does at start
        // These bytes are what the loopback URL built below serves for icon 2.
        backend.objects.put("emo/2", new byte[] {1, 2});
        // This icon has an id but no emoDetailIcon; the test passes only if it does not stop icon
        // 2 from being fetched.
        EmoticonIcon noUrl = new EmoticonIcon();
        noUrl.emoDetailId = 1;
        EmoticonIcon icon = new EmoticonIcon();
        icon.emoDetailId = 2;
        icon.emoDetailIcon = "http://127.0.0.1:" + backend.getPort() + "/emo/2";
        InfoListResponse list = new InfoListResponse();
        list.infos = new EmoticonInfo[] {new EmoticonInfo()};
        list.infos[0].emoticonId = 4;
        list.infos[0].icons = new EmoticonIcon[] {noUrl, icon};
        backend.answer(".system.SystemExtObj", "GetEmoticonMsg", 0, null, list);

        EmoticonCache.Companion.initEmoticons();

        assertTrue(PresenterCalls.awaitMain(() -> !EmoticonCache.initializing));
        // The expected path joins the emoticonId and the emoDetailId, e.g. cache dir + "/4/2" for
        // emoticon 4 and icon 2.
        assertTrue(new File(EmoticonCache.Companion.getCacheDir() + "/4/2").exists());
    }
}
