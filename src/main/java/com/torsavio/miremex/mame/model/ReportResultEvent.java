/*
 * Serializable value object describing a score report: game type, win counts for player one and
 * player two, a level, coins consumed and a max value. All are plain ints with getters and
 * setters, and toString prints every field.
 */
package com.torsavio.miremex.mame.model;

import java.io.Serializable;

/**
 * 上报积分数据
 */
public final class ReportResultEvent implements Serializable {
    private int gameType;
    private int win1P;
    private int win2P;
    private int level;
    //币消耗
    private int coinConsume;
    /**
     * Stored and printed exactly as given; no check ties it to the win counts or the level.
     */
    private int maxValue;

    public final int getCoinConsume() {
        return this.coinConsume;
    }

    public final int getGameType() {
        return this.gameType;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getMaxValue() {
        return this.maxValue;
    }

    public final int getWin1P() {
        return this.win1P;
    }

    public final int getWin2P() {
        return this.win2P;
    }

    public final void setCoinConsume(int coinConsume) {
        this.coinConsume = coinConsume;
    }

    public final void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public final void setWin1P(int win1P) {
        this.win1P = win1P;
    }

    public final void setWin2P(int win2P) {
        this.win2P = win2P;
    }

    @Override
    public String toString() {
        return "ReportResultEvent(gameType=" + this.gameType + ", win1P=" + this.win1P + ", win2P=" + this.win2P + ", level=" + this.level + ", coinConsume=" + this.coinConsume + ", maxValue=" + this.maxValue + ')';
    }

    /**
     * Leaves every field at 0 until the setters run.
     */
    public ReportResultEvent() {
        super();
    }

    /**
     * Arguments are stored in declaration order with no range checks, so negative counts pass
     * through unchanged.
     */
    public ReportResultEvent(int gameType, int win1P, int win2P, int level, int coinConsume, int maxValue) {
        this.gameType = gameType;
        this.win1P = win1P;
        this.win2P = win2P;
        this.level = level;
        this.coinConsume = coinConsume;
        this.maxValue = maxValue;
    }
}
