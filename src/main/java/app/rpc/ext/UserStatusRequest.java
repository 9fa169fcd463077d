/*
 * Groups the login and logout calls under one remote object and adds an env header outside the
 * "pre" environment. LoginRequest sends a PushRegistration for an AccountId, at normal priority
 * and uncached; LogoutRequest sends KeyInfo for an EmptyQuery.
 */
package app.rpc.ext;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;
import java.util.Map;

import app.net.request.SuspendRequest;
import app.util.EnvironmentSwitcher;

import net.soltetix.AccountId;
import net.soltetix.EmptyQuery;
import net.soltetix.KeyInfo;
import net.soltetix.PushRegistration;

public abstract class UserStatusRequest<Req extends MessageNano, Rsp extends MessageNano>
        extends SuspendRequest<Req, Rsp> {

    public UserStatusRequest(Req req) {
        super(req);
    }

    /**
     * Writes into the same map the base returns; the cast needs that map to be a HashMap, or it
     * throws ClassCastException.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        // Outside the "pre" environment an empty env header is sent
        if (!TextUtils.equals("pre", EnvironmentSwitcher.getEnvironment())) {
            ((HashMap<String, String>) headers).put("env", "");
        }
        return headers;
    }

    /**
     * Both nested requests report that no session is needed and that retrying is allowed, since
     * neither changes these.
     */
    public boolean isSessionRequired() {
        return false;
    }

    public boolean shouldRetry() {
        return true;
    }

    @Override
    public String getExtObjName() {
        return "userstatus.UserStatusExtObj";
    }

    public static final class LoginRequest
            extends UserStatusRequest<PushRegistration, AccountId> {

        public LoginRequest(final PushRegistration req) {
            super(req);
        }

        @Override public AccountId newResponse() {
            return new AccountId();
        }

        @Override public String getMethodName() {
            return "Login";
        }

        /**
         * LogoutRequest keeps whatever priority and caching the base gives; only login sets them.
         */
        @Override public com.android.volley.Request.Priority getPriority() {
            return com.android.volley.Request.Priority.NORMAL;
        }

        @Override
        public boolean isCacheable() {
            return false;
        }

    }

    public static final class LogoutRequest
            extends UserStatusRequest<KeyInfo, EmptyQuery> {

        public LogoutRequest(final KeyInfo req) {
            super(req);
        }

        @Override public EmptyQuery newResponse() {
            return new EmptyQuery();
        }

        @Override public String getMethodName() {
            return "Logout";
        }

    }
}
