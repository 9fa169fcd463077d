/*
 * Binder callback stub for the Mars STN service. It answers DNS requests through HttpDnsManager
 * and forwards long-link error and noop reports to the owner's reporter.
 */
package app.network;

import android.text.TextUtils;

import app.logging.Logger;
import mars.service.MarsStnCallback;

public class TransportCallbackAdapter extends MarsStnCallback.Stub {

  public final LongLinkTransport owner;

  public TransportCallbackAdapter(LongLinkTransport owner) {
    this.owner = owner;
  }

  @Override
  public String[] onNewDns(String host) {
    HttpDnsManager manager = HttpDnsManager.HttpDnsHolder.instance;
    String ip = manager.getIpByHost(host);
    Logger.debugFormat(this, "onNewDns %s:%s", host, ip);
    if (!TextUtils.isEmpty(ip)) {
      // A one-element array holds the HTTP DNS answer; null is returned when there is none, for
      // example when a proxy is set or no DNS service exists.
      return new String[] {ip};
    }
    return null;
  }

  @Override
  public void reportLongLinkError(int errorType, int errorCode, String channelInfo, int tryIpIndex, int retryCount, int telephoneState) {
    // The reporter is read on every call, so a reporter set later takes effect, and reports are
    // dropped while it is null.
    LongLinkTransport.LongLinkReporter reporter = owner.reporter;
    if (reporter != null) {
      reporter.reportLongLinkError(errorType, errorCode, channelInfo, tryIpIndex, retryCount, telephoneState);
    }
  }

  @Override
  public void reportLongLinkNoopMiss(boolean isReconn) {

    LongLinkTransport.LongLinkReporter reporter = owner.reporter;
    if (reporter != null) {
      reporter.reportLongLinkNoopMiss(isReconn);
    }
  }

  @Override
  public void reportLongLinkNoopRtt(int rtt) {
    LongLinkTransport.LongLinkReporter reporter = owner.reporter;
    if (reporter != null) {
      reporter.reportLongLinkNoopRtt(rtt);
    }
  }
}
