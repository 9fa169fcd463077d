package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.BonusReceiveRequest;
import app.proto.BonusReceiveResponse;
import app.proto.ReceiveStoneLogRequest;
import app.proto.ReceiveStoneLogResponse;
import app.proto.ReceiveStoneRequest;
import app.proto.ReceiveStoneResponse;
import app.proto.StonesRequest;
import app.proto.StonesResponse;
import app.proto.VipInfoRequest;
import app.proto.VipInfoResponse;
import app.proto.VipTryOutInfoRequest;
import app.proto.VipTryOutInfoResponse;
import app.proto.VipTryOutRequest;
import app.proto.VipTryOutResponse;

/**
 * RPCs of the {@code privilege.PrivilegeExtObj} service.
 */
public abstract class PrivilegeExtRequest<Req extends MessageNano, Rsp extends MessageNano>
        extends SuspendRequest<Req, Rsp> {
    /**
     * Wraps the request message sent to the privilege service.
     */
    public PrivilegeExtRequest(Req nano) {
        super(nano);
    }

    /**
     * All RPCs nested in this class go to this service name.
     */
    @Override
    public String getServiceName() {
        return "privilege.PrivilegeExtObj";
    }

    /**
     * Each nested class binds one privilege method name to its own request and response pair, and
     * each pair is used by that method only.
     */
    public static final class FetchVipInfo
            extends PrivilegeExtRequest<VipInfoRequest, VipInfoResponse> {
        public FetchVipInfo(VipInfoRequest req) {
            super(req);
        }

        /**
         * A fresh response is made for every call, so two calls never share the same result
         * object.
         */
        @Override
        public VipInfoResponse newResponse() {
            return new VipInfoResponse();
        }

        @Override
        public String getMethodName() {
            return "FetchVipInfo";
        }
    }

    /**
     * GetVipTryOutInfo queries the try-out, and VipTryOut is a separate call with its own message
     * types.
     */
    public static final class GetVipTryOutInfo
            extends PrivilegeExtRequest<VipTryOutInfoRequest, VipTryOutInfoResponse> {
        public GetVipTryOutInfo(VipTryOutInfoRequest req) {
            super(req);
        }

        @Override
        public VipTryOutInfoResponse newResponse() {
            return new VipTryOutInfoResponse();
        }

        @Override
        public String getMethodName() {
            return "GetVipTryOutInfo";
        }
    }

    public static final class VipTryOut
            extends PrivilegeExtRequest<VipTryOutRequest, VipTryOutResponse> {
        public VipTryOut(VipTryOutRequest req) {
            super(req);
        }

        @Override
        public VipTryOutResponse newResponse() {
            return new VipTryOutResponse();
        }

        @Override
        public String getMethodName() {
            return "VipTryOut";
        }
    }

    public static final class FetchStones
            extends PrivilegeExtRequest<StonesRequest, StonesResponse> {
        public FetchStones(StonesRequest req) {
            super(req);
        }

        @Override
        public StonesResponse newResponse() {
            return new StonesResponse();
        }

        @Override
        public String getMethodName() {
            return "FetchStones";
        }
    }

    /**
     * ReceiveStone sends a ReceiveStoneRequest and gets a ReceiveStoneResponse back;
     * FetchReceiveStoneLog is a separate method with its own message types.
     */
    public static final class ReceiveStone
            extends PrivilegeExtRequest<ReceiveStoneRequest, ReceiveStoneResponse> {
        public ReceiveStone(ReceiveStoneRequest req) {
            super(req);
        }

        @Override
        public ReceiveStoneResponse newResponse() {
            return new ReceiveStoneResponse();
        }

        @Override
        public String getMethodName() {
            return "ReceiveStone";
        }
    }

    public static final class FetchReceiveStoneLog
            extends PrivilegeExtRequest<ReceiveStoneLogRequest, ReceiveStoneLogResponse> {
        public FetchReceiveStoneLog(ReceiveStoneLogRequest req) {
            super(req);
        }

        @Override
        public ReceiveStoneLogResponse newResponse() {
            return new ReceiveStoneLogResponse();
        }

        @Override
        public String getMethodName() {
            return "FetchReceiveStoneLog";
        }
    }

    /**
     * Sends a BonusReceiveRequest and gets a BonusReceiveResponse back.
     */
    public static final class CheckBonusReceive
            extends PrivilegeExtRequest<BonusReceiveRequest, BonusReceiveResponse> {
        public CheckBonusReceive(BonusReceiveRequest req) {
            super(req);
        }

        @Override
        public BonusReceiveResponse newResponse() {
            return new BonusReceiveResponse();
        }

        @Override
        public String getMethodName() {
            return "CheckBonusReceive";
        }
    }

}
