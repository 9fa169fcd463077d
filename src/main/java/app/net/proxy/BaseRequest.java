package app.net.proxy;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import app.core.CoreUtils;
import app.logging.Logger;
import d.d.a.a.a_2;
import d.d.b.i_2;
import d.d.b.k_2;
import d.d.b.q_2;
import app.net.error.ApiError;
import app.net.error.ResponseException;
import net.dralafen.CacheRequest;
import network.cache.PrioritizedTask;
import network.model.ErrorResponse;
import network.model.ExtendedRequest;
import volley.adapter.BaseRequestHandler;

import java.util.Map;

/**
 * Proxy request that wraps its Req in a ServiceRequestMessage and unwraps the Rsp from a
 * ServiceResponseMessage.
 */
public abstract class BaseRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheRequest implements ExtendedRequest {
    public static String servantName = "";
    public boolean sendFlag;
    public Req request;
    public Rsp response;

    public abstract String getFuncName();

    public abstract String getObjName();

    public String getServantName() {
        return servantName;
    }

    public abstract Rsp newResponse();

    public BaseRequest(Req request) {
        // newResponse runs during construction, before subclass fields are initialised, so
        // overrides must not depend on those fields.
        this.response = newResponse();
        // Requests are cacheable by default through isCacheable.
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
    public k_2.b getPriority() {
        return k_2.b.NORMAL;
    }

    @Override
    public String getLogName() {
        return getFuncName();
    }

    @Override
    public byte[] encodeBody() {
        byte[] requestBytes;
        try {
            Logger.debug(this, "getBody");
            ServiceRequestMessage serviceRequestMessage = new ServiceRequestMessage();
            String servantName = getServantName();
            String objName = getObjName();
            // For example, servant "svc" and obj "User" give "svc.User".
            serviceRequestMessage.obj = String.format("%s.%s", servantName, objName);
            String funcName = getFuncName();
            serviceRequestMessage.func = String.format("%s%s", "", funcName);
            Req request = this.request;
            // A null request sends an empty req field, which is then left off the wire.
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
            // Headers are also carried inside the body as the opt map.
            serviceRequestMessage.opt = getHeaders();
            // The buffer is sized from getSerializedSize, so writeTo must fill exactly that many
            // bytes.
            byte[] bodyBytes = new byte[serviceRequestMessage.getSerializedSize()];
            serviceRequestMessage.writeTo(CodedOutputByteBufferNano.newInstance(bodyBytes));
            return bodyBytes;
        } catch (Exception e) {
            // Any encoding failure is passed to crashIfDebug, and an empty body is returned.
            CoreUtils.crashIfDebug(e, "send request fail: getBody error");
            return new byte[0];
        }
    }

    @Override
    public Object parseResponse(ErrorResponse response) throws ApiError {
        try {
            Logger.debug(this, "onReadResponse");
            // A missing response or payload becomes error code -1.
            if (response == null || ((i_2) response.networkResponse).a == null) {
                Logger.error(this, "rsp data is null");
                throw new ResponseException(-1, "请求异常(-1)");
            }
            ServiceResponseMessage serviceResponseMessage = MessageNano.mergeFrom(new ServiceResponseMessage(), ((i_2) response.networkResponse).a);
            Map<String, String> map = serviceResponseMessage.opt;
            // A non-zero ret is raised with that value as the code and desc as the message.
            if (serviceResponseMessage.ret != 0) {
                throw new ResponseException(serviceResponseMessage.ret, serviceResponseMessage.desc);
            }
            byte[] rspBytes = serviceResponseMessage.rsp;
            // When newResponse returns null, rsp is ignored and null is returned.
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

    @Override
    public void handleError(ApiError err, PrioritizedTask task) {
        Throwable cause = err.getCause();
        // A q_2 cause with no code gets -1, so this error never reports 0.
        if ((cause instanceof q_2) && err.errorCode == 0) {
            err.errorCode = -1;
        }
        // The flag is false only when the task is a BaseRequestHandler.
        notifyError(err, !(task instanceof BaseRequestHandler));
    }

    @Override
    public String toString() {
        StringBuilder builder = a_2.C("url = ");
        builder.append(getUrl());
        builder.append(", servantName = ");
        builder.append(getServantName() + "." + getObjName());
        builder.append(", funcHost = ");
        builder.append("");
        builder.append(", funcName = ");
        builder.append(getFuncName());
        builder.append(", long = ");
        builder.append(isStreaming());
        Req req = this.request;
        if (req != null) {
            builder.append("\nrequest --- ");
            builder.append(String.valueOf(req));
        }
        builder.append("\n[addr:");
        return a_2.u(builder, super.toString(), "]");
    }
}
