/*
 * Gives d_2 an implementation in which every method does nothing. Each of the seven overridden
 * methods has an empty body, so calls on this type return without reading their arguments or
 * changing any state.
 */
package com.ss.android.a.a.b;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class a_2 implements com.ss.android.a.a.c.d_2 {

    @Override
    public void a() {
    }

    @Override
    public void a(@NonNull com.ss.android.a.a.c.c eventTransfer, @Nullable com.ss.android.a.a.c.a_2 result) {
    }

    @Override
    public void a(com.ss.android.a.a.e.e downloadEvent) {
    }

    @Override
    public void a(com.ss.android.a.a.e.e downloadEvent, int i) {
    }

    @Override
    public void b(com.ss.android.a.a.e.e downloadEvent) {
    }

    @Override
    public void b(com.ss.android.a.a.e.e downloadEvent, int i) {
    }

    @Override
    public void c(com.ss.android.a.a.e.e downloadEvent) {
    }
}
