/*
 * No-op IM callback used where the result is ignored, such as marking messages read.
 */
package app.chat.message;

import com.tencent.imsdk.v2.V2TIMCallback;

public final class EmptyChatCallback implements V2TIMCallback {
    public void onError(int code, String desc) {
    }

    public void onSuccess() {
    }
}
