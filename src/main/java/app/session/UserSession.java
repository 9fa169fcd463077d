/*
 * Keeps the user's token and account id in memory and writes both through to MmkvStore under
 * LoginKeys entries. clearSession reloads both values from storage rather than emptying them.
 * getUid and getLoginState always read storage, while the profile and login flag live only in the
 * in-memory SessionState.
 */
package app.session;

import android.text.TextUtils;

import com.sd.service.impl.user.session.MasterProfile;

import app.logging.Logger;
import app.storage.MmkvStore;
import app.user.LoginKeys;
import app.user.session.SessionUser;

public class UserSession implements app.user.session.UserSession {

    public class SessionState {
        public MasterProfile profile = new MasterProfile();

        /**
         * isValid reports this flag, and nothing in this class sets it, so it stays false until
         * other code changes it.
         */
        public boolean loggedIn;
    }

    public SessionState state = new SessionState();

    public String token;

    public long accountId;

    /** Whether the last login made a new account (set by the login manager). */
    public boolean newPlayer;

    public UserSession() {
        clearSession();
        Logger.warnGlobal("UserSession.mAccountId:"+accountId);
    }

    @Override
    public boolean isNewPlayer() {
        return newPlayer;
    }

    @Override
    public SessionUser getSessionUser() {
        return state.profile;
    }

    @Override
    public int getLoginState() {
        return MmkvStore.INSTANCE.getInt(LoginKeys.loginTypeKey, -1);
    }

    @Override
    public long getUid() {
        return MmkvStore.INSTANCE.getLong(LoginKeys.accountIdKey, 0);
    }

    @Override
    public boolean isValid() {
        return state.loggedIn;
    }

    @Override
    public void clearSession() {
        // Reloads rather than resets, so the constructor starts with whatever token and account id
        // were persisted.
        token = MmkvStore.INSTANCE.getString(LoginKeys.tokenKey);
        accountId = MmkvStore.INSTANCE.getLong(LoginKeys.accountIdKey, 0);
    }

    @Override
    public void setUid(long uid) {
        this.accountId = uid;
        MmkvStore.INSTANCE.putLong(LoginKeys.accountIdKey,uid);
    }

    public void setToken(String token) {
        this.token = token;
        MmkvStore.INSTANCE.putString(LoginKeys.tokenKey, token);
    }

    @Override
    public String getToken() {
        // An empty in-memory token is refilled from storage on each call, so a token saved
        // elsewhere becomes visible here.
        if (TextUtils.isEmpty(token)) {
            token = MmkvStore.INSTANCE.getString(LoginKeys.tokenKey);
        }
        return token;
    }

}
