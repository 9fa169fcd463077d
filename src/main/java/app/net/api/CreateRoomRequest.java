package app.net.api;

import com.google.protobuf.nano.MessageNano;

import app.rpc.ext.RoomExtApi;

import app.proto.CreateRoomResponse;
import app.proto.RoomInfo;

import o.s.d.Intrinsics;

/**
 * Sends the room info to CreateRoom as a long-polling, non-streaming call.
 */
public final class CreateRoomRequest extends RoomExtApi<RoomInfo, CreateRoomResponse> {
    @Override
    public String getFuncName() {
        return "CreateRoom";
    }

    @Override
    public boolean isLongPolling() {
        return true;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    public CreateRoomRequest(RoomInfo roomInfo) {
        super(roomInfo);
        // The null check runs only after super has been given the request.
        if (roomInfo == null) {
            Intrinsics.throwParameterIsNullException("req");
            throw null;
        }
    }

    @Override
    public MessageNano createResponse() {
        return new CreateRoomResponse();
    }
}
