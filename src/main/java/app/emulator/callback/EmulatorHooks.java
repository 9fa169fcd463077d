/*
 * Callbacks that EmulatorRenderer and EmulatorSession make into the host around each frame.
 */
package app.emulator.callback;

public interface EmulatorHooks {
    void init();

    void run();

    void requestFrame();

    void frameRendered();
}
