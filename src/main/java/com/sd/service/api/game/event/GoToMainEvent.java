/*
 * Immutable: the index is fixed when the event is created, so every subscriber reads the same
 * value.
 */
package com.sd.service.api.game.event;

/**
 * Asks the home screen to switch to the bottom tab at index; without an index, the first tab.
 */
public final class GoToMainEvent {
    public final int index;

    public GoToMainEvent() {
        this(0);
    }

    public GoToMainEvent(int index) {
        this.index = index;
    }
}
