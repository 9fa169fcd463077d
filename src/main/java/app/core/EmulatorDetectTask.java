/*
 * Startup task that runs the emulator probe on CoreValue.app, so app must already be set, then
 * stores the result in the volatile CoreValue.emulator flag and logs it.
 */
package app.core;

import androidx.annotation.NonNull;

import app.logging.Logger;
import app.task.Task;
import app.util.emulator.EmulatorInfo;

public final class EmulatorDetectTask extends Task {
    @Override
    @NonNull
    public String getTag() {
        return "detectEmulator";
    }

    @Override
    public void run() {
        /*模拟器检测*/
        {
            CoreValue.emulator = EmulatorInfo.EmulatorProbe.instance.isEmulator(CoreValue.app);
            Logger.infoFormat("CoreValue", "detectEmulator %b", CoreValue.emulator);
        }
    }
}
