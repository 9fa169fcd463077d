/*
 * A contract for the current user's account: the session, guest info, login status, phone binding,
 * the login callback and a display name. UserSession and GuestInfo carry the session and guest
 * data.
 */
package app.user;

import app.user.guest.GuestInfo;
import app.user.session.UserSession;

public interface UserService {
    UserSession getUserSession();

    boolean isSelf(Long userId);

    GuestInfo getGuestInfo();

    void setGuestInfo(GuestInfo guestInfo);

    boolean isLogin();

    void accountBindPhone(String accountId, String phone, String code);

    LoginCallback getLoginManager();

    void clearYangTime();

    void setYangTimeState(boolean state);

    String getMeFName();
}
