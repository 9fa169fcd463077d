/*
 * A game call that sends a GameIdRequest2 under the method name GetEndGame and reads the reply
 * into an UnknownSkipper; the base class supplies every other setting.
 */
package app.net.api;

import com.google.protobuf.nano.MessageNano;

import app.rpc.ext.GameExtRequest;
import app.proto.GameIdRequest2;
import app.proto.UnknownSkipper;

public final class GetEndGameRequest extends GameExtRequest<GameIdRequest2, UnknownSkipper> {
    @Override
    public String getMethodName() {
        return "GetEndGame";
    }

    public GetEndGameRequest(GameIdRequest2 gameRequest) {
        super(gameRequest);
    }

    @Override
    public MessageNano newResponse() {
        return new UnknownSkipper();
    }
}
