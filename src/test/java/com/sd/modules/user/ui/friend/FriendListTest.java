/*
 * Starts the friend list through the /user/friend route. The list must load page 1 with size 20,
 * show Tom as offline, and show the pending-request count 2. The requests header then opens the
 * request list, where agreeing to Ann's request sends FriendManage. Each start is found by polling
 * the application's started intents, and each activity is built from that intent.
 */
package com.sd.modules.user.ui.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.protobuf.nano.MessageNano;
import com.sd.modules.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.proto.ApplyFriendListResponse;
import app.proto.EmptyResponse;
import app.proto.FriendInfo;
import app.proto.FriendOpRequest;
import app.proto.PageInfo2;
import app.proto.StatsMessage;
import app.proto.UserInfo;
import app.rpc.ext.PresenterCalls;
import app.service.ServiceLocator;
import app.user.UserService;
import backend.BackendStandIn;

/**
 * The Me grid's 好友 entry (/user/friend) opens the friend list, which loads the first page of
 * friends from the backend, shows each with its online state and the count of pending requests;
 * the requests header opens the request list (/user/friend/req), where agreeing is sent to the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FriendListTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.startBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    @Test
    public void friendRouteListsTheFriends() throws Exception {
        // Records user 7 as logged in before any friend call goes out.
        ServiceLocator.getService(UserService.class).getLoginManager().onLoginResult(1, "token-7", 7L, false);
        FriendInfo friend = new FriendInfo();
        friend.userInfo = new UserInfo();
        friend.userInfo.userId = 42;
        friend.userInfo.nickname = "Tom";
        // onlineStatus 0 is expected to show the user_friend_offline string.
        friend.onlineStatus = 0;
        StatsMessage page = new StatsMessage();
        // applyTotal 2 is the pending-request count the header is expected to show as "2".
        page.applyTotal = 2;
        page.infos = new FriendInfo[]{friend};
        backend.answer(".user.UserExtObj", "FetchFriendList", 0, null, page);

        Application app = RuntimeEnvironment.getApplication();
        // The route's start does not show up at once, so the loop polls up to 500 rounds, sleeping
        // 20 ms and advancing the main looper 100 ms each time.
        ARouter.getInstance().build("/user/friend").navigation(app);
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(FriendListActivity.class.getName(), next.getComponent().getClassName());

        FriendListActivity activity = Robolectric.buildActivity(FriendListActivity.class, next).setup().visible().get();
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        // Row 0 exists only once FetchFriendList has been answered and bound.
        assertTrue(PresenterCalls.awaitMain(() -> recycler.findViewHolderForAdapterPosition(0) != null));

        BackendStandIn.Received call = backend.received.stream()
                .filter(r -> r.func.equals("FetchFriendList")).findFirst().get();
        PageInfo2 sent = MessageNano.mergeFrom(new PageInfo2(), call.req);
        // The first load asks for page 1 with a page size of 20.
        assertEquals(1L, sent.page);
        assertEquals(20, sent.size);
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvNum)).getText().toString());
        TextView name = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName);
        TextView status = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStatus);
        assertEquals("Tom", name.getText().toString());
        assertEquals(activity.getString(R.string.user_friend_offline), status.getText().toString());

        UserInfo asking = new UserInfo();
        asking.userId = 55;
        asking.nickname = "Ann";
        ApplyFriendListResponse requests = new ApplyFriendListResponse();
        requests.total = 1;
        requests.infos = new UserInfo[]{asking};
        // The request list's answers are queued before that page is built and makes its calls.
        backend.answer(".user.UserExtObj", "ApplyFriendList", 0, null, requests);
        backend.answer(".user.UserExtObj", "FriendManage", 0, null, new EmptyResponse());
        // Tapping the clTitle header starts the request list; its start is polled for in the same
        // way as the route.
        activity.findViewById(R.id.clTitle).performClick();
        Intent req = null;
        for (int i = 0; i < 500 && req == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            req = shadowOf(app).getNextStartedActivity();
        }
        FriendReqListActivity reqList = Robolectric.buildActivity(FriendReqListActivity.class, req).setup().visible().get();
        RecyclerView reqRecycler = reqList.findViewById(R.id.recyclerView);
        assertTrue(PresenterCalls.awaitMain(() -> reqRecycler.findViewHolderForAdapterPosition(0) != null));
        assertEquals("Ann", ((TextView) reqRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());
        // Taps agree on Ann's row, then waits until a FriendManage request has arrived.
        reqRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAgree).performClick();
        assertTrue(PresenterCalls.awaitMain(() -> backend.received.stream().anyMatch(r -> r.func.equals("FriendManage"))));
        FriendOpRequest agreed = MessageNano.mergeFrom(new FriendOpRequest(), backend.received.stream()
                .filter(r -> r.func.equals("FriendManage")).findFirst().get().req);
        // friendId is the requester, 55, and opType 1 is what agreeing sends.
        assertEquals(55L, agreed.friendId);
        assertEquals(1, agreed.opType);
    }
}
