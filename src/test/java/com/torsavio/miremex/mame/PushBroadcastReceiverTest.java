/*
 * Checks that the push broadcast receiver turns incoming intents into messages on a handler it is
 * given. The "what" comes from the cmd_id extra. A known command's JSON "data" extra is parsed
 * into a typed object. A command it doesn't parse still arrives, with only its id. Messages are
 * collected on the main looper and read after it is idled.
 */
package com.torsavio.miremex.mame;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.proto.RoomInvite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Room pushes (long-link broadcasts) reach the in-game handler as typed messages. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class PushBroadcastReceiverTest {
    @Test
    public void roomInvitePushBecomesHandlerMessage() {
        final List<Message> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The looper recycles a message once handleMessage returns, so a copy is kept
                // instead of the original.
                got.add(Message.obtain(msg));
            }
        };
        PushBroadcastReceiver receiver = new PushBroadcastReceiver(handler);
        // 100032 is the room-invite command. Its data is the JSON that becomes a RoomInvite with
        // inviterName and inviterId; the number 7 is read into a long.
        Intent invite = new Intent().putExtra("cmd_id", 100032).putExtra("data", "{\"inviterName\":\"Ann\",\"inviterId\":7}");
        receiver.onReceive(RuntimeEnvironment.getApplication(), invite);
        // Carries no data extra at all, yet a message with what 99 still has to arrive.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtra("cmd_id", 99));
        // The receiver only posts to the handler, so nothing reaches the list until the main
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        // Both messages arrive in the order the intents were received: the invite first, command
        // 99 second.
        assertEquals(2, got.size());
        assertEquals(100032, got.get(0).what);
        assertTrue(got.get(0).obj instanceof RoomInvite);
        assertEquals("Ann", ((RoomInvite) got.get(0).obj).inviterName);
        assertEquals(7L, ((RoomInvite) got.get(0).obj).inviterId);
        assertEquals(99, got.get(1).what);
    }
}
