/*
 * Immutable event holding one non-null GameInfo2; the constructor rejects null through the Kotlin
 * parameter check, and the getter returns the stored instance unchanged.
 */
package com.sd.modules.common.base.dialog;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GameInfo2;

public final class ClickOnlineGameEvent {
    private final GameInfo2 gameInfo;

    public ClickOnlineGameEvent(GameInfo2 gameInfo) {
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
