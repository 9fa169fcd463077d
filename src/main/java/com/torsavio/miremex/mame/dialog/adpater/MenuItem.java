/*
 * Holds one cheat menu entry: a fixed title and desc, the status string shown in its row, and a
 * step state. In that state -1 means at start, 1 means at end, and any other value, including the
 * initial 0, means neither.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import org.jetbrains.annotations.NotNull;

public final class MenuItem {
    private final String desc;

    private int state;

    /**
     * Null until setStatusStr is called.
     */
    private String statusStr;

    private final String title;

    public final String getDesc() {
        return this.desc;
    }

    public final int getState() {
        return this.state;
    }

    public final String getStatusStr() {
        return this.statusStr;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isEnd() {
        return this.state == 1;
    }

    public final boolean isStart() {
        return this.state == -1;
    }

    public final void setState(int i) {
        this.state = i;
    }

    public final void setStatusStr(String str) {
        this.statusStr = str;
    }

    public MenuItem(@NotNull String title, @NotNull String desc) {
        this.title = title;
        this.desc = desc;
    }

    public static MenuItem create(@NotNull String title, @NotNull String desc) {
        return new MenuItem(title, desc);
    }
}
