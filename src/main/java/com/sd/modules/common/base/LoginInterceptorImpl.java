/*
 * Router interceptor that lets logged-in users through and blocks most routes for guests. For the
 * loading route it first copies the environment and the session token into the route's extras.
 */
package com.sd.modules.common.base;

import app.service.ServiceLocator;
import com.alibaba.android.arouter.facade.annotation.Interceptor;

import android.content.Context;

import app.user.UserService;
import app.util.EnvironmentSwitcher;
import app.logging.Logger;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.util.Objects;

@Interceptor(priority = 1, name = "login")
public class LoginInterceptorImpl implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        if (ServiceLocator.getService(UserService.class).isLogin()) {
            // Only this path gets the extras; the token is read from the current user session at
            // the moment of navigation.
            if (Objects.equals(path, "/mame/loading")) {
                String environment = EnvironmentSwitcher.getEnvironment();
                postcard.getExtras().putString("env", environment);

                String token = ServiceLocator.getService(UserService.class).getUserSession().getToken();

                postcard.getExtras().putString("key_token", token);
            }

            callback.onContinue(postcard);
        } else {
            // Guests may open only the login, login-preparation and welcome routes; any other path
            // is interrupted with no exception, which passes control to the navigation callback's
            // onInterrupt.
            switch (path) {
                case "/user/login_prepare":
                case "/user/login_prepare_hor":
                case "/user/login":
                case "/ad/welcome":
                    callback.onContinue(postcard);
                    break;
                default:
                    Logger.debugGlobal("process: " + postcard.getPath());
                    callback.onInterrupt(null);
                    break;
            }
        }
    }

    @Override
    public void init(Context context) {
        Logger.errorGlobal("路由登录拦截器初始化成功");
    }
}
