/*
 * Runs an Android message loop on its own thread and gives the owning dispatcher a Handler bound
 * to that loop.
 */
package app.tracking;

import android.os.Handler;
import android.os.Looper;

public class LooperThread extends Thread {
    public final TaskDispatcher dispatcher;

    public LooperThread(TaskDispatcher dispatcher) {
        super();
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        Looper.prepare();
        // This is set from this thread after prepare, so dispatcher.handler stays null until run
        // reaches here.
        dispatcher.handler = new Handler(Looper.myLooper());
        Looper.loop();
    }

}
