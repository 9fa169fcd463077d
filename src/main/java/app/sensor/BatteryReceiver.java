package app.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives nothing; it exists only so the sticky intent can be requested.
 */
public class BatteryReceiver extends BroadcastReceiver {
    public BatteryReceiver(BatteryMonitor monitor) {}

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only registered to read the sticky battery intent
    }
}
