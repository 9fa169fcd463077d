package app.report3;

import android.text.TextUtils;

import app.net.CacheKeyProvider;
import app.net.HostConfig;

import com.google.protobuf.nano.MessageNano;

import proto.ad.AdActiveReq;
import proto.ad.AdActiveRes;

public abstract class BaseReportRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheKeyProvider<Req, Rsp> {

    public BaseReportRequest(Req request) {
        super(request);
    }

    @Override
    public String getExtObjName() {
        // An empty config value falls back to the defaults, so a blank server setting never
        // produces a blank service name.
        return TextUtils.isEmpty(ReportManager.config.serviceClass) ? "index.IndexExtObj" :
                ReportManager.config.serviceClass;
    }

    @Override
    public String getServantName() {
        return TextUtils.isEmpty(ReportManager.config.serviceHost) ? HostConfig.defaultHost :
                ReportManager.config.serviceHost;
    }

    @Override
    public boolean isCompressed() {
        return false;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    /**
     * Request for method GetAdActive, whose response is parsed into AdActiveRes.
     */
    public static class AdActiveRequest extends BaseReportRequest {
        public AdActiveRequest(AdActiveReq adActive) {
            super(adActive);
        }

        @Override
        public MessageNano newResponse() {
            return new AdActiveRes();
        }

        @Override
        public String getMethodName() {
            return "GetAdActive";
        }
    }
}
