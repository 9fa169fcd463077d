/*
 * Resolves host names to IP addresses through an HttpDnsService. The resolver is a lazily created
 * singleton in HttpDnsHolder, and HttpDnsLookup exposes it as an OkHttp Dns that falls back to
 * system DNS when no IP comes back. resolvePreHosts pushes the hosts in preResolveHosts into a
 * bounded queue. hostResolveTask drains that queue on the service handler a few hosts at a time
 * and reposts itself every second until the queue is empty. Both lookup paths stop early while
 * httpDnsService is null.
 */
package app.network;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.sdk.android.httpdns.HttpDnsService;

import app.core.CoreUtils;
import app.core.CoreValue;
import app.logging.Logger;
import app.service.ServiceManager;
import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.regex.Pattern;

public class HttpDnsManager {

  public HttpDnsService httpDnsService;
  public List<String> preResolveHosts = new ArrayList<>();
  /**
   * Holds at most 50 hosts, and offer drops any host added beyond that.
   */
  public ArrayBlockingQueue<String> hostQueue = new ArrayBlockingQueue<>(50);
  public Handler handler;
  public Runnable hostResolveTask = new Runnable() {
    @Override public void run() {
      if (null == httpDnsService) {
        return;
      }
      // This is thread CPU time, so the logged cost leaves out time spent blocked.
      long t = SystemClock.currentThreadTimeMillis();
      Logger.debugFormat("HttpDns", "HostExecutor size %d", hostQueue.size());
      int batchSize = 0;
      // The pre-increment caps a run at four lookups: batchSize takes the values 1 to 4, and then
      // the test 5 < 5 fails.
      while (hostQueue.size() > 0 && ++batchSize < 5) {
        httpDnsService.getIpByHostAsync(hostQueue.poll());
      }
      Logger.debugFormat("HttpDns", "HostExecutor cost:%d", SystemClock.currentThreadTimeMillis() - t);

      // Hosts that are left over wait one second for the next batch.
      if (hostQueue.size() > 0) {
        handler.postDelayed(hostResolveTask, 1000);
      }
    }
  };

  private HttpDnsManager() {
    handler = ServiceManager.getInstance().getServiceHandler();
    CoreUtils.register(this);
  }

  public String getIpByHost(String host) {
    Logger.debugFormat("HttpDns", "getIpByHost %s", host);
    if (TextUtils.isEmpty(host)) {
      return null;
    }
    boolean hostIsIp = false;
    // A host that is an IP literal is only logged, and only in debug or test builds; the lookup
    // still goes ahead.
    if (CoreValue.isDebugOrTest()) {
      hostIsIp = isIp(host);
      if (hostIsIp) {
        Logger.errorFormat("HttpDns", "host isIp %s", host);
      }
    }

    String ip = null;
    String httpProxyHost = System.getProperty("http.proxyHost");
    String httpProxyPort = System.getProperty("http.proxyPort");
    // When an HTTP proxy is set through system properties, HTTP DNS is skipped and null is
    // returned, which sends HttpDnsLookup to system DNS.
    boolean proxySet = (!TextUtils.isEmpty(httpProxyHost)
        && !TextUtils.isEmpty(httpProxyPort));
    if (!proxySet && !TextUtils.isEmpty(host)) {
      Logger.debugFormat("HttpDns", "getIp async:%s", host);
      if (httpDnsService != null) {
        ip = httpDnsService.getIpByHostAsync(host);
        if (!TextUtils.isEmpty(ip)) {
          Logger.debugFormat("HttpDns", "ip %s for %s", ip, host);
        } else {
          // An empty answer is returned as null.
          ip = null;
        }
      }
    }
    return ip;
  }

  /**
   * Loose IPv4 check, only used for debug logging.
   */
  private static boolean isIp(String host) {
    if (host.length() < 7 || host.length() > 15 || "".equals(host)) {
      return false;
    }
    return Pattern.compile("([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}")
        .matcher(host).find();
  }

  public static class HttpDnsLookup implements Dns {

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
      HttpDnsManager manager = HttpDnsHolder.instance;
      String ip = manager.getIpByHost(host);

      if (!TextUtils.isEmpty(ip)) {
        // The string is an IP literal, so getAllByName only parses it and makes no DNS query.
        List<InetAddress> addresses = Arrays.asList(InetAddress.getAllByName(ip));
        return addresses;
      } else {
        return Dns.SYSTEM.lookup(host);
      }
    }
  }

  public static class HttpDnsHolder {

    public static final HttpDnsManager instance = new HttpDnsManager();
  }

  public final void resolvePreHosts() {
    Logger.info("HttpDns", "preResolveHosts");
    for (String item : preResolveHosts) {
      if (!TextUtils.isEmpty(item)) {
        // Only a host equal to the queue head is skipped, so duplicates further back are still
        // queued. Each accepted host restarts the one-second delay, so a burst of hosts is
        // resolved one second after the last one is added.
        if (TextUtils.isEmpty(hostQueue.peek()) || !item.equals(hostQueue.peek())) {
          hostQueue.offer(item);
          handler.removeCallbacks(hostResolveTask);
          handler.postDelayed(hostResolveTask, 1000);
        }
      }
    }
  }

}
