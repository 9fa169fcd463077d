package app.net.api;

import com.google.protobuf.nano.MessageNano;

import app.core.CoreValue;
import app.net.request.SuspendRequest;
import d.s.c.c.a.RunModeHelper;
import net.soltetix.EmptyResponse2;
import net.soltetix.FeedbackRequest;
import o.s.d.Intrinsics;

/**
 * Base for admin requests to admin.AdminExtObj; overrides the environment with an empty string.
 */
public abstract class AdminRequest<Req extends MessageNano, Rsp extends MessageNano> extends SuspendRequest<Req, Rsp> {

    public static final class UploadClientLogRequest extends AdminRequest<FeedbackRequest, EmptyResponse2> {
        @Override
        public EmptyResponse2 createResponse() {
            return new EmptyResponse2();
        }

        @Override
        public String getUrl() {
            // In Product run mode a fixed proxy URL is used; other modes use the inherited URL.
            if (RunModeHelper.getRunMode() == CoreValue.RunMode.Product) {
                return "https://ops-proxy.example/proxycommon";
            }
            String url = super.getUrl();
            Intrinsics.checkExpressionValueIsNotNull(url, "super.getUrl()");
            return url;
        }

        @Override
        public String getFuncName() {
            return "GetUploadClientLog";
        }

        public UploadClientLogRequest(FeedbackRequest feedbackRequest) {
            super(feedbackRequest);
        }
    }

    public AdminRequest(Req req) {
        super(req);
    }

    @Override
    public String getServiceName() {
        // Compares super's environment, not this class's override, which is always empty; "pre"
        // picks the Tmp service.
        return Intrinsics.areEqual(super.getEnvironment(), "pre") ? "mizacommonTmp" : "mizacommon";
    }

    @Override
    public String getServantName() {
        return "admin.AdminExtObj";
    }

    @Override
    public String getEnvironment() {
        return "";
    }
}
