/*
 * A singleton Transmitter that forwards every watcher, queueing, status and send call to the inner
 * transmitter field. Each call is guarded against that field being null: it logs, drops the call,
 * or reports 0 or false. The class also holds the long-link reporter, the profile and shared
 * static state. initHttpDns feeds the profile's primary and backup hosts into HttpDnsManager so
 * they are resolved in advance.
 */
package app.network;

import app.logging.Logger;
import app.network.mars.profile.MarsProfile;
import com.dalvenix.core.connect.TaskQueue;
import com.tencent.mars.app.AppLogic;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LongLinkTransport extends Transmitter {

  /**
   * Receives long-link error, missed-noop and noop round-trip reports, which
   * TransportCallbackAdapter forwards when a reporter is set.
   */
  public interface LongLinkReporter {
    void reportLongLinkError(int errorType, int errorCode, String channelInfo, int tryIpIndex, int retryCount, int telephoneState);

    void reportLongLinkNoopMiss(boolean isReconn);

    void reportLongLinkNoopRtt(int rtt);

  }

  public interface ChannelFactory {

  }

  public interface ChannelConfig {

  }

  public static TaskQueue taskQueue;
  public ChannelConfig channelConfig;
  public Transmitter transmitter = null;
  public LongLinkReporter reporter;
  public ChannelFactory channelFactory;
  public MarsProfile marsProfile;
  /**
   * The account id is a random int from a generator seeded with the current time in whole seconds,
   * paired with the name "anonymous".
   */
  public static AppLogic.AccountInfo accountInfo = new AppLogic.AccountInfo(new Random(System.currentTimeMillis()/1000).nextInt(), "anonymous");

  @Override
  public void addStatusWatcher(StatusWatcher watcher){
    // Watchers go to the inner transmitter, not to the statusWatchers list this object inherits.
    if (transmitter == null) {
      Logger.error(this, "addStatusWatcher Error,mTransmit == null");
      return;
    }

    transmitter.addStatusWatcher(watcher);
  }

  @Override
  public void enqueue(QueuedTask task) {
    if (transmitter == null) {
      // A task enqueued before the inner transmitter is set is dropped, with no log and no
      // callback.
      return;
    }

    transmitter.enqueue(task);
  }

  @Override
  public boolean checkAndStartService() {
    if (transmitter == null) {
      Logger.error(this, "checkAndStartService Error,mTransmit == null");
      return false;
    }

    return transmitter.checkAndStartService();
  }

  @Override
  public int getConnectStatus() {
    if (transmitter == null) {
      // While no inner transmitter is set, both status queries report 0.
      return 0;
    }

    return transmitter.getConnectStatus();
  }

  @Override
  public int getServiceStatus() {
    if (transmitter == null) {
      return 0;
    }

    return transmitter.getServiceStatus();
  }

  @Override
  public boolean isServiceConnected() {
    if (transmitter == null) {
      return false;
    }

    return transmitter.isServiceConnected();
  }

  @Override
  public void removeStatusWatcher(StatusWatcher watcher){
    if (transmitter == null) {
      Logger.error(this, "removeStatusWatcher Error,mTransmit == null");
      return;
    }

    transmitter.removeStatusWatcher(watcher);
  }

  @Override
  public void send(QueuedTask queuedTask){
    if (transmitter == null) {
      Logger.error(this, "send Error,mTransmit == null");
      return;
    }

    transmitter.send(queuedTask);
  }

  public void initHttpDns(MarsProfile profile){
    this.marsProfile = profile;
    if(marsProfile == null){
      Logger.error(this, "initHttpDns mMarsProfile == null");
      return;
    } else {
      List<String> hosts = new ArrayList<>();
      hosts.add(marsProfile.getPrimaryHost());
      hosts.add(marsProfile.getBackupHost());
      HttpDnsManager manager = HttpDnsManager.HttpDnsHolder.instance;
      // An empty manager list is replaced by this list; otherwise the hosts are appended. A second
      // call with the same profile therefore leaves four entries, the primary and backup hosts
      // twice each.
      if(manager.preResolveHosts.size() == 0){
        manager.preResolveHosts = hosts;
      } else {
        manager.preResolveHosts.addAll(hosts);
      }
      manager.resolvePreHosts();
    }
  }

  /**
   * The constructor is private; the one instance lives in InstanceHolder and is created when that
   * class is first used.
   */
  private LongLinkTransport(){
  }

  public static class InstanceHolder{
    public static final LongLinkTransport instance = new LongLinkTransport();
  }
}
