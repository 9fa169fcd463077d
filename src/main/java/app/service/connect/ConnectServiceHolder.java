/*
 * Implements LongLinkTransport.ChannelFactory by holding one ConnectService. CacheKeyProvider
 * casts the factory to this type to read the token and uid.
 */
package app.service.connect;

import com.dalvenix.core.connect.service.ConnectService;

import app.network.LongLinkTransport;

public class ConnectServiceHolder implements LongLinkTransport.ChannelFactory {
    public final ConnectService service;

    public ConnectServiceHolder(ConnectService service) {
        this.service = service;
    }
}
