package app.home.first.recommend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.proto.GameInfo2;
import app.proto.SimulatorInfo;
import app.proto.TagInfo;
import app.proto.TagInfoList;
import backend.BackendStandIn;
import app.rpc.ext.PresenterCalls;

/** J04: the classify page loads the emulators with their game-type tags; APK games have their own tags. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTagsTest {
    private BackendStandIn backend;

    static final class ClassifyPage implements CatalogView {
        volatile List<SimulatorInfo> emulators;
        volatile boolean empty;

        @Override public void selectEmulator(int position) { }
        @Override public void showTags(List<SimulatorInfo> tagList) { emulators = tagList; }
        @Override public void showList(List<GameInfo2> dataList) { }
        @Override public void showEmpty() { empty = true; }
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

    private static TagInfo tag(long id, String name) {
        TagInfo tag = new TagInfo();
        tag.tagId = id;
        tag.tagName = name;
        return tag;
    }

    @Test
    public void emulatorsAndTheirTagsAreShown() throws Exception {
        SimulatorInfo arcade = new SimulatorInfo();
        arcade.type = 1;
        arcade.name = "街机";
        SimulatorInfo apk = new SimulatorInfo();
        apk.type = 100;
        apk.name = "手游";
        TagInfoList answer = new TagInfoList();
        answer.simulatorInfos = new SimulatorInfo[]{arcade, apk};
        answer.tagInfos = new TagInfo[]{tag(3, "格斗")};
        answer.cpTagInfos = new TagInfo[]{tag(8, "角色扮演")};
        backend.answer(".game.GameExtObj", "GetAllGameTags", 0, null, answer);
        backend.answer(".game.GameExtObj", "GetGamesByTags", 0, null, new byte[0]);

        CatalogPresenter presenter = new CatalogPresenter();
        ClassifyPage page = new ClassifyPage();
        presenter.attachView(page);
        presenter.loadClassifyData(1);
        for (long end = System.currentTimeMillis() + 15000; !page.empty && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(2, page.emulators.size());
        assertEquals("格斗", presenter.getItemsForPosition(0).get(0).tagName);
        assertEquals("角色扮演", presenter.getItemsForPosition(1).get(0).tagName);
        assertEquals(3L, presenter.getLastUpdateTime());
    }
}
