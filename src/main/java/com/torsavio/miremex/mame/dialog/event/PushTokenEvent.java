/*
 * Bundles an int token, a non-null Object payload and an optional Boolean role flag. Both the
 * constructor and setObj throw on a null payload. The two-argument constructor leaves isMasterRole
 * null, so readers see three states for it: TRUE, FALSE or null, and must handle null before
 * unboxing.
 */
package com.torsavio.miremex.mame.dialog.event;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PushTokenEvent implements Serializable {
    private int token;
    private Object obj;
    /**
     * Boxed rather than primitive so that an unset role can be told apart from false.
     */
    private Boolean isMasterRole;

    public final Object getObj() {
        return obj;
    }

    public final int getToken() {
        return token;
    }

    public final Boolean isMasterRole() {
        return isMasterRole;
    }

    public final void setMasterRole(Boolean masterRole) {
        isMasterRole = masterRole;
    }

    public final void setObj(Object obj) {
        if (obj == null) {
            Intrinsics.checkNotNullParameter(obj, "<set-?>");
            throw null;
        }

        this.obj = obj;
    }

    public final void setToken(int token) {
        this.token = token;
    }

    public PushTokenEvent(int token, Object obj, Boolean masterRole) {
        if (obj == null) {
            Intrinsics.checkNotNullParameter(obj, "obj");
            throw null;
        }

        this.token = token;
        this.obj = obj;
        isMasterRole = masterRole;
    }

    // masterRole omitted (null)
    public PushTokenEvent(int token, Object obj) {
        this(token, obj, null);
    }
}
