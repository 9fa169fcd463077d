package com.sd.modules.common.base;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.dalvenix.core.app.BaseApp;

import app.common.util.LoginPermissionCallback;
import app.user.UserService;
import app.logging.Logger;
import app.utils.AppUtils;

import d.b.a.a.d.a_2;
import d.b.a.a.d.b.c;

/*
 * 登陆
 */
public class LoginNavigationCallbackImpl implements c {
    private boolean isHorLogin = false;
    /**
     * This argument is ignored; isHorLogin stays false.
     */
    public LoginNavigationCallbackImpl(FragmentActivity needLogin) {
    }

    public LoginNavigationCallbackImpl() {
    }

    public LoginNavigationCallbackImpl(boolean isHorLogin) {
            this.isHorLogin=isHorLogin;

    }

    @Override
    public void onFound(a_2 postcard) {
        Logger.debugGlobal("onFound: " + postcard.d_4);
    }

    @Override
    public void onLost(a_2 postcard) {

        Logger.debugGlobal("onLost: " + postcard.d_4);

    }

    @Override
    public void onArrival(a_2 postcard) {
        Logger.debugGlobal("onArrival: " + postcard.d_4);
    }

    @Override
    public void onInterrupt(a_2 postcard) {
        // The blocked path is saved in the extras under "path" before the login flow is started.
        String path =postcard.d_4;

        Logger.debugGlobal("onInterrupt: " + postcard.d_4);
        postcard.l.putString("path", path);

        if (AppUtils.ServiceLocator.getService(UserService.class).getLoginManager() != null) {
            // Posted to the main handler so the permission request and page start run on the UI
            // thread.
            BaseApp.gMainHandle.post(new Runnable() {
                @Override
                public void run() {

                    if(isHorLogin){
                        // Both branches ask for the same phone permission group and differ only in
                        // the login route they open.
                        PermissionUtils permissionUtils = new PermissionUtils(new String[]{"android.permission-group.PHONE"});
                        permissionUtils.a = new LoginPermissionCallback("/user/login_prepare_hor");
                        permissionUtils.c();

                    }else {
                        PermissionUtils permissionUtils = new PermissionUtils(new String[]{"android.permission-group.PHONE"});
                        permissionUtils.a = new LoginPermissionCallback("/user/login_prepare");
                        permissionUtils.c();
                    }
                }
            });


        }
    }
}
