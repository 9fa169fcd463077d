/*
 * Declares the requests for the search.SearchExtObj remote object in the same pattern as the other
 * request groups. An abstract base fixes the object name, and each final nested class binds
 * request and response message types to a method name. GetMainSearchInfo and
 * GetGameWithLobbyCategory both take SearchRequest but parse different responses, so only the
 * method name separates the two calls.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.EmptyAck;
import app.proto.GameIdRequest;
import app.proto.GetGameWithLobbyCategoryResponse;
import app.proto.GetHotSearchGameRequest;
import app.proto.GetHotSearchGameResponse;
import app.proto.SearchRequest;
import app.proto.RoomSnapshot;

public abstract class SearchExtApi<Req extends MessageNano, Rsp extends MessageNano> extends SuspendRequest<Req, Rsp> {
    /**
     * This passes the request to SuspendRequest. The base overrides only getExtObjName, so the
     * servant name and environment come from SuspendRequest.
     */
    public SearchExtApi(Req req) {
        super(req);
    }

    @Override
    public String getExtObjName() {
        return "search.SearchExtObj";
    }

    /**
     * 获取搜索主页信息
     */
    public static final class GetMainSearchInfo extends SearchExtApi<SearchRequest, RoomSnapshot> {
        public GetMainSearchInfo(SearchRequest searchRequest){
            super(searchRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new RoomSnapshot();
        }
        @Override
        public String getMethodName() {
            return "GetMainSearchInfo";
        }
    }

    /**
     * 搜索游戏点击上报
     */
    public static final class GetGameSearchHit extends SearchExtApi<GameIdRequest, EmptyAck> {
        /**
         * The click report is answered with EmptyAck, a type that no other request in this file
         * uses.
         */
        public GetGameSearchHit(GameIdRequest getGameSearchHitRequest){
            super(getGameSearchHitRequest);
        }
        @Override
        public MessageNano newResponse() {
            return new EmptyAck();
        }
        @Override
        public String getMethodName() {
            return "GetGameSearchHit";
        }
    }

    /**
     * 获取热门搜索游戏
     */
    public static final class GetHotSearchGame extends SearchExtApi<GetHotSearchGameRequest, GetHotSearchGameResponse> {
        public GetHotSearchGame(GetHotSearchGameRequest getHotSearchGameRequest){
            super(getHotSearchGameRequest);
        }
        @Override
        public MessageNano newResponse() {
            // newResponse returns MessageNano, so only this line and the type arguments keep the
            // response type at GetHotSearchGameResponse.
            return new GetHotSearchGameResponse();
        }
        @Override
        public String getMethodName() {
            return "GetHotSearchGame";
        }
    }

    /**
     * 获取大厅分类游戏
     */
    public static final class GetGameWithLobbyCategory extends SearchExtApi<SearchRequest, GetGameWithLobbyCategoryResponse> {
        /**
         * Lobby category games are paged with SearchRequest.
         */
        public GetGameWithLobbyCategory(SearchRequest namedPageQuery){
            super(namedPageQuery);
        }
        @Override
        public MessageNano newResponse() {
            return new GetGameWithLobbyCategoryResponse();
        }
        @Override
        public String getMethodName() {
            return "GetGameWithLobbyCategory";
        }
    }
}
