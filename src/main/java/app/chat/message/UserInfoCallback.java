/*
 * Receives profile lookups from the IM SDK and shows only the first returned profile in the view.
 * An error just logs a fixed message.
 */
package app.chat.message;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import app.logging.Logger;

public final class UserInfoCallback implements V2TIMValueCallback<List<V2TIMUserFullInfo>> {
    public final ChatPresenter presenter;

    public void onError(int code, String desc) {
        Logger.errorGlobal("获取个人信息失败");
    }

    public void onSuccess(List<V2TIMUserFullInfo> data) {
        List infos = (List) data;
        // Null or empty results leave the view untouched, so get(0) is reached only when there is
        // at least one entry.
        if (infos != null && !infos.isEmpty()) {
            ChatView view = this.presenter.getView();
            if (view != null) {
                view.showUserInfo((V2TIMUserFullInfo) infos.get(0));
            }
        }

    }

    public UserInfoCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }
}
