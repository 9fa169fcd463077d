/*
 * Declares a single remote call on a version object: GetLastVersion sends a VersionInfo and
 * returns an AppUpdateInfo.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.AppUpdateInfo;
import app.proto.VersionInfo;

public abstract class VersionRequest<Req extends MessageNano, Rsp extends MessageNano>
        extends SuspendRequest<Req, Rsp> {

    public VersionRequest(Req req) {
        super(req);
    }

    @Override
    public String getExtObjName() {
        return "version.VersionExtObj";
    }

    /**
     * Fixes the message types, and newResponse returns a new AppUpdateInfo on each call.
     */
    public static final class GetLastVersionRequest extends VersionRequest<VersionInfo, AppUpdateInfo> {

        public GetLastVersionRequest(VersionInfo req) {
            super(req);
        }

        @Override
        public AppUpdateInfo newResponse() {
            return new AppUpdateInfo();
        }

        @Override
        public String getMethodName() {
            return "GetLastVersion";
        }
    }
}
