/*
 * Groups the requests sent to the room.RoomExtObj remote object. An abstract base fixes the object
 * name, and each final nested class pairs a request message type with a response type and a method
 * name. This base does not override the servant name or environment, so it keeps whatever
 * SuspendRequest provides. Several message types are shared between methods: RoomRequest4 is the
 * request for both AcceptInvite and GetGuestLeaveRoom, RoomInfoResponse2 answers both GetRoomInfo
 * and QuickJoin, and TokenMessage answers both ReportMissionStart and FetchReportToken. Each
 * newResponse builds a new message per call.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.AuthInfo;
import app.proto.EmptyAck4;
import app.proto.EmptyMessage4;
import app.proto.EmptyMessage8;
import app.proto.EmptyMessage;
import app.proto.EmptyNanoMessageB;
import app.proto.EmptyNanoMessageD;
import app.proto.EndGameRequest;
import app.proto.EndGameResponse;
import app.proto.GameIdsByCat;
import app.proto.EmptyResponse;
import app.proto.GetHomePageRoomListV2Request;
import app.proto.GetRoomVisitorListResponse;
import app.proto.InviteReplyRequest;
import app.proto.InviteReplyResponse;
import app.proto.InvitePlayerRequest;
import app.proto.InvitePlayerResponse;
import app.proto.UserId;
import app.proto.LinkWrapper;
import app.proto.MessageBatch;
import app.proto.RoomInfoResponse2;
import app.proto.ReportMissionStartRequest;
import app.proto.ReportResultRequest;
import app.proto.ReportResultResponse;
import app.proto.RoomIdRequest;
import app.proto.RoomInfo2;
import app.proto.RoomInfo3;
import app.proto.RoomListResponse2;
import app.proto.RoomMessage;
import app.proto.RoomMessage2;
import app.proto.RoomPageQuery;
import app.proto.RoomPosition;
import app.proto.RoomRequest4;
import app.proto.RoomRequest3;
import app.proto.RoomRequest5;
import app.proto.RoomSelfInfo;
import app.proto.SeatStatus;
import app.proto.TokenMessage;
import app.proto.UpLoadRoomBackgroundResponse;
import app.proto.UrlInfo;
import app.proto.UrlInfo2;

/**
 * `room.RoomExtObj` 下的请求
 */
public abstract class RoomExtApi<Req extends MessageNano, Rsp extends MessageNano> extends SuspendRequest<Req, Rsp> {

    /**
     * Every nested request passes its message up through this constructor, and the subclasses hold
     * no fields of their own, so each instance carries exactly one request message.
     */
    public RoomExtApi(Req req) {
        super(req);
    }

    @Override
    public String getExtObjName() {
        // All nested classes inherit this value. A new room method therefore needs only a subclass
        // with its own getMethodName and newResponse.
        return "room.RoomExtObj";
    }

    /**
     * 金币支付
     */
    public static final class PayCoins extends RoomExtApi<RoomMessage, RoomInfo2> {
        /**
         * Paying coins returns RoomInfo2 rather than a type of its own, so the result of the
         * payment call has the shape of a room message.
         */
        public PayCoins(RoomMessage roomMessage){
            super(roomMessage);
        }
        @Override
        public MessageNano newResponse() {
            // The declared return type is MessageNano, so the compiler does not tie this to the
            // RoomInfo2 type argument; when one changes, change the other.
            return new RoomInfo2();
        }
        @Override
        public String getMethodName() {
            return "PayCoins";
        }
    }

