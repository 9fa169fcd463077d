package com.torsavio.miremex.mame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.miremex.room_join.RoomDetailActivity;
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
import java.time.Duration;
import java.time.Instant;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.proto.EmptyMessage8;
import app.proto.GameInfo2;
import app.proto.PlayerInfo;
import app.proto.RealNameInfo2;
import app.proto.RoomDetail2;
import app.proto.RoomIdRequest;
import app.proto.RoomInfoResponse2;
import app.proto.RoomMessage2;
import app.proto.SeatMessage;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/**
 * Joining a room of the hall (its detail page, 加入) opens the loading page and the MAME screen,
 * whose room page is that room's: its header, the room info it asks for and its chat carry the room id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RoomGameTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.serveGameBackend();
        // An adult, real-name user with a large play duration is returned for the verified-info
        // call, so the join flow goes on to the game.
        RealNameInfo2 adult = new RealNameInfo2();
        adult.isReal = true;
        adult.age = 30;
        adult.playDuration = 100000L;
        backend.answer(".user.UserExtObj", "FetchUserVerifiedInfo", 0, null, adult);
        // Granted before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    /**
     * Runs the main looper, its clock going on, while the emulator's and ARouter's own threads work, until
     * done holds, for at most 20 s on the wall clock (in this class System.currentTimeMillis is the looper's).
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper 100 ms and then sleeps 10 ms of wall time so the other
        // threads can run. Because each round costs at least 10 ms, 20 s of wall time allows at
        // most about 2000 rounds.
        for (Instant end = Instant.now().plusSeconds(20); !done.getAsBoolean() && Instant.now().isBefore(end); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TimeUnit.MILLISECONDS.sleep(10);
        }
        // The condition is checked once more, so a state reached exactly at the deadline still
        // counts. A false result is left to the caller's assertTrue.
        return done.getAsBoolean();
    }

    /** The next screen the app starts (a route starts it from the application, after ARouter's interceptors). */
    private static Intent nextStarted() throws InterruptedException {
        // A one-element array lets the lambda keep what it found. The leading null check stops
        // further polling once an intent is held; polling again would pop the next intent and lose
        // this one.
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Null if no activity was started within await's 20 s.
        return next[0];
    }

    /** The request the app sent for func, last of them. */
    private <M extends MessageNano> M sent(String func, M message) throws Exception {
        // Every matching request overwrites the slot, so the one that remains is the last one
        // sent. If there was none, the slot stays null and mergeFrom fails.
        BackendStandIn.Received[] last = new BackendStandIn.Received[1];
        backend.received.stream().filter(r -> r.func.equals(func)).forEach(r -> last[0] = r);
        // The raw request bytes are parsed into the given message, which is returned filled.
        return MessageNano.mergeFrom(message, last[0].req);
    }

    @Test
    public void joiningARoomReachesItsRoomInGame() throws Exception {
        // A four-byte file at the roms path named like the game, so the game file exists when the
        // loading page looks. Its content is not a playable ROM.
        File rom = new File(RomsManager.getRomsPath() + "kof97.zip");
        rom.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(rom)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        RoomInfoResponse2 room = new RoomInfoResponse2();
        room.roomInfo = new RoomDetail2();
        room.roomInfo.roomId = 42;
        room.roomInfo.roomName = "街机";
        room.roomInfo.gameInfo = new GameInfo2();
        room.roomInfo.gameInfo.gameId = 5L;
        room.roomInfo.gameInfo.gameName = "kof97";
        room.roomInfo.gameInfo.gamePath = "mame/roms/kof97.zip";
        room.roomInfo.gameInfo.simulatorType = 1;
        room.roomInfo.gameInfo.isOnline = 1;
        // Seat 1 is held by a master player and seat 2 is empty; these two seats are the two rows
        // awaited on the room page.
        SeatMessage host = new SeatMessage();
        host.position = 1;
        host.player = new PlayerInfo();
        host.player.accountId = 8L;
        host.player.isMaster = true;
        SeatMessage free = new SeatMessage();
        free.position = 2;
        room.roomInfo.seats = new SeatMessage[]{host, free};
        // The room info is registered before the detail page is built, because the page asks for
        // it while it is set up.
        backend.answer(".room.RoomExtObj", "GetRoomInfo", 0, null, room);
        backend.answer(".room.RoomExtObj", "UserSpeak", 0, null, new EmptyMessage8());

        // the hall's room opens its detail page with the room's id; the user taps 加入
        RoomDetailActivity detail = Robolectric.buildActivity(RoomDetailActivity.class,
                new Intent().putExtra("room_id", 42L)).setup().get();
        // A non-empty room name shows the room info has loaded, and only then is the join button
        // tapped.
        assertTrue(await(() -> ((TextView) detail.findViewById(com.miremex.R.id.vGameDetailRoomName)).length() > 0));
        detail.findViewById(com.miremex.R.id.vGameDetailJoin).performClick();
        Intent loading = nextStarted();
        assertEquals(MameLoadingActivity.class.getName(), loading.getComponent().getClassName());
        // The loading page is built from the exact intent the detail page started, so the extras
        // carrying the room go on.
        Robolectric.buildActivity(MameLoadingActivity.class, loading).setup();
        Intent game = nextStarted();
        assertEquals(MAME4droid.class.getName(), game.getComponent().getClassName());
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(MAME4droid.class, game).setup().get();
        Fragment[] ui = new Fragment[1];
        // The fragment can exist before its view does, so both are awaited before the page is
        // searched.
        assertTrue(await(() -> (ui[0] = screen.getSupportFragmentManager().findFragmentByTag("EmulatorUIFragment")) != null
                && ui[0].getView() != null));
        // the room page shows the room's seats, as its room info answers
        View page = ui[0].requireView();
        // One row per seat in the answer, including the empty one: 2.
        assertTrue(await(() -> ((RecyclerView) page.findViewById(R.id.vRecycleNonPlay)).getChildCount() == 2));
        // a line of room chat
        ((EditText) page.findViewById(R.id.interactiveEdit)).setText("hi");
        page.findViewById(R.id.interactiveSent).performClick();
        // Waits for the chat line's request, so the recorded requests are complete before they are
        // read.
        assertTrue(await(() -> backend.received.stream().anyMatch(r -> r.func.equals("UserSpeak"))));

        // The room id is shown padded to five digits: 42 becomes 00042.
        assertEquals("房间 00042", ((TextView) page.findViewById(R.id.interactiveRoomId)).getText().toString());
        // Both requests carry 42, the id given only to the detail page's intent, which shows it
        // was passed through the loading page into the game.
        assertEquals(42L, sent("GetRoomInfo", new RoomIdRequest()).roomId);
        assertEquals(42L, sent("UserSpeak", new RoomMessage2()).roomId);
    }
}
