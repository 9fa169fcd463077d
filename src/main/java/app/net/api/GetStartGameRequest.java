/*
 * A game call that sends a GameIdRequest2 under the method name GetStartGame and reads the reply
 * into a StartGameResponse; the base class supplies every other setting.
 */
package app.net.api;

import com.google.protobuf.nano.MessageNano;

import app.rpc.ext.GameExtRequest;
import app.proto.GameIdRequest2;
import app.proto.StartGameResponse;

public final class GetStartGameRequest extends GameExtRequest<GameIdRequest2, StartGameResponse> {
    @Override
    public String getMethodName() {
        return "GetStartGame";
    }

    public GetStartGameRequest(GameIdRequest2 gameIdRequest2) {
        super(gameIdRequest2);
    }

    @Override
    public MessageNano newResponse() {
        return new StartGameResponse();
    }
}
