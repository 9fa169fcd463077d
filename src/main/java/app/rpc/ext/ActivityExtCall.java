/*
 * Defines the client-side calls to the activity ext object, one nested final class per remote
 * method. The abstract base fixes the ext object name for all eleven subclasses and leaves the
 * request and response types open as nano protobuf messages. Each subclass binds those two types,
 * returns its method name and builds an empty response object, and it inherits the rest of its
 * behaviour from SuspendRequest.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.ArticleInfo2;
import app.proto.CodeInfo;
import app.proto.CodeMessage;
import app.proto.CodeMessage2;
import app.proto.CodeRequest;
import app.proto.EmptyMessage2;
import app.proto.EmptyMessage;
import app.proto.EmptyNanoMessageC;
import app.proto.EmptyResponse5;
import app.proto.ExchangeInfo;
import app.proto.FetchExchangeCodeInfoResponse;
import app.proto.FetchExchangeLogsRequest;
import app.proto.FetchExchangeLogsResponse;
import app.proto.FetchGameOnlineInfoRequest;
import app.proto.FetchGameOnlineInfoResponse;
import app.proto.GetFloatingWindowListResponse;
import app.proto.InviteMessage2;
import app.proto.OnlineAwardResponse;
import app.proto.QrCodeInfo;
import app.proto.SkipUnknownMessage;
import app.proto.TokenMessage2;
import app.proto.GetInviteCodeUserResponse;

/**
 * Req and Rsp are bounded by MessageNano, so a subclass can only pair nano protobuf messages; the
 * bound is checked when the code compiles.
 */
