/*
 * A room call that sends a RoomInfo under the method name CreateRoom and reads the reply into a
 * RoomSelfLink. It reports itself as long-polling and not streaming, and its constructor rejects a
 * null RoomInfo.
 */
package app.net.api;

import com.google.protobuf.nano.MessageNano;

import app.rpc.ext.RoomExtApi;

import app.proto.RoomSelfLink;
import app.proto.RoomInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CreateRoomRequest extends RoomExtApi<RoomInfo, RoomSelfLink> {
    @Override
    public String getMethodName() {
        return "CreateRoom";
    }

    public boolean isLongPolling() {
        return true;
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    public CreateRoomRequest(RoomInfo roomInfo) {
        super(roomInfo);
        if (roomInfo == null) {
            Intrinsics.checkNotNullParameter(roomInfo, "req");
            throw null;
        }
    }

    @Override
    public MessageNano newResponse() {
        return new RoomSelfLink();
    }
}
