/*
 * Mutable record of one game's package name, numeric id, icon and display name.
 */
package com.sd.modules.common.base.bean;

public final class InstallGame {
    /**
     * These defaults are always overwritten, because the only constructor assigns every field; a
     * null argument is stored as given.
     */
    private String gameIcon = "";
    private long gameId = 0;
    private String gameName = "";
    private String pkgName = "";

    /**
     * The parameter order is package, id, icon, name, which differs from the field order, so
     * positional callers must follow this signature.
     */
    public InstallGame(String pkgName, long gameId, String gameIcon, String gameName) {
        this.pkgName = pkgName;
        this.gameId = gameId;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
    }

    public final String getGameIcon() {
        return this.gameIcon;
    }

    public final long getGameId() {
        return this.gameId;
    }

    public final String getGameName() {
        return this.gameName;
    }

    public final String getPkgName() {
        return this.pkgName;
    }

    public final void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public final void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public final void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
