/*
 * Runnable that logs under the activity's class name, then asks the shared EmulatorUIManager for
 * its emulator view and requests a new layout pass on it.
 */
package app.emu;

import android.util.Log;
import android.view.View;

import com.torsavio.miremex.mame.emulator.EmulatorUIManager;
import com.torsavio.miremex.vba.VbaEmulatorActivity;

public final class RequestLayoutTask implements Runnable {
    public final VbaEmulatorActivity activity;

    @Override
    public final void run() {
        Log.d(this.activity.getClass().getSimpleName(), "requestLayout");
        View emuGlSurfaceView = EmulatorUIManager.Companion.getInstance().getIEmuView();
        // With no view registered yet the task does nothing beyond the log line.
        if (emuGlSurfaceView != null) {
            emuGlSurfaceView.requestLayout();
        }
    }

    public RequestLayoutTask(VbaEmulatorActivity activity) {
        this.activity = activity;
    }
}
