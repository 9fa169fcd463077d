/*
 * Pass-through layer over BaseRequest that only forwards the request message; CacheKeyProvider
 * builds its transport choice on top of it.
 */
package app.net.proxy;

import com.google.protobuf.nano.MessageNano;

import network.model.ExtendedRequest;

public abstract class ProxyBase<Req extends MessageNano, Rsp extends MessageNano> extends BaseRequest<Req, Rsp> implements ExtendedRequest {
    public ProxyBase(Req request) {
        super(request);
    }
}
