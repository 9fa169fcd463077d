/*
 * Loads one favourite game, 31 "Metal Slug", into the collection screen and taps its button. The
 * screen must send FavoriteOperation for that game and record position 0 in the adapter's
 * collectedPositions. The button text must then change from the cancel-collect string to the
 * collect string. The requests are read by index, which relies on the load coming first and the
 * operation second.
 */
package com.sd.modules.user.ui.collect;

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

import app.proto.EmptyAck3;
import app.proto.GameInfo2;
import app.proto.GameInfo4;
import app.proto.GameList2;
import app.rpc.ext.PresenterCalls;
import backend.BackendStandIn;

/**
 * "My collection" lists the favourite games the backend answers; tapping a game's remove
 * button takes it out of the favourites at the backend and the button then offers to add it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RemoveFavouriteTest {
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
    public void removeTakesTheGameOutOfTheFavourites() throws Exception {
        GameList2 list = new GameList2();
        GameInfo2 game = new GameInfo2();
        game.gameId = 31;
        game.gameName = "Metal Slug";
        list.gameInfos = new GameInfo2[]{game};
        // total 1 matches the single game, so the list holds exactly row 0.
        list.total = 1;
        backend.answer(".game.GameExtObj", "FetchFavoriteGames", 0, null, list);
        // An empty ack is the whole success answer for the operation.
        backend.answer(".game.GameExtObj", "FavoriteOperation", 0, null, new EmptyAck3());

        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().visible().get();
        RecyclerView recycler = activity.findViewById(R.id.recyclerView);
        assertTrue(PresenterCalls.awaitMain(() -> recycler.findViewHolderForAdapterPosition(0) != null));
        TextView button = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStart);
        assertEquals(activity.getString(R.string.user_cancel_collect), button.getText().toString());

        button.performClick();
        // Waits for position 0 to enter collectedPositions, which marks the operation's answer as
        // handled.
        assertTrue(PresenterCalls.awaitMain(() -> activity.getAdapter().collectedPositions.contains(0)));

        // Index 0 of received is the FetchFavoriteGames load, so index 1 is the operation.
        GameInfo4 sent = MessageNano.mergeFrom(new GameInfo4(), backend.received.get(1).req);
        assertEquals("FavoriteOperation", backend.received.get(1).func);
        assertEquals(31, sent.gameId);
        // type 2 is what the screen sends for removal, and gameId is the listed game's 31.
        assertEquals(2, sent.type);
        // The holder is looked up again on each poll, since the row may be rebound after the
        // change.
        assertTrue(PresenterCalls.awaitMain(() -> activity.getString(R.string.user_collect).equals(
                ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStart)).getText().toString())));
    }
}
