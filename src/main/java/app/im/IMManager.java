/*
 * Wraps calls to the V2TIM instant-messaging SDK behind one shared instance. Each method checks
 * the listener field first and does nothing while it is unset, so no callback ever fires until
 * some caller assigns a listener. Results come back through the SDK callbacks passed in, except
 * for the login-status check, which returns its answer directly.
 */
package app.im;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IMManager {
    public static final IMManager INSTANCE = new IMManager();
    /**
     * Gate for every call in this class; while null, each method is a no-op or returns null.
     */
    public IMListener listener;

    /**
     * nextSeq and count go straight to the SDK's paging call, and the page arrives in callBack.
     */
    public void getConversationList2(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callBack) {
        if (listener != null) {
            V2TIMManager.getConversationManager().getConversationList(nextSeq, count, callBack);
        }
    }

    public final void getUsersInfo2(ArrayList<String> userIds, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (listener != null) {
            V2TIMManager.getInstance().getUsersInfo(userIds, callback);
        }
    }

    public void login2(String sign, String userId, V2TIMCallback callback) {
        // A null sign or userId throws before the listener is checked, so this fails even when no
        // listener is set.
        if (sign == null) {
            Intrinsics.checkNotNullParameter(sign, "sign");
            throw null;
        }
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
        if (listener != null) {
            // The SDK takes userId first and sign second, the reverse of this method's parameter
            // order.
            V2TIMManager.getInstance().login(userId, sign, callback);
        }
    }

    /**
     * Returns null rather than false when no listener is set; otherwise it is true only when
     * getLoginStatus() equals 1.
     */
    public final Boolean isLoggedIn() {
        if (listener != null) {
            V2TIMManager instance = V2TIMManager.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(instance, "V2TIMManager.getInstance()");
            return Boolean.valueOf(instance.getLoginStatus() == 1);
        }
        return null;
    }

    public void markMessageRead(String userID, V2TIMCallback callback) {
        if (listener != null) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(userID, callback);
        }
    }
}
