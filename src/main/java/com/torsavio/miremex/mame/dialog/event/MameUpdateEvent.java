/*
 * Carries a click position together with a non-null GameItem. The constructor and
 * setGameSavingItem both throw on a null item, so getGameSavingItem always returns an object.
 * clickPosition is stored as given, with no range check, so negative or out-of-range values pass
 * through unchanged and receivers must validate them.
 */
package com.torsavio.miremex.mame.dialog.event;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import app.proto.GameItem;

public final class MameUpdateEvent implements Serializable {
    private int clickPosition;
    private GameItem gameSavingItem;

    public final int getClickPosition() {
        return clickPosition;
    }

    public final GameItem getGameSavingItem() {
        return gameSavingItem;
    }

    public final void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public final void setGameSavingItem(GameItem gameItem) {
        if (gameItem == null) {
            Intrinsics.checkNotNullParameter(gameItem, "<set-?>");
            throw null;
        }

        gameSavingItem = gameItem;
    }

    public MameUpdateEvent(int clickPosition, GameItem gameSavingItem) {
        if (gameSavingItem == null) {
            Intrinsics.checkNotNullParameter(gameSavingItem, "gameSavingItem");
            throw null;
        }

        this.clickPosition = clickPosition;
        this.gameSavingItem = gameSavingItem;
    }
}
