/*
 * Declares the requests for the system.SystemExtObj remote object: notifications, rankings,
 * reporting users and complaints, square chat, emoticons, pop-up config, online users and a file
 * fetch. As in the other groups, the abstract base fixes only the object name, and each final
 * nested class binds request and response message types to a method name passed up to
 * SuspendRequest. Several requests take types whose names start with Empty, such as EmptyRequest6,
 * EmptyRequest7, EmptyMessage9, EmptyQuery and EmptyNotice. Each constructor accepts only its own
 * declared type, so these cannot be swapped.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.AppVersion;
import app.proto.DeviceItems;
import app.proto.EmptyMessage9;
import app.proto.EmptyMessage;
import app.proto.EmptyNotice;
import app.proto.EmptyNotice2;
import app.proto.EmptyQuery;
import app.proto.EmptyReply;
import app.proto.EmptyRequest6;
import app.proto.EmptyRequest7;
import app.proto.EmoticonMsgReq;
import app.proto.FetchNotifyConcernRequest;
import app.proto.FetchNotifyConcernResponse;
import app.proto.FetchNotifyListRequest;
import app.proto.FetchNotifyNotReadResponse;
import app.proto.GetSoFileRequest;
import app.proto.GetSquareImHistoryResponse;
import app.proto.GiftList;
import app.proto.InfoListResponse;
import app.proto.InformUserRequest;
import app.proto.ItemListResponse;
import app.proto.ItemMessage;
import app.proto.MessageData;
import app.proto.NotifyReadResponse;
import app.proto.OnlineInfo;
import app.proto.RankList;
import app.proto.RankQuery;
import app.proto.RankingList;
import app.proto.StatusInfo;
import app.proto.TypedInfo;
import app.proto.TypedMessage;

/**
 * `system.SystemExtObj` 下的请求
 */
public abstract class SystemExtApi<Req extends MessageNano, Rsp extends MessageNano> extends SuspendRequest<Req, Rsp> {

    /**
     * Every nested request passes its message up through this constructor. Servant name and
     * environment are inherited from SuspendRequest unchanged.
     */
    public SystemExtApi(Req req) {
        super(req);
    }

    @Override
    public String getExtObjName() {
        return "system.SystemExtObj";
    }
    /**
     * 标记通知已读
     */
    public static final class NotifyRead extends SystemExtApi<ItemMessage, NotifyReadResponse> {
        /**
         * Marking a notice as read takes an ItemMessage and returns NotifyReadResponse.
         * FetchNotifyList, FetchNotifyNotRead and FetchNotifyConcern are the separate notification
         * reads.
         */
        public NotifyRead(ItemMessage itemMessage ){
            super(itemMessage);
        }
        @Override
        public MessageNano newResponse() {
            return new NotifyReadResponse();
        }
        @Override
        public String getMethodName() {
            return "NotifyRead";
        }
    }
    /**
     * 拉取关注通知
     */
    public static final class FetchNotifyConcern extends SystemExtApi<FetchNotifyConcernRequest, FetchNotifyConcernResponse> {
        public FetchNotifyConcern(FetchNotifyConcernRequest fetchNotifyConcernRequest){
            super(fetchNotifyConcernRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new FetchNotifyConcernResponse();
        }
        @Override
        public String getMethodName() {
            return "FetchNotifyConcern";
        }
    }
    /**
     * 获取so文件
     */
    public static final class GetSoFile extends SystemExtApi<GetSoFileRequest, AppVersion> {
        /**
         * GetSoFile parses its reply as AppVersion. newResponse and the Rsp argument must name the
         * same type.
         */
        public GetSoFile(GetSoFileRequest getSoFileRequest){
            super(getSoFileRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new AppVersion();
        }
        @Override
        public String getMethodName() {
            return "GetSoFile";
        }
    }
    /**
     * 获取上传统计
     */
    public static final class  GetUploadStat extends SystemExtApi<DeviceItems, EmptyMessage> {
        /**
         * GetUploadStat sends DeviceItems and gets back EmptyMessage, the type that
         * FetchDefaultRoomBackground sends as its request in the room requests.
         */
        public GetUploadStat(DeviceItems deviceItems){
            super(deviceItems);
        }

        @Override
        public MessageNano newResponse() {
            // The declared return type is MessageNano, so the compiler does not check this against
            // the Rsp argument; change them together.
            return new EmptyMessage();
        }

