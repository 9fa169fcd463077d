/*
 * A room call that sends an OnlineLeaveRequest under the method name LeaveRoom and expects an
 * OnlineLeaveResponse. It reports itself as long-polling, not streaming and of high priority.
 */
package app.net.api;

import com.google.protobuf.nano.MessageNano;

import app.rpc.ext.RoomExtApi;

import app.proto.OnlineLeaveRequest;
import app.proto.OnlineLeaveResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public class LeaveRoomRequest extends RoomExtApi<OnlineLeaveRequest, OnlineLeaveResponse> {
    @Override
    public String getMethodName() {
        return "LeaveRoom";
    }

    public boolean isLongPolling() {
        return true;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    public LeaveRoomRequest(OnlineLeaveRequest onlineLeaveRequest) {
        super(onlineLeaveRequest);
    }

    @Override
    public MessageNano newResponse() {
        return new OnlineLeaveResponse();
    }

    @Override
    public Map<String, String> getHeaders() {
        // Unlike EnterRoomRequest, this class stores no room id, so the roomid header always
        // carries the fixed value "-1". The cast below requires the inherited map to be a HashMap.
        Map<String, String> headers = super.getHeaders();
        Intrinsics.checkExpressionValueIsNotNull(headers, "headers");
        ((HashMap<String, String>) headers).put("roomid", "-1");
        return headers;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.HIGH;
    }
}
