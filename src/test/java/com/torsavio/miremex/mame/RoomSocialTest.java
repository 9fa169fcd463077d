package com.torsavio.miremex.mame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static app.rpc.ext.PresenterCalls.awaitClock;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.sd.modules.common.base.bean.UserVerifiedInfoBean;
import com.sd.service.impl.room.RoomServiceImpl;
import com.torsavio.miremex.mame.helpers.RomsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import app.game.load.record.GameRecord;
import app.net.proxy.CmdMessage;
import app.network.MarsTransmitter;
import app.proto.ChatMessage;
import app.proto.ChatMessage2;
import app.proto.ChatMessage3;
import app.proto.FriendInfo;
import app.proto.GameInfo2;
import app.proto.Gender;
import app.proto.GetRoomVisitorListResponse;
import app.proto.GetSquareImHistoryResponse;
import app.proto.InvitationUser;
import app.proto.InvitePlayerRequest;
import app.proto.InvitePlayerResponse;
import app.proto.MessageBatch;
import app.proto.MsgResponse;
import app.proto.OnlineFriendListResponse;
import app.proto.PlayerInfo;
import app.proto.RoomDetail2;
import app.proto.RoomInfoResponse2;
import app.proto.RoomInvite;
import app.proto.RoomMessage2;
import app.proto.RoomPageQuery;
import app.proto.RoomRequest4;
import app.proto.SeatMessage;
import app.proto.SeatUpdateEvent;
import app.proto.TextContent;
import app.proto.UserImInfo;
import app.proto.UserInfo;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/**
 * The room's social side: the in-game chat button opens the room panel of room 55, whose tabs
 * (room chat, square, spectators, online friends, invites) talk to the backend stand-in and show
 * what it answers and what the long link pushes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RoomSocialTest {
    /** The long link's dispatcher is one for the whole run: the room pushes are registered once. */
    private static boolean roomPushesRegistered;
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Answers registered here and in each test must be in place before openRoomPanel, because
        // the panel asks for them as it opens.
        backend = PresenterCalls.serveGameBackend();
        // room 55: the user (7) holds seat 1 as its master, seat 2 is free
        RoomInfoResponse2 room = new RoomInfoResponse2();
        room.roomInfo = new RoomDetail2();
        room.roomInfo.roomId = 55L;
        room.roomInfo.type = 2;
        room.roomInfo.seats = new SeatMessage[]{new SeatMessage(), new SeatMessage()};
        room.roomInfo.seats[0].position = 1;
        room.roomInfo.seats[0].player = new PlayerInfo();
        room.roomInfo.seats[0].player.accountId = 7L;
        room.roomInfo.seats[0].player.isMaster = true;
        room.roomInfo.seats[1].position = 2;
        backend.answer(".room.RoomExtObj", "GetRoomInfo", 0, null, room);
        // the room chat's history: one line
        MessageBatch history = new MessageBatch();
        history.msg = new ChatMessage[]{new ChatMessage()};
        history.msg[0].msgType = 1;
        // This one history line is the single room-chat row openRoomPanel expects; it is why the
        // room chat later has 2 rows after one more line.
        history.msg[0].userInfo = user(8L, "Ann");
        history.msg[0].msg = new ChatMessage2();
        history.msg[0].msg.text = new TextContent();
        history.msg[0].msg.text.content = "hi room";
        backend.answer(".room.RoomExtObj", "GetImHistory", 0, null, history);
        // the room service registers the room pushes in the main process (RoomInvitePushTest)
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // The process name must equal the package name before onStart, so that the room service
        // counts as running in the main process.
        info.processName = info.packageName;
        // The static flag outlives each test instance, so onStart runs in the first test only and
        // the pushes are not registered twice.
        if (!roomPushesRegistered) {
            new RoomServiceImpl().onStart();
            roomPushesRegistered = true;
        }
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    private <T extends MessageNano> T sent(String func, T request) throws Exception {
        // Waits for the request and fails the assertion if it never comes. Then it parses the
        // first matching request, not the last.
        assertTrue(awaitClock(() -> backend.received.stream().anyMatch(r -> r.func.equals(func))));
        return MessageNano.mergeFrom(request, backend.received.stream().filter(r -> r.func.equals(func)).findFirst().get().req);
    }

    /** A push of the long link, as MarsTransmitter gets it from the Mars service. */
    private static void push(int cmdId, MessageNano body) {
        CmdMessage message = new CmdMessage();
        message.cmdId = cmdId;
        // Two layers of bytes: the body is serialized on its own and nested in the CmdMessage, and
        // the whole CmdMessage is serialized again for onPush.
        message.body = MessageNano.toByteArray(body);
        MarsTransmitter transmitter = MarsTransmitter.SingletonHolder.INSTANCE;
        // Marked connected before the push is handed over, as while the long link is up.
        transmitter.connected = true;
        transmitter.onPush(cmdId, MessageNano.toByteArray(message));
    }

    /**
     * Builds a user with only id and nickname set, plus an empty Gender and an empty medal icon.
     * It serves as the sender or subject of every chat line, spectator, friend and invite here.
     */
    private static UserInfo user(long id, String name) {
        UserInfo user = new UserInfo();
        user.userId = id;
        user.nickname = name;
        user.sex = new Gender();
        user.medalIcon = "";
        return user;
    }

    /**
     * The MAME screen of room 55 as the loading page opens it, and the operate panel's chat button tapped, once the
     * panel shows the room's seats and its chat history.
     */
    private Fragment openRoomPanel() throws Exception {
        // A four-byte file at the roms path named like the game, so the game file exists; its
        // content is not a playable ROM.
        File rom = new File(RomsManager.getRomsPath() + "kof97.zip");
        rom.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(rom)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        GameInfo2 info = new GameInfo2();
        info.gameId = 5L;
        info.gameName = "kof97";
        info.gamePath = "mame/roms/kof97.zip";
        info.simulatorType = 1;
        // The record's 55 is the room id that later requests are checked against.
        GameRecord record = new GameRecord(info, 7L, "token-7", "127.0.0.1:80", 55L, 1);
        // The record is set both as the jump game model and as the intent's data extra before the
        // activity is built, as the loading page would do.
        EmulatorConfig.setJumpGameModel(record);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MAME4droid.class)
                .putExtra("data", record)
                .putExtra("user_verified_info", new UserVerifiedInfoBean(true, "", "", 30, 100000L))
                .putExtra("key_file_index", 0);
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(MAME4droid.class, intent).setup().get();
        Fragment[] ui = new Fragment[1];
        // The chat button is awaited along with the fragment's view, because the view can exist
        // before the operate panel is inflated.
        assertTrue(awaitClock(() -> (ui[0] = screen.getSupportFragmentManager().findFragmentByTag("EmulatorUIFragment")) != null
                && ui[0].getView() != null && ui[0].getView().findViewById(R.id.vImgChat) != null));
        ui[0].getView().findViewById(R.id.vImgChat).performClick();
        // The result is not asserted; the seat and history checks that follow fail if the panel
        // did not open.
        awaitClock(() -> ui[0].getView().findViewById(R.id.vInterActivePageContent).isShown());
        RecyclerView seats = ui[0].getView().findViewById(R.id.vRecycleNonPlay);
        assertTrue(awaitClock(() -> seats.getChildCount() == 2));
        assertEquals("hi room", roomChatLine(lastRow(ui[0], 1, R.id.vInteractiveItemContent)));
        return ui[0];
    }

    private static void tapTab(Fragment ui, String title) throws InterruptedException {
        RecyclerView tabs = ui.getView().findViewById(R.id.vInterActivePageTab);
        // Five tabs with layout settled, so every child is bound to its title before the titles
        // are compared.
        assertTrue(awaitClock(() -> tabs.getChildCount() == 5 && !tabs.isLayoutRequested()));
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (title.equals(((TextView) tab.findViewById(R.id.vInteractiveTabItem)).getText().toString())) {
                Thread.sleep(650); // the panel takes no second tap within 600 ms
                tab.performClick();
                return;
            }
        }
        // A missing title fails the test instead of silently tapping nothing.
        throw new AssertionError("no tab " + title);
    }

    /** The panel's list once it shows count rows of the tab whose rows hold the view id; its last row. */
    private static View lastRow(Fragment ui, int count, int id) throws InterruptedException {
        RecyclerView list = ui.getView().findViewById(R.id.interactiveRcy);
        // The adapter count, the child count and the view id in the last child must all agree.
        // This ensures the list shows this tab's rows rather than the previous tab's. For count 2,
        // the row returned is child 1.
        assertTrue(awaitClock(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count
                && list.getChildAt(count - 1).findViewById(id) != null));
        return list.getChildAt(count - 1);
    }

    private static String roomChatLine(View row) {
        return ((TextView) row.findViewById(R.id.vInteractiveItemContent)).getText().toString();
    }

    @Test
    public void roomChatLineGoesOutAsUserSpeakAndItsPushShows() throws Exception {
        Fragment ui = openRoomPanel();
        ((EditText) ui.getView().findViewById(R.id.interactiveEdit)).setText("gg");
        ui.getView().findViewById(R.id.interactiveSent).performClick();

        // The request must carry room 55 from the record and the typed text.
        RoomMessage2 speak = sent("UserSpeak", new RoomMessage2());
        assertEquals(55L, speak.roomId);
        assertEquals("gg", speak.msg.text.content);
        // the room's chat push of the line
        MsgResponse line = new MsgResponse();
        line.msg = new ChatMessage();
        line.msg.msgType = 1;
        line.msg.userInfo = user(7L, "Me");
        // The pushed line reuses the sent message, so the row that appears is the echo of what was
        // sent.
        line.msg.msg = speak.msg;
        push(100001, line);
        // Two rows: the history line and the pushed echo, the echo last.
        assertEquals("gg", roomChatLine(lastRow(ui, 2, R.id.vInteractiveItemContent)));
    }

    @Test
    public void spectatorsTabListsTheRoomsWatchers() throws Exception {
        GetRoomVisitorListResponse watchers = new GetRoomVisitorListResponse();
        watchers.visitors = new InvitationUser[]{new InvitationUser()};
        watchers.visitors[0].accountId = 10L;
        watchers.visitors[0].userInfo = user(10L, "Cid");
        // Registered before the panel opens, so the tab's request gets this answer.
        backend.answer(".room.RoomExtObj", "GetRoomVisitorList", 0, null, watchers);
        Fragment ui = openRoomPanel();

        tapTab(ui, "观众列表");

        // The spectators request names room 55.
        assertEquals(55L, sent("GetRoomVisitorList", new RoomPageQuery()).roomId);
        assertEquals("Cid", ((TextView) lastRow(ui, 1, R.id.vInvitationItemName).findViewById(R.id.vInvitationItemName)).getText().toString());
    }

    @Test
    public void masterInvitesAnOnlineFriend() throws Exception {
        OnlineFriendListResponse friends = new OnlineFriendListResponse();
        friends.infos = new FriendInfo[]{new FriendInfo()};
        friends.infos[0].userInfo = user(9L, "Bob");
        backend.answer(".user.UserExtObj", "FetchOnlineFriend", 0, null, friends);
        backend.answer(".room.RoomExtObj", "InvitePlayer", 0, null, new InvitePlayerResponse());
        Fragment ui = openRoomPanel();
        // the room's seat push: the user sits in seat 1 as its master
        SeatUpdateEvent seated = new SeatUpdateEvent();
        seated.accountId = 7L;
        seated.position = 1;
        seated.event = 1;
        // 100021 is the seat command. The push goes out before the friends tab opens, and the
        // invite button on the friend's row is then awaited.
        push(100021, seated);

        tapTab(ui, "在线好友");
        // Only waits for the friends request; the parsed message is not used.
        sent("FetchOnlineFriend", new app.proto.EmptyMessage6());
        View row = lastRow(ui, 1, R.id.vInvitationItemName);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.vInvitationItemName)).getText().toString());
        // The invite button is awaited to be shown before the tap, since the tap only counts on a
        // shown button.
        assertTrue(awaitClock(() -> row.findViewById(R.id.vInvitationItemBtn).isShown()));
        row.findViewById(R.id.vInvitationItemBtn).performClick();

        // The invite names the friend's account (9) and the panel's room (55).
        InvitePlayerRequest invite = sent("InvitePlayer", new InvitePlayerRequest());
        assertEquals(9L, invite.accountId);
        assertEquals(55L, invite.roomId);
    }

    @Test
    public void squareTabShowsItsHistoryOnceAndPushedLines() throws Exception {
        GetSquareImHistoryResponse history = new GetSquareImHistoryResponse();
        history.infos = new ChatMessage3[]{new ChatMessage3()};
        history.infos[0].type = 1;
        history.infos[0].comMsg = new UserImInfo();
        history.infos[0].comMsg.userInfo = user(11L, "Dee");
        history.infos[0].comMsg.imMsg = new ChatMessage2();
        history.infos[0].comMsg.imMsg.text = new TextContent();
        history.infos[0].comMsg.imMsg.text.content = "hi square";
        backend.answer(".system.SystemExtObj", "GetSquareImHistory", 0, null, history);
        Fragment ui = openRoomPanel();

        tapTab(ui, "火星广场");
        // On the first visit the square tab shows its one history row.
        lastRow(ui, 1, R.id.vGameItemSquareContent);
        tapTab(ui, "房间聊天");
        assertEquals("hi room", roomChatLine(lastRow(ui, 1, R.id.vInteractiveItemContent)));
        tapTab(ui, "火星广场");
        // Coming back to the square tab asks for the history again: there are two requests in all.
        assertTrue(awaitClock(() -> backend.received.stream().filter(r -> r.func.equals("GetSquareImHistory")).count() == 2));
        // Even so, the tab holds one row, not two, so a reload replaces the list instead of adding
        // to it.
        assertEquals("hi square", ((TextView) lastRow(ui, 1, R.id.vGameItemSquareContent).findViewById(R.id.vGameItemSquareContent)).getText().toString());
        // a square line pushed by the long link
        UserImInfo line = new UserImInfo();
        line.userInfo = user(12L, "Eve");
        line.imMsg = new ChatMessage2();
        line.imMsg.text = new TextContent();
        line.imMsg.text.content = "pushed";
        // 101003 is the square push command; the pushed line becomes the second row, after the
        // history.
        push(101003, line);
        assertEquals("pushed", ((TextView) lastRow(ui, 2, R.id.vGameItemSquareContent).findViewById(R.id.vGameItemSquareContent)).getText().toString());
    }

    @Test
    public void pushedInviteIsJoinedFromTheInvitesTab() throws Exception {
        Fragment ui = openRoomPanel();
        RoomInvite invite = new RoomInvite();
        invite.roomId = 77L;
        invite.gameInfo = new GameInfo2();
        invite.gameInfo.gameName = "sf2";
        invite.inviteUser = user(13L, "Fay");
        // The invite is pushed while the room chat tab is shown, and the invites tab still lists
        // it when opened afterwards.
        push(100032, invite);

        tapTab(ui, "邀请信息");
        View join = lastRow(ui, 1, R.id.vGameItemSquareInviteJoin).findViewById(R.id.vGameItemSquareInviteJoin);
        assertTrue(awaitClock(join::isShown));
        join.performClick();

        // Accepting asks for the invite's room, 77, not the room 55 the panel belongs to.
        assertEquals(77L, sent("AcceptInvite", new RoomRequest4()).roomId);
    }

    @Test
    public void everyPushedInviteShowsInTheInvitesTab() throws Exception {
        Fragment ui = openRoomPanel();
        tapTab(ui, "邀请信息");
        // The tab is already shown, so each push must add a row right away: 1 row after the first,
        // 2 after the second.
        for (int count = 1; count <= 2; count++) {
            RoomInvite invite = new RoomInvite();
            invite.gameInfo = new GameInfo2();
            invite.inviteUser = user(13L, "Fay");
            push(100032, invite);
            lastRow(ui, count, R.id.vGameItemSquareInviteJoin);
        }

        // the tab shown again lists both invites
        tapTab(ui, "房间聊天");
        assertEquals("hi room", roomChatLine(lastRow(ui, 1, R.id.vInteractiveItemContent)));
        tapTab(ui, "邀请信息");
        // After switching away and back, both invites are still listed.
        lastRow(ui, 2, R.id.vGameItemSquareInviteJoin);
    }
}
