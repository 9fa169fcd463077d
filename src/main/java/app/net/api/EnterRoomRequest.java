/*
 * A room call that sends a RoomRequest4 under the method name EnterRoom and expects an
 * EmptyResponse, reported as long-polling, not streaming and of high priority. The room id given
 * to the constructor is not put into the message; it travels in the roomid header that getHeaders
 * adds.
 */
package app.net.api;

import com.google.protobuf.nano.MessageNano;

import app.rpc.ext.RoomExtApi;

import app.proto.RoomRequest4;
import app.proto.EmptyResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public class EnterRoomRequest extends RoomExtApi<RoomRequest4, EmptyResponse> {
    public long roomId;

    @Override
    public String getMethodName() {
        return "EnterRoom";
    }

    public boolean isLongPolling() {
        return true;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    public EnterRoomRequest(RoomRequest4 enterRoomReq, long roomId2) {
        super(enterRoomReq);
        this.roomId = roomId2;
    }

    @Override
    public MessageNano newResponse() {
        return new EmptyResponse();
    }

    @Override
    public Map<String, String> getHeaders() {
        // Example: roomId 1024 adds the header roomid with the value "1024". The cast below
        // requires the inherited map to be a HashMap.
        Map<String, String> headers = super.getHeaders();
        Intrinsics.checkExpressionValueIsNotNull(headers, "headers");
        ((HashMap<String, String>) headers).put("roomid", String.valueOf(this.roomId));
        return headers;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.HIGH;
    }
}
