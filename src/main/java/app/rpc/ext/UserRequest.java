/*
 * Declares typed remote calls on one shared user object, each a nested final class over
 * SuspendRequest. The abstract base fixes the object name for all of them. Each nested class binds
 * one request message type to one response message type, names the remote method in getMethodName,
 * and builds a new empty reply message in newResponse. Several classes share input or output
 * types, such as EmptyRequest, FriendOpRequest and EmptyResponse, so the chosen class, not the
 * message, decides which method is called.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.PhoneRequest;
import app.proto.AccountBinding;
import app.proto.AccountCancelInfo;
import app.proto.ApplyFriendListResponse;
import app.proto.ApplyUserMessage;
import app.proto.TokenPair;
import app.proto.EmptyResponse;
import app.proto.CheckUserRequest;
import app.proto.EmptyAck5;
import app.proto.EmptyMessage6;
import app.proto.EmptyMessage;
import app.proto.EmptyPing;
import app.proto.EmptyReply2;
import app.proto.EmptyReply3;
import app.proto.EmptyRequest13;
import app.proto.EmptyRequest3;
import app.proto.EmptyRequest4;
import app.proto.EmptyRequest5;
import app.proto.EmptyRequest9;
import app.proto.EmptyResponse2;
import app.proto.EmptyResponse6;
import app.proto.EmptyResponse9;
import app.proto.PageInfo2;
import app.proto.FriendOpRequest;
import app.proto.EmptyRequest;
import app.proto.InfoResponse2;
import app.proto.MainId;
import app.proto.MineInfo;
import app.proto.OnlineFriendListResponse;
import app.proto.RealNameInfo2;
import app.proto.RealNameInfo;
import app.proto.RechargeRewardVip;
import app.proto.RecordList;
import app.proto.RelMessage;
import app.proto.SearchUserListQuery;
import app.proto.SettingMessage;
import app.proto.SettingWrapper;
import app.proto.SettingsReq;
import app.proto.SettingsRsp;
import app.proto.StatsMessage;
import app.proto.UidRequest;
import app.proto.FieldValueMessage;
import app.proto.UserInfo2;
import app.proto.UserPairRequest;
import app.proto.UserRelation;

/**
 * Both type parameters must be nano protobuf messages; each nested class pins them to concrete
 * types.
 */