        @Override
        public String getMethodName() {
            return "GetUploadStat";
        }

    }
    /**
     * 获取用户排行
     */
    public static final class GetUserRanked extends SystemExtApi<RankQuery, RankingList> {
        /**
         * GetUserRanked and GetGameRanked both take RankQuery but parse different responses,
         * RankingList and RankList. Using the wrong class would parse the reply into the wrong
         * type.
         */
        public GetUserRanked(RankQuery rankQuery){
            super(rankQuery);
        }
        @Override
        public MessageNano newResponse() {
            return new RankingList();
        }
        @Override
        public String getMethodName() {
            return "GetUserRanked";
        }
    }
    /**
     * 获取游戏排行
     */
    public static final class GetGameRanked extends SystemExtApi<RankQuery, RankList> {
        public GetGameRanked(RankQuery rankQuery){
            super(rankQuery);
        }
        @Override
        public MessageNano newResponse() {
            return new RankList();
        }
        @Override
        public String getMethodName() {
            return "GetGameRanked";
        }
    }
    /**
     * 举报用户
     */
    public static final class InformUser extends SystemExtApi<InformUserRequest, EmptyReply> {
        /**
         * Reporting a user and sending a complaint are separate methods. InformUser takes
         * InformUserRequest and returns EmptyReply, while SendComplaintsMessage takes TypedMessage
         * and returns EmptyNotice2.
         */
        public InformUser(InformUserRequest informUserRequest){
            super(informUserRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new EmptyReply();
        }
        @Override
        public String getMethodName() {
            return "InformUser";
        }
    }
    /**
     * 获取圈子消息
     */
    public static final class GetCircleMsg extends SystemExtApi<EmptyRequest7, GiftList> {
        /**
         * GetCircleMsg takes EmptyRequest7 and parses the reply as GiftList. The Rsp argument and
         * newResponse set the response type; the method name does not.
         */
        public GetCircleMsg(EmptyRequest7 emptyRequest7){
            super(emptyRequest7);
        }
        @Override
        public MessageNano newResponse() {
            return new GiftList();
        }
        @Override
        public String getMethodName() {
            return "GetCircleMsg";
        }
    }
    /**
     * 获取弹窗配置
     */
    public static final class GetPopUpConfig extends SystemExtApi<EmptyQuery, StatusInfo> {
        /**
         * The pop-up config request sends an EmptyQuery and parses the reply as StatusInfo.
         */
        public GetPopUpConfig(EmptyQuery emptyQuery){
            super(emptyQuery);
        }
        @Override
        public MessageNano newResponse() {
            return new StatusInfo();
        }
        @Override
        public String getMethodName() {
            return "GetPopUpConfig";
        }
    }
    /**
     * 发送广场消息
     */
    public static final class SendSquareMessage extends SystemExtApi<TypedInfo, MessageData> {
        /**
         * Sending to the square takes TypedInfo and returns MessageData. Reading square history is
         * the separate GetSquareImHistory request.
         */
        public SendSquareMessage(TypedInfo typedInfo){
            super(typedInfo);
        }
        @Override
        public MessageNano newResponse() {
            return new MessageData();
        }
        @Override
        public String getMethodName() {
            return "SendSquareMessage";
        }
    }
    /**
     * 获取广场聊天记录
     */
    public static final class GetSquareImHistory extends SystemExtApi<EmptyMessage9, GetSquareImHistoryResponse> {
        public GetSquareImHistory(EmptyMessage9 emptyMessage9){
            super(emptyMessage9);
        }
        @Override
        public MessageNano newResponse() {
            return new GetSquareImHistoryResponse();
        }
        @Override
        public String getMethodName() {
            return "GetSquareImHistory";
        }
    }
    /**
     * 获取表情消息
     */
    public static final class GetEmoticonMsg extends SystemExtApi<EmoticonMsgReq, InfoListResponse> {
        /**
         * Emoticon messages are requested with EmoticonMsgReq and returned as InfoListResponse.
         */
        public GetEmoticonMsg(EmoticonMsgReq emoticonMsgReq){
            super(emoticonMsgReq);
        }
        @Override
        public MessageNano newResponse() {
            return new InfoListResponse();
        }
        @Override
        public String getMethodName() {
            return "GetEmoticonMsg";
        }

    }
    /**
     * 拉取通知列表
     */
    public static final class FetchNotifyList extends SystemExtApi<FetchNotifyListRequest, ItemListResponse> {
        /**
         * The notification list is requested with FetchNotifyListRequest and returned as
         * ItemListResponse.
         */
        public FetchNotifyList(FetchNotifyListRequest fetchNotifyListRequest){
            super(fetchNotifyListRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new ItemListResponse();
        }
        @Override
        public String getMethodName() {
            return "FetchNotifyList";
        }
    }
    /**
     * 查询未读通知
     */
    public static final class FetchNotifyNotRead extends SystemExtApi<EmptyRequest6, FetchNotifyNotReadResponse> {
        /**
         * The parameter is named fetchNotifyListRequest but its type is EmptyRequest6; only the
         * type decides what may be passed.
         */
        public FetchNotifyNotRead(EmptyRequest6 fetchNotifyListRequest){
            super(fetchNotifyListRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new FetchNotifyNotReadResponse();
        }
        @Override
        public String getMethodName() {
            return "FetchNotifyNotRead";
        }
    }
    /**
     * 发送投诉消息
     */
    public static final class SendComplaintsMessage extends SystemExtApi<TypedMessage, EmptyNotice2> {
        public SendComplaintsMessage(TypedMessage typedMessage){
            super(typedMessage);
        }
        @Override
        public MessageNano newResponse() {
            return new EmptyNotice2();
        }
        @Override
        public String getMethodName() {
            return "SendComplaintsMessage";
        }
    }
    /**
     * 获取在线用户
     */
    public static final class GetOnlineUser extends SystemExtApi<EmptyNotice, OnlineInfo> {
        /**
         * The parameter name says emptyMessage, but its type is EmptyNotice, which is distinct
         * from the EmptyMessage class imported in this file.
         */
        public GetOnlineUser(EmptyNotice emptyMessage){
            super(emptyMessage);
        }
        @Override
        public MessageNano newResponse() {
            return new OnlineInfo();
        }
        @Override
        public String getMethodName() {
            // Each getMethodName string in this file matches its class name; the string, not the
            // class name, is what this method reports.
            return "GetOnlineUser";
        }

    }

    }
