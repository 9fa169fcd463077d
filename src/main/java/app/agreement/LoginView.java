/*
 * Callbacks a login screen implements for its presenter to call.
 */
package app.agreement;

public interface LoginView {

    void onLoginSuccess();

    void refreshProfile();

    void showToast(String msg);
}
