/*
 * A contract for the login session: uid, token, validity, login state and user, plus setting the
 * uid and clearing the session.
 */
package app.user.session;

import androidx.annotation.NonNull;

public interface UserSession {
    @NonNull
    long getUid();

    String getToken();

    boolean isValid();

    int getLoginState();

    SessionUser getSessionUser();

    void setUid(long uid);

    void clearSession();

    boolean isNewPlayer();
}
