/*
 * Declares the requests for the store.StoreExtObj remote object, covering purchases, order
 * creation, order status, order closing and save-file pricing. The abstract base fixes the object
 * name, and each final nested class supplies only its request and response types and its method
 * name. The order calls are linked by message types: CommonUnifiedOrder returns a PayOrder,
 * CheckOrderStatus takes an OrderInfo and CloseOrder takes an OrderRequest.
 */
package app.rpc.ext;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import app.proto.CheckOrderStatusResponse;
import app.proto.CommonIdInfo;
import app.proto.CommonUnifiedOrderRequest;
import app.proto.EmptyNanoMessage;
import app.proto.EmptyResponse7;
import app.proto.FileRef;
import app.proto.OrderInfo;
import app.proto.OrderRequest;
import app.proto.PayOrder;
import app.proto.AssetInfo;

/**
 * `store.StoreExtObj` 下的请求
 */
public abstract class StoreExtApi<Req extends MessageNano, Rsp extends MessageNano> extends SuspendRequest<Req, Rsp> {

    /**
     * This stores the request through SuspendRequest and leaves the servant name and environment
     * to that base class.
     */
    public StoreExtApi(Req req) {
        super(req);
    }

    @Override
    public String getExtObjName() {
        return "store.StoreExtObj";
    }

    /**
     * 财富购买
     */
    public static final class CommonWealthBuy extends StoreExtApi<CommonIdInfo, EmptyNanoMessage> {
        /**
         * A wealth purchase returns EmptyNanoMessage, which is a different type from the
         * EmptyResponse7 returned by CloseOrder.
         */
        public CommonWealthBuy(CommonIdInfo commonIdInfo){
            super(commonIdInfo);
        }
        @Override
        public MessageNano newResponse() {
            return new EmptyNanoMessage();
        }
        @Override
        public String getMethodName() {
            return "CommonWealthBuy";
        }
    }
    /**
     * 统一下单
     */
    public static final class CommonUnifiedOrder extends StoreExtApi<CommonUnifiedOrderRequest, PayOrder> {
        public CommonUnifiedOrder(CommonUnifiedOrderRequest commonUnifiedOrderRequest){
            super(commonUnifiedOrderRequest);
        }
        @Override
        public MessageNano newResponse() {
            // No other store request reuses PayOrder, the result type of unified ordering.
            return new PayOrder();
        }
        @Override
        public String getMethodName() {
            return "CommonUnifiedOrder";
        }
    }
    /**
     * 查询订单状态
     */
    public static final class CheckOrderStatus extends StoreExtApi<OrderInfo, CheckOrderStatusResponse> {
        /**
         * Order status is looked up with OrderInfo, while closing an order uses OrderRequest, so
         * the two calls take different message types.
         */
        public CheckOrderStatus(OrderInfo orderInfo){
            super(orderInfo);
        }
        @Override
        public MessageNano newResponse() {
            return new CheckOrderStatusResponse();
        }
        @Override
        public String getMethodName() {
            return "CheckOrderStatus";
        }
    }
    /**
     * 关闭订单
     */
    public static final class CloseOrder extends StoreExtApi<OrderRequest, EmptyResponse7> {
        public CloseOrder(OrderRequest orderRequest){
            super(orderRequest);
        }
        @Override
        public MessageNano newResponse() {
            // The declared return type is MessageNano, so keep this in step with the
            // EmptyResponse7 type argument by hand.
            return new EmptyResponse7();
        }
        @Override
        public String getMethodName() {
            return "CloseOrder";
        }
    }
    /**
     * 获取游戏存档文件的价格
     */
    public static final class FetchGameSaveFilePrice extends StoreExtApi<FileRef, AssetInfo> {
        /**
         * The price of a game save file is looked up by FileRef and returned as AssetInfo.
         */
        public FetchGameSaveFilePrice(FileRef fileRef){
            super(fileRef);
        }
        @Override
        public MessageNano newResponse() {
            return new AssetInfo();
        }
        @Override
        public String getMethodName() {
            return "FetchGameSaveFilePrice";
        }
    }
    }
