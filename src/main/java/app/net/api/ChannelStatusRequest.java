package app.net.api;

import com.google.protobuf.nano.MessageNano;

import app.proto.ChannelStatusResponse;
import app.proto.EmptyMessageE;
import app.rpc.ext.VersionRequest;
import o.s.d.Intrinsics;

/**
 * Base for channel status requests; everything else is inherited from VersionRequest.
 */
public abstract class ChannelStatusRequest<Req extends MessageNano, Rsp extends MessageNano> extends VersionRequest<Req, Rsp> {

    /**
     * Fetches the channel status and reads it into a ChannelStatusResponse.
     */
    public static class GetChannelStatusRequest extends ChannelStatusRequest<EmptyMessageE, ChannelStatusResponse> {
        @Override
        public String getFuncName() {
            return "GetChannelStatus";
        }

        @Override
        public MessageNano createResponse() {
            return new ChannelStatusResponse();
        }

        public GetChannelStatusRequest(EmptyMessageE emptyMessageE) {
            super(emptyMessageE);
            // The null check runs only after super has been given the request.
            if (emptyMessageE == null) {
                Intrinsics.throwParameterIsNullException("req");
                throw null;
            }
        }
    }

    public ChannelStatusRequest(Req req) {
        super(req);
    }
}
