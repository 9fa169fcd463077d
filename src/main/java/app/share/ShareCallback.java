/*
 * Callback that ShareHelper and ShareImageCallback invoke after starting a share.
 */
package app.share;

public interface ShareCallback {
    /**
     * 分享完成
     */
    void onShareDone();
}
