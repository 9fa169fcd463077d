/*
 * Navigation callback that logs each routing stage. When a route is interrupted, it asks for the
 * phone permission and passes a login-preparation route to the permission callback. The isHorLogin
 * flag set at construction picks the horizontal route or the default one.
 */
package com.sd.modules.common.base;

import app.service.ServiceLocator;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.dalvenix.core.app.BaseApp;

import app.common.util.LoginPermissionCallback;
import app.user.UserService;
import app.logging.Logger;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/*
 * 登陆
 */
public class LoginNavigationCallbackImpl implements NavigationCallback {
    private boolean isHorLogin = false;
    /**
     * The activity argument is not stored; this behaves like the no-argument constructor and uses
     * the default route.
     */
    public LoginNavigationCallbackImpl(FragmentActivity needLogin) {
    }

    public LoginNavigationCallbackImpl() {
    }

    public LoginNavigationCallbackImpl(boolean isHorLogin) {
            this.isHorLogin=isHorLogin;

    }

    @Override
    public void onFound(Postcard postcard) {
        Logger.debugGlobal("onFound: " + postcard.getPath());
    }

    @Override
    public void onLost(Postcard postcard) {

        Logger.debugGlobal("onLost: " + postcard.getPath());

    }

    @Override
    public void onArrival(Postcard postcard) {
        Logger.debugGlobal("onArrival: " + postcard.getPath());
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        String path =postcard.getPath();

        Logger.debugGlobal("onInterrupt: " + postcard.getPath());
        // The interrupted path is kept in the postcard's extras under "path".
        postcard.getExtras().putString("path", path);

        // When the user service has no login manager, nothing happens beyond logging.
        if (ServiceLocator.getService(UserService.class).getLoginManager() != null) {
            // The permission request is posted to the main handler, so it runs on the main thread
            // after this callback returns.
            BaseApp.gMainHandle.post(new Runnable() {
                @Override
                public void run() {

                    if(isHorLogin){
                        PermissionUtils permissionUtils = PermissionUtils.permission(PermissionConstants.PHONE);
                        permissionUtils.callback(new LoginPermissionCallback("/user/login_prepare_hor"));
                        permissionUtils.request();

                    }else {
                        PermissionUtils permissionUtils = PermissionUtils.permission(PermissionConstants.PHONE);
                        permissionUtils.callback(new LoginPermissionCallback("/user/login_prepare"));
                        permissionUtils.request();
                    }
                }
            });


        }
    }
}
