/*
 * Mutable pairing of an avatar name with an int resource id.
 */
package com.sd.modules.common.base.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LocalAvatarInfo {
    private String name = "";
    private int resId = 0;

    public LocalAvatarInfo(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public final String getName() {
        return this.name;
    }

    public final int getResId() {
        return this.resId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * When bit 1 of mask (value 2) is set, resId becomes -1, so mask 2 with resId 5 gives -1. The
     * name is always passed through, and marker is ignored.
     */
    public LocalAvatarInfo(String name, int resId, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? -1 : resId);
    }
}
