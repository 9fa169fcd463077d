/*
 * Serializable wrapper around one Event value, either KEY_EXIT or KEY_SAVE. Both the constructor
 * and the setter reject null through Kotlin's parameter check, so getType never returns null.
 */
package com.torsavio.miremex.mame.dialog.event;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class KeyMenuEvent implements Serializable {
    private Event type;

    public final Event getType() {
        return type;
    }

    public final void setType(Event event) {
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "<set-?>");
            throw null;
        }

        type = event;
    }

    public KeyMenuEvent(Event type) {
        if (type == null) {
            Intrinsics.checkNotNullParameter(type, "type");
            throw null;
        }

        this.type = type;
    }

    public enum Event {
        KEY_EXIT,
        KEY_SAVE
    }
}
