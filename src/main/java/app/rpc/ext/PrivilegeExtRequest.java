/*
 * Declares client calls to the privilege.PrivilegeExtObj service, each a final nested class of an
 * abstract SuspendRequest base that fixes the service name. Five of the seven calls take the same
 * EmptyRequest8 request type and differ only in method string and reply type. For an EmptyRequest8
 * message, the wrapper class alone decides which call is made. VipTryOut takes EmptyReply5 and
 * FetchReceiveStoneLog takes PageRequest instead.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.EmptyRequest8;
import app.proto.ReceiveStatus;
import app.proto.PageRequest;
import app.proto.LogMessage;
import app.proto.BonusInfo;
import app.proto.BonusConfig;
import app.proto.MemberInfo;
import app.proto.TryOutResponse;
import app.proto.EmptyReply5;
import app.proto.EmptyResponse;

/**
 * RPCs of the {@code privilege.PrivilegeExtObj} service.
 */
public abstract class PrivilegeExtRequest<Req extends MessageNano, Rsp extends MessageNano>
        extends SuspendRequest<Req, Rsp> {
    /**
     * Passes the request message to SuspendRequest unchanged; no nested class adds state.
     */
    public PrivilegeExtRequest(Req nano) {
        super(nano);
    }

    /**
     * All seven nested classes inherit this unchanged and supply only their method string.
     */
    @Override
    public String getExtObjName() {
        return "privilege.PrivilegeExtObj";
    }

    /**
     * Returns MemberInfo for an EmptyRequest8. GetVipTryOutInfo takes the same request type but
     * returns TryOutResponse.
     */
    public static final class FetchVipInfo
            extends PrivilegeExtRequest<EmptyRequest8, MemberInfo> {
        public FetchVipInfo(EmptyRequest8 req) {
            super(req);
        }

        @Override
        public MemberInfo newResponse() {
            return new MemberInfo();
        }

        @Override
        public String getMethodName() {
            return "FetchVipInfo";
        }
    }

    public static final class GetVipTryOutInfo
            extends PrivilegeExtRequest<EmptyRequest8, TryOutResponse> {
        public GetVipTryOutInfo(EmptyRequest8 req) {
            super(req);
        }

        @Override
        public TryOutResponse newResponse() {
            return new TryOutResponse();
        }

        @Override
        public String getMethodName() {
            return "GetVipTryOutInfo";
        }
    }

    /**
     * Sends EmptyReply5, the only request here that is neither EmptyRequest8 nor PageRequest. It
     * returns the same EmptyResponse type that several game-service calls also return.
     */
    public static final class VipTryOut
            extends PrivilegeExtRequest<EmptyReply5, EmptyResponse> {
        public VipTryOut(EmptyReply5 req) {
            super(req);
        }

        @Override
        public EmptyResponse newResponse() {
            return new EmptyResponse();
        }

        @Override
        public String getMethodName() {
            return "VipTryOut";
        }
    }

    /**
     * Returns a BonusConfig, while ReceiveStone returns BonusInfo; both send EmptyRequest8.
     */
    public static final class FetchStones
            extends PrivilegeExtRequest<EmptyRequest8, BonusConfig> {
        public FetchStones(EmptyRequest8 req) {
            super(req);
        }

        @Override
        public BonusConfig newResponse() {
            return new BonusConfig();
        }

        @Override
        public String getMethodName() {
            return "FetchStones";
        }
    }

    /**
     * ReceiveStone sends a EmptyRequest8 and gets a BonusInfo back;
     * FetchReceiveStoneLog is a separate method with its own message types.
     */
    public static final class ReceiveStone
            extends PrivilegeExtRequest<EmptyRequest8, BonusInfo> {
        public ReceiveStone(EmptyRequest8 req) {
            super(req);
        }

        @Override
        public BonusInfo newResponse() {
            return new BonusInfo();
        }

        @Override
        public String getMethodName() {
            return "ReceiveStone";
        }
    }

    /**
     * Takes the same PageRequest type as FetchFavoriteGames and GetArticleList, and replies with
     * LogMessage.
     */
    public static final class FetchReceiveStoneLog
            extends PrivilegeExtRequest<PageRequest, LogMessage> {
        public FetchReceiveStoneLog(PageRequest req) {
            super(req);
        }

        @Override
        public LogMessage newResponse() {
            return new LogMessage();
        }

        @Override
        public String getMethodName() {
            return "FetchReceiveStoneLog";
        }
    }

    /**
     * Sends a EmptyRequest8 and gets a ReceiveStatus back.
     */
    public static final class CheckBonusReceive
            extends PrivilegeExtRequest<EmptyRequest8, ReceiveStatus> {
        public CheckBonusReceive(EmptyRequest8 req) {
            super(req);
        }

        @Override
        public ReceiveStatus newResponse() {
            return new ReceiveStatus();
        }

        @Override
        public String getMethodName() {
            return "CheckBonusReceive";
        }
    }

}
