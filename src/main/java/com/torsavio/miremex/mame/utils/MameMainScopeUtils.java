/*
 * Holds one shared coroutine scope behind a lazily created, synchronized singleton. The scope
 * starts as a main-dispatcher scope from MainScope and can be replaced with setMainScope.
 */
package com.torsavio.miremex.mame.utils;


import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class MameMainScopeUtils {

    @NotNull
    public final CoroutineScope getMainScope() {
        return this.mainScope;
    }

    public final void setMainScope(@NotNull CoroutineScope mainScope) {

        this.mainScope = mainScope;
    }

    public final void onDestroy() {
    }

    private CoroutineScope mainScope;

    private MameMainScopeUtils() {
        super();
        // MainScope pairs a SupervisorJob with the main dispatcher, so one failing child does not
        // cancel the others.
        this.mainScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    }

    // The single instance is created on first access, under a lock
    private static MameMainScopeUtils instance;

    @NotNull
    public static synchronized MameMainScopeUtils getInstance() {
        if (instance == null) {
            instance = new MameMainScopeUtils();
        }
        return instance;
    }
}
