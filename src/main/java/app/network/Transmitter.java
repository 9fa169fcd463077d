/*
 * Abstract transport that keeps a plain list of StatusWatchers and leaves queueing, service start,
 * status queries and sending to subclasses.
 */
package app.network;

import java.util.ArrayList;
import java.util.List;

public abstract class Transmitter {

  public List<StatusWatcher> statusWatchers = new ArrayList<>();

  public void addStatusWatcher(StatusWatcher watcher){
    // Duplicate watchers are allowed, and remove drops only the first equal entry.
    statusWatchers.add(watcher);
  }

  public void removeStatusWatcher(StatusWatcher watcher) {
    statusWatchers.remove(watcher);
  }

  public abstract void enqueue(QueuedTask task);

  public abstract boolean checkAndStartService();

  public abstract int getConnectStatus();

  public abstract int getServiceStatus();

  public abstract boolean isServiceConnected();

  public abstract void send(QueuedTask queuedTask);

  /**
   * Watchers receive long-link status, connection state and service status codes.
   */
  public interface StatusWatcher {
    void onLongLinkStatus(int status);
    void onConnected(boolean connected);
    void onStatus(int status);
  }
}
