/*
 * Estimates server time from one exchange's four timestamps and publishes the result in static
 * fields shared by every instance.
 */
package net.syrovel;

import android.os.SystemClock;

import app.logging.Logger;


public class NetworkTimeSync {
    /**
     * The last synchronised server time, and the elapsed-realtime moment it was taken.
     */
    public static long syncedServerTime;
    public static long syncedAt;
    public long lastSyncTime;
    public long serverTime;
    /**
     * Fastest round trip accepted in the current 30-minute window, in ms; starts at 1600.
     */
    public long minRtt = 1600;
    public long sendTime;
    public long receiveTime;
    public long serverReceiveTime;

    // Updates the synchronized server time when the measured round trip is short enough
    public final void a() {
        long now = SystemClock.elapsedRealtime();
        // After 1,800,000 ms of elapsed realtime the best round trip resets, so a slower sample
        // can again be accepted.
        if (now - this.lastSyncTime >= 30 * 60000) {
            this.minRtt = 1600;
            this.lastSyncTime = now;
        }
        long rtt = this.receiveTime - this.sendTime;
        Logger.debug("NetworkTime", "calculate rtt " + rtt);
        // A sample counts only if it is no slower than the best so far and at most 800 ms.
        if (rtt <= this.minRtt && rtt <= 800) {
            this.minRtt = rtt;
            // Half of round trip minus server processing: send 0, receive 200, server got 1000,
            // replied 1060 gives (200-60)/2=70, so 1130.
            long diffTime = (this.receiveTime - this.sendTime - (this.serverTime - this.serverReceiveTime)) / 2;
            Logger.debug("NetworkTime", "calculate diffTime " + diffTime);
            long alignedServerTime = this.serverTime + diffTime;
            Logger.infoFormat("NetworkTime", "synchronize %d", alignedServerTime);
            syncedServerTime = alignedServerTime;
            syncedAt = SystemClock.elapsedRealtime();
        }
    }
}
