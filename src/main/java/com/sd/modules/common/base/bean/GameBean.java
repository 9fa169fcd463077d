/*
 * Mutable holder for one game URL string; the constructor stores whatever it is given, null
 * included, in place of the empty default.
 */
package com.sd.modules.common.base.bean;

/**
 * Description: 游戏
 */
public final class GameBean {

    private String gameUrl = "";

    public GameBean(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public final String getGameUrl() {
        return gameUrl;
    }

    public final void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }
}