    /**
     * 结束游戏
     */
    public static final class EndGame extends RoomExtApi<EndGameRequest, EndGameResponse> {
        public EndGame(EndGameRequest endGameRequest){
            super(endGameRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new EndGameResponse();
        }
        @Override
        public String getMethodName() {
            return "EndGame";
        }
    }
    /**
     * 操作玩家座位
     */
    public static final class OperatePlayerSeat extends RoomExtApi<RoomPosition, EmptyNanoMessageD> {
        /**
         * EmptyNanoMessageD is the response type for this request only, within this file.
         */
        public OperatePlayerSeat(RoomPosition roomPosition){
            super(roomPosition);
        }
        @Override
        public MessageNano newResponse() {
            return new EmptyNanoMessageD();
        }
        @Override
        public String getMethodName() {
            return "OperatePlayerSeat";
        }
    }
    /**
     * 邀请用户进入房间
     */
    public static final class InvitePlayer extends RoomExtApi<InvitePlayerRequest, InvitePlayerResponse> {
        /**
         * Inviting, accepting and refusing are three separate requests with three different
         * response types: InvitePlayerResponse here, LinkWrapper for AcceptInvite and
         * InviteReplyResponse for RefuseInvite.
         */
        public InvitePlayer(InvitePlayerRequest invitePlayerRequest){
            super(invitePlayerRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new InvitePlayerResponse();
        }
        @Override
        public String getMethodName() {
            return "InvitePlayer";
        }
    }
    /**
     * 接收邀请
     */
    public static final class AcceptInvite extends RoomExtApi<RoomRequest4, LinkWrapper> {
        /**
         * Accepting an invite takes a plain RoomRequest4, while refusing one takes an
         * InviteReplyRequest. The two are not interchangeable.
         */
        public AcceptInvite(RoomRequest4 roomRequest){
            super(roomRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new LinkWrapper();
        }
        @Override
        public String getMethodName() {
            return "AcceptInvite";
        }
    }
    /**
     * 拒绝邀请
     */
    public static final class RefuseInvite extends RoomExtApi<InviteReplyRequest, InviteReplyResponse> {
        public RefuseInvite(InviteReplyRequest inviteReplyRequest){
            super(inviteReplyRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new InviteReplyResponse();
        }
        @Override
        public String getMethodName() {
            return "RefuseInvite";
        }
    }
    /**
     * 踢人
     */
    public static final class TickOutUser extends RoomExtApi<UserId, EmptyAck4> {
        /**
         * The request is a UserId. The same message type is the request for GetFortune in the sign
         * requests, so a change to UserId affects both calls.
         */
        public TickOutUser(UserId kickUserRequest){
            super(kickUserRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new EmptyAck4();
        }
        @Override
        public String getMethodName() {
            return "TickOutUser";
        }
    }
    /**
     * 获取房间游客列表
     */
    public static final class GetRoomVisitorList extends RoomExtApi<RoomPageQuery, GetRoomVisitorListResponse> {
        /**
         * The visitor list is paged through a RoomPageQuery and parsed into
         * GetRoomVisitorListResponse.
         */
        public GetRoomVisitorList(RoomPageQuery roomPageQuery){
            super(roomPageQuery);
        }
        @Override
        public MessageNano newResponse() {
            return new GetRoomVisitorListResponse();
        }
        @Override
        public String getMethodName() {
            return "GetRoomVisitorList";
        }
    }
    /**
     * 获取房间数据
     */
    public static final class GetRoomInfo extends RoomExtApi<RoomIdRequest, RoomInfoResponse2> {
        /**
         * This shares RoomInfoResponse2 with QuickJoin, so code that reads room information can
         * treat both results the same way.
         */
        public GetRoomInfo(RoomIdRequest roomIdRequest){
            super(roomIdRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new RoomInfoResponse2();
        }
        @Override
        public String getMethodName() {
            return "GetRoomInfo";
        }
    }
    /**
     * 游客进入房间
     */
    public static final class GetGuestEnterRoom extends RoomExtApi<RoomRequest3, RoomSelfInfo> {
        /**
         * Entering and leaving as a guest take different request types, RoomRequest3 here and
         * RoomRequest4 for leaving. Leaving reuses the request type of AcceptInvite.
         */
        public GetGuestEnterRoom(RoomRequest3 roomRequest3){
            super(roomRequest3);
        }
        @Override
        public MessageNano newResponse() {
            return new RoomSelfInfo();
        }
        @Override
        public String getMethodName() {
            return "GetGuestEnterRoom";
        }
    }
    /**
     * 游客离开房间
     */
    public static final class GetGuestLeaveRoom extends RoomExtApi<RoomRequest4, EmptyResponse> {
        public GetGuestLeaveRoom(RoomRequest4 roomRequest4){
            super(roomRequest4);
        }
        @Override
        public MessageNano newResponse() {
            // Within this file, EmptyResponse is the reply type for guest leave only.
            return new EmptyResponse();
        }
        @Override
        public String getMethodName() {
            return "GetGuestLeaveRoom";
        }
    }
    /**
     * 用户说话
     */
    public static final class UserSpeak extends RoomExtApi<RoomMessage2, EmptyMessage8> {
        /**
         * This sends a RoomMessage2, which is a different type from the RoomMessage used by
         * PayCoins; one cannot be passed in place of the other.
         */
        public UserSpeak(RoomMessage2 roomMessage2){
            super(roomMessage2);
        }
        @Override
        public MessageNano newResponse() {
            return new EmptyMessage8();
        }
        @Override
        public String getMethodName() {
            return "UserSpeak";
        }
    }
    /**
     * 获取im聊天记录
     */
    public static final class GetImHistory extends RoomExtApi<RoomRequest5, MessageBatch> {
        /**
         * Room chat history comes back as a MessageBatch. Square chat history in the system
         * requests uses the separate GetSquareImHistoryResponse.
         */
        public GetImHistory(RoomRequest5 roomRequest5){
            super(roomRequest5);
        }
        @Override
        public MessageNano newResponse() {
            return new MessageBatch();
        }
        @Override
        public String getMethodName() {
            return "GetImHistory";
        }
    }
    /**
     * 首页房间分页列表
     */
    public static final class GetHomePageRoomListV2 extends RoomExtApi<GetHomePageRoomListV2Request, RoomListResponse2> {
        public GetHomePageRoomListV2(GetHomePageRoomListV2Request getHomePageRoomListV2Request){
            super(getHomePageRoomListV2Request);
        }
        @Override
        public MessageNano newResponse() {
            return new RoomListResponse2();
        }
        @Override
        public String getMethodName() {
            return "GetHomePageRoomListV2";
        }
    }
    /**
     * 快速加入房间
     */
    public static final class QuickJoin extends RoomExtApi<GameIdsByCat, RoomInfoResponse2> {
        /**
         * This takes GameIdsByCat and returns the same RoomInfoResponse2 as GetRoomInfo.
         */
        public QuickJoin(GameIdsByCat gameIdsByCat){
            super(gameIdsByCat);
        }
        @Override
        public MessageNano newResponse() {
            return new RoomInfoResponse2();
        }
        @Override
        public String getMethodName() {
            return "QuickJoin";
        }
    }
    /**
     * 获取默认房间背景
     */
    public static final class FetchDefaultRoomBackground extends RoomExtApi<EmptyMessage, UrlInfo> {
        /**
         * The EmptyMessage type used as the request here is also the response type of
         * GetUploadStat in the system requests.
         */
        public FetchDefaultRoomBackground(EmptyMessage emptyMessageTwo){
            super(emptyMessageTwo);
        }
        @Override
        public MessageNano newResponse() {
            return new UrlInfo();
        }
        @Override
        public String getMethodName() {
            return "FetchDefaultRoomBackground";
        }
    }
    /**
     * 检查房间的自定义背景权限
     */
    public static final class CheckRoomBackgroundAuth extends RoomExtApi<EmptyMessage4, AuthInfo> {
        /**
         * Room backgrounds use three requests: this permission check returns AuthInfo, the default
         * fetch returns UrlInfo, and the upload sends UrlInfo2.
         */
        public CheckRoomBackgroundAuth(EmptyMessage4 emptyMessage4){
            super(emptyMessage4);
        }
        @Override
        public MessageNano newResponse() {
            return new AuthInfo();
        }
        @Override
        public String getMethodName() {
            return "CheckRoomBackgroundAuth";
        }
    }
    /**
     * 上传房间背景
     */
    public static final class UpLoadRoomBackground extends RoomExtApi<UrlInfo2, UpLoadRoomBackgroundResponse> {
        public UpLoadRoomBackground(UrlInfo2 urlInfo2){
            super(urlInfo2);
        }
        @Override
        public MessageNano newResponse() {
            return new UpLoadRoomBackgroundResponse();
        }
        @Override
        public String getMethodName() {
            return "UpLoadRoomBackground";
        }
    }
    /**
     * 获取房间座位信息
     */
    public static final class GetRoomSeatInfo extends RoomExtApi<RoomInfo3, SeatStatus> {
        /**
         * Seat information is requested with RoomInfo3, not with the RoomIdRequest that
         * GetRoomInfo uses, and it comes back as SeatStatus.
         */
        public GetRoomSeatInfo(RoomInfo3 roomInfo3){
            super(roomInfo3);
        }
        @Override
        public MessageNano newResponse() {
            return new SeatStatus();
        }
        @Override
        public String getMethodName() {
            return "GetRoomSeatInfo";
        }
    }
    /**
     * 上报任务开始
     */
    public static final class ReportMissionStart extends RoomExtApi<ReportMissionStartRequest, TokenMessage> {
        /**
         * The mission start response is parsed as TokenMessage, as declared in the type arguments.
         */
        public ReportMissionStart(ReportMissionStartRequest reportMissionStartRequest ){
            super(reportMissionStartRequest);
        }
        /**
         * Even though its name ends in "Request", TokenMessage is the response type here. Keep it
         * matching the Rsp argument.
         */
        @Override
        public MessageNano newResponse() {
            // FetchReportToken uses the same response type, so both calls return their data in a
            // TokenMessage.
            return new TokenMessage();
        }
        @Override
        public String getMethodName() {
            return "ReportMissionStart";
        }
    }
    /**
     * 拉取上报的 token
     */
    public static final class FetchReportToken extends RoomExtApi<EmptyNanoMessageB, TokenMessage> {
        /**
         * Within this file, only this class uses EmptyNanoMessageB as a request type.
         */
        public FetchReportToken(EmptyNanoMessageB emptyNanoMessageB ){
            super(emptyNanoMessageB);
        }
        @Override
        public MessageNano newResponse() {
            return new TokenMessage();
        }
        @Override
        public String getMethodName() {
            return "FetchReportToken";
        }
    }
    /**
     * 上报结果
     */
    public static final class ReportResult extends RoomExtApi<ReportResultRequest, ReportResultResponse> {
        /**
         * ReportResult has its own request and response types, unlike the two TokenMessage calls
         * above it.
         */
        public ReportResult(ReportResultRequest reportResultRequest ){
            super(reportResultRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new ReportResultResponse();
        }
        @Override
        public String getMethodName() {
            // In every nested class, the returned string equals the class's simple name. Renaming
            // one without the other would separate the class from the method it names.
            return "ReportResult";
        }
    }
    }
