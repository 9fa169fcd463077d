package com.torsavio.miremex.mame.utils;

import java.util.HashMap;
import java.util.Map;

import app.proto.EmptyMessageA;
import app.proto.SeatUpdateEvent;
import app.proto.SeatMapMessage;
import app.proto.UserImInfo;
import app.proto.InviteMessage;
import app.proto.Cmd200001Message;
import app.proto.Cmd100053Message;
import app.proto.Cmd303004Message;
import app.proto.BattleResponse;
import app.proto.TokenRequest2;
import app.proto.ProgressIncrRequest;
import app.proto.Cmd100034Message;
import app.proto.RoomInvite;
import app.proto.Cmd100011Message;
import app.proto.MsgResponse;
import app.proto.PlayerAccount;
import app.proto.Cmd100032Message;
import app.proto.RankPosition;
import app.proto.Cmd100052Message;

/**
 * 协议ID对应的 解析对象
 */
public class CmdToClassUtil {
    //解析对象
    private static Map<Integer, Class<?>> sCmdToClz = new HashMap<>();

    static {
        sCmdToClz.put(100021, SeatUpdateEvent.class);
        sCmdToClz.put(100033, EmptyMessageA.class);
        sCmdToClz.put(100022, SeatMapMessage.class);
        sCmdToClz.put(200001, Cmd200001Message.class);
        sCmdToClz.put(100011, Cmd100011Message.class);
        // 100012 and 100001 share MsgResponse, so the reverse lookup from class to id is not
        // unique.
        sCmdToClz.put(100012, MsgResponse.class);

        sCmdToClz.put(100001, MsgResponse.class);
        sCmdToClz.put(100053, Cmd100053Message.class);
        sCmdToClz.put(100054, TokenRequest2.class);
        sCmdToClz.put(100031, PlayerAccount.class);
        sCmdToClz.put(100051, RankPosition.class);
        sCmdToClz.put(100032, Cmd100032Message.class);
        sCmdToClz.put(500055, BattleResponse.class);
        sCmdToClz.put(100034, Cmd100034Message.class);
        sCmdToClz.put(101020, RoomInvite.class);
        sCmdToClz.put(101003, UserImInfo.class);
        sCmdToClz.put(101004, InviteMessage.class);
        sCmdToClz.put(101005, ProgressIncrRequest.class);

        sCmdToClz.put(303004, Cmd303004Message.class);

        sCmdToClz.put(100052, Cmd100052Message.class);
    }


    /**
     * Returns null for any id not registered above, so callers must handle unknown commands.
     */
    public static Class<?> getClzByCmdId(int id) {
        return sCmdToClz.get(id);
    }
}
