/*
 * Base for joint-operation requests that carry an app token in an App-Token header. Its nested
 * subclasses set the method name and response type for an order check, a reward count and two
 * order-creation calls. The token is fixed at construction and read by getHeaders each time
 * headers are built. The three-argument constructor leaves the token null, which sends an empty
 * header value.
 */
package app.net.api;

import com.google.protobuf.nano.MessageNano;

import app.net.request.SuspendRequest;
import net.soltetix.CreatePayOrderRequest;
import net.soltetix.GameId;
import net.soltetix.OrderNo;
import net.soltetix.OrderState;
import net.soltetix.PayOrderResponse;
import net.soltetix.PayOrderResponseLite;
import net.soltetix.PaymentOrder;
import net.soltetix.RechargeRewardInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public abstract class AppTokenRequest<Req extends MessageNano, Rsp extends MessageNano> extends SuspendRequest<Req, Rsp> {
    /**
     * Read by getHeaders; a null value here still sends the header, with an empty string as its
     * value.
     */
    public String appToken;

    public static final class CheckOrderRequest extends AppTokenRequest<OrderNo, OrderState> {
        public CheckOrderRequest(OrderNo orderNo, String str) {
            super(orderNo, str);
            // Rejects a null token by throwing from checkNotNullParameter.
            if (str == null) {
                Intrinsics.checkNotNullParameter(str, "appToken");
                throw null;
            }
        }

        @Override
        public String getMethodName() {
            return "CheckJOOrder";
        }

        @Override
        public MessageNano newResponse() {
            return new OrderState();
        }
    }

    public static final class GameDetailRewardCountRequest extends AppTokenRequest<GameId, RechargeRewardInfo> {
        @Override
        public RechargeRewardInfo newResponse() {
            return new RechargeRewardInfo();
        }

        @Override
        public String getMethodName() {
            return "GetGameDetailActivityRewardCount";
        }

        public GameDetailRewardCountRequest(GameId gameId) {
            // Uses the three-argument constructor, so this request always has a null appToken and
            // sends App-Token with an empty value.
            super(gameId, null, 2);
            if (gameId == null) {
                Intrinsics.checkNotNullParameter(gameId, "req");
                throw null;
            }
        }
    }

    public static final class UnifiedOrderRequest extends AppTokenRequest<PaymentOrder, PayOrderResponse> {
        @Override
        public PayOrderResponse newResponse() {
            return new PayOrderResponse();
        }

        @Override
        public String getMethodName() {
            return "JOUnifiedOrder";
        }

        public UnifiedOrderRequest(PaymentOrder paymentOrder, String str) {
            super(paymentOrder, str);
        }
    }

    public static final class UnifiedOrderV2Request extends AppTokenRequest<CreatePayOrderRequest, PayOrderResponseLite> {
        @Override
        public PayOrderResponseLite newResponse() {
            return new PayOrderResponseLite();
        }

        @Override
        public String getMethodName() {
            return "JOUnifiedOrderV2";
        }

        public UnifiedOrderV2Request(CreatePayOrderRequest createPayOrderRequest, String str) {
            super(createPayOrderRequest, str);
        }
    }

    // The token argument is not used; this constructor always leaves appToken unset.
    public AppTokenRequest(Req req, String str, int i2) {
        super(req);
        this.appToken = null;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The cast below needs the inherited headers map to be a HashMap; any other Map type fails
        // with a ClassCastException.
        Map<String, String> headers = super.getHeaders();
        Intrinsics.checkExpressionValueIsNotNull(headers, "headers");
        // Example: appToken "abc" adds App-Token: abc, while a null appToken adds App-Token with
        // the value "".
        String str = this.appToken;
        if (str == null) {
            str = "";
        }
        ((HashMap<String, String>) headers).put("App-Token", str);
        return headers;
    }

    @Override
    public String getExtObjName() {
        return "jointoperation.JointOperationExtObj";
    }

    /**
     * Stores the token as given, null included, with no check of its own; CheckOrderRequest adds a
     * null check, while both unified-order requests pass their token on unchecked.
     */
    public AppTokenRequest(Req req, String str) {
        super(req);
        this.appToken = str;
    }
}
