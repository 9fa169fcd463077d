/*
 * Base for protobuf-nano remote calls. encodeBody wraps the serialized request message in a
 * ServiceRequestMessage addressed as "servant.object" plus a method name, with getHeaders as its
 * option map. parseResponse unwraps a ServiceResponseMessage, turns a nonzero ret into a
 * ResponseException, and decodes rsp into a fresh newResponse() instance. Subclasses supply the
 * method name, object name and response prototype. handleError adjusts the error code before
 * notifyError.
 */
package app.net.proxy;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import app.core.CoreUtils;
import app.logging.Logger;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import app.net.error.ApiError;
import app.net.error.ResponseException;
import net.dralafen.CacheRequest;
import network.cache.PrioritizedTask;
import network.model.ErrorResponse;
import network.model.ExtendedRequest;
import volley.adapter.BaseRequestHandler;

import java.util.Map;

public abstract class BaseRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheRequest<Rsp> implements ExtendedRequest {
    /**
     * Static and shared by all instances; getServantName reads it at encode time, so a change
     * affects every later encodeBody call.
     */
    public static String servantName = "";
    /**
     * Set true in the constructor and returned by isCacheable. While it is true and the request is
     * not streaming, CacheKeyProvider routes over HTTP.
     */
    public boolean sendFlag;
    public Req request;
    public Rsp response;

    public abstract String getMethodName();

    public abstract String getExtObjName();

    public String getServantName() {
        return servantName;
    }

    public abstract MessageNano newResponse();

    public BaseRequest(Req request) {
        // newResponse is abstract and runs here, before subclass field initializers, so overrides
        // must not depend on subclass fields.
        this.response = (Rsp) newResponse();
        this.sendFlag = true;
        this.request = request;
    }

    @Override
    public boolean isCacheable() {
        return this.sendFlag;
    }

    @Override
    public int getRetryTimes() {
        return 1;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    @Override
    public String getLogName() {
        return getMethodName();
    }

    @Override
    public byte[] encodeBody() {
        byte[] requestBytes;
        try {
            Logger.debug(this, "getBody");
            ServiceRequestMessage serviceRequestMessage = new ServiceRequestMessage();
            String servantName = getServantName();
            String objName = getExtObjName();
            // With servantName "" and object name "User", obj becomes ".User".
            serviceRequestMessage.obj = String.format("%s.%s", servantName, objName);
            String funcName = getMethodName();
            // The empty first argument leaves func equal to the method name.
            serviceRequestMessage.func = String.format("%s%s", "", funcName);
            Req request = this.request;
            // A null request message sends an empty payload, which ServiceRequestMessage then
            // leaves off the wire.
            if (request == null) {
                requestBytes = new byte[0];
            } else {
                requestBytes = new byte[request.getSerializedSize()];
                this.request.writeTo(CodedOutputByteBufferNano.newInstance(requestBytes));
            }
            serviceRequestMessage.req = requestBytes;
            if (requestBytes == null) {
                serviceRequestMessage.req = new byte[0];
            }
            // Headers are serialized into the body as the message's option map.
            serviceRequestMessage.opt = getHeaders();
            byte[] bodyBytes = new byte[serviceRequestMessage.getSerializedSize()];
            serviceRequestMessage.writeTo(CodedOutputByteBufferNano.newInstance(bodyBytes));
            return bodyBytes;
        } catch (Exception e) {
            CoreUtils.crashIfDebug(e, "send request fail: getBody error");
            return new byte[0];
        }
    }

    @Override
    public Object parseResponse(ErrorResponse response) throws ApiError {
        try {
            Logger.debug(this, "onReadResponse");
            // A missing response or missing data is reported with code -1, the same code used
            // below for undecodable bytes.
            if (response == null || response.result.data == null) {
                Logger.error(this, "rsp data is null");
                throw new ResponseException(-1, "请求异常(-1)");
            }
            ServiceResponseMessage serviceResponseMessage = MessageNano.mergeFrom(new ServiceResponseMessage(), response.result.data);
            Map<String, String> map = serviceResponseMessage.opt;
            // A nonzero ret becomes the error code and desc the message, e.g. ret 3 gives
            // errorCode 3.
            if (serviceResponseMessage.ret != 0) {
                throw new ResponseException(serviceResponseMessage.ret, serviceResponseMessage.desc);
            }
            byte[] rspBytes = serviceResponseMessage.rsp;
            // newResponse is called again instead of reusing the response field, so each parse
            // returns a new object. A null prototype yields a null result.
            if (newResponse() == null) {
                return null;
            }
            return MessageNano.mergeFrom(newResponse(), rspBytes);
        } catch (InvalidProtocolBufferNanoException e) {
            Logger.errorFormat(this, "decode error:%s", e.getMessage());
            throw new ResponseException(-1, "请求异常(-1)");
        }
    }

    @Override
    public String getContentType() {
        return "application/multipart-formdata";
    }

    /**
     * The second notifyError argument is false only when the task is a BaseRequestHandler.
     */
    @Override
    public void handleError(ApiError err, PrioritizedTask task) {
        Throwable cause = err.getCause();
        // A VolleyError cause with no code gets -1, so this error never reports 0.
        if ((cause instanceof VolleyError) && err.errorCode == 0) {
            err.errorCode = -1;
        }
        notifyError(err, !(task instanceof BaseRequestHandler));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("url = ");
        builder.append(getUrl());
        builder.append(", servantName = ");
        builder.append(getServantName() + "." + getExtObjName());
        builder.append(", funcHost = ");
        builder.append("");
        builder.append(", funcName = ");
        builder.append(getMethodName());
        builder.append(", long = ");
        builder.append(isStreaming());
        Req req = this.request;
        if (req != null) {
            builder.append("\nrequest --- ");
            builder.append(String.valueOf(req));
        }
        builder.append("\n[addr:");
        return builder.append(super.toString()).append("]").toString();
    }
}
