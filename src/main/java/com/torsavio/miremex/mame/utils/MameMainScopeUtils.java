package com.torsavio.miremex.mame.utils;


import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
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

    /**
     * Does nothing, so the scope stays active and is not cancelled here.
     */
    public final void onDestroy() {
    }

    private CoroutineScope mainScope;

    private MameMainScopeUtils() {
        super();
        this.mainScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    }

    /**
     * Creating the first instance also creates the scope through createMainScope.
     */
    public static final MameMainScopeUtils.Companion Companion = new MameMainScopeUtils.Companion();

    // The single instance is created on first access, under a lock
    private static final Lazy instance$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new Function0<MameMainScopeUtils>() {
                @Override
                public MameMainScopeUtils invoke() {
                    return new MameMainScopeUtils();
                }
            });

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final MameMainScopeUtils getInstance() {
            Lazy instanceDelegate = instance$delegate;
            return (MameMainScopeUtils) instanceDelegate.getValue();
        }

    }
}
