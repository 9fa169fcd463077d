/*
 * Implements LongLinkTransport.ChannelConfig; the constructor takes a ConnectService but stores no
 * state.
 */
package app.service.connect;

import com.dalvenix.core.connect.service.ConnectService;

import app.network.LongLinkTransport;

public class ConnectServiceBinder implements LongLinkTransport.ChannelConfig {
    public ConnectServiceBinder(ConnectService service) {
    }
}
