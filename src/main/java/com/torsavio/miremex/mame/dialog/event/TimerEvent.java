/*
 * Holds a single mutable boolean, automaticArchiving. It is set by the constructor, can be changed
 * later through its setter, and is read back unchanged.
 */
package com.torsavio.miremex.mame.dialog.event;

import java.io.Serializable;

public final class TimerEvent implements Serializable {
    private boolean automaticArchiving;

    public final boolean getAutomaticArchiving() {
        return automaticArchiving;
    }

    public final void setAutomaticArchiving(boolean automaticArchiving) {
        this.automaticArchiving = automaticArchiving;
    }

    public TimerEvent(boolean automaticArchiving) {
        this.automaticArchiving = automaticArchiving;
    }
}
