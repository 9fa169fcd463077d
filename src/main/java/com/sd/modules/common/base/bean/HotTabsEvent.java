/*
 * Mutable event wrapper around one keyword string.
 */
package com.sd.modules.common.base.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * //更新首页 tabs
 */

public final class HotTabsEvent {

    private String keyWord;

    public HotTabsEvent(String keyWord) {
        this.keyWord = keyWord;
    }

    public final String getKeyWord() {
        return this.keyWord;
    }

    public final void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Bit 0 of mask (value 1) replaces keyWord with null; the marker argument is ignored.
     */
    public HotTabsEvent(String keyWord, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : keyWord);
    }

    /**
     * Passes mask 1, so keyWord ends up null.
     */
    public HotTabsEvent() {
        this(null, 1, null);
    }
}
