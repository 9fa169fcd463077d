package com.torsavio.miremex.mame.constant;

/**
 * Marker for the MAME core bridge (MarsEmulator); its message codes are kept as its own
 * private constants.
 */
public interface EmulatorConstant {
}
