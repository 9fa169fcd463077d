/*
 * Module lifecycle hook for the game UI. init registers this object and logs, delayInit loads the
 * MameLoadCallback service later, and the three register methods do nothing. pushGameInvite turns
 * an incoming RoomInvite event into an invite tip.
 */
package com.sd.modules.game.ui;

import app.service.ServiceLocator;
import app.proto.RoomInvite;

import game.invite.tips.InviteTipsHelper;
import app.game.load.MameLoadCallback;
import app.core.CoreUtils;
import app.logging.Logger;
import app.module.ModuleLifecycle;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class RoomInit implements ModuleLifecycle {
    @Override
    public void init() {
        CoreUtils.register(this);
        Logger.debugGlobal("RoomInit init");
    }

    @Override
    public void delayInit() {
        ServiceLocator.loadService(MameLoadCallback.class);
        Logger.debugGlobal("RoomInit delayInit");
    }

    @Override
    public void registerServices() {
    }

    @Override
    public void registerARouter() {
    }

    @Override
    public void registerRouterAction() {
    }

    /**
     * EventBus calls this on the main thread. A null gameName makes checkExpressionValueIsNotNull
     * throw inside the try, so it is printed and dropped like any other failure of the tip. A null
     * event throws outside the try and so propagates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void pushGameInvite(RoomInvite event) {
        if (event != null) {
            try {
                InviteTipsHelper inviteTipsHelper = InviteTipsHelper.INSTANCE;
                String inviterName = event.inviterName;
                long roomId = event.roomId;
                String gameName = event.gameName;
                Intrinsics.checkExpressionValueIsNotNull(gameName, "event.gameName");
                inviteTipsHelper.showInviteTip(inviterName, roomId, gameName, event.inviterId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "event");
            throw null;
        }
    }
}
