/*
 * Base for report requests. They read the ext object and servant names from ReportManager.config,
 * falling back to "index.IndexExtObj" and to the superclass's servant name when those settings are
 * empty. They are sent uncompressed and require auth. AdActiveRequest binds a DeviceInfo body to
 * method GetAdActive and parses the reply into an EmptyResponse.
 */
package app.report3;

import android.text.TextUtils;

import app.net.proxy.CacheKeyProvider;

import com.google.protobuf.nano.MessageNano;

import app.proto.DeviceInfo;
import app.proto.EmptyResponse;

public abstract class BaseReportRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheKeyProvider<Req, Rsp> {

    public BaseReportRequest(Req request) {
        super(request);
    }

    @Override
    public String getExtObjName() {
        // TextUtils.isEmpty treats null and empty alike, so either falls back to the fixed name.
        return TextUtils.isEmpty(ReportManager.config.serviceClass) ? "index.IndexExtObj" :
                ReportManager.config.serviceClass;
    }

    @Override
    public String getServantName() {
        return TextUtils.isEmpty(ReportManager.config.serviceHost) ? super.getServantName() :
                ReportManager.config.serviceHost;
    }

    public boolean isCompressed() {
        return false;
    }

    @Override
    public boolean isAuthRequired() {
        return true;
    }

    /**
     * Request for method GetAdActive, whose response is parsed into an EmptyResponse.
     */
    public abstract static class AdActiveRequest extends BaseReportRequest {
        public AdActiveRequest(DeviceInfo adActive) {
            super(adActive);
        }

        @Override
        public MessageNano newResponse() {
            return new EmptyResponse();
        }

        @Override
        public String getMethodName() {
            return "GetAdActive";
        }
    }
}
