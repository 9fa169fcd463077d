/*
 * Runnable that starts the activity's emulator with the activity's ROM name and the root directory
 * from RomsManager; any Exception thrown while starting sets the activity's skipLifecycle flag
 * instead of propagating.
 */
package app.emu;

import com.torsavio.miremex.mame.helpers.RomsManager;
import com.torsavio.miremex.vba.VbaEmulatorActivity;

public final class EmulatorInitTask implements Runnable {
    public final VbaEmulatorActivity activity;

    @Override
    public final void run() {
        try {
            VbaEmulatorActivity activity = this.activity;
            activity.getEmulator().initAndStartEmulator(0, 0, null, this.activity.romName, RomsManager.getVbaRootDir());
        } catch (Exception e) {
            this.activity.skipLifecycle = true;
            e.getMessage();
        }
    }

    public EmulatorInitTask(VbaEmulatorActivity activity) {
        this.activity = activity;
    }
}
