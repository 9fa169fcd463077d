/*
 * Feeds a single room-invite push into MarsTransmitter as raw bytes and waits for InviteTipsHelper
 * to hold a showing tip whose author line carries the inviter's name. The push is two nested
 * protobuf nano messages: a RoomInvite serialized into the body of a CmdMessage, which is
 * serialized again and passed with the same command id. Before that, the process name and the room
 * service's onStart must be in place so the push handler is registered, and the transmitter must
 * be marked connected.
 */
package com.sd.modules.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.protobuf.nano.MessageNano;
import com.sd.modules.game.R;
import com.sd.service.impl.room.RoomServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.net.proxy.CmdMessage;
import app.network.MarsTransmitter;
import app.proto.RoomInvite;
import app.rpc.ext.PresenterCalls;
import game.invite.tips.InviteTipsHelper;

/**
 * A room-invite push off the long link (cmd 100032, as MarsTransmitter gets it from the Mars
 * service) goes through the room service's push handler and the event bus to RoomInit, which shows
 * the invite tip on the screen in front.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RoomInvitePushTest {
    @Test
    public void invitePushShowsTheInviteTip() throws Exception {
        // On a device the application's process name defaults to its package; Robolectric leaves it null,
        // and the room service registers its push handlers only in the main process.
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        info.processName = info.packageName;
        new RoomServiceImpl().onStart(); // as ServiceLocator starts it when RoomInit.delayInit loads it
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Only inviterName shows up in the assertion; the ids and game name are set but not
        // checked.
        RoomInvite invite = new RoomInvite();
        invite.inviterName = "Ann";
        invite.inviterId = 7L;
        invite.roomId = 55L;
        invite.gameName = "KOF97";
        CmdMessage push = new CmdMessage();
        // The command id appears twice, inside the CmdMessage and as onPush's first argument; both
        // carry 100032 here.
        push.cmdId = 100032;
        push.body = MessageNano.toByteArray(invite);
        MarsTransmitter transmitter = MarsTransmitter.SingletonHolder.INSTANCE;
        transmitter.connected = true; // as ConnectService sets it when the long link starts
        transmitter.onPush(100032, MessageNano.toByteArray(push));

        // The tip appears only after the push has passed through the event bus, so the test polls
        // the main looper for it before reading its content view.
        assertTrue(PresenterCalls.awaitMain(() -> InviteTipsHelper.INSTANCE.getCurrentTip() != null));
        assertTrue(InviteTipsHelper.INSTANCE.getCurrentTip().isShowing());
        TextView author = InviteTipsHelper.INSTANCE.getCurrentTip().getContentView().findViewById(R.id.vInvitationAuthor);
        assertEquals("Ann邀请你加入游戏", author.getText().toString());
    }
}
