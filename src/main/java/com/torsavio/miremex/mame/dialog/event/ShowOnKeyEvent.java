/*
 * Holds two independent mutable boolean flags. The constructor takes missionSelect first and
 * setOneKey second, which is the reverse of the field order, so callers must pass arguments in
 * that order.
 */
package com.torsavio.miremex.mame.dialog.event;

import java.io.Serializable;

public final class ShowOnKeyEvent implements Serializable {
    private boolean isSetOneKey;
    private boolean missionSelect;

    public final boolean getMissionSelect() {
        return missionSelect;
    }

    public final boolean isSetOneKey() {
        return isSetOneKey;
    }

    public final void setMissionSelect(boolean missionSelect) {
        this.missionSelect = missionSelect;
    }

    public final void setSetOneKey(boolean setOneKey) {
        isSetOneKey = setOneKey;
    }

    public ShowOnKeyEvent(boolean missionSelect, boolean setOneKey) {
        this.missionSelect = missionSelect;
        isSetOneKey = setOneKey;
    }
}
