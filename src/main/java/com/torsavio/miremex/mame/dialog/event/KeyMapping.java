/*
 * Holds one key binding: a title, a fixed originKey and a mutable keyCode in which -1 means no key
 * is assigned. getShowDesc turns an assigned code into a short label. It does this by stripping
 * the "KEYCODE_" and then the "BUTTON_" part from KeyEvent.keyCodeToString, and it falls back to
 * one of two fixed prompts when nothing is bound. resetKeyCode returns the binding to the
 * unassigned state.
 */
package com.torsavio.miremex.mame.dialog.event;

import android.view.KeyEvent;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class KeyMapping implements Serializable {
    public static final Companion Companion = new Companion(null);
    public static final String PREFIX_KEYCODE = "KEYCODE_";
    public static final String PREFIX_BUTTON = "BUTTON_";

    private final String title;
    private final int originKey;
    /**
     * The value -1 marks an unbound key. It is set by resetKeyCode or by the default-argument
     * constructor, and getShowDesc tests for it.
     */
    private int keyCode;

    /**
     * Worked example: "KEYCODE_BUTTON_A" loses "KEYCODE_" to give "BUTTON_A", then loses "BUTTON_"
     * to give "A". "KEYCODE_DPAD_UP" becomes "DPAD_UP". Regex.replace removes every occurrence,
     * not only a leading one.
     */
    private final String getKeyValue(int input) {
        String result = KeyEvent.keyCodeToString(input);
        if (result==null) {
            result = "";
        }

        if (StringsKt.startsWith(result, "KEYCODE_", false)) {
            result = new Regex("KEYCODE_").replace(result, "");
        }

        return StringsKt.startsWith(result, "BUTTON_", false) ? new Regex("BUTTON_").replace(result, "") : result;
    }

    public final int getKeyCode() {
        return keyCode;
    }

    public final int getOriginKey() {
        return originKey;
    }

    public final String getShowDesc(boolean keyOrHand) {
        // keyOrHand only matters for an unbound key, where it chooses which of the two prompts is
        // returned.
        if (keyCode != -1) {
            return getKeyValue(keyCode);
        } else {
            return keyOrHand ? "请按下手柄按键" : "未输入";
        }
    }

    public final String getTitle() {
        return title;
    }

    public final void resetKeyCode() {
        keyCode = -1;
    }

    public final void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public KeyMapping(String title, int originKey, int keyCode) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        }

        this.title = title;
        this.originKey = originKey;
        this.keyCode = keyCode;
    }

    // Default-argument constructor: bit 4 of mask means keyCode was omitted (-1)
    public KeyMapping(String title, int originKey, int keyCode, int mask, DefaultConstructorMarker marker) {
        this(title, originKey, (mask & 4) != 0 ? -1 : keyCode);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
