/*
 * Defines a single call to the assets ext object, FetchSelfAssets, which sends an EmptyRequest2
 * and expects an AssetInfo. The base class holds the ext object name so that later asset calls can
 * share it.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.AssetInfo;
import app.proto.EmptyRequest2;

public abstract class AssetsExtCall<
	Req extends MessageNano,
	Rsp extends MessageNano> extends SuspendRequest<Req, Rsp> {

	public AssetsExtCall(Req req) {
		super(req);
	}

	@Override
	public String getExtObjName() {
		return "assets.AssetsExtObj";
	}

	/**
	 * The full address of this call is "assets.AssetsExtObj" together with "FetchSelfAssets".
	 */
	public static final class FetchSelfAssetsCall extends AssetsExtCall<EmptyRequest2, AssetInfo> {
		public FetchSelfAssetsCall(EmptyRequest2 req) {
			super(req);
		}

		@Override
		public AssetInfo newResponse() {
			return new AssetInfo();
		}

		@Override
		public String getMethodName() {
			return "FetchSelfAssets";
		}
	}
}
