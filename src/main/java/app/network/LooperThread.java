/*
 * A HandlerThread that records whether it has started and whether a quit was requested, and builds
 * a Handler on its own looper when it starts.
 */
package app.network;

import android.os.Handler;
import android.os.HandlerThread;

public class LooperThread extends HandlerThread {

  public Handler handler;
  /**
   * Set before the looper quits; TimeoutChecker checks it and does nothing once it is set.
   */
  public volatile boolean quitting = false;
  public boolean started = false;

  public LooperThread(String name) {
    super(name);
  }

  @Override
  public boolean quit() {
    quitting = true;
    return super.quit();
  }

  @Override
  public boolean quitSafely() {
    quitting = true;
    return super.quitSafely();
  }

  @Override
  public synchronized void start() {
    super.start();
    started = true;
    // getLooper blocks until the new thread has prepared its looper, so the handler is usable as
    // soon as start returns.
    handler = new Handler(getLooper());
  }
}
