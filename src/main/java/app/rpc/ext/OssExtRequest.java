/*
 * Declares client calls to the oss.OSSExtObj service. The abstract base fixes the service name,
 * and each of the two final nested classes fixes its message types and method string. All message
 * types here come from the net.soltetix package rather than app.proto.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import net.soltetix.KeyTokenInfo;
import net.soltetix.TokenOssInfo;
import net.soltetix.TokenOssInfoLite;
import net.soltetix.UserTokenInfo;

/**
 * RPCs of the {@code oss.OSSExtObj} service.
 */
public abstract class OssExtRequest<Req extends MessageNano, Rsp extends MessageNano>
        extends SuspendRequest<Req, Rsp> {
    public OssExtRequest(Req nano) {
        super(nano);
    }

    @Override
    public String getExtObjName() {
        return "oss.OSSExtObj";
    }

    /**
     * FetchPublicOssSts and GetPublicOssSts differ in prefix and in all their types. One maps
     * UserTokenInfo to TokenOssInfo, the other maps KeyTokenInfo to TokenOssInfoLite.
     */
    public static final class FetchPublicOssSts
            extends OssExtRequest<UserTokenInfo, TokenOssInfo> {
        public FetchPublicOssSts(UserTokenInfo req) {
            super(req);
        }

        @Override
        public TokenOssInfo newResponse() {
            return new TokenOssInfo();
        }

        @Override
        public String getMethodName() {
            return "FetchPublicOssSts";
        }
    }

    /**
     * Its TokenOssInfoLite reply is a separate class from TokenOssInfo, so one reply handler
     * cannot serve both calls.
     */
    public static final class GetPublicOssSts
            extends OssExtRequest<KeyTokenInfo, TokenOssInfoLite> {
        public GetPublicOssSts(KeyTokenInfo req) {
            super(req);
        }

        @Override
        public TokenOssInfoLite newResponse() {
            return new TokenOssInfoLite();
        }

        @Override
        public String getMethodName() {
            return "GetPublicOssSts";
        }
    }

}