public abstract class ActivityExtCall<
	Req extends MessageNano,
	Rsp extends MessageNano> extends SuspendRequest<Req, Rsp> {

	/**
	 * The request is passed to SuspendRequest unchanged, with no null check at this level.
	 */
	public ActivityExtCall(Req req) {
		super(req);
	}

	/**
	 * All nested calls share this override and none of them redefines it, so editing the string
	 * moves every activity call to another ext object at once.
	 */
	@Override
	public String getExtObjName() {
		return "activity.ActivityExtObj";
	}

	/**
	 * Worked pairing: this call names "activity.ActivityExtObj" plus "FetchInviteCode", sends an
	 * EmptyMessage and expects a QrCodeInfo.
	 */
	public static final class FetchInviteCodeCall extends ActivityExtCall<EmptyMessage, QrCodeInfo> {
		public FetchInviteCodeCall(EmptyMessage req) {
			super(req);
		}

		/**
		 * A new instance is built on every call, so no two calls share a response object through
		 * this method.
		 */
		@Override
		public QrCodeInfo newResponse() {
			return new QrCodeInfo();
		}

		/**
		 * The name is a plain string with no compile-time link to the ext object, so the compiler
		 * cannot catch a misspelling here.
		 */
		@Override
		public String getMethodName() {
			return "FetchInviteCode";
		}
	}

	public static final class FetchGameOnlineInfoCall extends ActivityExtCall<FetchGameOnlineInfoRequest, FetchGameOnlineInfoResponse> {
		public FetchGameOnlineInfoCall(FetchGameOnlineInfoRequest req) {
			super(req);
		}

		@Override
		public FetchGameOnlineInfoResponse newResponse() {
			return new FetchGameOnlineInfoResponse();
		}

		@Override
		public String getMethodName() {
			return "FetchGameOnlineInfo";
		}
	}

	/**
	 * Unlike the fetch calls around it, this report sends a TokenMessage2 and expects an
	 * OnlineAwardResponse.
	 */
	public static final class GameOnlineReportCall extends ActivityExtCall<TokenMessage2, OnlineAwardResponse> {
		public GameOnlineReportCall(TokenMessage2 req) {
			super(req);
		}

		@Override
		public OnlineAwardResponse newResponse() {
			return new OnlineAwardResponse();
		}

		@Override
		public String getMethodName() {
			return "GameOnlineReport";
		}
	}

	/**
	 * This exchange call and ExchangeCall below use different request types, CodeInfo here and
	 * CodeMessage2 there, so one request object cannot serve both.
	 */
	public static final class FetchExchangeCodeInfoCall extends ActivityExtCall<CodeInfo, FetchExchangeCodeInfoResponse> {
		public FetchExchangeCodeInfoCall(CodeInfo req) {
			super(req);
		}

		@Override
		public FetchExchangeCodeInfoResponse newResponse() {
			return new FetchExchangeCodeInfoResponse();
		}

		@Override
		public String getMethodName() {
			return "FetchExchangeCodeInfo";
		}
	}

	public static final class ExchangeCall extends ActivityExtCall<CodeMessage2, ExchangeInfo> {
		public ExchangeCall(CodeMessage2 req) {
			super(req);
		}

		@Override
		public ExchangeInfo newResponse() {
			return new ExchangeInfo();
		}

		@Override
		public String getMethodName() {
			return "Exchange";
		}
	}

	/**
	 * The request type EmptyNanoMessageC is used only by this call in this class.
	 */
	public static final class FetchMineInviteInfoCall extends ActivityExtCall<EmptyNanoMessageC, InviteMessage2> {
		public FetchMineInviteInfoCall(EmptyNanoMessageC req) {
			super(req);
		}

		@Override
		public InviteMessage2 newResponse() {
			return new InviteMessage2();
		}

		@Override
		public String getMethodName() {
			return "FetchMineInviteInfo";
		}
	}

	/**
	 * The reply type is EmptyMessage2, which differs from the EmptyMessage that
	 * FetchInviteCodeCall sends as its request.
	 */
	public static final class BindMineInviteCodeCall extends ActivityExtCall<CodeMessage, EmptyMessage2> {
		public BindMineInviteCodeCall(CodeMessage req) {
			super(req);
		}

		@Override
		public EmptyMessage2 newResponse() {
			return new EmptyMessage2();
		}

		@Override
		public String getMethodName() {
			return "BindMineInviteCode";
		}
	}

	/**
	 * Takes a CodeRequest, which is a different type from the CodeMessage that
	 * BindMineInviteCodeCall sends.
	 */
	public static final class GetInviteCodeUserCall extends ActivityExtCall<CodeRequest, GetInviteCodeUserResponse> {
		public GetInviteCodeUserCall(CodeRequest req) {
			super(req);
		}

		@Override
		public GetInviteCodeUserResponse newResponse() {
			return new GetInviteCodeUserResponse();
		}

		@Override
		public String getMethodName() {
			return "GetInviteCodeUser";
		}
	}

	public static final class FetchExchangeLogsCall extends ActivityExtCall<FetchExchangeLogsRequest, FetchExchangeLogsResponse> {
		public FetchExchangeLogsCall(FetchExchangeLogsRequest req) {
			super(req);
		}

		@Override
		public FetchExchangeLogsResponse newResponse() {
			return new FetchExchangeLogsResponse();
		}

		@Override
		public String getMethodName() {
			return "FetchExchangeLogs";
		}
	}

	/**
	 * The request type here is EmptyResponse5, and its name stays as it appears in app.proto.
	 */
	public static final class GetFloatingWindowListCall extends ActivityExtCall<EmptyResponse5, GetFloatingWindowListResponse> {
		public GetFloatingWindowListCall(EmptyResponse5 req) {
			super(req);
		}

		@Override
		public GetFloatingWindowListResponse newResponse() {
			return new GetFloatingWindowListResponse();
		}

		@Override
		public String getMethodName() {
			return "GetFloatingWindowList";
		}
	}

	/**
	 * Pairs a SkipUnknownMessage request with an ArticleInfo2 response, and no other call in this
	 * class uses either type.
	 */
	public static final class GetProfileActivityPageCall extends ActivityExtCall<SkipUnknownMessage, ArticleInfo2> {
		public GetProfileActivityPageCall(SkipUnknownMessage req) {
			super(req);
		}

		@Override
		public ArticleInfo2 newResponse() {
			return new ArticleInfo2();
		}

		@Override
		public String getMethodName() {
			return "GetProfileActivityPage";
		}
	}
}
