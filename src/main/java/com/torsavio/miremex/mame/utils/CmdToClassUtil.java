/*
 * Maps numeric protocol command IDs to the message classes their payloads are parsed into, using a
 * static map filled once when the class loads; getClzByCmdId looks a class up by ID.
 */
package com.torsavio.miremex.mame.utils;

import java.util.HashMap;
import java.util.Map;

import app.proto.EmptyMessage;
import app.proto.SeatUpdateEvent;
import app.proto.SeatMapMessage;
import app.proto.UserImInfo;
import app.proto.InviteMessage;
import app.proto.CostSummary;
import app.proto.BattleResponse;
import app.proto.TokenRequest2;
import app.proto.ProgressIncrRequest;
import app.proto.RoomInvite;
import app.proto.MsgResponse;
import app.proto.PlayerAccount;
import app.proto.RankPosition;

/**
 * 协议ID对应的 解析对象
 */
public class CmdToClassUtil {
    //解析对象
    private static Map<Integer, Class<?>> sCmdToClz = new HashMap<>();

    static {
        // IDs need not map to distinct classes: EmptyMessage serves five IDs, and MsgResponse,
        // RoomInvite and RankPosition serve two each. Putting an ID that is already present keeps
        // the later class.
        sCmdToClz.put(100021, SeatUpdateEvent.class);
        sCmdToClz.put(100033, EmptyMessage.class);
        sCmdToClz.put(100022, SeatMapMessage.class);
        sCmdToClz.put(200001, EmptyMessage.class);
        sCmdToClz.put(100011, EmptyMessage.class);
        sCmdToClz.put(100012, MsgResponse.class);

        sCmdToClz.put(100001, MsgResponse.class);
        sCmdToClz.put(100053, CostSummary.class);
        sCmdToClz.put(100054, TokenRequest2.class);
        sCmdToClz.put(100031, PlayerAccount.class);
        sCmdToClz.put(100051, RankPosition.class);
        sCmdToClz.put(100032, RoomInvite.class);
        sCmdToClz.put(500055, BattleResponse.class);
        sCmdToClz.put(100034, EmptyMessage.class);
        sCmdToClz.put(101020, RoomInvite.class);
        sCmdToClz.put(101003, UserImInfo.class);
        sCmdToClz.put(101004, InviteMessage.class);
        sCmdToClz.put(101005, ProgressIncrRequest.class);

        sCmdToClz.put(303004, EmptyMessage.class);

        sCmdToClz.put(100052, RankPosition.class);
    }


    /**
     * The int is boxed for the lookup; an ID not in the map gives null, so callers must handle
     * that case.
     */
    public static Class<?> getClzByCmdId(int id) {
        return sCmdToClz.get(id);
    }
}
