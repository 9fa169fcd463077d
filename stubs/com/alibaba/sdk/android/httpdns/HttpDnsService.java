// Stand-in for Aliyun HttpDNS (Aliyun repo only): answers with the system resolver.
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HttpDnsService {
    /** The host's first address from the system resolver, or null if it does not resolve. */
    public String getIpByHostAsync(String host) {
        try {
            // This lookup blocks until the system resolver answers, unlike Aliyun HttpDNS, which
            // returns a cached address or null without waiting.
            return InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