public abstract class UserRequest<Req extends MessageNano, Rsp extends MessageNano>
    extends SuspendRequest<Req, Rsp> {

  /**
   * Passes the request message straight to SuspendRequest; nothing here checks it for null.
   */
  public UserRequest(final Req req) {super(req);}

  /**
   * Shared by every nested request, so changing this string retargets all of them at once.
   */
  @Override public String getExtObjName() {
    return "user.UserExtObj";
  }

  /**
   * Sends an FieldValueMessage; the reply type carries no data the caller reads here.
   */
  public static final class UpdateSelfInfoRequest
      extends UserRequest<FieldValueMessage, EmptyResponse9>
  {
    public UpdateSelfInfoRequest(final FieldValueMessage req) {
      super(req);
    }

    /**
     * Returns a new instance on each call, so no reply object is shared between calls.
     */
    @Override public EmptyResponse9 newResponse() {
      return new EmptyResponse9();
    }

    /**
     * The name must match the remote method exactly; it is not derived from the class name.
     */
    @Override public String getMethodName() {
      return "UpdateSelfInfo";
    }
  }



  /**
   * EmptyResponse6 is the outgoing message here and InfoResponse2 the reply.
   */
  public static final class FetchSelfInfoRequest
      extends UserRequest<EmptyResponse6, InfoResponse2>
  {
    public FetchSelfInfoRequest(final EmptyResponse6 req) {
      super(req);
    }

    @Override public InfoResponse2 newResponse() {
      return new InfoResponse2();
    }

    @Override public String getMethodName() {
      return "FetchSelfInfo";
    }
  }

  /**
   * Sends EmptyRequest4 and gets EmptyRequest5 back.
   */
  public static final class CancelLogOffRequest
      extends UserRequest<EmptyRequest4, EmptyRequest5>
  {
    public CancelLogOffRequest(final EmptyRequest4 req) {
      super(req);
    }

    @Override public EmptyRequest5 newResponse() {
      return new EmptyRequest5();
    }

    @Override public String getMethodName() {
      return "CancelLogOff";
    }
  }



  /**
   * Pairs EmptyAck5 with MineInfo, types distinct from those FetchSelfInfoRequest uses.
   */
  public static final class FetchSelfProfileRequest
      extends UserRequest<EmptyAck5, MineInfo>
  {
    public FetchSelfProfileRequest(final EmptyAck5 req) {
      super(req);
    }

    @Override public MineInfo newResponse() {
      return new MineInfo();
    }

    @Override public String getMethodName() {
      return "FetchSelfProfile";
    }
  }



  /**
   * Compare CheckUserFriendRelRequest, which uses CheckUserRequest and RelMessage instead.
   */
  public static final class GetUserProfileRequest
      extends UserRequest<UserPairRequest, UserRelation>
  {
    public GetUserProfileRequest(final UserPairRequest req) {
      super(req);
    }

    @Override public UserRelation newResponse() {
      return new UserRelation();
    }

    @Override public String getMethodName() {
      return "GetUserProfile";
    }
  }

  /**
   * The only call here taking SettingsReq and returning SettingsRsp.
   */
  public static final class GetCommonInfoRequest
      extends UserRequest<SettingsReq, SettingsRsp>
  {
    public GetCommonInfoRequest(final SettingsReq req) {
      super(req);
    }

    @Override public SettingsRsp newResponse() {
      return new SettingsRsp();
    }

    @Override public String getMethodName() {
      return "GetCommonInfo";
    }
  }

  /**
   * Fetches a SettingMessage, while SaveUserSettingsRequest writes a SettingWrapper, so the two
   * directions use different types.
   */
  public static final class FetchUserSettingsRequest
      extends UserRequest<EmptyRequest, SettingMessage>
  {
    public FetchUserSettingsRequest(final EmptyRequest req) {
      super(req);
    }

    @Override public SettingMessage newResponse() {
      return new SettingMessage();
    }

    @Override public String getMethodName() {
      return "FetchUserSettings";
    }
  }

  /**
   * Replies with EmptyRequest9, a separate type from the EmptyResponse used by other writes here.
   */
  public static final class SaveUserSettingsRequest
      extends UserRequest<SettingWrapper, EmptyRequest9>
  {
    public SaveUserSettingsRequest(final SettingWrapper req) {
      super(req);
    }

    @Override public EmptyRequest9 newResponse() {
      return new EmptyRequest9();
    }

    @Override public String getMethodName() {
      return "SaveUserSettings";
    }
  }


  /**
   * Replies with StatsMessage, unlike the other friend-list calls, which use
   * ApplyFriendListResponse and OnlineFriendListResponse.
   */
  public static final class FetchFriendListRequest
      extends UserRequest<PageInfo2, StatsMessage>
  {

    public FetchFriendListRequest(final PageInfo2 req) {
      super(req);
    }

    @Override public StatsMessage newResponse() {
      return new StatsMessage();
    }

    @Override public String getMethodName() {
      return "FetchFriendList";
    }
  }

  /**
   * FriendOpRequest is also the input of ApplyFriendListRequest; only the method name and reply
   * type set the two apart.
   */
  public static final class FriendManageRequest
      extends UserRequest<FriendOpRequest, EmptyResponse>
  {

    public FriendManageRequest(final FriendOpRequest req) {
      super(req);
    }

    @Override public EmptyResponse newResponse() {
      return new EmptyResponse();
    }

    @Override public String getMethodName() {
      return "FriendManage";
    }
  }

  /**
   * Takes its own ApplyUserMessage and replies with EmptyRequest3.
   */
  public static final class ApplyFriendRequest
      extends UserRequest<ApplyUserMessage, EmptyRequest3>
  {

    public ApplyFriendRequest(final ApplyUserMessage req) {
      super(req);
    }

    @Override public EmptyRequest3 newResponse() {
      return new EmptyRequest3();
    }

    @Override public String getMethodName() {
      return "ApplyFriend";
    }
  }

  /**
   * Reuses FriendOpRequest as input but reads back an ApplyFriendListResponse.
   */
  public static final class ApplyFriendListRequest
      extends UserRequest<FriendOpRequest, ApplyFriendListResponse>
  {

    public ApplyFriendListRequest(final FriendOpRequest req) {
      super(req);
    }

    @Override public ApplyFriendListResponse newResponse() {
      return new ApplyFriendListResponse();
    }

    @Override public String getMethodName() {
      return "ApplyFriendList";
    }
  }
  /**
   * Sends a SearchUserListQuery and yields a RecordList.
   */
  public static final class FetchSearchUserListRequest
      extends UserRequest<SearchUserListQuery, RecordList>
  {
    public FetchSearchUserListRequest(final SearchUserListQuery req) {
      super(req);
    }

    @Override public RecordList newResponse() {
      return new RecordList();
    }

    @Override public String getMethodName() {
      return "FetchSearchUserList";
    }
  }

  /**
   * EmptyMessage6 goes out and an OnlineFriendListResponse comes back.
   */
  public static final class FetchOnlineFriendRequest
      extends UserRequest<EmptyMessage6, OnlineFriendListResponse>
  {

    public FetchOnlineFriendRequest(final EmptyMessage6 req) {
      super(req);
    }

    @Override public OnlineFriendListResponse newResponse() {
      return new OnlineFriendListResponse();
    }

    @Override public String getMethodName() {
      return "FetchOnlineFriend";
    }
  }

  /**
   * Replies with a MainId rather than an empty message, unlike BindingAccountRequest below.
   */
  public static final class AccountBindPhoneRequest
      extends UserRequest<PhoneRequest, MainId>
  {

    public AccountBindPhoneRequest(final PhoneRequest req) {
      super(req);
    }

    @Override public MainId newResponse() {
      return new MainId();
    }

    @Override public String getMethodName() {
      return "AccountBindPhone";
    }
  }

  /**
   * Its EmptyResponse reply type is shared with FriendManageRequest and UserVerifiedRequest.
   */
  public static final class BindingAccountRequest
      extends UserRequest<TokenPair, EmptyResponse>
  {

    public BindingAccountRequest(final TokenPair req) {
      super(req);
    }

    @Override public EmptyResponse newResponse() {
      return new EmptyResponse();
    }

    @Override public String getMethodName() {
      return "BindingAccount";
    }
  }

  /**
   * Takes a UidRequest and returns AccountBinding.
   */
  public static final class FetchBindInfoRequest
      extends UserRequest<UidRequest, AccountBinding>
  {

    public FetchBindInfoRequest(final UidRequest req) {
      super(req);
    }

    @Override public AccountBinding newResponse() {
      return new AccountBinding();
    }

    @Override public String getMethodName() {
      return "FetchBindInfo";
    }
  }

  /**
   * GetGuestLogin, FetchUserSettings and LoginReport all take EmptyRequest; their replies are
   * UserInfo2, SettingMessage and EmptyReply3.
   */
  public static final class GetGuestLoginRequest
      extends UserRequest<EmptyRequest, UserInfo2>
  {

    public GetGuestLoginRequest(final EmptyRequest req) {
      super(req);
    }

    @Override public UserInfo2 newResponse() {
      return new UserInfo2();
    }

    @Override public String getMethodName() {
      return "GetGuestLogin";
    }
  }

  /**
   * Sends EmptyResponse2 and gets EmptyReply2.
   */
  public static final class GetGuestHeartbeatRequest
      extends UserRequest<EmptyResponse2, EmptyReply2>
  {

    public GetGuestHeartbeatRequest(final EmptyResponse2 req) {
      super(req);
    }

    @Override public EmptyReply2 newResponse() {
      return new EmptyReply2();
    }

    @Override public String getMethodName() {
      return "GetGuestHeartbeat";
    }
  }

  /**
   * Sends an EmptyRequest and gets EmptyReply3 back.
   */
  public static final class LoginReportRequest
      extends UserRequest<EmptyRequest, EmptyReply3>
  {

    public LoginReportRequest(final EmptyRequest req) {
      super(req);
    }

    @Override public EmptyReply3 newResponse() {
      return new EmptyReply3();
    }

    @Override public String getMethodName() {
      return "LoginReport";
    }
  }

  /**
   * Takes a CheckUserRequest and returns a RelMessage.
   */
  public static final class CheckUserFriendRelRequest
      extends UserRequest<CheckUserRequest, RelMessage>
  {

    public CheckUserFriendRelRequest(final CheckUserRequest req) {
      super(req);
    }

    @Override public RelMessage newResponse() {
      return new RelMessage();
    }

    @Override public String getMethodName() {
      return "CheckUserFriendRel";
    }
  }

  /**
   * Sends EmptyPing and gets AccountCancelInfo.
   */
  public static final class FetchSelfAccountStatusRequest
      extends UserRequest<EmptyPing, AccountCancelInfo>
  {

    public FetchSelfAccountStatusRequest(final EmptyPing req) {
      super(req);
    }

    @Override public AccountCancelInfo newResponse() {
      return new AccountCancelInfo();
    }

    @Override public String getMethodName() {
      return "FetchSelfAccountStatus";
    }
  }

  /**
   * Pairs EmptyRequest13 with RechargeRewardVip.
   */
  public static final class FetchUserJOGameInfoRequest
      extends UserRequest<EmptyRequest13, RechargeRewardVip>
  {

    public FetchUserJOGameInfoRequest(final EmptyRequest13 req) {
      super(req);
    }

    @Override public RechargeRewardVip newResponse() {
      return new RechargeRewardVip();
    }

    @Override public String getMethodName() {
      return "FetchUserJOGameInfo";
    }
  }

  /**
   * Sends a RealNameInfo and gets an EmptyResponse.
   */
  public static final class UserVerifiedRequest
      extends UserRequest<RealNameInfo, EmptyResponse>
  {

    public UserVerifiedRequest(final RealNameInfo req) {
      super(req);
    }

    @Override public EmptyResponse newResponse() {
      return new EmptyResponse();
    }

    @Override public String getMethodName() {
      return "UserVerified";
    }
  }
  /**
   * Reads back RealNameInfo2, not the RealNameInfo that UserVerifiedRequest sends.
   */
  public static final class FetchUserVerifiedInfoRequest
      extends UserRequest<EmptyMessage, RealNameInfo2>
  {
    public FetchUserVerifiedInfoRequest(final EmptyMessage req) {
      super(req);
    }

    @Override public RealNameInfo2 newResponse() {
      return new RealNameInfo2();
    }

    @Override public String getMethodName() {
      return "FetchUserVerifiedInfo";
    }
  }
}
