/*
 * Declares the requests for the sign.SignExtObj remote object: sign-in information, the sign-in
 * action, the fortune lookup and level-up. An abstract base fixes the object name, and each final
 * nested class pairs request and response message types with a method name. SignIn and GetFortune
 * both parse into SignInResponse, so their results share one message type even though their
 * requests differ.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.FetchSignInInfoRequest;
import app.proto.FetchSignInInfoResponse;
import app.proto.LevelInfo;
import app.proto.LevelMessage;
import app.proto.SignInRequest;
import app.proto.SignInResponse;
import app.proto.UserId;

/**
 * `sign.SignExtObj` 下的请求
 */
public abstract class SignExtApi<Req extends MessageNano, Rsp extends MessageNano> extends SuspendRequest<Req, Rsp> {

    /**
     * Every nested request hands its message to SuspendRequest here; servant name and environment
     * are not overridden.
     */
    public SignExtApi(Req req) {
        super(req);
    }

    @Override
    public String getExtObjName() {
        return "sign.SignExtObj";
    }

    /**
     * 获取签到信息
     */
    public static final class FetchSignInInfo extends SignExtApi<FetchSignInInfoRequest, FetchSignInInfoResponse> {
        public FetchSignInInfo(FetchSignInInfoRequest fetchSignInInfoRequest){
            super(fetchSignInInfoRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new FetchSignInInfoResponse();
        }
        @Override
        public String getMethodName() {
            return "FetchSignInInfo";
        }
    }
    /**
     * 签到
     */
    public static final class SignIn extends SignExtApi<SignInRequest, SignInResponse> {
        /**
         * Sign-in returns SignInResponse, not SignInResponse. The unnumbered type belongs to
         * GetFortune.
         */
        public SignIn(SignInRequest signInRequest){
            super(signInRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new SignInResponse();
        }
        @Override
        public String getMethodName() {
            return "SignIn";
        }
    }
    /**
     * 获取运势
     */
    public static final class GetFortune extends SignExtApi<UserId, SignInResponse> {
        /**
         * The fortune lookup is keyed by a UserId, the same message type that TickOutUser sends in
         * the room requests.
         */
        public GetFortune(UserId userIdRequest){
            super(userIdRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new SignInResponse();
        }
        @Override
        public String getMethodName() {
            return "GetFortune";
        }
    }
    /**
     * 用户升级
     */
    public static final class LevelUp extends SignExtApi<LevelInfo, LevelMessage> {
        /**
         * Level-up sends LevelInfo and gets LevelMessage back; no other class in this file uses
         * these two types.
         */
        public LevelUp(LevelInfo levelInfo){
            super(levelInfo);
        }
        @Override
        public MessageNano newResponse() {
            return new LevelMessage();
        }
        @Override
        public String getMethodName() {
            return "LevelUp";
        }
    }
}
