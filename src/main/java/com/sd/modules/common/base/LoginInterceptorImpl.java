package com.sd.modules.common.base;

import android.content.Context;

import app.user.UserService;
import app.util.EnvironmentSwitcher;
import app.logging.Logger;
import app.utils.AppUtils;

import d.b.a.a.d.f.a_2;

import java.util.Objects;

public class LoginInterceptorImpl implements a_2 {
    @Override
    public void process(d.b.a.a.d.a_2 postcard, d.b.a.a.d.b.a_2 callback) {
        String path = postcard.d_4;
        // Logged-in users pass through; for the loading path the environment and session token are
        // added to the extras first.
        if (AppUtils.ServiceLocator.getService(UserService.class).isLogin()) {
            if (Objects.equals(path, "/mame/loading")) {
                String environment = EnvironmentSwitcher.getEnvironment();
                postcard.l.putString("env", environment);

                String token = AppUtils.ServiceLocator.getService(UserService.class).getUserSession().getToken();

                postcard.l.putString("key_token", token);
            }

            callback.a(postcard);
        } else {
            // Without login only the login, login-prepare and welcome routes continue; every other
            // route is interrupted with a null reason.
            switch (path) {
                case "/user/login_prepare":
                case "/user/login_prepare_hor":
                case "/user/login":
                case "/ad/welcome":
                    callback.a(postcard);
                    break;
                default:
                    Logger.debugGlobal("process: " + postcard.d_4);
                    callback.b(null);
                    break;
            }
        }
    }

    @Override
    public void init(Context context) {
        Logger.errorGlobal("路由登录拦截器初始化成功");
    }
}
