/*
 * Keeps the core's FrameSource in a single static field shared across the process.
 */
package app.emulator.base.model;

import app.emulator.base.tables.FrameSource;

/**
 * The running core's tables (button map, video modes, sound formats), resolved on first use.
 */
public final class CoreHolder {
    public static FrameSource frameSource;
}
