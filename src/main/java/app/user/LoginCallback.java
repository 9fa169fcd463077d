/*
 * A listener contract through which a login flow reports its start, outcome, errors, binding data,
 * state changes and logout. UserService.getLoginManager returns it.
 */
package app.user;

import java.util.Map;

public interface LoginCallback {

    void onLoginStart();

    void onLoginResult(int code, String message, long uid, boolean isNewUser);

    void onError(String message);

    void onBindInfo(Map<String, String> map);

    void onStateChanged(int state, Map<String, String> map, Boolean isForceLogout);

    void onCancel();

    void onTimeout();

    void onExtra(int state, Map<String, String> map);

    void onLogout();
}
