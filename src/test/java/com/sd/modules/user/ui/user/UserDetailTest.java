/*
 * Drives another user's profile page against a backend that is started before and stopped after
 * each test. Answers for the profile, the game count and the friend application are registered
 * first, and then the page is opened for user 42 while uid 7 is signed in. The test checks the
 * profile request and the shown name, id and add-friend label. It follows the avatar click to
 * ShowBigPhotoActivity and the history row to GameRecordActivity. Finally it taps add-friend and
 * waits for the profile to be fetched a second time. Requests are picked out of backend.received
 * by function name, because several different calls share that list.
 */
package com.sd.modules.user.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import java.util.Collections;

import app.proto.ApplyUserMessage;
import app.proto.EmptyRequest3;
import app.proto.GameInfo2;
import app.proto.GameInfoListResponse;
import app.proto.GameNumsResponse;
import app.proto.Gender;
import app.proto.PageRequest3;
import app.proto.UserInfo;
import app.proto.UserPairRequest;
import app.proto.UserRelation;
import app.rpc.ext.PresenterCalls;
import app.service.ServiceLocator;
import app.user.UserService;
import backend.BackendStandIn;

/**
 * Another user's profile page loads the profile and the count of games played, opens the
 * avatar in the big photo viewer and the list of games played (/user/record), and "add friend"
 * applies for the friendship and reloads the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UserDetailTest {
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
     * Counts the recorded requests with the given function name; used to detect the second
     * GetUserProfile that follows the add-friend tap.
     */
    private long calls(String func) {
        return backend.received.stream().filter(r -> r.func.equals(func)).count();
    }

    @Test
    public void profileShowsAndAddFriendApplies() throws Exception {
        ServiceLocator.getService(UserService.class).getLoginManager().onLoginResult(1, "token-7", 7L, false);
        // friendType 0 is the relation for which the page labels the friend button with
        // user_add_friend, as asserted below.
        UserRelation relation = new UserRelation();
        relation.friendType = 0;
        relation.info = new UserInfo();
        relation.info.userId = 42;
        relation.info.nickname = "Tom";
        relation.info.avatar = "https://img.test/tom.png";
        relation.info.sex = new Gender();
        relation.info.sex.sexTagId = 3;
        backend.answer(".user.UserExtObj", "GetUserProfile", 0, null, relation);
        GameNumsResponse nums = new GameNumsResponse();
        nums.nums = 5;
        backend.answer(".game.GameExtObj", "GetUserGameNums", 0, null, nums);
        // ApplyFriend is answered with an EmptyRequest3; the test checks only the request sent and
        // the page reload that follows.
        backend.answer(".user.UserExtObj", "ApplyFriend", 0, null, new EmptyRequest3());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("USER_ID", 42L);
        // visible() attaches and lays out the views, which the text checks and later clicks act
        // on.
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().visible().get();
        TextView num = activity.findViewById(R.id.tvNum);
        // The count text becoming "5" shows that the GetUserGameNums answer reached the page.
        assertTrue(PresenterCalls.awaitMain(() -> "5".equals(num.getText().toString())));

        // Decodes the first recorded GetUserProfile body: userId is the viewed user from the
        // USER_ID extra (42), and curUserId is the signed-in uid 7.
        UserPairRequest sent = MessageNano.mergeFrom(new UserPairRequest(), backend.received.stream()
                .filter(r -> r.func.equals("GetUserProfile")).findFirst().get().req);
        assertEquals(42L, sent.userId);
        assertEquals(7L, sent.curUserId);
        assertEquals("Tom", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        // The id line is the user_format_id string with the user id appended directly, so here it
        // is that prefix followed by "42".
        assertEquals(activity.getString(R.string.user_format_id) + "42", ((TextView) activity.findViewById(R.id.tvID)).getText().toString());
        assertEquals(activity.getString(R.string.user_add_friend), ((TextView) activity.findViewById(R.id.tvFriend)).getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        activity.findViewById(R.id.ivAvatar).performClick();
        Intent photo = null;
        // Each pass sleeps 20 ms and advances the main looper by 100 ms, then pops the
        // application's next started intent, for at most 500 passes; if none arrives, photo stays
        // null and the next line throws.
        for (int i = 0; i < 500 && photo == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            photo = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ShowBigPhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The viewer gets the avatar URL as a one-element "PHOTO" list, so its pager has exactly
        // one page.
        assertEquals(Collections.singletonList("https://img.test/tom.png"), photo.getStringArrayListExtra("PHOTO"));
        ShowBigPhotoActivity viewer = Robolectric.buildActivity(ShowBigPhotoActivity.class, photo).setup().get();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewPager)).getAdapter().getCount());

        GameInfo2 game = new GameInfo2();
        game.gameId = 31;
        game.gameName = "Metal Slug";
        GameInfoListResponse played = new GameInfoListResponse();
        played.gameInfos = new GameInfo2[]{game};
        // The history answer is registered before the records page is built, because that page
        // sends GetUserGameHistory.
        backend.answer(".game.GameExtObj", "GetUserGameHistory", 0, null, played);
        activity.findViewById(R.id.clHistory).performClick();
        Intent history = null;
        for (int i = 0; i < 500 && history == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            history = shadowOf(app).getNextStartedActivity();
        }
        GameRecordActivity records = Robolectric.buildActivity(GameRecordActivity.class, history).setup().visible().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Waits until the first row is bound, which needs both the history answer and a laid-out
        // visible list.
        assertTrue(PresenterCalls.awaitMain(() -> list.findViewHolderForAdapterPosition(0) != null));
        PageRequest3 page = MessageNano.mergeFrom(new PageRequest3(), backend.received.stream()
                .filter(r -> r.func.equals("GetUserGameHistory")).findFirst().get().req);
        assertEquals(42L, page.userId);
        // The records page asks for page 1 first, for the user taken from the profile page (42).
        assertEquals(1, page.page);
        assertEquals("Metal Slug", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());

        activity.findViewById(R.id.clFriend).performClick();
        // A second GetUserProfile after the add-friend tap is the reload; only after it is the
        // ApplyFriend request decoded, and its applyUserId must be the viewed user.
        assertTrue(PresenterCalls.awaitMain(() -> calls("GetUserProfile") == 2));
        ApplyUserMessage apply = MessageNano.mergeFrom(new ApplyUserMessage(), backend.received.stream()
                .filter(r -> r.func.equals("ApplyFriend")).findFirst().get().req);
        assertEquals(42L, apply.applyUserId);
    }
}
