/*
 * The scale type is a plain int, and each implementing view defines what its values mean.
 */
package com.torsavio.miremex.mame.views;

/**
 * A view that shows the emulator picture and can change how it is scaled.
 */
public interface IEmuView {
    void setScaleType(int scaleType);
}
