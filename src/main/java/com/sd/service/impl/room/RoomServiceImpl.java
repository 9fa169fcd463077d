package com.sd.service.impl.room;

import android.os.Bundle;

import app.core.CoreValue;
import base.framework.core.network.MessageDispatcher;
import app.service.BaseService;
import app.service.ServiceLifecycle;
import app.util.EnvironmentSwitcher;
import base.locator.core.service.lookup.ServiceLocator;
import process.util.ProcessUtils;
import base.router.android.core.launcher.Router;
import base.router.android.core.request.RouteRequest;
import app.game.load.MameLoadCallback;
import app.game.load.record.GameRecord;
import app.user.UserService;
import app.push.PushManager;
import proto.message.GameInfo2;
import proto.message.RoomPush100001;
import proto.message.RoomPush100011;
import proto.message.RoomPush100012;
import proto.message.RoomPush100021;
import proto.message.RoomPush100022;
import proto.message.RoomPush100031;
import proto.message.RoomPush100032;
import proto.message.RoomPush100033;
import proto.message.RoomPush100034;
import proto.message.RoomPush100041;
import proto.message.RoomPush100051;
import proto.message.RoomPush100052;
import proto.message.RoomPush100053;
import proto.message.RoomPush100054;
import proto.message.RoomPush101002;
import proto.message.RoomPush101003;
import proto.message.RoomPush101004;
import proto.message.RoomPush101005;
import proto.message.RoomPush101020;
import proto.message.RoomPush200001;
import proto.message.RoomPush303004;
import proto.message.RoomPush500055;

import java.io.Serializable;

/**
 * Registers room push messages with the dispatcher and opens the game loading screen.
 */
public class RoomServiceImpl extends BaseService implements MameLoadCallback {
    private PushManager mRoomPush;

    @Override
    public void onStart(final ServiceLifecycle... lifecycles) {
        super.onStart(lifecycles);
        mRoomPush = new PushManager();
        // Push handlers are registered only in the main process, while the push manager is created
        // in every process.
        if (ProcessUtils.isMainProcess(CoreValue.app)) {
            // Register each room push message type under its command id
            PushManager.PushHandler pushHandler = mRoomPush.new PushHandler();
            MessageDispatcher dispatcher = MessageDispatcher.Holder.INSTANCE;
            // Each command id maps to exactly one message class, and all of them share one
            // handler.
            dispatcher.register(pushHandler, 200001, RoomPush200001.class);
            dispatcher.register(pushHandler, 100001, RoomPush100001.class);
            dispatcher.register(pushHandler, 100011, RoomPush100011.class);
            dispatcher.register(pushHandler, 100012, RoomPush100012.class);
            dispatcher.register(pushHandler, 100021, RoomPush100021.class);
            dispatcher.register(pushHandler, 100031, RoomPush100031.class);
            dispatcher.register(pushHandler, 100032, RoomPush100032.class);
            dispatcher.register(pushHandler, 100041, RoomPush100041.class);
            dispatcher.register(pushHandler, 100051, RoomPush100051.class);
            dispatcher.register(pushHandler, 100052, RoomPush100052.class);
            dispatcher.register(pushHandler, 100022, RoomPush100022.class);
            dispatcher.register(pushHandler, 100033, RoomPush100033.class);
            dispatcher.register(pushHandler, 100034, RoomPush100034.class);
            dispatcher.register(pushHandler, 101020, RoomPush101020.class);
            dispatcher.register(pushHandler, 101002, RoomPush101002.class);
            dispatcher.register(pushHandler, 101003, RoomPush101003.class);
            dispatcher.register(pushHandler, 101004, RoomPush101004.class);
            dispatcher.register(pushHandler, 101005, RoomPush101005.class);
            dispatcher.register(pushHandler, 100053, RoomPush100053.class);
            dispatcher.register(pushHandler, 100054, RoomPush100054.class);
            dispatcher.register(pushHandler, 500055, RoomPush500055.class);
            dispatcher.register(pushHandler, 303004, RoomPush303004.class);
        }

    }

    @Override
    public void realToMameLoad(GameInfo2 gameInfo, Object object, String env, String token, long hash, Integer userId, String from, Integer gameType) {
        UserService userService = ServiceLocator.getService(UserService.class);
        if (userService == null || userService.getUserSession() == null) {
            return;
        }
        long userID = userService.getUserSession().getUserId();
        Bundle bundle = new Bundle();
        bundle.putString("env", EnvironmentSwitcher.getEnvironment());
        bundle.putBoolean("is_login", userService.isLogin());
        bundle.putBoolean("is_new_player", userService.getUserSession().isNewPlayer());
        // A logged-in user sends the session token, and otherwise the guest token is sent instead.
        if (ServiceLocator.getService(UserService.class).isLogin()) {
            bundle.putString("key_token", userService.getUserSession().getToken());
        } else {
            bundle.putString("key_token", userService.getGuestInfo().token);
        }
        // File url and index are optional and are left out of the bundle when null.
        if (from != null) {
            bundle.putString("key_file_url", from);
        }
        if (gameType != null) {
            bundle.putInt("key_file_index", gameType.intValue());
        }
        // The record keeps the caller's env and token, while "env" and "key_token" above hold the
        // current environment and the user's token.
        bundle.putSerializable("data", new GameRecord(gameInfo, userID, env, token, hash, userId));
        // The cast throws ClassCastException for a non-Serializable object, before any navigation
        // happens.
        bundle.putSerializable("user_verified_info", (Serializable) object);
        RouteRequest baseRequest = Router.getInstance().build("/mame/loading");
        baseRequest.extras = bundle;
        // The loading screen opens in a new task.
        baseRequest.newTask = true;
        baseRequest.navigate();
    }
}
