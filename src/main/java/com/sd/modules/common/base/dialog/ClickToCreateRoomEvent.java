/*
 * Immutable event carrying one non-null GameInfo2; null is rejected by the Kotlin parameter check
 * before the field is set, and the getter returns that instance.
 */
package com.sd.modules.common.base.dialog;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GameInfo2;

public final class ClickToCreateRoomEvent {
    private final GameInfo2 gameInfo;

    public ClickToCreateRoomEvent(GameInfo2 gameInfo) {
        if (gameInfo == null) {
            Intrinsics.checkNotNullParameter(gameInfo, "gameInfo");
            throw null;
        }
        this.gameInfo = gameInfo;
    }

    public final GameInfo2 getGameInfo() {
        return this.gameInfo;
    }
}
