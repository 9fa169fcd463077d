/*
 * Declares the single client call of the lite.LiteExtObj service. It is built like the other ext
 * request bases: the base fixes the service name, and the nested class fixes the types and method
 * string.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.PageRequest;
import app.proto.ItemListResponse2;

/**
 * RPCs of the {@code lite.LiteExtObj} service.
 */
public abstract class LiteExtRequest<Req extends MessageNano, Rsp extends MessageNano>
        extends SuspendRequest<Req, Rsp> {
    public LiteExtRequest(Req nano) {
        super(nano);
    }

    @Override
    public String getExtObjName() {
        return "lite.LiteExtObj";
    }

    /**
     * Takes the same PageRequest type as FetchFavoriteGames in the game service and returns
     * ItemListResponse2.
     */
    public static final class GetArticleList
            extends LiteExtRequest<PageRequest, ItemListResponse2> {
        public GetArticleList(PageRequest req) {
            super(req);
        }

        @Override
        public ItemListResponse2 newResponse() {
            return new ItemListResponse2();
        }

        @Override
        public String getMethodName() {
            return "GetArticleList";
        }
    }
}
