/*
 * Carries result text for an emulator session: a game type, a round label and a failure message
 * for each of two players. Fields can be set one by one through the setters or all at once through
 * the full constructor.
 */
package com.torsavio.miremex.mame.model;

import java.io.Serializable;

public class EmulatorResultModel implements Serializable {
    /**
     * The defaults of 2 and a prompt label apply only through the no-argument constructor; the
     * full constructor replaces them, including with null.
     */
    private int gameType = 2;
    private String roundStr = "选择当前关卡";
    /**
     * Both failure strings stay null until they are set.
     */
    private String p1FailStr;
    private String p2FailStr;

    public int getGameType() {
        return gameType;
    }

    public String getP1FailStr() {
        return p1FailStr;
    }

    public String getP2FailStr() {
        return p2FailStr;
    }

    public String getRoundStr() {
        return roundStr;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setP1FailStr(String p1FailStr) {
        this.p1FailStr = p1FailStr;
    }

    public void setP2FailStr(String p2FailStr) {
        this.p2FailStr = p2FailStr;
    }

    public void setRoundStr(String roundStr) {
        this.roundStr = roundStr;
    }

    @Override
    public String toString() {
        return "EmulatorResultModel{" +
                "gameType=" + gameType +
                ", roundStr='" + roundStr + '\'' +
                ", p1FailStr='" + p1FailStr + '\'' +
                ", p2FailStr='" + p2FailStr + '\'' +
                '}';
    }

    public EmulatorResultModel() {
    }

    public EmulatorResultModel(int gameType, String roundStr, String p1FailStr, String p2FailStr) {
        this.gameType = gameType;
        this.roundStr = roundStr;
        this.p1FailStr = p1FailStr;
        this.p2FailStr = p2FailStr;
    }
}
