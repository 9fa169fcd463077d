/*
 * Holds nested connection model types. ConnectStatus.status (default 0) and
 * AuthConnectModel.authState are the only fields. Three of the nested types also extend the outer
 * class.
 */
package app.service.connect;

public class ConnectModels {
    public static class ConnectEvent {
    }

    public static class ConnectStatus {
        public int status = 0;
    }

    public static class ConnectOptions {
        public ConnectOptions(boolean isDebug) {
        }
    }
    
    public static class AuthConnectModel extends ConnectModels {
        public int authState;
        public AuthConnectModel(int authState) { this.authState = authState; }
    }

    public static class ConnectTimeout extends ConnectModels {
         public ConnectTimeout(int timeoutMs) { }
    }
    
    public static class ConnectAuth extends ConnectModels {
         public ConnectAuth(boolean result) { }
    }
}
