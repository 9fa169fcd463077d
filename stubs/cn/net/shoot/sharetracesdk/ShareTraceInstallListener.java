// Stand-in for ShareTrace (vendor SDK, not served here): result of the install trace query.
package cn.net.shoot.sharetracesdk;

public interface ShareTraceInstallListener {
    void onInstall(AppData appData);

    void onError(int code, String msg);
}
