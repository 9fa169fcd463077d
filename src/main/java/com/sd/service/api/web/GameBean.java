/*
 * Serializable pair of a game id and an optional type id. Both values are set through the
 * constructor and can be changed by their setters.
 */
package com.sd.service.api.web;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class GameBean implements Serializable {
    
    public GameBean(long gameId, @Nullable Integer typeId) {
        this.gameId = gameId;
        this.typeId = typeId;
    }
    
    private long gameId;
    /**
     * Boxed Integer, so a missing type is represented by null rather than by a sentinel number.
     */
    @Nullable
    private Integer typeId;
    
    /**
     * 返回游戏ID
     *
     * @return Long
     */
    public final long getGameId() {
        return gameId;
    }
    
    @Nullable
    public final Integer getTypeId() {
        return typeId;
    }
    
    /**
     * 设置游戏ID
     *
     * @param gameId
     */
    public final void setGameId(long gameId) {
        this.gameId = gameId;
    }
    
    /**
     * 设置游戏类型
     *
     * @param typeId
     */
    public final void setTypeId(@Nullable Integer typeId) {
        this.typeId = typeId;
    }
    
}
