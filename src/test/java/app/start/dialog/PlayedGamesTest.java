/*
 * Tests for the start-game tab: the played-games request and its answer, the tab's reaction to a
 * login, and the uninstall button. Tab records the games passed to showGameList and whether
 * onLogin was called. Every test starts and stops a BackendStandIn, but only the first queues an
 * answer.
 */
package app.start.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.proto.CollectionInfo;
import app.proto.GameInfo2;
import app.proto.GameListResponse;
import app.rpc.ext.PresenterCalls;
import app.session.UserSession;
import backend.BackendStandIn;
import com.dalvenix.core.app.BaseApp;
import com.sd.service.impl.user.login.LoginManager;
import com.tencent.mmkv.MMKV;

/** Start-game tab: the played-games page asks the backend and hands the games to the tab; a login refreshes it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PlayedGamesTest {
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
     * The tab implements only what the tests watch and ignores every other view call.
     */
    static final class Tab implements StartGameView {
        final List<GameInfo2> shown = new ArrayList<>();
        boolean loggedIn;

        public void showGameList(GameInfo2[] gameList) { shown.addAll(List.of(gameList)); }
        public void hideLoading() {}
        public void onLogin() { loggedIn = true; }
        public void onLogout() {}
        public void showTags(CollectionInfo[] tags) {}
        public void showError(String message) {}
        public void showStatus(int errcode) {}
        public void showRemainTime(long remainTime) {}
        public void showMessage(String message) {}
    }

    @Test
    public void playedGamesAreListed() throws Exception {
        GameListResponse answer = new GameListResponse();
        GameInfo2 first = new GameInfo2();
        first.gameId = 11;
        first.gameName = "A";
        GameInfo2 second = new GameInfo2();
        second.gameId = 12;
        second.gameName = "B";
        answer.gameInfos = new GameInfo2[]{first, second};
        // total matches the two games in the answer.
        answer.total = 2;
        backend.answer(".game.GameExtObj", "FetchGameHistory", 0, null, answer);

        Tab tab = new Tab();
        List<GameInfo2> shown = tab.shown;
        StartGamePresenter presenter = new StartGamePresenter();
        presenter.attachView(tab);
        // getHistory gets 20 and 1 as they stand and starts the request itself, so the test only
        // runs the looper.
        GameHistoryCoroutineKt.getHistory(presenter, 20, 1);

        long end = System.currentTimeMillis() + 15000;
        // Waits for the first showGameList call. The answer brings both games at once, so the list
        // goes from empty to size 2 in one step.
        while (shown.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("FetchGameHistory", backend.received.get(0).func);
        assertEquals(2, shown.size());
        // Index 1 holds game 12, so the order of the answer is kept.
        assertEquals(12, shown.get(1).gameId);
    }

    @Test
    public void loginRefreshesTheTab() {
        // MMKV is initialized before the presenter or the login is touched in this test.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Tab tab = new Tab();
        StartGamePresenter presenter = new StartGamePresenter();
        presenter.attachView(tab);
        // onCreate comes before the login and onDestroy after it, so the login falls inside the
        // presenter's lifetime and reaches the tab.
        presenter.onCreate();

        // A new LoginManager on a new UserSession, not the one from ServiceLocator, is used, and
        // its login result still reaches the presenter.
        new LoginManager(new UserSession()).onLoginResult(1, "token-42", 42L, false);
        presenter.onDestroy();

        assertTrue(tab.loggedIn);
    }

    @Test
    public void uninstallOfAnInstalledGameOpensTheSystemUninstall() {
        // gContext is set before the click; the started intent is then read from the application's
        // shadow.
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        GameInfo2 game = new GameInfo2();
        // With simulatorType 100 and this package name, the click is expected to start
        // ACTION_DELETE on "package:com.example.game".
        game.simulatorType = 100;
        game.packageName = "com.example.game";

        // The listener gets null as its first argument and for all three clickBtn arguments, so
        // only the game decides the result.
        new UninstallClickListener(null, game, 0).clickBtn(null, null, null);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("package:com.example.game", started.getDataString());
    }
}
