/*
 * Drives CatalogPresenter through one load of the classify page. GetAllGameTags returns two
 * emulators, general tags and tags for APK games. GetGamesByTags returns one game. After
 * loadClassifyData the presenter must show the emulators, give each emulator position its own tag
 * list and request the games for the first emulator and first tag. The test waits only for the
 * games, which come last, and then checks everything at once.
 */
package app.home.first.recommend;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.proto.GameInfo2;
import app.proto.GameInfoList;
import app.proto.HomeGameListReqMessage;
import app.proto.SimulatorInfo;
import app.proto.TagInfo;
import app.proto.TagInfoList;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

/**
 * The classify page loads the emulators with their game-type tags (APK games have their own
 * tags) and shows the games of the chosen emulator and tag.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTagsTest {
    private BackendStandIn backend;

    /**
     * Keeps the emulator list from showTags and the game list from showList. Both are volatile
     * because the test thread reads them after awaitMain.
     */
    static final class ClassifyPage implements CatalogView {
        volatile List<SimulatorInfo> emulators;
        volatile List<GameInfo2> games;

        @Override public void selectEmulator(int position) { }
        @Override public void showTags(List<SimulatorInfo> tagList) { emulators = tagList; }
        @Override public void showList(List<GameInfo2> dataList) { games = dataList; }
        @Override public void showEmpty() { }
        @Override public void noInternetConnection() { }
        @Override public void showError(String content) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.serveBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    /**
     * Builds a tag with just an id and a name, the only fields the checks read.
     */
    private static TagInfo tag(long id, String name) {
        TagInfo tag = new TagInfo();
        tag.tagId = id;
        tag.tagName = name;
        return tag;
    }

    @Test
    public void emulatorsTagsAndGamesAreShown() throws Exception {
        SimulatorInfo arcade = new SimulatorInfo();
        arcade.type = 1;
        arcade.name = "街机";
        SimulatorInfo apk = new SimulatorInfo();
        // The second emulator has type 100. Position 1 is expected to list the cpTagInfos tags
        // rather than the general ones.
        apk.type = 100;
        apk.name = "手游";
        TagInfoList answer = new TagInfoList();
        answer.simulatorInfos = new SimulatorInfo[]{arcade, apk};
        answer.tagInfos = new TagInfo[]{tag(3, "格斗")};
        answer.cpTagInfos = new TagInfo[]{tag(8, "角色扮演")};
        backend.answer(".game.GameExtObj", "GetAllGameTags", 0, null, answer);
        GameInfo2 game = new GameInfo2();
        game.gameId = 97;
        game.gameName = "拳皇97";
        GameInfoList games = new GameInfoList();
        games.gameInfos = new GameInfo2[]{game};
        backend.answer(".game.GameExtObj", "GetGamesByTags", 0, null, games);

        CatalogPresenter presenter = new CatalogPresenter();
        ClassifyPage page = new ClassifyPage();
        presenter.attachView(page);
        // The GetGamesByTags request built from this call must carry simulatorType 1 (the arcade
        // type), tagId 3 (the first general tag) and page 1.
        presenter.loadClassifyData(1);
        // The result of awaitMain is not checked. On a timeout, the null lists make the following
        // lines throw instead.
        PresenterCalls.awaitMain(() -> page.games != null);

        assertEquals(2, page.emulators.size());
        assertEquals("格斗", presenter.getItemsForPosition(0).get(0).tagName);
        assertEquals("角色扮演", presenter.getItemsForPosition(1).get(0).tagName);
        // getLastUpdateTime is expected to equal 3, the id of the first general tag.
        assertEquals(3L, presenter.getLastUpdateTime());
        assertEquals("拳皇97", page.games.get(0).gameName);
        HomeGameListReqMessage sent = MessageNano.mergeFrom(new HomeGameListReqMessage(),
                backend.received.stream().filter(r -> r.func.equals("GetGamesByTags")).findFirst().get().req);
        assertEquals(1, sent.simulatorType);
        assertEquals(3L, sent.tagId);
        assertEquals(1, sent.page);
    }
}
