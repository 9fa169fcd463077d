/*
 * Carries a single mutable boolean flag, set at construction and changeable through setShow.
 */
package com.torsavio.miremex.mame.dialog.event;

import java.io.Serializable;

public final class RedPointEvent implements Serializable {
    private boolean isShow;

    public final boolean isShow() {
        return isShow;
    }

    public final void setShow(boolean show) {
        isShow = show;
    }

    public RedPointEvent(boolean show) {
        isShow = show;
    }
}
