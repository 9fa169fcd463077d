package app.net.api;

import com.google.protobuf.nano.MessageNano;

import app.rpc.ext.RoomExtApi;

import app.proto.EnterRoomReq;
import app.proto.EnterRoomResponse;

import o.s.d.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Enters a room; the room id travels in a header, not only in the request body.
 */
public class EnterRoomRequest extends RoomExtApi<EnterRoomReq, EnterRoomResponse> {
    public long roomId;

    @Override
    public String getFuncName() {
        return "EnterRoom";
    }

    @Override
    public boolean isLongPolling() {
        return true;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    public EnterRoomRequest(EnterRoomReq enterRoomReq, long roomId2) {
        super(enterRoomReq);
        this.roomId = roomId2;
    }

    @Override
    public MessageNano createResponse() {
        return new EnterRoomResponse();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        Intrinsics.checkExpressionValueIsNotNull(headers, "headers");
        ((HashMap<String, String>) headers).put("roomid", String.valueOf(this.roomId));
        return headers;
    }

    @Override
    public int getPriority() {
        return 2;
    }
}
