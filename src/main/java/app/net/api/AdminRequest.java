/*
 * Base for requests to the admin.AdminExtObj ext object, with one nested request that sends a
 * FeedbackRequest under the method name GetUploadClientLog and expects an EmptyResponse2. The base
 * picks the servant name from the inherited environment and reports an empty environment of its
 * own. The nested request adds its method name and, in Product run mode, a URL read from the
 * report.opsProxy system property.
 */
package app.net.api;

import com.google.protobuf.nano.MessageNano;

import app.core.CoreValue;
import app.net.request.SuspendRequest;

import net.soltetix.EmptyResponse2;
import net.soltetix.FeedbackRequest;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdminRequest<Req extends MessageNano, Rsp extends MessageNano> extends SuspendRequest<Req, Rsp> {

    public static final class UploadClientLogRequest extends AdminRequest<FeedbackRequest, EmptyResponse2> {
        @Override
        public EmptyResponse2 newResponse() {
            return new EmptyResponse2();
        }

        @Override
        public String getUrl() {
            // In Product run mode the ops proxy's URL is used (the report.opsProxy setting points it
            // elsewhere, e.g. at the backend stand-in's /proxymsg); other modes use the inherited URL.
            if (CoreValue.getRunMode() == CoreValue.RunMode.Product) {
                return System.getProperty("report.opsProxy", "https://ops-proxy.example/proxycommon");
            }
            String url = super.getUrl();
            // checkExpressionValueIsNotNull throws if the inherited URL is null, so outside
            // Product mode the caller gets either a non-null URL or an exception.
            Intrinsics.checkExpressionValueIsNotNull(url, "super.getUrl()");
            return url;
        }

        @Override
        public String getMethodName() {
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
    public String getServantName() {
        // The choice reads super.getEnvironment(), not this class's own override that returns an
        // empty string: only an inherited value of "pre" selects mizacommonTmp, and any other
        // value, null included, selects mizacommon.
        return Intrinsics.areEqual(super.getEnvironment(), "pre") ? "mizacommonTmp" : "mizacommon";
    }

    @Override
    public String getExtObjName() {
        return "admin.AdminExtObj";
    }

    @Override
    public String getEnvironment() {
        return "";
    }
}
