/*
 * An account screen. It fills in the phone number, account id and QQ/WeChat binding state from the
 * presenter's AccountBinding result. The phone number is also saved in preferences. Clicks are
 * routed by view: logout opens a web page for cancelling the account and closes this screen, and
 * the password entry opens UpdatePwdActivity with the saved phone number. The QQ and WeChat
 * entries start a social login only when that account is not yet bound. The resulting identifier
 * comes back through loginWithOpenId, which hands it to the user service's login manager as an
 * access token.
 */
package com.sd.modules.user.ui.accountmanagement;

import app.service.ServiceLocator;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sd.modules.user.R;
import com.sd.modules.user.login.BaseLoginActivity;
import com.sd.modules.user.ui.updatepwd.UpdatePwdActivity;

import com.dalvenix.core.ui.mvp.BasePresenter;
import app.route.RouteUrls;
import app.common.util.PrefsHelper2;
import app.list.result.AccountManagerPresenter;
import app.list.result.ResultView;
import app.user.phone.PhoneMasker;
import app.user.LoginCallback;
import app.user.UserService;
import com.alibaba.android.arouter.facade.Postcard;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.proto.AccountBinding;

import java.util.HashMap;
import java.util.Map;
import com.alibaba.android.arouter.launcher.ARouter;

public final class AccountManagementActivity
    extends BaseLoginActivity implements ResultView {
  /**
   * Set from the latest showResult. onClick reads it to ignore taps on an account that is already
   * bound.
   */
  public boolean qqBound;
  public boolean wechatBound;
  public HashMap cachedViews2;

  @Override public BasePresenter createPresenter() {
    return new AccountManagerPresenter();
  }

  @Override public int getContentViewId() {
    return R.layout.user_activity_me_account;
  }

  @Override public void findView() {
  }

  /**
   * 设置界面上个人信息
   *
   * @param res 用户信息
   */
  @Override public void showResult(AccountBinding res) {
    String phone = res.phone;
    // An empty phone number leaves the phone view unchanged and saves nothing to preferences.
    if (phone.length() > 0) {
      if (StringsKt.startsWith(phone, "861", false)) {
        // Dropping the first two characters removes the 86 prefix. For example, "8613812345678"
        // becomes "13812345678" before it is masked.
        String number = phone.substring(2);
        TextView vHomeMePhoneNumCode = (TextView) _$_findCachedViewById(R.id.vHomeMePhoneNumCode);
        vHomeMePhoneNumCode.setText(PhoneMasker.maskPhone(number));
      } else {
        TextView vHomeMePhoneNumCode = (TextView) _$_findCachedViewById(R.id.vHomeMePhoneNumCode);
        vHomeMePhoneNumCode.setText(res.phone);
      }
      // The unmasked value is saved here so the password screen can later receive it.
      PrefsHelper2.putString2("phone_num", res.phone);
    }
    TextView vHomeMeAccount = (TextView) _$_findCachedViewById(R.id.vHomeMeAccount);
    vHomeMeAccount.setText(String.valueOf(res.mainId));
    this.qqBound = res.isBindQq;
    this.wechatBound = res.isBindWx;
    // A bound account shows the bound text plus an end-side icon. An unbound one gets only the
    // unbound text.
    if (this.qqBound) {
      TextView vHomeMeQQBind = (TextView) _$_findCachedViewById(R.id.vHomeMeQQBind);
      vHomeMeQQBind.setText(getString(R.string.user_bind));
      ((TextView) _$_findCachedViewById(R.id.vHomeMeQQBind))
          .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.user_account_bind, 0);
    } else {
      TextView vHomeMeQQBind = (TextView) _$_findCachedViewById(R.id.vHomeMeQQBind);
      vHomeMeQQBind.setText(getString(R.string.user_unbind));
    }

    if (this.wechatBound) {
      TextView vHomeMeWeChatBind = (TextView) _$_findCachedViewById(R.id.vHomeMeWeChatBind);
      vHomeMeWeChatBind.setText(getString(R.string.user_bind));
      ((TextView) _$_findCachedViewById(R.id.vHomeMeWeChatBind))
          .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.user_account_bind, 0);
    } else {
      TextView vHomeMeWeChatBind = (TextView) _$_findCachedViewById(R.id.vHomeMeWeChatBind);
      vHomeMeWeChatBind.setText(getString(R.string.user_unbind));
    }
  }

  @Override public void setView() {
  }

  public final void onClick(View v) {
    if (Intrinsics.areEqual(v, (TextView) _$_findCachedViewById(R.id.vHomeMeLogout))) {
      Postcard request = ARouter.getInstance().build("/web/path");
      request.getExtras().putString("webview_url", RouteUrls.accountCancel);
      request.getExtras().putString("webview_title",getString(R.string.user_account_logout));
      request.greenChannel();
      request.navigation(AccountManagementActivity.this, null);
      // The screen closes right after the web page is opened.
      finish();

    } else if (!Intrinsics.areEqual(v, (TextView) _$_findCachedViewById(R.id.vHomeMeWeChat))) {
      if (!Intrinsics.areEqual(v, (TextView) _$_findCachedViewById(R.id.vHomeMeQQ))) {
        if (Intrinsics.areEqual(v, (TextView) _$_findCachedViewById(R.id.vHomeMePwd))) {
          // The phone number comes from preferences, not from the last result. It is only there if
          // showResult has seen a non-empty number.
          startActivity(
              new Intent(self(), UpdatePwdActivity.class).putExtra("phone_num", PrefsHelper2.getString2("phone_num")));
        }
      } else {
        if (this.qqBound) {
          return;
        }
        // Code 5 starts the QQ login and code 6 below starts the WeChat login. These codes come
        // back as accountType in loginWithOpenId.
        this.startSocialLogin(5);
      }
    } else {
      if (this.wechatBound) {
        return;
      }
      this.startSocialLogin(6);
    }
  }

  @Override public void loginWithOpenId(int accountType, String identifier) {
    Map<String, String> map = new HashMap<>(2);
    // String.valueOf turns a null identifier into the text "null" rather than throwing.
    map.put("access_token", String.valueOf(identifier));
    LoginCallback loginManager = ServiceLocator.getService(UserService.class).getLoginManager();
    // Without a login manager the identifier is dropped and nothing else happens.
    if (loginManager != null) {
      loginManager.onExtra(accountType, map);
    }
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    HashMap cache = this.cachedViews2;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public View _$_findCachedViewById(int id) {
    if (this.cachedViews2 == null) {
      this.cachedViews2 = new HashMap();
    }
    View view = (View) this.cachedViews2.get(id);
    // A miss, including an id whose view is absent, falls back to findViewById and caches the
    // result.
    if (view == null) {
      view = this.findViewById(id);
      this.cachedViews2.put(id, view);
    }
    return view;
  }
}
