/*
 * Serializable message carrying one boolean, showOrHide, which is fixed in the constructor and can
 * be replaced through its setter.
 */
package com.torsavio.miremex.mame.onekey;

import java.io.Serializable;

public final class HideViewEvent implements Serializable {
    private boolean showOrHide;

    public final boolean getShowOrHide() {
        return this.showOrHide;
    }

    public final void setShowOrHide(boolean showOrHide) {
        this.showOrHide = showOrHide;
    }

    public HideViewEvent(boolean showOrHide) {
        super();
        this.showOrHide = showOrHide;
    }
}
