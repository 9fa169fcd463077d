/*
 * No-op IM callback for results the conversation list ignores, such as marking messages read.
 */
package app.notice.im;

import com.tencent.imsdk.v2.V2TIMCallback;

public final class EmptyImCallback implements V2TIMCallback {
    public void onError(int code, String desc) {
    }

    public void onSuccess() {
    }
}
