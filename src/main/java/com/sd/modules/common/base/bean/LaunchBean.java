/*
 * Serializable holder for one game id, set by the constructor and replaceable later through
 * setGameId.
 */
package com.sd.modules.common.base.bean;

import java.io.Serializable;

public final class LaunchBean implements Serializable{

    private long gameId = 0;

    public LaunchBean(long gameId) {
        this.gameId = gameId;
    }

    public final long getGameId() {
        return this.gameId;
    }

    public final void setGameId(long gameId) {
        this.gameId = gameId;
    }
}
