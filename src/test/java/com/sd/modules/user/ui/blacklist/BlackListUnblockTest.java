/*
 * Loads the blacklist screen for logged-in user 7, with a ban list of Ann (41) and Tom (42).
 * Tapping 移出黑名单 on the second row must send FriendOp for user 42 and leave only Ann in the
 * adapter. The FriendOp answer is queued before the screen is built, so the tap completes without
 * further setup.
 */
package com.sd.modules.user.ui.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.sd.modules.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.proto.FriendWrapper;
import app.proto.UserInfo3;
import app.proto.UserList;
import app.proto.UserOpInfo;
import app.rpc.ext.PresenterCalls;
import app.service.ServiceLocator;
import app.user.UserService;
import backend.BackendStandIn;

/**
 * The blacklist screen lists the blocked users from the backend;
 * 移出黑名单 on a row sends FriendOp type 4 for that user and takes the row off the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BlackListUnblockTest {
    /**
     * Started in setUp and stopped in tearDown, so each test sees only its own requests.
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

    private static UserInfo3 user(long id, String name) {
        UserInfo3 user = new UserInfo3();
        user.id = id;
        user.name = name;
        return user;
    }

    @Test
    public void unblockTakesTheUserOffTheList() throws Exception {
        // Records user 7 as logged in before the screen asks for its ban list.
        ServiceLocator.getService(UserService.class).getLoginManager().onLoginResult(1, "token-7", 7L, false);
        UserList banned = new UserList();
        banned.users = new UserInfo3[]{user(41, "Ann"), user(42, "Tom")};
        backend.answer(".friend.FriendExtObj", "FetchBanList", 0, null, banned);
        FriendWrapper unblocked = new FriendWrapper();
        unblocked.friend = user(42, "Tom");
        // The FriendOp answer names Tom, user 42, the user being unblocked.
        backend.answer(".friend.FriendExtObj", "FriendOp", 0, null, unblocked);

        // Settings starts this screen from its 黑名单 row (a row its setView keeps hidden).
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rvBlackList);
        // Row 1 exists only after the ban list has been answered and bound, so this waits for the
        // load.
        assertTrue(PresenterCalls.awaitMain(() -> list.findViewHolderForAdapterPosition(1) != null));
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvName);
        assertEquals("Tom", second.getText().toString());

        // Taps the unblock button on Tom's row; success shrinks the adapter data from 2 entries to
        // 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvOutBlackList).performClick();
        assertTrue(PresenterCalls.awaitMain(() -> activity.adapter.getData().size() == 1));

        byte[] op = backend.received.stream().filter(r -> r.func.equals("FriendOp")).findFirst().get().req;
        UserOpInfo sent = MessageNano.mergeFrom(new UserOpInfo(), op);
        // The screen sends opType 4 to unblock, and id is the tapped row's user, 42.
        assertEquals(4, sent.opType);
        assertEquals(42L, sent.id);
        // Ann remains, so the tapped row was removed rather than the first one.
        assertEquals("Ann", activity.adapter.getData().get(0).name);
    }
}
