/*
 * Wraps one value of the nested KeyEvent enum, whose only constant is KEY_CHAT. Inside this file
 * KeyEvent means that enum, not android.view.KeyEvent. The constructor and setter both throw on
 * null.
 */
package com.torsavio.miremex.mame.dialog.event;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class OperateEvent implements Serializable {
    private KeyEvent event;

    public final KeyEvent getEvent() {
        return event;
    }

    public final void setEvent(KeyEvent keyEvent) {
        if (keyEvent == null) {
            Intrinsics.checkNotNullParameter(keyEvent, "<set-?>");
            throw null;
        }

        event = keyEvent;
    }

    public OperateEvent(KeyEvent event) {
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }

        this.event = event;
    }

    public enum KeyEvent {
        KEY_CHAT
    }
}
