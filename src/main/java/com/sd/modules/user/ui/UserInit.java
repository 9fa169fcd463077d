/*
 * Implements the module lifecycle with empty hooks. Only init acts, and it writes one debug log
 * line, so the order in which the hooks are called has no effect here.
 */
package com.sd.modules.user.ui;

import app.module.ModuleLifecycle;
import app.logging.Logger;

/**
 * The user module's entry in ModuleManager. The user services are registered by the app
 * delegate, so the module has nothing of its own to register.
 */
public final class UserInit implements ModuleLifecycle {
    @Override
    public void registerServices() {
    }

    @Override
    public void registerARouter() {
    }

    @Override
    public void init() {
        Logger.debugGlobal("UserInit init");
    }

    @Override
    public void registerRouterAction() {
    }

    @Override
    public void delayInit() {
    }
}
