/*
 * An interface that adds nothing to UserInfo; UserSession returns it as its user type.
 */
package app.user.session;

import app.user.UserInfo;

public interface SessionUser extends UserInfo {
}
