/*
 * Contract for driving the long-link connection: start, token, auth flag, stop, quality and
 * connection state.
 */
package app.service.connect;

public interface ConnectController {
    void checkAndStartService();
    void setToken(String token);
    void setIsAuthed(boolean isAuthed);
    void stopConnect();
    ConnectModels.ConnectStatus getNetworkQuality();
    boolean isLongLinkConnected();
}
