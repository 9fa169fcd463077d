/*
 * Declares the requests for the uauth.AuthExtObj remote object: an abstract base that fixes the
 * object name, servant name and environment, and six final nested subclasses, one per remote
 * method. Each subclass binds a request message type to a response message type, hands the request
 * to SuspendRequest through its constructor and names the remote method in getMethodName.
 * newResponse creates a new empty response message on every call. The three login requests share
 * LoginResponse as their result type.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.proto.SmsCodeRequest;
import app.proto.SmsCodeResponse;
import app.proto.SmsTokenRequest;
import app.proto.SmsTokenResponse;
import app.proto.IdOrPhoneLoginRequest;
import app.proto.LoginResponse;
import app.proto.PhoneSmsLoginRequest;
import app.proto.ResetPasswordRequest;
import app.proto.ResetPasswordResponse;
import app.proto.ThirdLoginRequest;
import app.net.request.SuspendRequest;
import kotlin.jvm.internal.Intrinsics;

/**
 * `uauth.AuthExtObj` 下的请求
 */

public abstract class AuthExtApi<Req extends MessageNano, Rsp extends MessageNano> extends SuspendRequest<Req,Rsp> {
    /**
     * Every nested request reaches SuspendRequest through this one constructor, so this is the
     * single place where the typed request is handed over.
     */
    public AuthExtApi(Req req) {
        super(req);
    }

    /**
     * This reads super.getEnvironment() rather than getEnvironment(), because the override below
     * always returns "". Calling the override would make the "pre" branch unreachable.
     * Intrinsics.areEqual compares the two values without throwing on null: a null prefix selects
     * "mizacommon".
     */
    @Override
    public String getServantName() {
        // 父类路径前缀为 "pre" 时使用临时服务名
        return Intrinsics.areEqual(super.getEnvironment(), "pre") ? "mizacommonTmp" : "mizacommon";
    }

    @Override
    public String getEnvironment() {
        // 不使用路径前缀
        return "";
    }

    /**
     * All six nested requests inherit this unchanged; only getMethodName differs between them.
     */
    @Override
    public String getExtObjName() {
        return "uauth.AuthExtObj";
    }
    /**
     * 获取短信验证码
     */
    public static final class GetSmsCode extends AuthExtApi<SmsCodeRequest,SmsCodeResponse>{
        public GetSmsCode(SmsCodeRequest smsCodeRequest) {
            super(smsCodeRequest);
        }

        /**
         * The declared return type is MessageNano rather than Rsp, so the compiler does not check
         * this against SmsCodeResponse in the type arguments; change both together.
         */
        @Override
        public MessageNano newResponse() {
            return new SmsCodeResponse();
        }

        @Override
        public String getMethodName() {
            return "GetSmsCode";
        }

    }
    /**
     * 获取短信验证token
     */
    public static final class GetSmsToken extends AuthExtApi<SmsTokenRequest,SmsTokenResponse>{
        /**
         * The parameter keeps the name smsCodeRequest here and in the constructors below, but each
         * constructor accepts only its own declared request type.
         */
        public GetSmsToken(SmsTokenRequest smsCodeRequest) {
            super(smsCodeRequest);
        }

        @Override
        public MessageNano newResponse() {
            return new SmsTokenResponse();
        }

        @Override
        public String getMethodName() {
            return "GetSmsToken";
        }

    }
    /**
     * 账号或者手机号登录
     */
    public static final class GetIdOrPhoneLogin extends AuthExtApi<IdOrPhoneLoginRequest,LoginResponse>{
        public GetIdOrPhoneLogin(IdOrPhoneLoginRequest smsCodeRequest) {
            super(smsCodeRequest);
        }

        @Override
        public MessageNano newResponse() {
            // GetIdOrPhoneLogin, GetThirdLogin and GetLoginWithPhoneSMS all produce LoginResponse,
            // so the same code can handle their results.
            return new LoginResponse();
        }

        @Override
        public String getMethodName() {
            return "GetIdOrPhoneLogin";
        }

    }
    /**
     * 第三方登陆接口
     */
    public static final class GetThirdLogin extends AuthExtApi<ThirdLoginRequest,LoginResponse>{
        public GetThirdLogin(ThirdLoginRequest smsCodeRequest) {
            super(smsCodeRequest);
        }

        @Override
        public MessageNano newResponse() {
            return new LoginResponse();
        }

        @Override
        public String getMethodName() {
            return "GetThirdLogin";
        }

    }
    /**
     * 手机验证码登陆
     */
    public static final class GetLoginWithPhoneSMS extends AuthExtApi<PhoneSmsLoginRequest,LoginResponse>{
        public GetLoginWithPhoneSMS(PhoneSmsLoginRequest smsCodeRequest) {
            super(smsCodeRequest);
        }

        @Override
        public MessageNano newResponse() {
            return new LoginResponse();
        }

        @Override
        public String getMethodName() {
            return "GetLoginWithPhoneSMS";
        }

    }
    /**
     * 重置密码
     */
    public static final class GetResetPassword extends AuthExtApi<ResetPasswordRequest,ResetPasswordResponse>{
        public GetResetPassword(ResetPasswordRequest smsCodeRequest) {
            super(smsCodeRequest);
        }

        @Override
        public MessageNano newResponse() {
            // Password reset has its own ResetPasswordResponse instead of LoginResponse, so its
            // result cannot be handled as a login result.
            return new ResetPasswordResponse();
        }

        @Override
        public String getMethodName() {
            return "GetResetPassword";
        }

    }
}
