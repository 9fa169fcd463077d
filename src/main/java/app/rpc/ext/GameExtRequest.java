/*
 * Declares typed client calls to the game.GameExtObj service on top of SuspendRequest. The
 * abstract base fixes the service name and passes the request message to the superclass
 * constructor. Each final nested class fixes the request and reply message types through the
 * generic parameters, builds a new reply object in newResponse and returns the remote method name
 * from getMethodName. The nested classes keep no state of their own, so two instances of one class
 * differ only in the message passed in. Many request and reply types are shared between methods,
 * so a message's type alone does not show which call it belongs to.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.HotOnlyFilter;
import app.proto.TagInfoList;
import app.proto.ButtonCombo;
import app.proto.ButtonConfig;
import app.proto.CatGameInfo;
import app.proto.CatList;
import app.proto.CategoryRequest;
import app.proto.EmptyResponse;
import app.proto.CollectionMessage;
import app.proto.CollectionOpRequest;
import app.proto.CollectionQuery;
import app.proto.CollectionRequest;
import app.proto.CommentPage2;
import app.proto.CommentMessage;
import app.proto.CommentPage;
import app.proto.CommentRequest;
import app.proto.ComboInfoResponse;
import app.proto.CountdownList;
import app.proto.CurrentUserInfo;
import app.proto.DelGameRequest;
import app.proto.DetailList;
import app.proto.DetailResponse;
import app.proto.EmptyAck3;
import app.proto.EmptyAck6;
import app.proto.EmptyInfo;
import app.proto.EmptyMessage;
import app.proto.EmptyMessage3;
import app.proto.EmptyMessage7;
import app.proto.EmptyReply4;
import app.proto.EmptyRequest10;
import app.proto.EmptyRequest11;
import app.proto.EmptyRequest14;
import app.proto.EmptyResponse10;
import app.proto.EmptyResponse3;
import app.proto.EmptyResponse8;
import app.proto.EmptyRequest;
import app.proto.GameInfo4;
import app.proto.GameIdRequest;
import app.proto.FileListMessage;
import app.proto.FileListResponse;
import app.proto.FileUrlInfo;
import app.proto.FileUrlInfo2;
import app.proto.FingerList;
import app.proto.GameCollection;
import app.proto.GameCommentMessage;
import app.proto.GameDetail;
import app.proto.GameIdMessage;
import app.proto.GameIdRequest3;
import app.proto.GameIdRequest5;
import app.proto.GameIdRequest6;
import app.proto.GameIdRequest7;
import app.proto.GameIndex2;
import app.proto.GameInfoList;
import app.proto.HomeGameListReqMessage;
import app.proto.GameInfoListResponse;
import app.proto.GameItem2;
import app.proto.GameList;
import app.proto.GameList2;
import app.proto.GameListQuery;
import app.proto.GameListRequest;
import app.proto.GameListRequest2;
import app.proto.GameListResponse;
import app.proto.GameListResponse2;
import app.proto.GameListResponse4;
import app.proto.GameNumsResponse;
import app.proto.GameRequest2;
import app.proto.GameRequest3;
import app.proto.GameRoleInfo;
import app.proto.GameRoleRequest;
import app.proto.ComboRoleInfo;
import app.proto.ItemList8;
import app.proto.GameSelection;
import app.proto.GameStatsRequest;
import app.proto.GameStatusRequest;
import app.proto.TextContent;
import app.proto.GameUserInfo;
import app.proto.HomeResponse;
import app.proto.HotCommentList;
import app.proto.IdMessage;
import app.proto.IndexInfo;
import app.proto.ItemList2;
import app.proto.ItemList3;
import app.proto.ItemList4;
import app.proto.ItemList5;
import app.proto.ItemList6;
import app.proto.ItemSelection;
import app.proto.KeyConfig;
import app.proto.AdPurchase;
import app.proto.ModuleList;
import app.proto.OnKeyInfoResponse;
import app.proto.GameCloseNotify;
import app.proto.ComboStatus;
import app.proto.FingerAuth;
import app.proto.PageRequest;
import app.proto.PageRequest3;
import app.proto.PageRequest4;
import app.proto.PagedQuery;
import app.proto.PurchaseDetail;
import app.proto.ReadSkipMessage;
import app.proto.RecentCollectionRequest;
import app.proto.CommentListRequest;
import app.proto.RoomInfoResponse;
import app.proto.RoomRequest2;
import app.proto.SettingList;
import app.proto.GameResponse;
import app.proto.UserGameRequest;
import app.proto.UserGameRecord;
import app.proto.UserId;
import app.proto.EmptyNanoMessage;

/**
 * RPCs of the {@code game.GameExtObj} service.
 */
