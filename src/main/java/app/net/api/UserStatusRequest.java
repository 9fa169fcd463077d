/*
 * Base for device status requests, which all go to the userstatus.DeviceStatusExtObj ext object.
 * Its two nested requests, Backend and Frontend, send empty messages and expect empty replies.
 * They differ only in their method name and message types.
 */
package app.net.api;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import net.soltetix.EmptyReply;
import net.soltetix.EmptyRequest;
import net.soltetix.EmptyResponse;
import net.soltetix.EmptyResult;

public abstract class UserStatusRequest<Req extends MessageNano, Rsp extends MessageNano> extends SuspendRequest<Req, Rsp> {

    public static final class BackendRequest extends UserStatusRequest<EmptyRequest, EmptyResponse> {
        @Override
        public EmptyResponse newResponse() {
            return new EmptyResponse();
        }

        @Override
        public String getMethodName() {
            return "Backend";
        }

        public BackendRequest(EmptyRequest emptyRequest) {
            super(emptyRequest);
        }
    }

    public static final class FrontendRequest extends UserStatusRequest<EmptyReply, EmptyResult> {
        @Override
        public EmptyResult newResponse() {
            return new EmptyResult();
        }

        @Override
        public String getMethodName() {
            return "Frontend";
        }

        public FrontendRequest(EmptyReply emptyReply) {
            super(emptyReply);
        }
    }

    public UserStatusRequest(Req req) {
        super(req);
    }

    /**
     * Neither nested request overrides this, so changing the value moves both the Backend and the
     * Frontend call.
     */
    @Override
    public String getExtObjName() {
        return "userstatus.DeviceStatusExtObj";
    }
}
