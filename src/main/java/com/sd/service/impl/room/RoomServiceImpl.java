/*
 * Registers the room push commands and starts the emulator loading screen. On start, a PushManager
 * is created every time, but decode registrations with the shared MarsTransmitter happen only in
 * the main process. Each registration sends a numeric command id to one listener bound to that
 * PushManager, together with the message class that decodes it. realToMameLoad reads the current
 * user session and builds a Bundle. The Bundle holds the environment, login state, a token,
 * optional file details and a serialized GameRecord, and ARouter opens "/mame/loading" in a new
 * task with it.
 */
package com.sd.service.impl.room;

import app.service.ServiceLocator;
import android.os.Bundle;

import app.core.CoreValue;
import app.network.MarsTransmitter;
import app.service.BaseService;
import app.service.ServiceLifecycle;
import app.util.EnvironmentSwitcher;
import process.util.ProcessUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import app.game.load.MameLoadCallback;
import app.game.load.record.GameRecord;
import app.user.UserService;
import app.push.PushManager;
import app.proto.GameInfo2;
import app.proto.BattleResponse;
import app.proto.CostSummary;
import app.proto.EmptyAck2;
import app.proto.EmptyMessage5;
import app.proto.EmptyNotice3;
import app.proto.EmptyPayload;
import app.proto.EmptyResponse11;
import app.proto.EmptyResponse12;
import app.proto.InfoResponse;
import app.proto.InviteMessage;
import app.proto.MsgResponse;
import app.proto.PlayerAccount;
import app.proto.ProgressIncrRequest;
import app.proto.RankPosition;
import app.proto.RoomInvite;
import app.proto.SeatMapMessage;
import app.proto.SeatUpdateEvent;
import app.proto.TokenRequest2;
import app.proto.UserImInfo;

import java.io.Serializable;
import android.content.Intent;

public class RoomServiceImpl extends BaseService implements MameLoadCallback {
    private PushManager mRoomPush;

    @Override
    public void onStart(final ServiceLifecycle... lifecycles) {
        super.onStart(lifecycles);
        mRoomPush = new PushManager();
        // In any other process mRoomPush is still created, but no command ids are registered here.
        if (ProcessUtils.isMainProcess(CoreValue.app)) {
            // Register each room push message type under its command id
            PushManager.BroadcastListener pushHandler = mRoomPush.new BroadcastListener();
            MarsTransmitter dispatcher = MarsTransmitter.SingletonHolder.INSTANCE;
            // Each command id maps to exactly one message class, and all of them share one
            // handler. Commands whose body nothing reads get a fieldless class of their own, so a
            // subscriber of one gets that command only.
            dispatcher.register(pushHandler, 200001, EmptyMessage5.class);
            // Some classes serve several ids: 100001 and 100012 both decode as MsgResponse, 100032
            // and 101020 as RoomInvite, and 100051 and 100052 as RankPosition.
            dispatcher.register(pushHandler, 100001, MsgResponse.class);
            dispatcher.register(pushHandler, 100011, EmptyNotice3.class);
            dispatcher.register(pushHandler, 100012, MsgResponse.class);
            dispatcher.register(pushHandler, 100021, SeatUpdateEvent.class);
            dispatcher.register(pushHandler, 100031, PlayerAccount.class);
            dispatcher.register(pushHandler, 100032, RoomInvite.class);
            dispatcher.register(pushHandler, 100041, EmptyAck2.class);
            dispatcher.register(pushHandler, 100051, RankPosition.class);
            dispatcher.register(pushHandler, 100052, RankPosition.class);
            dispatcher.register(pushHandler, 100022, SeatMapMessage.class);
            dispatcher.register(pushHandler, 100033, EmptyPayload.class);
            dispatcher.register(pushHandler, 100034, EmptyResponse11.class);
            dispatcher.register(pushHandler, 101020, RoomInvite.class);
            dispatcher.register(pushHandler, 101002, EmptyResponse12.class);
            dispatcher.register(pushHandler, 101003, UserImInfo.class);
            dispatcher.register(pushHandler, 101004, InviteMessage.class);
            dispatcher.register(pushHandler, 101005, ProgressIncrRequest.class);
            dispatcher.register(pushHandler, 100053, CostSummary.class);
            dispatcher.register(pushHandler, 100054, TokenRequest2.class);
            dispatcher.register(pushHandler, 500055, BattleResponse.class);
            dispatcher.register(pushHandler, 303004, InfoResponse.class);
        }

    }

    @Override
    public void realToMameLoad(GameInfo2 gameInfo, Object object, String env, String token, long hash, Integer userId, String from, Integer gameType) {
        UserService userService = ServiceLocator.getService(UserService.class);
        // Without a user service or a session, the method returns quietly and no screen opens.
        if (userService == null || userService.getUserSession() == null) {
            return;
        }
        long userID = userService.getUserSession().getUid();
        Bundle bundle = new Bundle();
        bundle.putString("env", EnvironmentSwitcher.getEnvironment());
        bundle.putBoolean("is_login", userService.isLogin());
        bundle.putBoolean("is_new_player", userService.getUserSession().isNewPlayer());
        // Logged-in users send the session token, and guests send the guest token, so "key_token"
        // is always set.
        if (ServiceLocator.getService(UserService.class).isLogin()) {
            bundle.putString("key_token", userService.getUserSession().getToken());
        } else {
            bundle.putString("key_token", userService.getGuestInfo().guestToken);
        }
        // Both file keys are optional: a null argument means the loading screen receives no such
        // key at all.
        if (from != null) {
            bundle.putString("key_file_url", from);
        }
        if (gameType != null) {
            bundle.putInt("key_file_index", gameType.intValue());
        }
        // The env and token arguments go only into the record, apart from the Bundle's "env",
        // which comes from EnvironmentSwitcher, and its "key_token".
        bundle.putSerializable("data", new GameRecord(gameInfo, userID, env, token, hash, userId));
        // A non-null object that is not Serializable throws ClassCastException here, and null is
        // stored as null.
        bundle.putSerializable("user_verified_info", (Serializable) object);
        Postcard baseRequest = ARouter.getInstance().build("/mame/loading");
        baseRequest.with(bundle);
        // navigation() is given no Activity context, and Android requires this flag to start an
        // activity from outside one.
        baseRequest.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        baseRequest.navigation();
    }
}
