/*
 * Carries one game id, given at construction and replaceable later through the setter.
 */
package com.sd.service.api.game.event;

/**
 * Des: 更新游戏详情信息
 */
public final class UpdateGameDetailEvent {
    private long gameId;

    public UpdateGameDetailEvent(long gameId) {
        this.gameId = gameId;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }
}
