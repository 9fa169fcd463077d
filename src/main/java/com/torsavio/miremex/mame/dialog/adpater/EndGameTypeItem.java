package com.torsavio.miremex.mame.dialog.adpater;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.proto.UserList2;
import app.proto.GameInfo;

/**
 * Entry for the end-of-game page. TYPE_ACTIVITY (0) rows read activityInfo and TYPE_GAME (1) rows
 * read gameInfo.
 */
public final class EndGameTypeItem implements MultiItemEntity {
    /**
     * Both fields start as empty instances and never become null. The build overload that is used
     * fills only one of them.
     */
    private UserList2 activityInfo;
    private GameInfo gameInfo;
    private final int itemType;

    /**
     * The type is not checked against the overload. Building a type 1 item from UserList2
     * leaves gameInfo empty.
     */
    public static EndGameTypeItem build(int i, UserList2 userList2) {
        EndGameTypeItem endGameTypeItem = new EndGameTypeItem(i);
        endGameTypeItem.setActivityInfo(userList2);
        return endGameTypeItem;
    }

    public static EndGameTypeItem build(int i, GameInfo gameInfo) {
        EndGameTypeItem endGameTypeItem = new EndGameTypeItem(i);
        endGameTypeItem.setGameInfo(gameInfo);
        return endGameTypeItem;
    }

    public EndGameTypeItem(int i) {
        this.itemType = i;
        this.gameInfo = new GameInfo();
        this.activityInfo = new UserList2();
    }

    public final UserList2 getActivityInfo() {
        return this.activityInfo;
    }

    public final GameInfo getGameInfo() {
        return this.gameInfo;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final void setActivityInfo(UserList2 userList2) {
        if (userList2 != null) {
            this.activityInfo = userList2;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setGameInfo(GameInfo gameInfo2) {
        if (gameInfo2 != null) {
            this.gameInfo = gameInfo2;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    /**
     * When bit 0 of i2 is set, the type defaults to 0 (TYPE_ACTIVITY).
     */
    public EndGameTypeItem(int i, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? 0 : i);
    }

    public static final int TYPE_ACTIVITY = 0;

    public EndGameTypeItem() {
        this(0, 1, null);
    }

    public static final int TYPE_GAME = 1;
}
