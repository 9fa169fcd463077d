/*
 * Defines a single call to the banner ext object, which sends a GetBannerInfoRequest and expects a
 * PageResult back. The ext object name sits in the abstract base, and the method name and response
 * factory sit in the nested class.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.GetBannerInfoRequest;
import app.proto.PageResult;

public abstract class BannerExtCall<
	Req extends MessageNano,
	Rsp extends MessageNano> extends SuspendRequest<Req, Rsp> {

	public BannerExtCall(Req req) {
		super(req);
	}

	@Override
	public String getExtObjName() {
		return "banner.BannerExtObj";
	}

	/**
	 * The response type is PageResult, not a banner-specific message type.
	 */
	public static final class GetBannerInfoCall extends BannerExtCall<GetBannerInfoRequest, PageResult> {
		public GetBannerInfoCall(GetBannerInfoRequest req) {
			super(req);
		}

		@Override
		public PageResult newResponse() {
			return new PageResult();
		}

		@Override
		public String getMethodName() {
			return "GetBannerInfo";
		}
	}
}
