package app.net.api;

import com.google.protobuf.nano.MessageNano;

import app.rpc.ext.RoomExtApi;

import app.proto.OnlineLeaveRequest;
import app.proto.OnlineLeaveResponse;

import o.s.d.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Leaves the room as a long-polling, non-streaming call.
 */
public class LeaveRoomRequest extends RoomExtApi<OnlineLeaveRequest, OnlineLeaveResponse> {
    @Override
    public String getFuncName() {
        return "LeaveRoom";
    }

    @Override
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
    public MessageNano createResponse() {
        return new OnlineLeaveResponse();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        Intrinsics.checkExpressionValueIsNotNull(headers, "headers");
        ((HashMap<String, String>) headers).put("roomid", "-1");
        return headers;
    }

    @Override
    public int getPriority() {
        return 2;
    }
}
