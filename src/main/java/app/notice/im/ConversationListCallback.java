/*
 * Takes a list of conversations from the IM SDK and marks each one's messages read by its user ID,
 * ignoring each result. An error is ignored as well.
 */
package app.notice.im;

import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.im.IMManager;

public final class ConversationListCallback implements V2TIMValueCallback {
    public void onError(int code, String desc) {
    }

    public void onSuccess(Object data) {
        V2TIMConversationResult result = (V2TIMConversationResult) data;
        if (result != null) {
            int index = 0;

            // The list size is read once, before the loop starts.
            for (int size = result.getConversationList().size(); index < size; ++index) {
                IMManager.INSTANCE.markMessageRead(result.getConversationList().get(index).getUserID(), new EmptyImCallback());
            }
        }
    }
}
