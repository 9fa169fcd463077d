/*
 * Row model for GamePageAdapter that carries either a UserList2 of activities (TYPE_ACTIVITY, 0)
 * or a GameInfo (TYPE_GAME, 1). The constructor fills both fields with empty objects. Each build
 * overload then sets only its own payload, so the other field stays empty rather than null. The
 * adapter picks the field to read by itemType, so a build call's type and payload must agree.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.proto.UserList2;
import app.proto.GameInfo;

public final class EndGameTypeItem implements MultiItemEntity {
    private UserList2 activityInfo;
    private GameInfo gameInfo;
    private final int itemType;

    /**
     * The type is not checked against the payload: build(TYPE_GAME, list) gives a game row whose
     * gameInfo is still the empty default.
     */
    public static EndGameTypeItem build(int itemType, UserList2 activityInfo) {
        EndGameTypeItem item = new EndGameTypeItem(itemType);
        item.setActivityInfo(activityInfo);
        return item;
    }

    public static EndGameTypeItem build(int itemType, GameInfo gameInfo) {
        EndGameTypeItem item = new EndGameTypeItem(itemType);
        item.setGameInfo(gameInfo);
        return item;
    }

    /**
     * Both payloads start as empty instances, so either getter is safe to call whatever the row
     * type.
     */
    public EndGameTypeItem(int itemType) {
        this.itemType = itemType;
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

    /**
     * Both setters throw through Kotlin's null check instead of storing null, which keeps the
     * getters non-null.
     */
    public final void setActivityInfo(UserList2 activityInfo) {
        if (activityInfo != null) {
            this.activityInfo = activityInfo;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setGameInfo(GameInfo gameInfo) {
        if (gameInfo != null) {
            this.gameInfo = gameInfo;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    /**
     * When bit 0 of mask is set, the type defaults to 0 (TYPE_ACTIVITY).
     */
    public EndGameTypeItem(int itemType, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 with itemType 1 still yields type 0.
        this((mask & 1) != 0 ? 0 : itemType);
    }

    public static final int TYPE_ACTIVITY = 0;

    /**
     * Gives an activity row whose UserList2 is empty, so the nested list binds with no items.
     */
    public EndGameTypeItem() {
        this(0, 1, null);
    }

    public static final int TYPE_GAME = 1;
}
