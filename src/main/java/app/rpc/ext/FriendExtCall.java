/*
 * Defines three calls to the friend ext object: fetching a signature, performing a friend
 * operation and fetching a paged ban list. The abstract base supplies the ext object name to all
 * three, and each nested class binds its own request and response types.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.EmptyResponse4;
import app.proto.PageRequest;
import app.proto.FriendWrapper;
import app.proto.Signature;
import app.proto.UserList;
import app.proto.UserOpInfo;

public abstract class FriendExtCall<
	Req extends MessageNano,
	Rsp extends MessageNano> extends SuspendRequest<Req, Rsp> {

	public FriendExtCall(Req req) {
		super(req);
	}

	@Override
	public String getExtObjName() {
		return "friend.FriendExtObj";
	}

	/**
	 * The request type EmptyResponse4 is used as it is named in app.proto, and the call builds a
	 * Signature to hold the reply.
	 */
	public static final class UserSigCall extends FriendExtCall<EmptyResponse4, Signature> {
		public UserSigCall(EmptyResponse4 req) {
			super(req);
		}

		@Override
		public Signature newResponse() {
			return new Signature();
		}

		@Override
		public String getMethodName() {
			return "UserSig";
		}
	}

	/**
	 * The operation sent in UserOpInfo comes back wrapped in a FriendWrapper response.
	 */
	public static final class FriendOpCall extends FriendExtCall<UserOpInfo, FriendWrapper> {
		public FriendOpCall(UserOpInfo req) {
			super(req);
		}

		@Override
		public FriendWrapper newResponse() {
			return new FriendWrapper();
		}

		@Override
		public String getMethodName() {
			return "FriendOp";
		}
	}

	/**
	 * Takes a PageRequest, so the caller chooses which page of the list it asks for, and the reply
	 * is a UserList.
	 */
	public static final class FetchBanListCall extends FriendExtCall<PageRequest, UserList> {
		public FetchBanListCall(PageRequest req) {
			super(req);
		}

		@Override
		public UserList newResponse() {
			return new UserList();
		}

		@Override
		public String getMethodName() {
			return "FetchBanList";
		}
	}
}
