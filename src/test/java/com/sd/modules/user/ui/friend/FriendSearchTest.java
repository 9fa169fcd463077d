/*
 * Checks the friend search against a per-test backend answering FetchSearchUserList. One test
 * opens the search from the friend list's title bar icon by capturing the started intent. It then
 * types a keyword and checks both the request sent and the row shown. The other draws a found
 * user's avatar with native graphics. It probes pixels of its clip path to see whether radii set
 * after layout change the outline at once.
 */
package com.sd.modules.user.ui.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Region;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.sd.modules.common.widget.AvatarImageView;
import com.sd.modules.common.widget.CommonTitleBar;
import com.sd.modules.common.widget.RoundedImageView;
import com.sd.modules.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.proto.RecordList;
import app.proto.SearchUserListQuery;
import app.proto.UserOnlineInfo;
import app.rpc.ext.PresenterCalls;
import app.service.ServiceLocator;
import app.user.UserService;
import backend.BackendStandIn;

/**
 * The friend list's add icon opens the friend search (/user/friend/search); a typed keyword is
 * searched at the backend and the users it answers are listed with their ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FriendSearchTest {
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

    /**
     * Builds a one-user answer with total 1, the same record the listing test builds inline.
     */
    private static RecordList found(long userId, String nickname) {
        UserOnlineInfo user = new UserOnlineInfo();
        user.userId = userId;
        user.nickname = nickname;
        user.icon = "";
        user.onlineStatus = 100;
        RecordList found = new RecordList();
        found.total = 1;
        found.infos = new UserOnlineInfo[]{user};
        return found;
    }

    /** Whether the view's clip outline leaves out its pixel (x, y). */
    private static boolean clippedAt(RoundedImageView view, int x, int y) {
        // The path is intersected with the view's bounds, so any pixel outside the outline, or
        // outside the view, counts as clipped.
        Region shape = new Region();
        shape.setPath(view.path, new Region(0, 0, view.getWidth(), view.getHeight()));
        return !shape.contains(x, y);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the avatar's clip outline is a real path
    public void aFoundUsersAvatarTakesNewCornersAfterItIsLaidOut() throws Exception {
        // The login comes before the screen is built.
        ServiceLocator.getService(UserService.class).getLoginManager().onLoginResult(1, "token-7", 7L, false);
        backend.answer(".user.UserExtObj", "FetchSearchUserList", 0, null, found(42, "Tom"));
        // visible() attaches the window so layout runs and the avatar gets a non-zero width.
        FriendSearchActivity search = Robolectric.buildActivity(FriendSearchActivity.class).setup().visible().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("Tom");
        RecyclerView recycler = search.findViewById(R.id.recyclerView);
        assertTrue(PresenterCalls.awaitMain(() -> search.getAdapter().getData().size() == 1));
        // Idling after the data arrives lets the RecyclerView bind and lay out the row before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        RoundedImageView avatar = ((AvatarImageView) recycler.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ivAvatar)).avatarView;
        int size = avatar.getWidth();
        assertTrue(size > 0);
        // Drawn round: the corner is cut off, the middle is not.
        assertTrue(clippedAt(avatar, 0, 0));
        assertFalse(clippedAt(avatar, size / 2, size / 2));

        // Square corners, given after the layout at the same size, apply at once.
        avatar.setRadius(0);
        assertFalse(clippedAt(avatar, 0, 0));
        // And round ones again, given per corner.
        float half = size / 2f;
        // Eight values, an x and y radius for each of the four corners, each half the width, so
        // the corners are cut again and the middle is kept.
        avatar.setRii(new float[]{half, half, half, half, half, half, half, half});
        assertTrue(clippedAt(avatar, 0, 0));
        assertFalse(clippedAt(avatar, size / 2, size / 2));
    }

    @Test
    public void typedKeywordListsTheUsersFound() throws Exception {
        ServiceLocator.getService(UserService.class).getLoginManager().onLoginResult(1, "token-7", 7L, false);
        UserOnlineInfo user = new UserOnlineInfo();
        user.userId = 42;
        user.nickname = "Tom";
        user.icon = "";
        user.onlineStatus = 100;
        RecordList found = new RecordList();
        found.total = 1;
        found.infos = new UserOnlineInfo[]{user};
        backend.answer(".user.UserExtObj", "FetchSearchUserList", 0, null, found);

        Application app = RuntimeEnvironment.getApplication();
        FriendListActivity list = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        ((CommonTitleBar) list.findViewById(R.id.vTitle)).rightImageView.performClick();
        Intent next = null;
        // Up to 500 passes, each sleeping 20 ms and advancing the looper by 100 ms. The loop stops
        // at the first started activity; if none starts, next stays null and the assertion below
        // throws.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(FriendSearchActivity.class.getName(), next.getComponent().getClassName());

        // The search screen is built with the captured intent, so it gets whatever extras the
        // friend list put in it.
        FriendSearchActivity search = Robolectric.buildActivity(FriendSearchActivity.class, next).setup().visible().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("Tom");
        RecyclerView recycler = search.findViewById(R.id.recyclerView);
        assertTrue(PresenterCalls.awaitMain(() -> search.getAdapter().getData().size() == 1));
        shadowOf(Looper.getMainLooper()).idle();

        BackendStandIn.Received call = backend.received.stream()
                .filter(r -> r.func.equals("FetchSearchUserList")).findFirst().get();
        SearchUserListQuery sent = MessageNano.mergeFrom(new SearchUserListQuery(), call.req);
        assertEquals("Tom", sent.keyword);
        // The first search asks for page 1.
        assertEquals(1L, sent.page);
        TextView name = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName);
        TextView id = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvID);
        assertEquals("Tom", name.getText().toString());
        // The id line is the user_format_id string followed by the user id, e.g. that string +
        // "42".
        assertEquals(search.getString(R.string.user_format_id) + "42", id.getText().toString());
    }
}
