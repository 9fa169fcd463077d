/*
 * Base for requests sent through VersionRequest, with one nested request that sends an
 * EmptyMessage under the method name GetChannelStatus. The base only passes the request message up
 * to VersionRequest.
 */
package app.net.api;

import com.google.protobuf.nano.MessageNano;

import app.proto.InfoHolder;
import app.proto.EmptyMessage;
import app.rpc.ext.VersionRequest;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChannelStatusRequest<Req extends MessageNano, Rsp extends MessageNano> extends VersionRequest<Req, Rsp> {

    /**
     * Fetches the channel status and reads it into an InfoHolder.
     */
    public static class GetChannelStatusRequest extends ChannelStatusRequest<EmptyMessage, InfoHolder> {
        @Override
        public String getMethodName() {
            return "GetChannelStatus";
        }

        @Override
        public MessageNano newResponse() {
            return new InfoHolder();
        }

        public GetChannelStatusRequest(EmptyMessage emptyMessageE) {
            super(emptyMessageE);
            // A null message throws from checkNotNullParameter, after super has already received
            // it.
            if (emptyMessageE == null) {
                Intrinsics.checkNotNullParameter(emptyMessageE, "req");
                throw null;
            }
        }
    }

    public ChannelStatusRequest(Req req) {
        super(req);
    }
}
