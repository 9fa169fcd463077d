/*
 * Carries one int, vis, stored and returned without any validation or range check.
 */
package com.torsavio.miremex.mame.dialog.event;

import java.io.Serializable;

public final class ShowOrHideNoPlayerEvent implements Serializable {
    private int vis;

    public final int getVis() {
        return vis;
    }

    public final void setVis(int vis) {
        this.vis = vis;
    }

    public ShowOrHideNoPlayerEvent(int vis) {
        this.vis = vis;
    }
}
