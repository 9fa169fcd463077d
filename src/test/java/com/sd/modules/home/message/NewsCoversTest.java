package com.sd.modules.home.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sd.modules.home.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.proto.ItemListResponse2;
import app.proto.MessageItem;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/** The news tab lists articles with one cover and with none. */
@RunWith(RobolectricTestRunner.class)
public class NewsCoversTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = PresenterCalls.serveBackend();
    }

    @After
    public void tearDown() {
        PresenterCalls.stopBackend(backend);
    }

    /**
     * With no cover arguments the varargs give an empty array, not null, so the second article has
     * zero covers.
     */
    private static MessageItem article(long id, String title, String... covers) {
        MessageItem item = new MessageItem();
        item.id = id;
        item.title = title;
        item.covers = covers;
        return item;
    }

    @Test
    public void articlesWithOneCoverOrNoneAreListed() throws Exception {
        ItemListResponse2 answer = new ItemListResponse2();
        // The cover URL points at the loopback address, so loading it contacts no outside host.
        answer.items = new MessageItem[]{article(1, "单图", "http://127.0.0.1/cover.png"), article(2, "无图")};
        answer.total = 2;
        backend.answer(".lite.LiteExtObj", "GetArticleList", 0, null, answer);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MessageFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rvMessage);
        assertTrue(PresenterCalls.awaitMain(() -> list.getChildCount() == 2));

        // Rows follow the answer's order: row 0 is article 1 with one cover, row 1 is article 2
        // with none.
        ViewGroup covers = list.getChildAt(0).findViewById(R.id.llRoot);
        assertEquals(1, covers.getChildCount());
        assertEquals(0, ((ViewGroup) list.getChildAt(1).findViewById(R.id.llRoot)).getChildCount());
    }
}
