/*
 * Callbacks the account presenter drives after phone binding or login.
 */
package app.setting.account;

import com.sd.modules.common.base.BaseView;

public interface AccountView extends BaseView {
void onPhoneBound();

void onLoginSuccess();
}