public abstract class GameExtRequest<Req extends MessageNano, Rsp extends MessageNano>
        extends SuspendRequest<Req, Rsp> {
    /**
     * Every nested class passes its typed request message here unchanged. Nothing else is stored
     * at this level, so the message is the only per-call input.
     */
    public GameExtRequest(Req nano) {
        super(nano);
    }

    /**
     * No nested class overrides this, so every call in the file uses the same service name. Each
     * nested class supplies only the method half through getMethodName, and changing this string
     * moves all of them to another service at once.
     */
    @Override
    public String getExtObjName() {
        return "game.GameExtObj";
    }

    /**
     * Sends a GameListRequest and expects a GameListResponse4. FetchGoldFinger takes the same
     * GameListRequest type, so a request message alone does not show which of the two calls it was
     * built for.
     */
    public static final class FetchRecentGames
            extends GameExtRequest<GameListRequest, GameListResponse4> {
        public FetchRecentGames(GameListRequest req) {
            super(req);
        }

        /**
         * Returns a new GameListResponse4 on every call, so no reply object is shared between
         * calls. Every nested class below follows the same pattern for its own reply type.
         */
        @Override
        public GameListResponse4 newResponse() {
            return new GameListResponse4();
        }

        /**
         * The method name comes from this string, not from the Java class name. Renaming the class
         * leaves the call unchanged, but editing this literal changes it.
         */
        @Override
        public String getMethodName() {
            return "FetchRecentGames";
        }
    }

    /**
     * Pairs a HotOnlyFilter request with a TagInfoList reply; no other call in this file uses
     * either type.
     */
    public static final class GetAllGameTags
            extends GameExtRequest<HotOnlyFilter, TagInfoList> {
        public GetAllGameTags(HotOnlyFilter req) {
            super(req);
        }

        @Override
        public TagInfoList newResponse() {
            return new TagInfoList();
        }

        @Override
        public String getMethodName() {
            return "GetAllGameTags";
        }
    }

    /**
     * One of three calls whose reply is a GameInfoList, along with GetRelatedGames and
     * GetRelatedCPGames, so code typed to GameInfoList can read all three. Only this one takes a
     * HomeGameListReqMessage.
     */
    public static final class GetGamesByTags
            extends GameExtRequest<HomeGameListReqMessage, GameInfoList> {
        public GetGamesByTags(HomeGameListReqMessage req) {
            super(req);
        }

        @Override
        public GameInfoList newResponse() {
            return new GameInfoList();
        }

        @Override
        public String getMethodName() {
            return "GetGamesByTags";
        }
    }
    
    /**
     * Takes an EmptyMessage3 and returns a ModuleList. EmptyMessage3 is a separate class from the
     * other empty-named message types in this file, so it cannot stand in for any of them.
     */
    public static final class GetGameModules
            extends GameExtRequest<EmptyMessage3, ModuleList> {
        public GetGameModules(EmptyMessage3 req) {
            super(req);
        }

        @Override
        public ModuleList newResponse() {
            return new ModuleList();
        }

        @Override
        public String getMethodName() {
            return "GetGameModules";
        }
    }

    /**
     * GetGameDetailInfo and GetHotComments both take a GameUserInfo request but return GameDetail
     * and HotCommentList, so a GameUserInfo type-checks against either wrapper.
     */
    public static final class GetGameDetailInfo
            extends GameExtRequest<GameUserInfo, GameDetail> {
        public GetGameDetailInfo(GameUserInfo req) {
            super(req);
        }

        @Override
        public GameDetail newResponse() {
            return new GameDetail();
        }

        @Override
        public String getMethodName() {
            return "GetGameDetailInfo";
        }
    }

    /**
     * Takes the plain EmptyRequest, as do GetEndGamePage, GetAllGameSaving110 and GetTopPushGame.
     * It returns the same GameInfoList type as GetGamesByTags and GetRelatedCPGames.
     */
    public static final class GetRelatedGames
            extends GameExtRequest<EmptyRequest, GameInfoList> {
        public GetRelatedGames(EmptyRequest req) {
            super(req);
        }

        @Override
        public GameInfoList newResponse() {
            return new GameInfoList();
        }

        @Override
        public String getMethodName() {
            return "GetRelatedGames";
        }
    }

    /**
     * Second call that takes GameUserInfo. Its HotCommentList reply differs from the CommentPage
     * and CommentPage2 replies of GetComments and GetReplies.
     */
    public static final class GetHotComments
            extends GameExtRequest<GameUserInfo, HotCommentList> {
        public GetHotComments(GameUserInfo req) {
            super(req);
        }

        @Override
        public HotCommentList newResponse() {
            return new HotCommentList();
        }

        @Override
        public String getMethodName() {
            return "GetHotComments";
        }
    }

    /**
     * Returns comments as a CommentPage for a GameListRequest2, while GetReplies uses
     * CommentListRequest and CommentPage2. The two page types are separate classes and cannot be
     * swapped.
     */
    public static final class GetComments
            extends GameExtRequest<GameListRequest2, CommentPage> {
        public GetComments(GameListRequest2 req) {
            super(req);
        }

        @Override
        public CommentPage newResponse() {
            return new CommentPage();
        }

        @Override
        public String getMethodName() {
            return "GetComments";
        }
    }

    /**
     * CommentListRequest and CommentPage2 are used by no other call here.
     */
    public static final class GetReplies
            extends GameExtRequest<CommentListRequest, CommentPage2> {
        public GetReplies(CommentListRequest req) {
            super(req);
        }

        @Override
        public CommentPage2 newResponse() {
            return new CommentPage2();
        }

        @Override
        public String getMethodName() {
            return "GetReplies";
        }
    }

    /**
     * Sends a GameCommentMessage and gets a CommentMessage back, rather than the EmptyResponse3
     * that CommentClickLike returns.
     */
    public static final class PostComment
            extends GameExtRequest<GameCommentMessage, CommentMessage> {
        public PostComment(GameCommentMessage req) {
            super(req);
        }

        @Override
        public CommentMessage newResponse() {
            return new CommentMessage();
        }

        @Override
        public String getMethodName() {
            return "PostComment";
        }
    }

    /**
     * EmptyResponse3 is returned by no other call in this file, so a reply handler typed to
     * EmptyResponse does not fit this call.
     */
    public static final class CommentClickLike
            extends GameExtRequest<CommentRequest, EmptyResponse3> {
        public CommentClickLike(CommentRequest req) {
            super(req);
        }

        @Override
        public EmptyResponse3 newResponse() {
            return new EmptyResponse3();
        }

        @Override
        public String getMethodName() {
            return "CommentClickLike";
        }
    }

    /**
     * Takes GameInfo4, the same request type as FavoriteOperation, and replies with a CatList. Its
     * sibling GetGamesByLobbyCategory takes a CategoryRequest instead.
     */
    public static final class GetLobbyCategories
            extends GameExtRequest<GameInfo4, CatList> {
        public GetLobbyCategories(GameInfo4 req) {
            super(req);
        }

        @Override
        public CatList newResponse() {
            return new CatList();
        }

        @Override
        public String getMethodName() {
            return "GetLobbyCategories";
        }
    }

    /**
     * Returns CatGameInfo for a CategoryRequest; neither type is used by any other call.
     */
    public static final class GetGamesByLobbyCategory
            extends GameExtRequest<CategoryRequest, CatGameInfo> {
        public GetGamesByLobbyCategory(CategoryRequest req) {
            super(req);
        }

        @Override
        public CatGameInfo newResponse() {
            return new CatGameInfo();
        }

        @Override
        public String getMethodName() {
            return "GetGamesByLobbyCategory";
        }
    }

    /**
     * FetchFavoriteGames and FetchGameHistory both take PageRequest, as do
     * PrivilegeExtRequest.FetchReceiveStoneLog and LiteExtRequest.GetArticleList. Each returns its
     * own list type, here GameList2.
     */
    public static final class FetchFavoriteGames
            extends GameExtRequest<PageRequest, GameList2> {
        public FetchFavoriteGames(PageRequest req) {
            super(req);
        }

        @Override
        public GameList2 newResponse() {
            return new GameList2();
        }

        @Override
        public String getMethodName() {
            return "FetchFavoriteGames";
        }
    }

    /**
     * Sends GameInfo4, shared with GetLobbyCategories, and gets EmptyAck3, a reply type that
     * appears nowhere else.
     */
    public static final class FavoriteOperation
            extends GameExtRequest<GameInfo4, EmptyAck3> {
        public FavoriteOperation(GameInfo4 req) {
            super(req);
        }

        @Override
        public EmptyAck3 newResponse() {
            return new EmptyAck3();
        }

        @Override
        public String getMethodName() {
            return "FavoriteOperation";
        }
    }

    /**
     * One of three history reads, and none of their types can be swapped. FetchGameHistory uses
     * PageRequest and GameListResponse. GetUserGameHistory uses PageRequest3 and
     * GameInfoListResponse. GetGameHistory uses PageRequest4 and GameList.
     */
    public static final class FetchGameHistory
            extends GameExtRequest<PageRequest, GameListResponse> {
        public FetchGameHistory(PageRequest req) {
            super(req);
        }

        @Override
        public GameListResponse newResponse() {
            return new GameListResponse();
        }

        @Override
        public String getMethodName() {
            return "FetchGameHistory";
        }
    }

    /**
     * Pairs PageRequest3 with GameInfoListResponse; see FetchGameHistory for how the three history
     * calls differ in types.
     */
    public static final class GetUserGameHistory
            extends GameExtRequest<PageRequest3, GameInfoListResponse> {
        public GetUserGameHistory(PageRequest3 req) {
            super(req);
        }

        @Override
        public GameInfoListResponse newResponse() {
            return new GameInfoListResponse();
        }

        @Override
        public String getMethodName() {
            return "GetUserGameHistory";
        }
    }

    /**
     * Takes a UserId and returns GameNumsResponse; UserId is used by no other call here.
     */
    public static final class GetUserGameNums
            extends GameExtRequest<UserId, GameNumsResponse> {
        public GetUserGameNums(UserId req) {
            super(req);
        }

        @Override
        public GameNumsResponse newResponse() {
            return new GameNumsResponse();
        }

        @Override
        public String getMethodName() {
            return "GetUserGameNums";
        }
    }

    /**
     * Although named Get, this call sends a UserGameRecord and receives an EmptyAck6, a reply type
     * returned by no other call here.
     */
    public static final class GetNotifyGameAction
            extends GameExtRequest<UserGameRecord, EmptyAck6> {
        public GetNotifyGameAction(UserGameRecord req) {
            super(req);
        }

        @Override
        public EmptyAck6 newResponse() {
            return new EmptyAck6();
        }

        @Override
        public String getMethodName() {
            return "GetNotifyGameAction";
        }
    }

    /**
     * FetchGamePlaySetting and GetGamePlaySetting differ only in prefix. One takes GameRequest2
     * and returns ComboInfoResponse, the other takes GameStatusRequest and returns
     * OnKeyInfoResponse. Choose the wrapper by its types, not by the similar names.
     */
    public static final class FetchGamePlaySetting
            extends GameExtRequest<GameRequest2, ComboInfoResponse> {
        public FetchGamePlaySetting(GameRequest2 req) {
            super(req);
        }

        @Override
        public ComboInfoResponse newResponse() {
            return new ComboInfoResponse();
        }

        @Override
        public String getMethodName() {
            return "FetchGamePlaySetting";
        }
    }

    /**
     * Variant of FetchGamePlaySetting that pairs GameStatusRequest with OnKeyInfoResponse.
     */
    public static final class GetGamePlaySetting
            extends GameExtRequest<GameStatusRequest, OnKeyInfoResponse> {
        public GetGamePlaySetting(GameStatusRequest req) {
            super(req);
        }

        @Override
        public OnKeyInfoResponse newResponse() {
            return new OnKeyInfoResponse();
        }

        @Override
        public String getMethodName() {
            return "GetGamePlaySetting";
        }
    }

    /**
     * Returns the full SettingList for a GameIdRequest5. Each of the other BtnSetting calls below
     * uses a different request type.
     */
    public static final class FetchAllBtnSetting
            extends GameExtRequest<GameIdRequest5, SettingList> {
        public FetchAllBtnSetting(GameIdRequest5 req) {
            super(req);
        }

        @Override
        public SettingList newResponse() {
            return new SettingList();
        }

        @Override
        public String getMethodName() {
            return "FetchAllBtnSetting";
        }
    }

    /**
     * UseBtnSetting and SetDefaultBtnSetting both return EmptyResponse, but take GameIndex2 and
     * IndexInfo respectively.
     */
    public static final class UseBtnSetting
            extends GameExtRequest<GameIndex2, EmptyResponse> {
        public UseBtnSetting(GameIndex2 req) {
            super(req);
        }

        @Override
        public EmptyResponse newResponse() {
            return new EmptyResponse();
        }

        @Override
        public String getMethodName() {
            return "UseBtnSetting";
        }
    }

    /**
     * Direction comes from the generic order Req, Rsp, not from the type names. DetailResponse is
     * what gets sent, and EmptyRequest11 is what newResponse builds for the reply.
     */
    public static final class SaveBtnSetting
            extends GameExtRequest<DetailResponse, EmptyRequest11> {
        public SaveBtnSetting(DetailResponse req) {
            super(req);
        }

        @Override
        public EmptyRequest11 newResponse() {
            return new EmptyRequest11();
        }

        @Override
        public String getMethodName() {
            return "SaveBtnSetting";
        }
    }

    /**
     * BatchSaveBtnSetting sends ItemList5 and expects EmptyResponse8, while BatchSaveBtnBase sends
     * ItemList3 and expects EmptyReply4. The two batch calls share no types.
     */
    public static final class BatchSaveBtnSetting
            extends GameExtRequest<ItemList5, EmptyResponse8> {
        public BatchSaveBtnSetting(ItemList5 req) {
            super(req);
        }

        @Override
        public EmptyResponse8 newResponse() {
            return new EmptyResponse8();
        }

        @Override
        public String getMethodName() {
            return "BatchSaveBtnSetting";
        }
    }

    /**
     * ItemList3 and EmptyReply4 are used by no other call.
     */
    public static final class BatchSaveBtnBase
            extends GameExtRequest<ItemList3, EmptyReply4> {
        public BatchSaveBtnBase(ItemList3 req) {
            super(req);
        }

        @Override
        public EmptyReply4 newResponse() {
            return new EmptyReply4();
        }

        @Override
        public String getMethodName() {
            return "BatchSaveBtnBase";
        }
    }

    /**
     * Second button-setting call with an EmptyResponse reply, taking IndexInfo; see UseBtnSetting.
     */
    public static final class SetDefaultBtnSetting
            extends GameExtRequest<IndexInfo, EmptyResponse> {
        public SetDefaultBtnSetting(IndexInfo req) {
            super(req);
        }

        @Override
        public EmptyResponse newResponse() {
            return new EmptyResponse();
        }

        @Override
        public String getMethodName() {
            return "SetDefaultBtnSetting";
        }
    }

    /**
     * Takes a GameListQuery and returns FileListResponse, whereas GetAllGameSaving110 takes a
     * plain EmptyRequest and returns FileListMessage. Their method strings differ only by that
     * suffix.
     */
    public static final class GetAllGameSaving
            extends GameExtRequest<GameListQuery, FileListResponse> {
        public GetAllGameSaving(GameListQuery req) {
            super(req);
        }

        @Override
        public FileListResponse newResponse() {
            return new FileListResponse();
        }

        @Override
        public String getMethodName() {
            return "GetAllGameSaving";
        }
    }

    /**
     * Returns TextContent for a GameIdMessage; both types appear only here.
     */
    public static final class GetGameStrategy
            extends GameExtRequest<GameIdMessage, TextContent> {
        public GetGameStrategy(GameIdMessage req) {
            super(req);
        }

        @Override
        public TextContent newResponse() {
            return new TextContent();
        }

        @Override
        public String getMethodName() {
            return "GetGameStrategy";
        }
    }

    /**
     * The only collection call here that returns a full CollectionMessage. CollectionFollowOp and
     * RemoveCollectionGame return EmptyResponse, and ProcessGameToCollection returns
     * EmptyMessage7.
     */
    public static final class CollectionOp
            extends GameExtRequest<CollectionOpRequest, CollectionMessage> {
        public CollectionOp(CollectionOpRequest req) {
            super(req);
        }

        @Override
        public CollectionMessage newResponse() {
            return new CollectionMessage();
        }

        @Override
        public String getMethodName() {
            return "CollectionOp";
        }
    }

    /**
     * Takes CollectionRequest, a separate class from CollectionOpRequest and CollectionQuery, and
     * replies with EmptyResponse.
     */
    public static final class CollectionFollowOp
            extends GameExtRequest<CollectionRequest, EmptyResponse> {
        public CollectionFollowOp(CollectionRequest req) {
            super(req);
        }

        @Override
        public EmptyResponse newResponse() {
            return new EmptyResponse();
        }

        @Override
        public String getMethodName() {
            return "CollectionFollowOp";
        }
    }

    /**
     * Sends a GameSelection and expects EmptyMessage7. The extra spaces in the declaration change
     * neither the class nor its method string.
     */
    public static final class  ProcessGameToCollection
            extends GameExtRequest<GameSelection, EmptyMessage7> {
        public  ProcessGameToCollection(GameSelection req) {
            super(req);
        }

        @Override
        public EmptyMessage7 newResponse() {
            return new EmptyMessage7();
        }

        @Override
        public String getMethodName() {
            return "ProcessGameToCollection";
        }
    }

    /**
     * Uses GameCollection as the request and the shared EmptyResponse as the reply.
     */
    public static final class RemoveCollectionGame
            extends GameExtRequest<GameCollection, EmptyResponse> {
        public RemoveCollectionGame(GameCollection req) {
            super(req);
        }

        @Override
        public EmptyResponse newResponse() {
            return new EmptyResponse();
        }

        @Override
        public String getMethodName() {
            return "RemoveCollectionGame";
        }
    }

    /**
     * GetUserCollections and GetInterestedCollection both return ItemList4, the first for a
     * UserGameRequest and the second for an EmptyRequest10.
     */
    public static final class GetUserCollections
            extends GameExtRequest<UserGameRequest, ItemList4> {
        public GetUserCollections(UserGameRequest req) {
            super(req);
        }

        @Override
        public ItemList4 newResponse() {
            return new ItemList4();
        }

        @Override
        public String getMethodName() {
            return "GetUserCollections";
        }
    }

    /**
     * Returns GameListResponse2 for a CollectionQuery; no other call returns that type.
     */
    public static final class GetUserCollectionDetail
            extends GameExtRequest<CollectionQuery, GameListResponse2> {
        public GetUserCollectionDetail(CollectionQuery req) {
            super(req);
        }

        @Override
        public GameListResponse2 newResponse() {
            return new GameListResponse2();
        }

        @Override
        public String getMethodName() {
            return "GetUserCollectionDetail";
        }
    }

    /**
     * Shares the ItemList4 reply with GetUserCollections; the request here is EmptyRequest10.
     */
    public static final class GetInterestedCollection
            extends GameExtRequest<EmptyRequest10, ItemList4> {
        public GetInterestedCollection(EmptyRequest10 req) {
            super(req);
        }

        @Override
        public ItemList4 newResponse() {
            return new ItemList4();
        }

        @Override
        public String getMethodName() {
            return "GetInterestedCollection";
        }
    }

    /**
     * Pairs RecentCollectionRequest with ItemList2, a different list type from the ItemList4 of
     * the two calls above.
     */
    public static final class FetchRecentCollection
            extends GameExtRequest<RecentCollectionRequest, ItemList2> {
        public FetchRecentCollection(RecentCollectionRequest req) {
            super(req);
        }

        @Override
        public ItemList2 newResponse() {
            return new ItemList2();
        }

        @Override
        public String getMethodName() {
            return "FetchRecentCollection";
        }
    }

    /**
     * Sends a PagedQuery, a separate class from PageRequest, PageRequest3 and PageRequest4, and
     * receives a CountdownList.
     */
    public static final class GetPassTimeRanks
            extends GameExtRequest<PagedQuery, CountdownList> {
        public GetPassTimeRanks(PagedQuery req) {
            super(req);
        }

        @Override
        public CountdownList newResponse() {
            return new CountdownList();
        }

        @Override
        public String getMethodName() {
            return "GetPassTimeRanks";
        }
    }

    /**
     * Takes GameStatsRequest and returns CurrentUserInfo, a reply type that differs from the
     * CountdownList of GetPassTimeRanks.
     */
    public static final class GetPassTimeGameRanks
            extends GameExtRequest<GameStatsRequest, CurrentUserInfo> {
        public GetPassTimeGameRanks(GameStatsRequest req) {
            super(req);
        }

        @Override
        public CurrentUserInfo newResponse() {
            return new CurrentUserInfo();
        }

        @Override
        public String getMethodName() {
            return "GetPassTimeGameRanks";
        }
    }

    /**
     * FetchGoldFinger and FetchOpenGoldFingers both return FingerList, but take GameListRequest
     * and GameRequest3 respectively. OpGoldFinger, between them, sends a FingerAuth and gets
     * EmptyResponse.
     */
    public static final class FetchGoldFinger
            extends GameExtRequest<GameListRequest, FingerList> {
        public FetchGoldFinger(GameListRequest req) {
            super(req);
        }

        @Override
        public FingerList newResponse() {
            return new FingerList();
        }

        @Override
        public String getMethodName() {
            return "FetchGoldFinger";
        }
    }

    public static final class OpGoldFinger
            extends GameExtRequest<FingerAuth, EmptyResponse> {
        public OpGoldFinger(FingerAuth req) {
            super(req);
        }

        @Override
        public EmptyResponse newResponse() {
            return new EmptyResponse();
        }

        @Override
        public String getMethodName() {
            return "OpGoldFinger";
        }
    }

    /**
     * Same FingerList reply as FetchGoldFinger, with GameRequest3 as the request.
     */
    public static final class FetchOpenGoldFingers
            extends GameExtRequest<GameRequest3, FingerList> {
        public FetchOpenGoldFingers(GameRequest3 req) {
            super(req);
        }

        @Override
        public FingerList newResponse() {
            return new FingerList();
        }

        @Override
        public String getMethodName() {
            return "FetchOpenGoldFingers";
        }
    }

    /**
     * Sends a GameCloseNotify and receives a ComboStatus; neither type is used by any other call
     * in the file.
     */
    public static final class OpCombo
            extends GameExtRequest<GameCloseNotify, ComboStatus> {
        public OpCombo(GameCloseNotify req) {
            super(req);
        }

        @Override
        public ComboStatus newResponse() {
            return new ComboStatus();
        }

        @Override
        public String getMethodName() {
            return "OpCombo";
        }
    }

    /**
     * Returns ComboRoleInfo for a GameIdRequest, the request type also taken by GetRelatedCPGames
     * and GetGameStartSaving.
     */
    public static final class FetchGameRole
            extends GameExtRequest<GameIdRequest, ComboRoleInfo> {
        public FetchGameRole(GameIdRequest req) {
            super(req);
        }

        @Override
        public ComboRoleInfo newResponse() {
            return new ComboRoleInfo();
        }

        @Override
        public String getMethodName() {
            return "FetchGameRole";
        }
    }

    /**
     * Pairs GameRoleRequest with DetailList; both types are used only here.
     */
    public static final class FetchRoleCombos
            extends GameExtRequest<GameRoleRequest, DetailList> {
        public FetchRoleCombos(GameRoleRequest req) {
            super(req);
        }

        @Override
        public DetailList newResponse() {
            return new DetailList();
        }

        @Override
        public String getMethodName() {
            return "FetchRoleCombos";
        }
    }

    /**
     * Returns a KeyConfig for a GameIdRequest6. GameIdRequest3, 5, 6 and 7 are separate classes,
     * and each is tied to exactly one call in this file.
     */
    public static final class FetchComboBtn
            extends GameExtRequest<GameIdRequest6, KeyConfig> {
        public FetchComboBtn(GameIdRequest6 req) {
            super(req);
        }

        @Override
        public KeyConfig newResponse() {
            return new KeyConfig();
        }

        @Override
        public String getMethodName() {
            return "FetchComboBtn";
        }
    }

    /**
     * Sends a ButtonCombo and expects EmptyResponse10, the only call here with that reply type.
     */
    public static final class BindCombo
            extends GameExtRequest<ButtonCombo, EmptyResponse10> {
        public BindCombo(ButtonCombo req) {
            super(req);
        }

        @Override
        public EmptyResponse10 newResponse() {
            return new EmptyResponse10();
        }

        @Override
        public String getMethodName() {
            return "BindCombo";
        }
    }

    /**
     * Takes GameRoleInfo rather than the GameRoleRequest that FetchRoleCombos uses, and returns
     * ButtonConfig.
     */
    public static final class FetchUserCombo
            extends GameExtRequest<GameRoleInfo, ButtonConfig> {
        public FetchUserCombo(GameRoleInfo req) {
            super(req);
        }

        @Override
        public ButtonConfig newResponse() {
            return new ButtonConfig();
        }

        @Override
        public String getMethodName() {
            return "FetchUserCombo";
        }
    }

    /**
     * GetEndGamePage and GetStartGamePage do not mirror each other's types. The first takes
     * EmptyRequest and returns HomeResponse, the second takes RoomRequest2 and returns
     * RoomInfoResponse.
     */
    public static final class GetEndGamePage
            extends GameExtRequest<EmptyRequest, HomeResponse> {
        public GetEndGamePage(EmptyRequest req) {
            super(req);
        }

        @Override
        public HomeResponse newResponse() {
            return new HomeResponse();
        }

        @Override
        public String getMethodName() {
            return "GetEndGamePage";
        }
    }

    public static final class GetStartGamePage
            extends GameExtRequest<RoomRequest2, RoomInfoResponse> {
        public GetStartGamePage(RoomRequest2 req) {
            super(req);
        }

        @Override
        public RoomInfoResponse newResponse() {
            return new RoomInfoResponse();
        }

        @Override
        public String getMethodName() {
            return "GetStartGamePage";
        }
    }

    /**
     * Third history read, with PageRequest4 and GameList; see FetchGameHistory for the other two.
     */
    public static final class GetGameHistory
            extends GameExtRequest<PageRequest4, GameList> {
        public GetGameHistory(PageRequest4 req) {
            super(req);
        }

        @Override
        public GameList newResponse() {
            return new GameList();
        }

        @Override
        public String getMethodName() {
            return "GetGameHistory";
        }
    }

    /**
     * The reply is a EmptyResponse, although the name begins with Get.
     */
    public static final class GetDeleteGameHistory
            extends GameExtRequest<DelGameRequest, EmptyResponse> {
        public GetDeleteGameHistory(DelGameRequest req) {
            super(req);
        }

        @Override
        public EmptyResponse newResponse() {
            return new EmptyResponse();
        }

        @Override
        public String getMethodName() {
            return "GetDeleteGameHistory";
        }
    }

    /**
     * Named Get, yet it sends a GameIdRequest7 and receives EmptyInfo, which no other call here
     * returns.
     */
    public static final class GetInsertGameToHis
            extends GameExtRequest<GameIdRequest7, EmptyInfo> {
        public GetInsertGameToHis(GameIdRequest7 req) {
            super(req);
        }

        @Override
        public EmptyInfo newResponse() {
            return new EmptyInfo();
        }

        @Override
        public String getMethodName() {
            return "GetInsertGameToHis";
        }
    }

    /**
     * Sends a ReadSkipMessage and receives ItemList6; both types appear only in this call.
     */
    public static final class GetHomePageCPGameList
            extends GameExtRequest<ReadSkipMessage, ItemList6> {
        public GetHomePageCPGameList(ReadSkipMessage req) {
            super(req);
        }

        @Override
        public ItemList6 newResponse() {
            return new ItemList6();
        }

        @Override
        public String getMethodName() {
            return "GetHomePageCPGameList";
        }
    }

    /**
     * FetchComboTimeAccessWay and FetchMissionSelectNumberAccessWay share a name ending but not
     * their types. The first maps EmptyRequest14 to PurchaseDetail, the second maps
     * EmptyNanoMessage to AdPurchase.
     */
    public static final class FetchComboTimeAccessWay
            extends GameExtRequest<EmptyRequest14, PurchaseDetail> {
        public FetchComboTimeAccessWay(EmptyRequest14 req) {
            super(req);
        }

        @Override
        public PurchaseDetail newResponse() {
            return new PurchaseDetail();
        }

        @Override
        public String getMethodName() {
            return "FetchComboTimeAccessWay";
        }
    }

    /**
     * Third GameInfoList call; it differs from GetRelatedGames only in taking a GameIdRequest
     * instead of an EmptyRequest.
     */
    public static final class GetRelatedCPGames
            extends GameExtRequest<GameIdRequest, GameInfoList> {
        public GetRelatedCPGames(GameIdRequest req) {
            super(req);
        }

        @Override
        public GameInfoList newResponse() {
            return new GameInfoList();
        }

        @Override
        public String getMethodName() {
            return "GetRelatedCPGames";
        }
    }

    /**
     * Returns an ItemSelection for a GameIdRequest3. UploadMissionData below sends a GameItem2 and
     * gets an EmptyMessage back.
     */
    public static final class  FetchMissionSelectList
            extends GameExtRequest<GameIdRequest3, ItemSelection> {
        public  FetchMissionSelectList(GameIdRequest3 req) {
            super(req);
        }

        @Override
        public ItemSelection newResponse() {
            return new ItemSelection();
        }

        @Override
        public String getMethodName() {
            return "FetchMissionSelectList";
        }
    }

    public static final class  UploadMissionData
            extends GameExtRequest<GameItem2, EmptyMessage> {
        public  UploadMissionData(GameItem2 req) {
            super(req);
        }

        @Override
        public EmptyMessage newResponse() {
            return new EmptyMessage();
        }

        @Override
        public String getMethodName() {
            return "UploadMissionData";
        }
    }

    /**
     * Uses EmptyRequest like GetRelatedGames. The suffix is part of the method string and must
     * stay in getMethodName.
     */
    public static final class GetAllGameSaving110
            extends GameExtRequest<EmptyRequest, FileListMessage> {
        public GetAllGameSaving110(EmptyRequest req) {
            super(req);
        }

        @Override
        public FileListMessage newResponse() {
            return new FileListMessage();
        }

        @Override
        public String getMethodName() {
            return "GetAllGameSaving110";
        }
    }

    /**
     * ItemList8 is both the request and the reply type. newResponse builds a new ItemList8 on each
     * call, separate from the request object passed to the constructor.
     */
    public static final class GetGameSaving110
            extends GameExtRequest<ItemList8, ItemList8> {
        public GetGameSaving110(ItemList8 req) {
            super(req);
        }

        @Override
        public ItemList8 newResponse() {
            return new ItemList8();
        }

        @Override
        public String getMethodName() {
            return "GetGameSaving110";
        }
    }

    /**
     * Returns FileUrlInfo2 for a GameIdRequest. UseMissionSelectNumber returns FileUrlInfo, a
     * different class.
     */
    public static final class GetGameStartSaving
            extends GameExtRequest<GameIdRequest, FileUrlInfo2> {
        public GetGameStartSaving(GameIdRequest req) {
            super(req);
        }

        @Override
        public FileUrlInfo2 newResponse() {
            return new FileUrlInfo2();
        }

        @Override
        public String getMethodName() {
            return "GetGameStartSaving";
        }
    }

    /**
     * Another EmptyRequest call; its GameResponse reply is returned by no other call here.
     */
    public static final class GetTopPushGame
            extends GameExtRequest<EmptyRequest, GameResponse> {
        public GetTopPushGame(EmptyRequest req) {
            super(req);
        }

        @Override
        public GameResponse newResponse() {
            return new GameResponse();
        }

        @Override
        public String getMethodName() {
            return "GetTopPushGame";
        }
    }

    /**
     * The only call here that takes EmptyNanoMessage; its reply is AdPurchase.
     */
    public static final class FetchMissionSelectNumberAccessWay
            extends GameExtRequest<EmptyNanoMessage, AdPurchase> {
        public FetchMissionSelectNumberAccessWay(EmptyNanoMessage req) {
            super(req);
        }

        @Override
        public AdPurchase newResponse() {
            return new AdPurchase();
        }

        @Override
        public String getMethodName() {
            return "FetchMissionSelectNumberAccessWay";
        }
    }

    /**
     * Sends an IdMessage and gets FileUrlInfo, distinct from the FileUrlInfo2 of
     * GetGameStartSaving.
     */
    public static final class UseMissionSelectNumber
            extends GameExtRequest<IdMessage, FileUrlInfo> {
        public UseMissionSelectNumber(IdMessage req) {
            super(req);
        }

        @Override
        public FileUrlInfo newResponse() {
            return new FileUrlInfo();
        }

        @Override
        public String getMethodName() {
            return "UseMissionSelectNumber";
        }
    }
}
