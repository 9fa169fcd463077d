/*
 * Supplies fully qualified fragment class names as strings that other modules can look up by name.
 * It also opens two game screens: an order dialog on a caller's FragmentManager, and a
 * comment-detail page reached through ARouter. The class holds no state, and each method works
 * only on its arguments.
 */
package com.sd.modules.game.service;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import app.fragment.nav.FragmentNameProvider;
import app.service.BaseService;
import com.sd.modules.game.ui.gameorder.dialog.GameOrderDialog;

import kotlin.jvm.internal.Intrinsics;

public final class GameServiceImpl extends BaseService implements FragmentNameProvider {

    @Override
    public String getHallFName() {
        // This is a class name returned as plain text, so the compiler does not check it against
        // the class it names.
        return "com.sd.modules.home.home_first.HomeFirstFragment";
    }

    public String getHomeGameFName() {
        return "com.sd.modules.game.ui.game_home.GameFragment";
    }

    @Override
    public String getInforFName() {
        return "com.sd.modules.home.message.MessageFragment";
    }

    @Override
    public String getLeaderBoardFName() {
        return "com.sd.modules.leaderboard.LeaderBoardMainFragment";
    }

    @Override
    public String getStartGameFName() {
        return "com.sd.modules.start.ui.StartGameFragment";
    }

    @Override
    public String getStartOverFName() {
        return "com.miremex.room_hall.RoomHallFragment";
    }

    @Override
    public void showGameOrderDialog(long gameId, long orderId, FragmentManager fragmentManager) {
        // A null manager reaches Intrinsics.checkNotNullParameter, which throws for a null value,
        // so the throw null after it is not reached. The empty string passed to show is the
        // dialog's fragment tag.
        if (fragmentManager != null) {
            new GameOrderDialog(gameId, orderId).show(fragmentManager, "");
        } else {
            Intrinsics.checkNotNullParameter(null, "fragmentManager");
            throw null;
        }
    }

    @Override
    public void startCommentDetail(long gameId, String mBgColor, long commentId) {
        if (mBgColor != null) {
            // The route path and the three extra keys are what the page registered at that path
            // must read. greenChannel makes ARouter skip its interceptors for this navigation, and
            // the colour must be non-null or the method throws before building anything.
            Postcard postcard = ARouter.getInstance().build("/game/comment/detail");
            Bundle bundle = postcard.getExtras();
            bundle.putString("game_detail_color", mBgColor);
            postcard.getExtras().putLong("comment_id", commentId);
            postcard.getExtras().putLong("gameId", gameId);
            postcard.greenChannel();
            postcard.navigation();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "mBgColor");
        throw null;
    }
}
