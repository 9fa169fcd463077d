package app.net.api;

import com.google.protobuf.nano.MessageNano;

import app.rpc.ext.GameExtRequest;
import app.proto.GameRequest;
import app.proto.UnknownSkipper;

/**
 * Calls GetEndGame; the response is read into an UnknownSkipper.
 */
public final class GetEndGameRequest extends GameExtRequest<GameRequest, UnknownSkipper> {
    @Override
    public String getFuncName() {
        return "GetEndGame";
    }

    public GetEndGameRequest(GameRequest gameRequest) {
        super(gameRequest);
    }

    @Override
    public MessageNano createResponse() {
        return new UnknownSkipper();
    }
}
