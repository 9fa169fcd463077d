/*
 * Base for protobuf-nano remote calls in the upload module, built on CacheKeyProvider. Each getter
 * reads the shared UploadManager config on every call, so config changes apply to the next
 * request. The nested StsTokenRequest fixes the remote method and the response type that token
 * requests decode into.
 */
package d.j.a.b.request;

import android.text.TextUtils;

import app.net.proxy.CacheKeyProvider;
import upload.listener.UploadManager;

import com.google.protobuf.nano.MessageNano;

import app.upload.UploadOption;
import app.upload.UploadRequest;

public abstract class ProtoRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheKeyProvider<Req, Rsp> {
    public ProtoRequest(Req req) {
        super(req);
    }

    public boolean isDebug() {
        return UploadManager.InstanceHolder.INSTANCE.config.debug;
    }

    @Override
    public String getExtObjName() {
        return "ures.UresExtObj";
    }

    @Override
    public String getServantName() {
        String serverName = UploadManager.InstanceHolder.INSTANCE.config.serverName;
        // TextUtils.isEmpty treats both null and "" as unset, so either one falls back to
        // "zygote".
        return TextUtils.isEmpty(serverName) ? "zygote" : serverName;
    }

    public boolean isLogEnabled() {
        return UploadManager.InstanceHolder.INSTANCE.config.logEnabled;
    }

    public abstract static class StsTokenRequest extends ProtoRequest {
        public StsTokenRequest(UploadOption uploadOption) {
            super(uploadOption);
        }

        @Override
        public String getMethodName() {
            return "StsGetToken";
        }

        @Override
        public MessageNano newResponse() {
            // A fresh UploadRequest per call gives each response its own message to decode into;
            // TokenRetrieveRequest casts its result to this type.
            return new UploadRequest();
        }
    }
}
